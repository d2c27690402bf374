/*
 * Checks GoodOrderDetailActivity through an order's life: unpaid, paid on the H5 page, shipped,
 * received or cancelled, and the refusal of an address change after shipping. The static helpers
 * build the server data that the goods tests share. They create a verified buyer with addresses
 * and orders for goods 602 from raw JSON, and they look up an address, a held record or an order
 * detail, each through post with the buyer's token. The UI helpers lay out list rows, click inside
 * the latest dialog, and hand back a detail screen only once its data has loaded.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.AppTestSupport.closeAll;
import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.shop.GoodOrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GoodOrderDetailTest {


    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    /** Destroys the screens a test started, so none stays subscribed to the event bus. */
    @After
    public void tearDown() {
        closeAll();
    }



    /** Signs in a verified buyer with the addresses named; returns the token. */
    static String buyer(String phone, String... names) throws IOException {
        String token = login(phone).getToken();
        // Verification comes before any address is added, and each name becomes both the recipient
        // and "<name> Road". addressCannotChangeOnceShipped reads index 1 as the second name
        // given.
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"11010119900101123X\"}", token);
        for (String name : names) {
            post("/member/recv/address/add.json", "{\"name\":\"" + name + "\",\"phone\":\"" + phone
                    + "\",\"area\":\"Area \",\"detailAddr\":\"" + name + " Road\"}", token);
        }
        return token;
    }

    /** The id of the buyer's address at this index. */
    static int address(String token, int index) throws IOException {
        // This throws when index is past the list, for example index 1 for a buyer made with only
        // one name.
        return post("/member/recv/address/query.json", "{}", token).getAsJsonObject("data")
                .getAsJsonArray("result").get(index).getAsJsonObject().get("id").getAsInt();
    }

    /** An unpaid order for one Rabbit Plush sent to the buyer's first address. */
    static String order(String token) throws IOException {
        // This fails for a buyer made with no names, since index 0 does not exist then.
        return order(token, "\"addressId\":" + address(token, 0));
    }

    /** An unpaid order for one Rabbit Plush with these further JSON fields. */
    static String order(String token, String fields) throws IOException {
        // fields is spliced in after payChannel, so it must be one or more comma-separated JSON
        // members with no trailing comma, such as "isDeposit":true.
        JsonObject reply = post("/nftOrder/create.json", "{\"goodsId\":602,\"nftType\":0,\"nftImageType\":3,\"payType\":2,"
                + "\"payChannel\":\"alipay\"," + fields + "}", token);
        return reply.getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** The id of the buyer's goods record that came from this order. */
    static int held(String token, String orderNo) throws IOException {
        // Scans the records returned for an empty query body and matches on orderNo. With no
        // match, the test fails with the order number as its message.
        for (JsonElement e : post("/nftOrderGoods/queryMyTidePlayGood.json", "{}", token)
                .getAsJsonObject("data").getAsJsonArray("result")) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) return e.getAsJsonObject().get("id").getAsInt();
        }
        throw new AssertionError(orderNo);
    }

    static JsonObject detail(String orderNo, String token) throws IOException {
        // Returns the data object of the server's order detail, which the tests read for payStatus
        // and isDeposit.
        return post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token).getAsJsonObject("data");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Lays the list out and returns its row at this position. */
    static View row(RecyclerView list, int i) {
        // Measuring and laying out at a fixed 1000×3000 makes the RecyclerView create its child
        // views. getChildAt returns null when no row exists at position i, and badge in
        // MyGoodListTest relies on that.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(i);
    }

    /** Clicks a button of the hint dialog on screen. */
    static void answer(int button) {
        // Waits for the latest dialog to be showing, then clicks the button with this id inside
        // that dialog rather than on the screen behind it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    static GoodOrderDetailActivity open(String orderNo) {
        GoodOrderDetailActivity a = start(GoodOrderDetailActivity.class, new Intent().putExtra("orderNo", orderNo));
        // tv_order_num stays empty until the detail has loaded, so the screen is returned only
        // once its data has arrived.
        waitFor(() -> !text(a, R.id.tv_order_num).isEmpty());
        return a;
    }

    @Test
    public void unpaidOrderPaysOnTheH5PageOrIsCancelled() throws IOException {
        String token = buyer("13910008500", "Ann");
        String no = order(token);
        GoodOrderDetailActivity a = open(no);
        assertEquals("待付款", text(a, R.id.tv_order_status));
        assertEquals("Ann", text(a, R.id.tv_address_name));
        assertEquals("¥89.0", text(a, R.id.tv_need_pay));

        // Paying hands WebViewActivity an H5 URL built from the server's base URL, the order
        // number and the token, and it finishes the detail screen.
        a.findViewById(R.id.tv_pay_now).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(server().url() + "h5/pay?orderNo=" + no + "&token=" + token, pay.getStringExtra("url"));
        assertTrue(a.isFinishing());

        GoodOrderDetailActivity b = open(no);
        // answer clicks tv_cancel inside the dialog, which is the same id as the screen's own
        // cancel button.
        b.findViewById(R.id.tv_cancel).performClick();
        answer(R.id.tv_cancel);
        waitFor(() -> text(b, R.id.tv_order_status).equals("交易取消"));
        assertEquals(3, detail(no, token).get("payStatus").getAsInt());

        // A second cancel on the already cancelled order is refused with a toast.
        b.findViewById(R.id.tv_cancel).performClick();
        answer(R.id.tv_cancel);
        waitFor(() -> toast().equals("订单无法取消"));
    }

    @Test
    public void paymentFromH5IsPickedUpAndReceiptNeedsShipping() throws IOException {
        String token = buyer("13910008501", "Ann");
        String no = order(token);
        // With needMultiCheck, the open screen picks up the payment that was marked only on the
        // server, without being reopened.
        GoodOrderDetailActivity a = start(GoodOrderDetailActivity.class,
                new Intent().putExtra("orderNo", no).putExtra("needMultiCheck", true));
        waitFor(() -> text(a, R.id.tv_order_status).equals("待付款"));
        server().markOrderPaid(no);
        waitFor(() -> text(a, R.id.tv_order_status).equals("待发货"));
        // Confirming receipt before the order has shipped is refused with a toast.
        a.findViewById(R.id.tv_sure_receive).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> toast().equals("订单未发货"));

        server().shipOrder(no);
        // After shipOrder, a freshly opened screen shows the next status and an express number
        // starting with SF, and receipt then succeeds.
        GoodOrderDetailActivity b = open(no);
        assertEquals("待收货", text(b, R.id.tv_order_status));
        assertTrue(text(b, R.id.tv_express_num).startsWith("SF"));
        b.findViewById(R.id.tv_sure_receive).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> text(b, R.id.tv_order_status).equals("交易成功"));
    }

    @Test
    public void addressCannotChangeOnceShipped() throws IOException {
        String token = buyer("13910008502", "Ann", "Ben");
        String no = order(token);
        server().markOrderPaid(no);
        server().shipOrder(no);
        GoodOrderDetailActivity a = open(no);
        // The posted entity carries the id of the buyer's second address; for a shipped order it
        // is refused with a toast, and the first recipient stays.
        EventBus.getDefault().post(new AddressEntity("Area ", "Ben Road", address(token, 1), false, 0, "Ben", false, "13910008502"));
        waitFor(() -> toast().equals("订单已发货"));
        assertEquals("Ann", text(a, R.id.tv_address_name));
    }
}
