/*
 * Tests the settings dialog opened from the gear icon on the My tab. Each row that opens a screen
 * must start the right activity, and each row that opens a web page must pass its Config URL
 * together with fullScreen. Logging out must end the session on both the server and the app. For a
 * verified member, the real-name row shows a toast and opens nothing. If the server session has
 * already ended, logging out shows a login-first toast and the local session is kept. open and
 * confirm find the settings dialog and the HintDialog by polling the fragment managers.
 */
package com.ralmetec.xingdong.my;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.locate.LocateActivity;
import com.ralmetec.xingdong.activity.mynft.EditInfoActivity;
import com.ralmetec.xingdong.activity.mynft.MyNftActivity;
import com.ralmetec.xingdong.activity.mynft.SendNftActivity;
import com.ralmetec.xingdong.activity.setting.AccountDeleteActivity;
import com.ralmetec.xingdong.activity.setting.ExchangeActivity;
import com.ralmetec.xingdong.activity.setting.PrivacyActivity;
import com.ralmetec.xingdong.activity.setting.PrivateActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.activity.setting.SuanliActivity;
import com.ralmetec.xingdong.activity.setting.TlbcActivity;
import com.ralmetec.xingdong.fragment.my.MyFragment;
import com.ralmetec.xingdong.fragment.my.SettingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        MyTabTest.switches();
    }

    @Test
    public void rowsOpenTheirScreensAndPages() throws Exception {
        login("13910010021");
        MainActivity main = MyTabTest.start();
        // Pairs each settings row id with the activity it should start.
        Object[][] screens = {{R.id.rl_real_name, RealNameActivity.class}, {R.id.rl_locate, LocateActivity.class},
                {R.id.rl_my_buy, MyNftActivity.class}, {R.id.rl_send_order, SendNftActivity.class}, {R.id.rl_privacy, PrivacyActivity.class},
                {R.id.rl_edit_info, EditInfoActivity.class}, {R.id.rl_delete_account, AccountDeleteActivity.class},
                {R.id.rl_private, PrivateActivity.class}, {R.id.rl_exchange, ExchangeActivity.class}, {R.id.rl_tlbc, TlbcActivity.class},
                {R.id.rl_suanli, SuanliActivity.class}};
        for (Object[] row : screens) {
            // The menu is opened again for each row, while the web-page rows below are all tapped
            // on a single opened menu.
            open(main).findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Object[][] pages = {{R.id.rl_card, Config.myCard}, {R.id.tv_sdk_info, Config.sdkInfo}, {R.id.rl_pay_password, Config.payPassword},
                {R.id.rl_inviter, Config.inviterUrl}, {R.id.rl_pocket, Config.walletUrl}};
        View menu = open(main);
        for (Object[] row : pages) {
            menu.findViewById((Integer) row[0]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(row[1], page.getStringExtra("url"));
            // The default here is false, so this passes only if the row sets fullScreen to true.
            assertTrue(page.getBooleanExtra("fullScreen", false));
        }
        // An unverified member sees 未实名, and the version row shows V2.0.0.
        assertEquals("未实名", ((TextView) menu.findViewById(R.id.tv_is_real)).getText().toString());
        assertEquals("当前版本  V2.0.0", ((TextView) menu.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void logoutClearsTheSessionOnServerAndApp() throws Exception {
        String token = login("13910010022").getToken();
        MainActivity main = MyTabTest.start();
        TextView name = MyTabTest.tab(main).findViewById(R.id.tv_nick_name);
        // Waiting until the nickname has loaded makes the later change to 未登录 a real change that
        // can be observed.
        waitFor(() -> "User0022".equals(name.getText().toString()));

        open(main).findViewById(R.id.rl_login_out).performClick();
        confirm(main);
        waitFor(() -> !UserManager.Companion.getInstance().isLogin());
        // The server reports code 401 for the old token, which shows the session ended on the
        // server as well as in the app.
        assertEquals(401, post("/member/getPersonnelInfo.json", "{}", token).get("code").getAsInt());
        waitFor(() -> "未登录".equals(name.getText().toString()));
    }

    @Test
    public void verifiedUserStaysOnMenuAndFailedLogoutKeepsTheSession() throws Exception {
        String token = login("13910010023").getToken();
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"110101199001010023\"}", token);
        MainActivity main = MyTabTest.start();
        // The app must have received the verified status before the row is tapped, otherwise the
        // row would open the real-name screen.
        waitFor(() -> UserManager.Companion.getInstance().isRealName());
        open(main).findViewById(R.id.rl_real_name).performClick();
        assertEquals("您已实名过了", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The session is ended on the server first, so the logout the app then sends is rejected.
        post("/member/logout.json", "{}", token);
        open(main).findViewById(R.id.rl_login_out).performClick();
        confirm(main);
        waitFor(() -> "请先登录".equals(toast()));
        // After the failed logout the app still counts as logged in, and MainActivity stays open.
        assertTrue(UserManager.Companion.getInstance().isLogin());
        assertFalse(main.isFinishing());
    }

    /**
     * Taps the gear icon and waits until the settings dialog tagged xx has been added with its
     * view. It returns that view.
     */
    private static View open(MainActivity main) {
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        my.getView().findViewById(R.id.iv_setting).performClick();
        waitFor(() -> my.getChildFragmentManager().findFragmentByTag("xx") instanceof SettingDialog
                && my.getChildFragmentManager().findFragmentByTag("xx").getView() != null);
        return my.getChildFragmentManager().findFragmentByTag("xx").getView();
    }

    private static void confirm(MainActivity main) {
        // The confirmation HintDialog is added to the activity's fragment manager, so the test
        // waits for it there before tapping tv_sure.
        waitFor(() -> hint(main) != null && hint(main).getView() != null);
        hint(main).getView().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Returns the first HintDialog that is currently added, or null if there is none.
     */
    private static Fragment hint(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HintDialog && f.isAdded()).findFirst().orElse(null);
    }

    /**
     * Returns null when no toast has been shown. Otherwise it reads the text from the toast's
     * custom toast_tv view.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
