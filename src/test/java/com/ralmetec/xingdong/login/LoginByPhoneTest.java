/*
 * Tests phone and SMS login through LoginByPhoneActivity against the test server. The first test
 * enters from the My tab using MyTabTest's helpers and reads the SMS code the server recorded for
 * the phone. It ticks the agreement, logs in, and checks both the stored session and the tab's
 * nickname. The second test checks the refusals in order: empty phone (local), malformed phone
 * (server, send stays enabled), unticked agreement (local) and wrong code (server). The third
 * checks that both agreement links open full-screen web pages at the configured URLs.
 */
package com.ralmetec.xingdong.login;

import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.my.MyTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneTest {
    private static final String PHONE = "13910010031", OTHER = "13910010032";

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @Test
    public void loginFromTheMyTabStoresTheSessionAndShowsTheProfile() throws Exception {
        MyTabTest.switches();
        MainActivity main = MyTabTest.start();
        View tab = MyTabTest.tab(main);
        tab.findViewById(R.id.tv_login).performClick();
        // The tab's login button starts the login screen, which is built from that started intent.
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        text(activity, R.id.et_phone, PHONE);
        View send = activity.findViewById(R.id.bind_sms_send);
        send.performClick();
        // The send button is disabled once a code has been sent, so both conditions mark a
        // completed send.
        waitFor(() -> server().lastSmsCode(PHONE) != null && !send.isEnabled());
        text(activity, R.id.bind_sms, server().lastSmsCode(PHONE));
        activity.findViewById(R.id.login_check_box).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);

        assertTrue(UserManager.Companion.getInstance().isLogin());
        assertEquals(PHONE, UserManager.Companion.getInstance().getUserInfo().getMember().getPhone());
        TextView name = tab.findViewById(R.id.tv_nick_name);
        // The tab picks up the new session asynchronously, so the nickname is polled rather than
        // read at once.
        waitFor(() -> "User0031".equals(name.getText().toString()));
    }

    @Test
    public void badPhoneWrongCodeAndUntickedAgreementAreRefused() throws Exception {
        LoginByPhoneActivity activity = start();
        View send = activity.findViewById(R.id.bind_sms_send);
        send.performClick();
        // An empty phone is refused locally, so the toast is already there without waiting.
        assertEquals("请输入正确的手机号", toast());
        text(activity, R.id.et_phone, "1391001003x");
        send.performClick();
        // The malformed phone reaches the server, whose refusal arrives later.
        waitFor(() -> "手机号格式错误".equals(toast()));
        // No code was sent, so the button was never disabled.
        assertTrue(send.isEnabled());

        text(activity, R.id.et_phone, OTHER);
        send.performClick();
        waitFor(() -> server().lastSmsCode(OTHER) != null);
        // A code the server did not issue, so login must fail on the server side.
        text(activity, R.id.bind_sms, "12345");
        activity.findViewById(R.id.btn_login).performClick();
        // The agreement is checked locally before the code is sent, so this toast is immediate.
        assertEquals("请认真阅读协议内容，并勾选同意按钮", toast());
        activity.findViewById(R.id.login_check_box).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.Companion.getInstance().isLogin());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginByPhoneActivity activity = start();
        TextView agreement = activity.findViewById(R.id.agreement_text);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // Exactly two spans, expected in order: the service agreement first, then the privacy
        // policy.
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(i == 0 ? Config.serviceAgreement : Config.privacyPolicy, page.getStringExtra("url"));
            assertTrue(page.getBooleanExtra("fullScreen", false));
        }
        // Each span click started exactly one activity, so nothing is left over.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static LoginByPhoneActivity start() {
        return Robolectric.buildActivity(LoginByPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginByPhoneActivity.class).putExtra("isFormWx", false)).setup().get();
    }

    private static void text(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
