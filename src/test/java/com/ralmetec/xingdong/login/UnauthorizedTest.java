/*
 * Checks that a request made with a token the server has already logged out sends the user to the
 * phone login screen and shows a toast. The test logs in, posts a logout with that same token, and
 * then builds ExchangeHistoryActivity. It waits for the activity that screen starts and checks
 * that it is LoginByPhoneActivity, with isFormWx set to false.
 */
package com.ralmetec.xingdong.login;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.setting.ExchangeHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnauthorizedTest {

    @Before
    public void setUp() throws Exception {
        // The test server is set up first and the app state is reset after it, so each test starts
        // logged out with no cached data.
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void requestWithAnEndedSessionGets401AndOpensThePhoneLogin() throws Exception {
        String token = AppTestSupport.login("13910007001").getToken();
        AppTestSupport.post("/member/logout.json", "{}", token);
        ExchangeHistoryActivity activity = Robolectric.buildActivity(ExchangeHistoryActivity.class).setup().get();
        // The one-element array lets the lambda keep the intent it finds. getNextStartedActivity
        // removes the intent it returns, so calling it a second time would give null.
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginByPhoneActivity.class.getName(), login[0].getComponent().getClassName());
        // The default here is true, so this passes only if the extra is present and set to false.
        assertFalse(login[0].getBooleanExtra("isFormWx", true));
        // The toast uses a custom view, so its text is read from toast_tv in the core_base layout
        // rather than from the toast itself.
        assertEquals("请先登录", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ralmetec.core_base.R.id.toast_tv)).getText().toString());
    }
}
