/*
 * Tests BoxDetailActivity against boxes served by the test server. 511 is on sale, 512 is sold out
 * and 513 is still to come. Each test resets the app, optionally logs in and verifies an account,
 * opens the screen and waits for the async load before clicking. The static helpers verified,
 * open, text, toast, dialog and frames are also imported by the other box tests, so changing their
 * behaviour affects those files too.
 */
package com.ralmetec.xingdong.box;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity;
import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.mynft.CreateOrderActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.dialog.BoxNftPreViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A box for sale, the preview of its items, and the buy gate. */
@RunWith(RobolectricTestRunner.class)
public class BoxDetailTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    /**
     * Logs in, posts the real-name check, then logs in again and returns the second token. The
     * token returned is therefore issued after verification.
     */
    static String verified(String phone) throws Exception {
        String token = login(phone).getToken();
        post("/member/realNameAuth.json", "{\"idCard\":\"110101199001011234\",\"realName\":\"Tester\"}", token);
        return login(phone).getToken();
    }

    static BoxDetailActivity open(int id) {
        // fromType 1 is the same value the box list passes, as NftBoxListTest asserts.
        Intent intent = new Intent().putExtra("id", id).putExtra("fromType", 1);
        return Robolectric.buildActivity(BoxDetailActivity.class, intent).setup().get();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view reaches any view in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null before any toast has been shown. Callers compare with "text".equals(toast()),
     * so the null case simply fails the match while polling.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : text(ShadowToast.getLatestToast().getView(), com.ralmetec.core_base.R.id.toast_tv);
    }

    static <T extends Fragment> T dialog(BoxDetailActivity a, Class<T> type) {
        // Returns the first fragment of the given type among those attached, including dialogs, or
        // null when none matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static void frames() {
        // Advances the main looper by 100 ms, so posted and short-delayed UI work such as showing
        // a dialog has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void previewAndBuy() throws Exception {
        verified("13910009500");
        BoxDetailActivity a = open(511);
        // Details load asynchronously. The name appearing marks the rest of the header as filled.
        waitFor(() -> text(a, R.id.tv_box_name).equals("Lucky Crate"));
        assertEquals("hot", text(a, R.id.tv_tag1));
        assertEquals("new", text(a, R.id.tv_tag2));
        assertEquals("限量 20份", text(a, R.id.tv_tag_num));
        assertEquals("立即购买", text(a, R.id.tv_buy));

        a.findViewById(R.id.ll_preview).performClick();
        frames();
        BoxNftPreViewDialog preview = dialog(a, BoxNftPreViewDialog.class);
        RecyclerView rv = preview.getView().findViewById(R.id.rv_nft);
        // Box 511 holds two items, and the first row shows its chance as 70%.
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Box Bear", text(row, R.id.tv_name));
        assertEquals("概率: 70%", text(row, R.id.tv_chance));
        preview.getView().findViewById(R.id.iv_close).performClick();
        frames();

        RecyclerView items = a.findViewById(R.id.rv_preview);
        // The second preview item opens NftDetailActivity for item 212.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(212, detail.getIntExtra("id", 0));

        a.findViewById(R.id.tv_buy).performClick();
        // peek leaves the intent in place, so the following get can read it after the wait.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("type", 0));
        // The order screen gets type 1 and the whole box as a parcelable, identified here by id
        // 511.
        assertEquals(511, ((NftBoxEntity) order.getParcelableExtra("boxDetail")).getId());
    }

    @Test
    public void buyNeedsLoginAndRealName() throws Exception {
        BoxDetailActivity a = open(511);
        waitFor(() -> text(a, R.id.tv_buy).equals("立即购买"));
        a.findViewById(R.id.tv_buy).performClick();
        // Without a login, buying goes straight to the phone-login screen.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login("13910009501");
        a.findViewById(R.id.tv_buy).performClick();
        frames();
        // Logged in but not verified, the click shows a HintDialog. Its confirm button leads to
        // RealNameActivity.
        HintDialog hint = dialog(a, HintDialog.class);
        hint.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverRefusesSecondUnpaidOrder() throws Exception {
        String token = verified("13910009502");
        // An unpaid order for box 511 already exists, so the later click is refused by the server
        // with a toast and starts nothing.
        post("/nftOrder/create.json", "{\"id\":511,\"nftType\":1,\"payType\":2}", token);
        BoxDetailActivity a = open(511);
        waitFor(() -> text(a, R.id.tv_buy).equals("立即购买"));
        a.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> "您有待支付的订单".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void soldOutOrComingBoxCannotBeBought() throws Exception {
        verified("13910009503");
        BoxDetailActivity a = open(512);
        waitFor(() -> text(a, R.id.tv_buy).equals("已售罄"));
        a.findViewById(R.id.tv_buy).performClick();
        frames();
        assertNull(shadowOf(a).getNextStartedActivity());
        // The sold-out box ignores the click and hides its first tag.
        assertEquals(View.GONE, a.findViewById(R.id.tv_tag1).getVisibility());

        BoxDetailActivity b = open(513);
        waitFor(() -> text(b, R.id.tv_launch_date).startsWith("即将发行 "));
        // The upcoming box shows a launch-date line and hides the buy button entirely.
        assertEquals(View.GONE, b.findViewById(R.id.tv_buy).getVisibility());
    }
}
