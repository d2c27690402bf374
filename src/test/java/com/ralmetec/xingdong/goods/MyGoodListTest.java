/*
 * Checks MyGoodListActivity, the list of goods a user holds. One paid order shows up as a single
 * row whose sale badge is hidden at first. The badge becomes visible once the record is given a
 * price and a PostSuccessEvent makes the list reload. Tapping the row opens WebViewActivity with a
 * URL built on Config.afterDetail. A token already logged out on the server ends in a toast. The
 * helpers come from GoodOrderDetailTest and DepositTest.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.DepositTest.rows;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.held;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.order;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.row;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.mynft.MyGoodListActivity;
import com.ralmetec.xingdong.service.PostSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyGoodListTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void myGoodsShowRevenueAndSaleBadgeAndOpenTheirPage() throws IOException {
        String token = buyer("13910008550", "Ann");
        String no = order(token);
        server().markOrderPaid(no);
        MyGoodListActivity a = start(MyGoodListActivity.class, new Intent());
        // The income label is read straight after start, before any wait, and must already read
        // 0.0 for a user with no revenue.
        assertEquals("0.0", text(a, R.id.tv_total_income));
        RecyclerView list = a.findViewById(R.id.rv_my_good);
        // The wait checks both the data row and a laid-out child, because the adapter can hold
        // data before a row view exists.
        waitFor(() -> rows(list).size() == 1 && badge(list) != null);
        assertEquals(View.GONE, badge(list).getVisibility());

        // Giving the record a price of 120 and then posting PostSuccessEvent must make the badge
        // visible, while the list still holds exactly one row.
        post("/nftOrderGoods/update.json", "{\"orderNo\":\"" + no + "\",\"price\":\"120\"}", token);
        EventBus.getDefault().post(new PostSuccessEvent());
        waitFor(() -> badge(list) != null && badge(list).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(list).size());

        row(list, 0).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL appends the held record's id, the token, isVerified=false and isFromApp=true to
        // Config.afterDetail.
        assertEquals(Config.afterDetail + "?id=" + held(token, no) + "&token=" + token + "&isVerified=false&isFromApp=true",
                page.getStringExtra("url"));
    }

    /** The first row's sale badge, or null while the list reloads (the empty view stands there). */
    private static View badge(RecyclerView list) {
        View r = row(list, 0);
        return r == null ? null : r.findViewById(R.id.tv_saling);
    }

    @Test
    public void expiredSessionShowsTheServerMessage() throws IOException {
        // After logout on the server, the app still holds the old token, so the list's request is
        // refused and the server's message appears as a toast.
        post("/member/logout.json", "{}", login("13910008551").getToken());
        start(MyGoodListActivity.class, new Intent());
        waitFor(() -> toast().equals("请先登录"));
    }
}
