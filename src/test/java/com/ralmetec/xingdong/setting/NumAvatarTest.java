/*
 * Robolectric test of buying a digital avatar against the test server, with storage permissions
 * granted. After real-name verification through the API, it checks the RMB and TLBC prices and
 * that confirming without an image is refused. It picks an image with the profile-edit test's
 * helper and orders through the pay dialog, then follows the pay URL to the order on the server.
 * It marks that order paid on the server and sends a payment-complete message through the web
 * view's android bridge. Finally it sets the avatar and checks both the server and the cached
 * user.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.setting.NumAvatarActivity;
import com.ralmetec.xingdong.dialog.NftAvatarPayDialog;
import com.ralmetec.xingdong.dialog.PaySuccessDialog;
import com.ralmetec.xingdong.my.EditProfileTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class NumAvatarTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void pickedImageIsOrderedAndBecomesTheAvatarOncePaid() throws Exception {
        String token = login("13910010051").getToken();
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"110101199001010051\"}", token);
        NumAvatarActivity activity = Robolectric.buildActivity(NumAvatarActivity.class).setup().get();
        TextView rmb = activity.findViewById(R.id.tv_rmb_price);
        // The price loads asynchronously, so the test waits until it reads ¥9.0 before checking
        // the TLBC price.
        waitFor(() -> "¥9.0".equals(rmb.getText().toString()));
        assertEquals("5.0TLBC", ((TextView) activity.findViewById(R.id.tv_tlbc_price)).getText().toString());
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请上传个人头像", toast());

        EditProfileTest.pick(activity, R.id.iv_camera);
        // tv_sure becomes selected once the picked image is accepted; the preview label then reads
        // 预览头像.
        waitFor(() -> activity.findViewById(R.id.tv_sure).isSelected());
        assertEquals("预览头像", ((TextView) activity.findViewById(R.id.tv_preview)).getText().toString());

        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> dialog(activity, NftAvatarPayDialog.class) != null);
        dialog(activity, NftAvatarPayDialog.class).getView().findViewById(R.id.tv_ali_pay).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        Uri url = Uri.parse(pay.getStringExtra("url"));
        // With the query removed, the URL is the server's h5/pay page; the token and order number
        // travel as query parameters.
        assertEquals(server().url() + "h5/pay", url.buildUpon().clearQuery().build().toString());
        assertEquals(token, url.getQueryParameter("token"));
        String orderNo = url.getQueryParameter("orderNo");
        JsonObject order = post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token).getAsJsonObject("data");
        assertEquals(1, order.get("payStatus").getAsInt());
        String avatar = order.get("nftImage").getAsString();
        // The order's image is a file stored under the server's files/ path, and it must later
        // become the avatar.
        assertTrue(avatar.startsWith(server().url() + "files/"));

        // Marks the order paid on the test server before the completion message, which names this
        // order.
        assertTrue(server().markOrderPaid(orderNo));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, pay).setup().get();
        // mWebView is private, so reflection reads it to reach the JavaScript interface registered
        // as android.
        Field field = WebViewActivity.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        Object bridge = shadowOf((WebView) field.get(web)).getJavascriptInterface("android");
        Method call = bridge.getClass().getDeclaredMethod("callAndroid", String.class);
        call.setAccessible(true);
        // Calls callAndroid the way a page script would, with a type 10000 message carrying
        // payComplete 1, nftImageType 1 and the order number. The web screen then finishes, and
        // the avatar screen shows the success dialog.
        call.invoke(bridge, "{\"type\":10000,\"data\":{\"payComplete\":\"1\",\"nftImageType\":1,\"orderNo\":\"" + orderNo + "\"}}");
        waitFor(() -> dialog(activity, PaySuccessDialog.class) != null);
        assertTrue(web.isFinishing());

        // Choosing to set the avatar now closes the screen. The server member and the cached user
        // both then carry the order's image, with avatarType 1.
        dialog(activity, PaySuccessDialog.class).getView().findViewById(R.id.tv_set_now).performClick();
        waitFor(activity::isFinishing);
        JsonObject member = post("/member/getPersonnelInfo.json", "{}", token).getAsJsonObject("data");
        assertEquals(avatar, member.get("avatar").getAsString());
        assertEquals(1, member.get("avatarType").getAsInt());
        assertEquals(avatar, UserManager.Companion.getInstance().getUserInfo().getMember().getAvatar());
    }

    /**
     * Returns the first added fragment of the given type whose view already exists, so callers can
     * click inside it; returns null otherwise.
     */
    private static Fragment dialog(NumAvatarActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isAdded() && f.getView() != null).findFirst().orElse(null);
    }

    /**
     * Reads the latest toast's toast_tv text, or null when none has appeared since the last reset.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
