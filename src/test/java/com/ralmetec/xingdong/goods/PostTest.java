/*
 * Robolectric tests of reselling a held item against the test server. The first test drives
 * PostSendActivity's price checks and agreement box until a post succeeds. It then opens the
 * resulting PostDetailActivity, records a courier number through SaveExpressActivity and revokes
 * the post through a confirm dialog. The second test lists an item through the API, follows it
 * from MyPostActivity's on-sale tab into its detail and withdraws it. It then checks that a
 * recreated list shows the item under the withdrawn tab.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.AppTestSupport.recreate;
import static com.ralmetec.xingdong.goods.DepositTest.emptyShown;
import static com.ralmetec.xingdong.goods.DepositTest.rows;
import static com.ralmetec.xingdong.goods.DepositTest.tab;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.address;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.answer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.held;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.order;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.row;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.MyPostActivity;
import com.ralmetec.xingdong.activity.mynft.PostDetailActivity;
import com.ralmetec.xingdong.activity.mynft.PostSendActivity;
import com.ralmetec.xingdong.activity.mynft.SaveExpressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /** Taps the post button, which ignores taps less than a second apart. */
    private static void tap(PostSendActivity p, String expected) throws InterruptedException {
        // 1100 ms clears the one-second window with a margin. Waiting for the toast afterwards
        // keeps each tap's result apart from the next.
        Thread.sleep(1100);
        p.findViewById(R.id.tv_post).performClick();
        waitFor(() -> toast().equals(expected));
    }

    @Test
    public void resellPostsAPriceThenTakesACourierNumberAndIsRevoked() throws Exception {
        String token = buyer("13910008530", "Ann");
        String no = order(token);
        server().markOrderPaid(no);
        // held(token, no) supplies the id of the paid item the seller now holds; the send screen
        // loads the item's name and buy price from it.
        PostSendActivity p = start(PostSendActivity.class, new Intent().putExtra("id", held(token, no)));
        waitFor(() -> text(p, R.id.tv_name).equals("Rabbit Plush"));
        assertEquals("买入价格：¥89.0", text(p, R.id.tv_perice));
        EditText price = p.findViewById(R.id.et_set_price);
        tap(p, "请填写转让价格");
        // 123.456 becomes 123.45, not 123.46, so the field cuts input to two decimals instead of
        // rounding.
        price.setText("123.456");
        assertEquals("123.45", price.getText().toString());
        // Input above 50000 is replaced by 50000.
        price.setText("60000");
        assertEquals("50000", price.getText().toString());
        // 50 is under the 89.0 buy price, so posting is refused with that price in the message.
        price.setText("50");
        tap(p, "出售价格不能小于89.0");
        price.setText("120");
        // At 120 the estimated income reads 120.00, with two decimals.
        assertEquals("120.00", text(p, R.id.tv_estimate_income));
        // A valid price still fails until the agreement box is ticked.
        tap(p, "请阅读并同意协议");
        p.findViewById(R.id.cb_agree).performClick();
        tap(p, "发布成功");
        // A successful post asks to start the detail screen, with the order number under orderNo.
        Intent open = shadowOf(p).getNextStartedActivity();
        assertEquals(no, open.getStringExtra("orderNo"));

        PostDetailActivity d = start(PostDetailActivity.class, open);
        waitFor(() -> text(d, R.id.tv_order_status).equals("待上架"));
        d.findViewById(R.id.tv_save_express_num).performClick();
        // Robolectric only records started activities, so the express screen is started here from
        // the intent the detail screen asked for.
        SaveExpressActivity e = start(SaveExpressActivity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("邮寄地址:No. 1 Warehouse Road, Test City", text(e, R.id.tv_express_address));
        // Empty fields are checked in order: courier number first, then company name.
        e.findViewById(R.id.tv_sure_post).performClick();
        waitFor(() -> toast().equals("请输入快递单号"));
        ((EditText) e.findViewById(R.id.et_express_no)).setText("YT100");
        e.findViewById(R.id.tv_sure_post).performClick();
        waitFor(() -> toast().equals("请输入物流公司名称"));
        ((EditText) e.findViewById(R.id.et_express_company)).setText("YTO");
        e.findViewById(R.id.tv_sure_post).performClick();
        waitFor(() -> toast().equals("保存成功"));
        // A successful save finishes the express screen, and the still-open detail screen then
        // shows the company.
        assertTrue(e.isFinishing());
        waitFor(() -> text(d, R.id.tv_company).equals("YTO"));
        // Pressing save again once the number is stored ends in a refusal toast instead of a
        // second save.
        e.findViewById(R.id.tv_sure_post).performClick();
        waitFor(() -> toast().equals("当前状态不可填写单号"));

        d.findViewById(R.id.tv_cancel_post).performClick();
        // answer(R.id.tv_sure) confirms the revoke dialog; the status change and the reason line
        // are checked after it.
        answer(R.id.tv_sure);
        waitFor(() -> text(d, R.id.tv_order_status).equals("已下架"));
        assertEquals("撤销原因：自行撤销", text(d, R.id.tv_msg2));
    }

    @Test
    public void myPostsListOnSaleItemsAndOpenTheirDetail() throws IOException {
        String token = buyer("13910008531", "Ann");
        // A paid deposit order, updated below with goodsId 602 and price 120, becomes this
        // account's on-sale item.
        String no = order(token, "\"isDeposit\":true,\"addressId\":" + address(token, 0));
        server().markOrderPaid(no);
        post("/nftOrderGoods/update.json", "{\"orderNo\":\"" + no + "\",\"goodsId\":\"602\",\"price\":\"120\"}", token);
        MyPostActivity m = start(MyPostActivity.class, new Intent());
        assertEquals("我发布的", text(m, R.id.tv_title));
        // Tab 1 is the list expected to hold the item while it is on sale.
        RecyclerView onSale = tab(m, 1);
        waitFor(() -> rows(onSale).size() == 1);
        row(onSale, 0).performClick();
        Intent open = shadowOf(m).getNextStartedActivity();
        // The row passes the held id as a String extra, so the expected value is built by
        // concatenating it onto an empty string.
        assertEquals("" + held(token, no), open.getStringExtra("id"));
        PostDetailActivity d = start(PostDetailActivity.class, open);
        waitFor(() -> text(d, R.id.tv_order_status).equals("出售中"));
        assertEquals("转让价格: ¥120.0", text(d, R.id.tv_price));
        // Withdrawing goes through the same confirm dialog as in the first test.
        d.findViewById(R.id.tv_cancel_post).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> text(d, R.id.tv_order_status).equals("已下架"));
        // recreated as by a rotation: the restored tabs list the item as withdrawn, no longer on sale
        MyPostActivity again = recreate(m);
        // Both tabs are read from the recreated activity, whose lists load again.
        RecyclerView withdrawn = tab(again, 3), onSaleAgain = tab(again, 1);
        waitFor(() -> rows(withdrawn).size() == 1 && emptyShown(onSaleAgain));
    }
}
