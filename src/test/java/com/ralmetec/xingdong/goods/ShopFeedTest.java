/*
 * Robolectric tests of the shop tab in MainActivity, opened with isOpenShop. shop() builds the
 * activity, finds the ShopFragment and keeps the controller in a field so tearDown can close it.
 * The list adapter holds a banner header at position 0, so each data item sits one position later.
 * The tests page, refresh and tap the feed, and check that a launch countdown stops when its row
 * is rebound or the activity is destroyed. A last test checks the toast and empty view when the
 * API address cannot be reached.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.GoodDetailTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lib.base.common.banner.CommonBanner;
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.shop.GoodDetailActivity;
import com.ralmetec.xingdong.fragment.shop.ShopFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The shop tab of MainActivity: banner, pages, pull-to-refresh, item and banner taps. */
@RunWith(RobolectricTestRunner.class)
public class ShopFeedTest {

    /**
     * Set by shop(). A test that destroys the activity itself sets this back to null so tearDown
     * does not destroy it twice.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        // The unreachable-server test changes this system property, and the value outlives the
        // test, so it is put back to the test server's address here.
        System.setProperty("api.base.url", server().url());
        if (main != null) main.pause().stop().destroy();
    }

    private ShopFragment shop() {
        // setup() runs create, start and resume, so the fragments are attached by the time they
        // are searched.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isOpenShop", true)).setup();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) return (ShopFragment) f;
        }
        throw new AssertionError("no shop tab");
    }

    @Test
    public void feedPagesRefreshesAndOpensItemAndBanner() {
        ShopFragment shop = shop();
        RecyclerView list = shop.getView().findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // 21 adapter items for 20 data rows: the extra one is the header at position 0.
        waitFor(() -> adapter.getData().size() == 20 && adapter.getItemCount() == 21);

        frame();
        // Position 1 is the first data row, whose tap opens a web page for that item's id.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        int first = ((ShopHomeListEntity) adapter.getData().get(0)).getId();
        assertTrue(web.getStringExtra("url").contains("h5/lotteryDetail?id=" + first + "&token="));

        // Scrolling to the last data row makes the adapter load the next page.
        list.scrollToPosition(20);
        frame();
        waitFor(() -> adapter.getData().size() > 20);

        list.scrollToPosition(0);
        frame();
        // The list's grandparent is the refresh layout; the cast fails if that nesting changes.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent().getParent();
        // autoRefresh() returns true when a refresh actually starts. The wait then expects the
        // first page of 20 to replace the longer list.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> refresh.getState() == RefreshState.None && adapter.getData().size() == 20);

        frame();
        CommonBanner<?> banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner);
        ViewPager2 pager = banner.getViewPager2();
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(601, detail.getIntExtra("id", 0));
        // The default true makes the check fail if isBuy is missing.
        assertEquals(false, detail.getBooleanExtra("isBuy", true));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launchCountdownStopsWhenTheRowIsBoundAgainOrTheScreenCloses() {
        ShopFragment shop = shop();
        RecyclerView list = shop.getView().findViewById(R.id.recycle_view);
        BaseQuickAdapter<ShopHomeListEntity, ?> adapter = (BaseQuickAdapter<ShopHomeListEntity, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 20);
        ShopHomeListEntity first = adapter.getData().get(0);
        // With launch 30 minutes ahead, 2 seconds later the text reads 00:29:58, hence the 00:29:
        // prefix.
        TextView countdown = bind(list, soon(first, true)).findViewById(R.id.tv_surplus_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(countdown.getText().toString().startsWith("00:29:"));

        // Rebinding the row keeps the same view. If text written afterwards survives 2 more
        // seconds, the old countdown has stopped.
        assertSame(countdown, bind(list, first).findViewById(R.id.tv_surplus_time));
        countdown.setText("rebound");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("rebound", countdown.getText().toString());

        assertSame(countdown, bind(list, soon(first, false)).findViewById(R.id.tv_surplus_time));
        // Destroying the activity must also stop the timer; main is cleared so tearDown skips the
        // controller.
        main.pause().stop().destroy();
        main = null;
        countdown.setText("closed");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("closed", countdown.getText().toString());
    }

    /** The item launching in 30 minutes, as a presale lottery (status 3) or not. */
    private static ShopHomeListEntity soon(ShopHomeListEntity item, boolean lottery) {
        // Round-trips the item through Gson so its fields can be overridden without setters. 30 *
        // 60_000 is 1,800,000 ms.
        JsonObject j = new Gson().toJsonTree(item).getAsJsonObject();
        j.addProperty("launched", false);
        j.addProperty("isLottery", lottery);
        j.addProperty("preSaleLotteryStatus", 3);
        j.addProperty("launchTime", System.currentTimeMillis() + 30 * 60_000);
        return new Gson().fromJson(j, ShopHomeListEntity.class);
    }

    /** Binds the first item's row again in place with this item; returns the row. */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, ShopHomeListEntity item) {
        ((BaseQuickAdapter<ShopHomeListEntity, ?>) list.getAdapter()).getData().set(0, item);
        // Position 1 is used because the header shifts data index 0. The non-null payload lets
        // RecyclerView update the existing holder instead of swapping in a new one, which the
        // assertSame checks rely on.
        list.getAdapter().notifyItemChanged(1, "rebind");
        frame();
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void unreachableServerShowsToastAndEmptyView() {
        // Port 1 on the loopback address is expected to refuse connections, so the first load
        // fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        ShopFragment shop = shop();
        RecyclerView list = shop.getView().findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getEmptyView() != null);
        assertEquals(0, adapter.getData().size());
        // The toast uses a custom view, so its text is read from toast_tv.
        View toast = ShadowToast.getLatestToast().getView();
        assertNotNull(toast);
        assertEquals("网络连接失败，请检查网络", ((TextView) toast.findViewById(R.id.toast_tv)).getText().toString());
    }
}
