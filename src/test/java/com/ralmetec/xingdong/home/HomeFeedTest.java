/*
 * Robolectric tests of the home feed, run inside Host, a bare activity that adds HomeFragment to a
 * container. With a user signed in, the first test waits for the feed, the news dialog and the box
 * strip, then follows the box, card and news taps through the intents they start. A second account
 * then redeems a code and transfers the item to this user, so a refresh shows the gift dialog.
 * With no user signed in, the feed loads without the box strip, and both the load and a card tap
 * send the user to login.
 */
package com.ralmetec.xingdong.home;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.core_base.base.BaseActivity;
import com.ralmetec.core_base.control.IViewControl;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.dialog.NewsDialog;
import com.ralmetec.xingdong.dialog.SystemGiftDialog;
import com.ralmetec.xingdong.fragment.home.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** HomeFragment is no tab of MainActivity in this build, so a plain app activity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    public static class Host extends BaseActivity {
        /**
         * Created with each Host. After recreation this field holds a new fragment that was never
         * added, while the restored one lives in the fragment manager.
         */
        final HomeFragment home = new HomeFragment(true);

        @Override
        public void onViewControl(Bundle savedInstanceState, IViewControl control) {
            control.setContentView(R.layout.lib_base_fragment_container);
            // Adding only on a fresh start avoids a second HomeFragment when the fragment manager
            // restores the first.
            if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, home).commit();
        }
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void feedBoxStripNewsAndGiftFromTheServer() throws Exception {
        // The later login is the account whose home screen is checked; the sender's token is kept
        // for API calls.
        String sender = login("13910011041").getToken();
        login("13910011040");
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        Host a = c.get();
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // All three must hold together: feed data loaded, the news dialog showing and the box
        // strip inflated.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0 && dialog(a.home) instanceof NewsDialog
                && a.findViewById(R.id.tv_box_name) != null);
        assertEquals("Mystery Box S1", ((TextView) a.findViewById(R.id.tv_box_name)).getText().toString());
        a.findViewById(R.id.rl_item).performClick();
        Intent box = shadowOf(a).getNextStartedActivity();
        assertEquals(BoxDetailActivity.class.getName(), box.getComponent().getClassName());
        assertEquals(501, box.getIntExtra("id", 0));

        // Scrolling to the last item brings an NFT card into the attached children that card()
        // searches.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> card(rv) != null);
        card(rv).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").contains("h5/nftDetail?id="));

        dialog(a.home).getView().findViewById(R.id.iv_news).performClick();
        Intent news = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertTrue(news.getStringExtra("url").endsWith("h5/news1"));

        // The sender redeems a code for an item, asks for a transfer SMS code and transfers the
        // item to the recipient's phone with the code the server recorded.
        String token = post("/exchangeCode/exchange.json", "{\"code\":\"EX1102\"}", sender).getAsJsonObject("data").get("nftTokenId").getAsString();
        post("/nftSeq/sendTransferSmsCode.json", "{}", sender);
        post("/nftSeq/transfer.json", "{\"nftTokenId\":\"" + token + "\",\"to\":\"13910011040\",\"smsCode\":\""
                + server().lastSmsCode("13910011041") + "\"}", sender);
        View parent = rv;
        // Walks up the parents until it reaches the refresh layout.
        while (!(parent instanceof SmartRefreshLayout)) {
            parent = (View) parent.getParent();
        }
        ((SmartRefreshLayout) parent).autoRefresh();
        // The refresh makes the home screen fetch again and show the gift dialog.
        waitFor(() -> dialog(a.home) instanceof SystemGiftDialog);
        View gift = dialog(a.home).getView();
        assertEquals("[User1041]送了你一个藏品", ((TextView) gift.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("Star Whale", ((TextView) gift.findViewById(R.id.tv_name)).getText().toString());
        gift.findViewById(R.id.check_now).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(token, detail.getStringExtra("nftTokenId"));
        // fromType is checked against 2 with default 0, so a missing extra fails.
        assertEquals(2, detail.getIntExtra("fromType", 0));

        // recreated as by a rotation: the restored home tab still shows the box strip it was asked for
        Host restored = c.recreate().get();
        waitFor(() -> restored.findViewById(R.id.tv_box_name) != null);
    }

    @Test
    public void signedOutUserSeesFeedWithoutBoxesAndIsSentToLogin() {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // With no user signed in, the feed still loads cards and the screen starts the login
        // activity on its own.
        waitFor(() -> card(rv) != null && shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, a.findViewById(R.id.fl_box).getVisibility());
        card(rv).performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first attached child that holds tv_nft_name, or null if no card is laid out.
     */
    private static View card(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_nft_name) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static DialogFragment dialog(Fragment home) {
        // Returns the child fragment under this tag only once its Dialog exists, so the waits poll
        // until the dialog is showing.
        Fragment f = home.getChildFragmentManager().findFragmentByTag("");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }
}
