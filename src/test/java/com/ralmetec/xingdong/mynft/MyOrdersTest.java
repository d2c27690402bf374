/*
 * Tests the order list MyNftActivity. One test reaches it from the settings menu on the main
 * screen's My tab and checks which orders each status tab lists, including after recreation. The
 * other checks that the countdown in unpaid rows stops when a row is rebound to a cancelled order
 * or when the screen closes. Orders are created directly on the server with order and goodsOrder,
 * some are marked paid, and each test cancels its unpaid orders at the end.
 */
package com.ralmetec.xingdong.mynft;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.recreate;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.started;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.verified;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.ralmetec.api.net.moudle.my.entity.OrderEntity;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.detail.NftDetailBuyTest;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.mynft.MyNftActivity;
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity;
import com.ralmetec.xingdong.fragment.my.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        // Loads the server's feature switches into DataCache before any activity starts, so the
        // screens built in these tests read them.
        DataCache.Companion.getInstance().saveAllFunSwitch(post("/funcSwitch/getAll.json", "{}", null).get("data").toString());
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void settingsMenuOpensOrdersByStatus() throws Exception {
        String token = verified("13910009041", "110101199001019041");
        // Both calls create an alipay order for item 111. The first is marked paid before the
        // second is made, giving one paid and one unpaid order.
        String paid = order(token, 2);
        assertTrue(server().markOrderPaid(paid));
        String unpaid = order(token, 2);

        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isOpenShop", true).putExtra("isOpenTran", true));
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_my);
        waitFor(() -> main.findViewById(R.id.iv_setting) != null);
        main.findViewById(R.id.iv_setting).performClick();
        Fragment my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        // The settings menu is a child fragment of MyFragment under the tag "xx". Waiting until it
        // has a view lets the rl_my_buy lookup find the row.
        waitFor(() -> my.getChildFragmentManager().findFragmentByTag("xx") != null && my.getChildFragmentManager().findFragmentByTag("xx").getView() != null);
        my.getChildFragmentManager().findFragmentByTag("xx").getView().findViewById(R.id.rl_my_buy).performClick();
        Intent intent = started(main);
        assertEquals(MyNftActivity.class.getName(), intent.getComponent().getClassName());

        MyNftActivity orders = start(MyNftActivity.class, intent);
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Tab 0 lists every order, here both.
        waitFor(() -> data(pager, 0).size() == 2);
        // Both orders are for item 111, so row 1 names it whichever order sits there.
        assertEquals("Paper Crane", ((TextView) row(list(pager, 0), 1).findViewById(R.id.tv_name)).getText().toString());
        // Tab 2 holds neither order, tab 4 only the paid one and tab 1 only the unpaid one, each
        // checked by count and, where it matters, by order number.
        pager.setCurrentItem(2);
        waitFor(() -> adapter(pager, 2).getEmptyView() != null);
        assertEquals(0, data(pager, 2).size());
        pager.setCurrentItem(4);
        waitFor(() -> data(pager, 4).size() == 1);
        assertEquals(paid, data(pager, 4).get(0).getOrderNo());
        pager.setCurrentItem(1);
        waitFor(() -> data(pager, 1).size() == 1);

        // Tapping the unpaid row starts OrderDetailActivity with the order parcel, HaveOrderNo
        // false and the order's pay type.
        row(list(pager, 1), 0).performClick();
        Intent detail = started(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid, detail.<OrderEntity>getParcelableExtra("orderDetail").getOrderNo());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(detail.getBooleanExtra("HaveOrderNo", true));
        // The default is 0, so reading 2 proves the pay type extra was set from the order.
        assertEquals(2, detail.getIntExtra("payType", 0));

        // recreated as by a rotation: the restored "unpaid" tab still lists only the unpaid order
        ViewPager restored = recreate(orders).findViewById(R.id.view_pager);
        // The restored pager reloads, so the test waits for its unpaid tab again before checking
        // the order number.
        waitFor(() -> data(restored, 1).size() == 1);
        assertEquals(unpaid, data(restored, 1).get(0).getOrderNo());
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + unpaid + "\"}", token);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unpaidRowCountdownsStopWhenTheRowIsBoundAgainOrTheScreenCloses() throws Exception {
        String token = verified("13910009042", "110101199001019042");
        // Three unpaid orders are made: a goods order, an NFT order and a second goods order,
        // which is cancelled below. unpaidList(3) waits until all three are listed.
        String goods = goodsOrder(token);
        String nft = order(token, 2);
        String cancelled = goodsOrder(token);

        // the newest order, cancelled, is bound again in its row
        RecyclerView list = unpaidList(3);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Goods rows show their status in tv_order_status_good, and NFT rows in tv_order_status.
        TextView status = row.findViewById(R.id.tv_order_status_good);
        assertEquals("待付款", status.getText().toString());
        // The order is cancelled on the server, and then the adapter's item is replaced with its
        // fresh detail. Notifying only that row with a payload rebinds the same view holder
        // instead of creating a new one.
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + cancelled + "\"}", token);
        ((List<OrderEntity>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()).set(0, new Gson().fromJson(
                post("/nftOrder/detail.json", "{\"orderNo\":\"" + cancelled + "\"}", token).get("data"), OrderEntity.class));
        list.getAdapter().notifyItemChanged(0, "cancelled");
        // Two seconds of main-looper time let any countdown tick. A countdown still bound to this
        // view would write over the cancelled text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // assertSame proves the holder was reused, the case in which a stale countdown could
        // survive the rebind.
        assertSame(row, list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("交易取消", status.getText().toString());
        // This screen is closed before unpaidList opens another, so each check sees only its own
        // screen.
        AppTestSupport.closeAll();

        // the unpaid NFT order's row, when its screen closes
        TextView nftStatus = unpaidList(2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status);
        // The status starts with the pending-payment text and has more after it, so only the start
        // is compared.
        assertTrue(nftStatus.getText().toString().startsWith("待付款"));
        AppTestSupport.closeAll();
        // The text is set by hand after the screen has closed. A countdown still running would
        // replace "closed" within the idled two seconds.
        nftStatus.setText("closed");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("closed", nftStatus.getText().toString());
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + nft + "\"}", token);
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + goods + "\"}", token);
    }

    /** An unpaid order for one Rabbit Plush kept in storage. */
    private static String goodsOrder(String token) throws Exception {
        return post("/nftOrder/create.json", "{\"goodsId\":602,\"nftType\":0,\"nftImageType\":3,\"payType\":2,\"payChannel\":\"alipay\","
                + "\"isDeposit\":true}", token).getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** The unpaid orders page once it lists this many orders and its countdowns have ticked. */
    private static RecyclerView unpaidList(int size) {
        // The position extra 1 opens the list straight on the unpaid tab, the page read below.
        MyNftActivity orders = start(MyNftActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNftActivity.class).putExtra("position", 1));
        ViewPager pager = orders.findViewById(R.id.view_pager);
        waitFor(() -> data(pager, 1).size() == size);
        // The main looper is advanced two seconds so row countdowns have ticked before callers
        // read the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list(pager, 1);
    }

    static String order(String token, int payType) throws Exception {
        // payType 1 sends the "tlbc" channel and any other value sends "alipay". Every order is
        // for item 111; OrderDetailTest imports this helper too.
        return post("/nftOrder/create.json", "{\"nftId\":111,\"nftType\":0,\"payType\":" + payType + ",\"payChannel\":\""
                + (payType == 1 ? "tlbc" : "alipay") + "\"}", token).getAsJsonObject("data").get("orderNo").getAsString();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // Asks the pager's adapter for the fragment of a page; requireView throws until that
        // fragment has a view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).requireView().findViewById(R.id.recycle_view);
    }

    private static BaseQuickAdapter<?, ?> adapter(ViewPager pager, int page) {
        return (BaseQuickAdapter<?, ?>) list(pager, page).getAdapter();
    }

    @SuppressWarnings("unchecked")
    private static List<OrderEntity> data(ViewPager pager, int page) {
        return (List<OrderEntity>) adapter(pager, page).getData();
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 1080x2000 measure and layout pass binds the visible rows, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
