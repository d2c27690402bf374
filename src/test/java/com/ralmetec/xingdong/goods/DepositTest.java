/*
 * Runs the deposit screens under Robolectric against the test server returned by
 * AppTestSupport.server(). Each test builds its data through the server's JSON endpoints: a
 * verified buyer, an order for goods 602, and a payment marked on the server. It then opens
 * DepositServiceActivity, MyDepositActivity or DepositDetailActivity and polls views and toasts
 * with waitFor. The tab and rows helpers reach into the pager's fragment pages and their
 * BaseQuickAdapter data, and the other helpers are imported from GoodOrderDetailTest.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.recreate;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.address;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.answer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.detail;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.DepositDetailActivity;
import com.ralmetec.xingdong.activity.mynft.MyDepositActivity;
import com.ralmetec.xingdong.activity.shop.DepositServiceActivity;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /** The list of the pager's tab at this index (the restored one after a recreation), after tapping that tab. */
    static RecyclerView tab(android.app.Activity a, int index) {
        ((SmartTabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).performClick();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // instantiateItem gives back the page at this index, which is the same one the tab click
        // selected. Asking the adapter this way avoids looking the fragment up by tag.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        // A fragment's view exists only once the fragment has been created on screen, so reading
        // it before this wait would give null.
        waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recycle_view);
    }

    static boolean emptyShown(RecyclerView list) {
        // The empty state counts only when an empty view is set and the adapter holds no data.
        // With one or more rows this returns false, even though an empty view is set.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyView() != null && rows(list).isEmpty();
    }

    static List<?> rows(RecyclerView list) {
        // getData is the adapter's backing list, so its size counts data rows and not laid-out
        // child views.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void depositServiceStoresAPaidOrderOnceAgreed() throws IOException {
        String token = buyer("13910008520", "Ann");
        String no = order(token);
        // The screen loads from the orderNum and goodId extras; 602 is the goods that order()
        // buys.
        DepositServiceActivity s = start(DepositServiceActivity.class, new Intent().putExtra("orderNum", no).putExtra("goodId", 602));
        waitFor(() -> text(s, R.id.tv_name).equals("Rabbit Plush"));
        assertEquals("Ann", text(s, R.id.tv_address_name));
        // This first tap comes before cb_agree is ticked, so the screen answers with a toast.
        s.findViewById(R.id.tv_deposit).performClick();
        waitFor(() -> toast().equals("请阅读并同意协议"));
        s.findViewById(R.id.cb_agree).performClick();
        // With the box ticked, the request reaches the server, which answers with a refusal toast
        // while the order is still unpaid.
        s.findViewById(R.id.tv_deposit).performClick();
        waitFor(() -> toast().equals("订单不存在"));

        // Once the order is paid, the same tap succeeds: the screen finishes itself, and the
        // server's order detail reports isDeposit true.
        server().markOrderPaid(no);
        s.findViewById(R.id.tv_deposit).performClick();
        waitFor(() -> toast().equals("寄存成功"));
        assertTrue(s.isFinishing());
        assertTrue(detail(no, token).get("isDeposit").getAsBoolean());
    }

    @Test
    public void myDepositEndsTheDepositThenConfirmsReceipt() throws IOException {
        String token = buyer("13910008521", "Ann");
        // The order is created already in deposit and with an address, so after payment it is the
        // only row in tab 0.
        String no = order(token, "\"isDeposit\":true,\"addressId\":" + address(token, 0));
        server().markOrderPaid(no);
        MyDepositActivity m = start(MyDepositActivity.class, new Intent());
        RecyclerView all = tab(m, 0);
        waitFor(() -> rows(all).size() == 1);
        row(all, 0).performClick();
        // The row click only records an intent on the shadow activity, so start is what actually
        // launches the detail screen from it.
        DepositDetailActivity d = start(DepositDetailActivity.class, shadowOf(m).getNextStartedActivity());
        waitFor(() -> text(d, R.id.tv_order_status).equals("待发货"));
        // Confirming tv_deposit in its dialog moves the order on one status and fills an express
        // number that starts with SF.
        d.findViewById(R.id.tv_deposit).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> text(d, R.id.tv_order_status).equals("待收货"));
        assertTrue(text(d, R.id.tv_express_num).startsWith("SF"));
        d.findViewById(R.id.tv_sure_receive).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> text(d, R.id.tv_order_status).equals("已完成"));
        // Tab 3 must then list the finished order.
        RecyclerView done = tab(m, 3);
        waitFor(() -> rows(done).size() == 1);
    }

    @Test
    public void depositWithoutAddressStaysAndListRowConfirmsReceipt() throws IOException {
        String token = buyer("13910008522", "Ann");
        // Two deposited orders are made: bare has no address, while sent has one and is shipped
        // through updateDeposit below.
        String bare = order(token, "\"isDeposit\":true"), sent = order(token, "\"isDeposit\":true,\"addressId\":" + address(token, 0));
        server().markOrderPaid(bare);
        server().markOrderPaid(sent);
        // updateDeposit is called with the held record's id, not the order number, which is why
        // held() looks that id up first.
        post("/nftOrderGoods/updateDeposit.json", "{\"id\":" + held(token, sent) + ",\"sendGoods\":true}", token);

        // Here the screen gets the held record's id as a string under OrderNo, built by hand
        // rather than taken from a row click.
        DepositDetailActivity d = start(DepositDetailActivity.class, new Intent().putExtra("OrderNo", "" + held(token, bare)));
        waitFor(() -> text(d, R.id.tv_order_status).equals("待发货"));
        // Because bare has no address, the confirmed request is refused with a toast.
        d.findViewById(R.id.tv_deposit).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> toast().equals("请选择收货地址"));

        MyDepositActivity m = start(MyDepositActivity.class, new Intent());
        // Tab 2 holds only sent; bare is still waiting for shipment and does not appear there.
        RecyclerView before = tab(m, 2);
        waitFor(() -> rows(before).size() == 1);
        // recreated as by a rotation: the restored tab still lists only the order awaiting receipt
        RecyclerView waiting = tab(recreate(m), 2);
        waitFor(() -> rows(waiting).size() == 1);
        // The row's own tv_sure_receive confirms receipt straight from the list, and after the
        // dialog the row leaves the tab.
        row(waiting, 0).findViewById(R.id.tv_sure_receive).performClick();
        answer(R.id.tv_sure);
        waitFor(() -> rows(waiting).isEmpty());
    }
}
