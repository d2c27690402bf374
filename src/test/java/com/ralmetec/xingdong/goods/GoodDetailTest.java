/*
 * Checks GoodDetailActivity in two modes: a shop item opened by its goods id, and a held record
 * opened with isBuy true. It also holds the shared helpers that the other goods tests import. Some
 * helpers turn recorded intents into started screens and check which activity was launched next.
 * Others read labels, visibility, the latest toast and an open dialog fragment. Two of them
 * prepare server data: a real-name verified user and a paid order for goods 604 kept in deposit.
 * Server data reaches the screens after a delay, so each check follows a waitFor poll.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.closeAll;
import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.mynft.PostDetailActivity;
import com.ralmetec.xingdong.activity.mynft.PostSendActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.activity.shop.GoodDetailActivity;
import com.ralmetec.xingdong.activity.shop.SelectChannelActivity;
import com.ralmetec.xingdong.service.PostSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** The goods detail, for a shop item and for one of my items. Its helpers serve the goods tests. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {


    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        closeAll();
    }


    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // Class.forName on the intent's component gives the activity class that
        // AppTestSupport.start needs. An intent with no component would throw a
        // NullPointerException here, and the unchecked cast fails only where the caller uses the
        // result.
        return AppTestSupport.start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static Intent detail(int id, boolean isBuy) {
        // With isBuy false, id is a shop goods id. With isBuy true, id is the id of a held record,
        // as in myItemOffersResellThenItsDetail.
        return new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("id", id).putExtra("isBuy", isBuy);
    }

    /** The screen the app started last, checked by class. */
    static Intent next(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so two calls check two separate
        // starts. When nothing was started it returns null, and the next line then throws.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Lets a frame pass, so lists lay out their rows. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // An empty string when no toast has been shown lets waitFor keep polling without a null
        // check. The text comes from the toast_tv view inside the toast's custom layout.
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the given type held by the activity's fragment manager, or
        // null while none is attached yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Signs in a real-name verified user, as the app stores it; returns the token. */
    static String buyer(String phone) throws IOException {
        // login runs twice: once to get the token that realNameAuth needs, and again afterwards,
        // and the later token is the one returned.
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"11010119900101123X\"}", login(phone).getToken());
        return login(phone).getToken();
    }

    /** A paid Owl Badge kept in deposit, bought with the server's order API; returns the order reply. */
    static JsonObject paidBadge(String token) throws IOException {
        // Asserting markOrderPaid makes a failed payment stop the test here, rather than later as
        // missing data.
        JsonObject d = post("/nftOrder/create.json", "{\"goodsId\":604,\"nftType\":0,\"nftImageType\":3,\"payType\":2,"
                + "\"payChannel\":\"alipay\",\"isDeposit\":true}", token).getAsJsonObject("data");
        assertTrue(server().markOrderPaid(d.get("orderNo").getAsString()));
        return d;
    }

    @Test
    public void shopItemBuyNeedsLoginThenRealName() throws Exception {
        // Logged out, a shop item shows its price, fee and rewards, offers tv_buy and hides the
        // sequence row ll_seq.
        GoodDetailActivity a = start(detail(604, false));
        waitFor(() -> text(a, R.id.tv_good_name).equals("Owl Badge"));
        assertEquals("¥39.0", text(a, R.id.tv_price));
        assertEquals("运费: ¥6.0", text(a, R.id.tv_express_fee));
        assertEquals("Owl Token", text(a, R.id.tv_equity_name));
        assertEquals("3绿钻", text(a, R.id.tv_suanli));
        assertTrue(shown(a, R.id.tv_buy));
        assertFalse(shown(a, R.id.ll_seq));
        a.findViewById(R.id.tv_suanli_tip).performClick();
        assertTrue(shown(a, R.id.tv_tip));

        // The default of true in getBooleanExtra means a missing isFormWx extra fails this check
        // instead of passing it.
        a.findViewById(R.id.tv_buy).performClick();
        assertFalse(next(LoginByPhoneActivity.class).getBooleanExtra("isFormWx", true));

        // Once logged in but not verified, buying raises a HintDialog, and its confirm button
        // opens RealNameActivity.
        login("13910008011");
        a.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> dialog(a, HintDialog.class) != null);
        dialog(a, HintDialog.class).getView().findViewById(R.id.tv_sure).performClick();
        next(RealNameActivity.class);

        // After verification, the same tap goes to SelectChannelActivity carrying the item's id,
        // name and picture path.
        buyer("13910008011");
        a.findViewById(R.id.tv_buy).performClick();
        Intent channel = next(SelectChannelActivity.class);
        assertEquals(604, channel.getIntExtra("id", 0));
        assertEquals("Owl Badge", channel.getStringExtra("name"));
        assertTrue(channel.getStringExtra("pic").endsWith("img/goods604.png"));
    }

    @Test
    public void unlaunchedItemShowsLaunchDateAndUnknownItemIsRefused() throws Exception {
        // Goods 603 is not on sale yet: its sale-time label carries a prefix, tv_buy and
        // rl_send_nft are hidden, and the fee label shows its fixed text.
        GoodDetailActivity a = start(detail(603, false));
        waitFor(() -> text(a, R.id.tv_good_name).equals("Fox Lamp"));
        assertTrue(text(a, R.id.tv_sale_time).startsWith("即将发行  "));
        assertFalse(shown(a, R.id.tv_buy));
        assertEquals("免运费", text(a, R.id.tv_express_fee));
        assertFalse(shown(a, R.id.rl_send_nft));

        // A second screen opened for an unknown id ends in a refusal toast.
        start(detail(999, false));
        waitFor(() -> toast().equals("商品不存在"));
    }

    @Test
    public void myItemOffersResellThenItsDetail() throws Exception {
        // A new buyer with one paid deposited badge has exactly one held record, so index 0 of the
        // query result is that record.
        String token = buyer("13910008012");
        String orderNo = paidBadge(token).get("orderNo").getAsString();
        JsonObject held = post("/nftOrderGoods/queryMyTidePlayGood.json", "{\"pageNum\":1}", token)
                .getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject();
        int id = held.get("id").getAsInt();

        // Opened as a held record, the screen shows the sequence instead of the price and offers
        // tv_send but not tv_send_detail.
        GoodDetailActivity a = start(detail(id, true));
        waitFor(() -> text(a, R.id.tv_good_name).equals("Owl Badge"));
        assertEquals(held.get("nftSeqStr").getAsString(), text(a, R.id.tv_nft_seq));
        assertEquals("权益", text(a, R.id.tv_send_title));
        assertTrue(shown(a, R.id.ll_seq));
        assertFalse(shown(a, R.id.ll_price));
        assertTrue(shown(a, R.id.tv_send));
        assertFalse(shown(a, R.id.tv_send_detail));

        a.findViewById(R.id.tv_send).performClick();
        assertEquals(id, next(PostSendActivity.class).getIntExtra("id", 0));

        // There is no waitFor before the next check, so the screen must update within this post
        // call, swapping tv_send for tv_send_detail.
        EventBus.getDefault().post(new PostSuccessEvent());
        assertFalse(shown(a, R.id.tv_send));
        a.findViewById(R.id.tv_send_detail).performClick();
        Intent post = next(PostDetailActivity.class);
        assertEquals(orderNo, post.getStringExtra("orderNo"));
        assertEquals("", post.getStringExtra("id"));
    }
}
