/*
 * Robolectric test of account deletion against the test server. The app is reset before the test.
 * It logs a phone number in and binds the My tab, then drives the delete screen: the agreement
 * link, a delete tap with the box unchecked that must raise no dialog, and a checked tap confirmed
 * in the HintDialog. Afterwards it checks the local logout, the old token being rejected, the
 * tab's signed-out view, and that a fresh login gets a different id.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.core_data.cache.entity.UserInfoEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.setting.AccountDeleteActivity;
import com.ralmetec.xingdong.my.MyTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private static final String PHONE = "13910010081";

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @Test
    public void deletedAccountIsGoneAndTheAppLogsOut() throws Exception {
        MyTabTest.switches();
        UserInfoEntity user = login(PHONE);
        View tab = MyTabTest.tab(MyTabTest.start());
        TextView name = tab.findViewById(R.id.tv_nick_name);
        // Waiting for User0081 (the phone's last four digits) proves the tab shows this login
        // before deletion, so the later 未登录 text reflects a real change.
        waitFor(() -> "User0081".equals(name.getText().toString()));

        AccountDeleteActivity activity = Robolectric.buildActivity(AccountDeleteActivity.class).setup().get();
        activity.findViewById(R.id.tv_profit).performClick();
        assertEquals(Config.logoutAgreement, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        activity.findViewById(R.id.btn_delete).performClick();
        // Idling the main looper lets any pending dialog transaction commit, so the null check
        // means no dialog appeared while the box was unchecked.
        shadowOf(activity.getMainLooper()).idle();
        assertNull(hint(activity));

        activity.findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> hint(activity) != null && hint(activity).getView() != null);
        hint(activity).getView().findViewById(R.id.tv_sure).performClick();
        waitFor(activity::isFinishing);

        assertFalse(UserManager.Companion.getInstance().isLogin());
        // The server now answers the old token with code 401, so the session is gone on the server
        // and not only in the app.
        assertEquals(401, post("/member/getPersonnelInfo.json", "{}", user.getToken()).get("code").getAsInt());
        // The My tab created before the deletion updates itself: it shows 未登录 and hides the id
        // row.
        assertEquals("未登录", name.getText().toString());
        assertTrue(tab.findViewById(R.id.tv_tlid).getVisibility() != View.VISIBLE);
        // Logging in again with the same phone must yield a new member, so its id differs from the
        // deleted one.
        assertNotEquals(user.getMember().getTlId(), login(PHONE).getMember().getTlId());
    }

    /**
     * Returns the first HintDialog that is currently added, or null when none is shown.
     */
    private static Fragment hint(AccountDeleteActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HintDialog && f.isAdded()).findFirst().orElse(null);
    }
}
