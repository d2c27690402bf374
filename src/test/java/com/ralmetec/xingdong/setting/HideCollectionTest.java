/*
 * Robolectric tests of the switch that hides the user's collection, checked against the server's
 * isShowNft flag. The first test expects the switch to show the inverse of that flag. It flips the
 * switch, waits for the cached user and the server to change, and opens a new screen to see the
 * stored state. Then it flips the switch back. The second test ends the session on the server
 * first and expects a tap to open phone login with a 请先登录 toast while the screen stays open.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.setting.PrivateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HideCollectionTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @Test
    public void switchChangesTheSettingOnTheServer() throws Exception {
        String token = login("13910010071").getToken();
        PrivateActivity activity = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        CompoundButton hide = activity.findViewById(R.id.switch_btn);
        boolean shown = showsNft(token);
        // The switch means hide, so it is checked exactly when the server reports the collection
        // as not shown.
        assertEquals(!shown, hide.isChecked());

        hide.performClick();
        // Waits on the cached member, which changes once the request succeeds; the server value is
        // then read directly.
        waitFor(() -> UserManager.Companion.getInstance().getUserInfo().getMember().isShowNft() != shown);
        assertEquals(!shown, showsNft(token));
        CompoundButton reopened = Robolectric.buildActivity(PrivateActivity.class).setup().get().findViewById(R.id.switch_btn);
        // A newly built screen shows the stored state. If shown was true, the server now says
        // false and the new switch is checked (true).
        assertEquals(shown, reopened.isChecked());
        hide.performClick();
        // Flipping back must return the server value to what it was at the start.
        waitFor(() -> showsNft(token) == shown);
    }

    @Test
    public void expiredSessionLeadsToLogin() throws Exception {
        String token = login("13910010072").getToken();
        post("/member/logout.json", "{}", token);
        PrivateActivity activity = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        activity.findViewById(R.id.switch_btn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Toast t = ShadowToast.getLatestToast();
        assertEquals("请先登录", ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    /**
     * Wraps the checked exception from post, so this helper can run inside waitFor lambdas.
     */
    private static boolean showsNft(String token) {
        try {
            return post("/member/getPersonnelInfo.json", "{}", token).getAsJsonObject("data").get("isShowNft").getAsBoolean();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
