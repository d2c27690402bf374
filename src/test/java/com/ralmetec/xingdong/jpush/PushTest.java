/*
 * Robolectric tests for the push integration. One test drives the phone-login screen against the
 * test server, then reads the push SDK's private static alias field to check that it matches the
 * logged-in member and that push is running again. The other test sends push-style broadcasts
 * addressed to the app's package and counts the PushMessageBean events that reach this instance
 * through the default EventBus. setUp registers the test as a subscriber and tearDown unregisters
 * it, so events collected in one test cannot leak into another. The receive helper drains the main
 * looper after each broadcast so delivery has finished before any assertion.
 */
package com.ralmetec.xingdong.jpush;

import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String PHONE = "13910012041";
    /**
     * Filled only by on(); JUnit creates a new instance per test, so each test starts with an
     * empty list.
     */
    private final List<PushMessageBean> messages = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        // Registration makes on() receive every PushMessageBean posted on the default bus until
        // tearDown.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(PushMessageBean message) {
        messages.add(message);
    }

    @Test
    public void phoneLoginResumesPushAndSetsTheServerAlias() throws Exception {
        // Stopping push first means the final isPushStopped check can only pass if the login flow
        // resumed it.
        JPushInterface.stopPush(app);
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class,
                new Intent(app, LoginByPhoneActivity.class).putExtra("isFormWx", false)).setup().get();
        ((TextView) activity.findViewById(R.id.et_phone)).setText(PHONE);
        activity.findViewById(R.id.bind_sms_send).performClick();
        // The test server records the SMS code asynchronously, so waitFor polls until one exists
        // for this phone.
        waitFor(() -> server().lastSmsCode(PHONE) != null);
        ((TextView) activity.findViewById(R.id.bind_sms)).setText(server().lastSmsCode(PHONE));
        // Ticks the agreement box; login is refused while it is unticked.
        activity.findViewById(R.id.login_check_box).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        // Finishing the activity is the signal that the login round trip has completed.
        waitFor(activity::isFinishing);

        // The alias is kept in a private static field, which is why it is read by reflection and
        // with get(null).
        Field alias = JPushInterface.class.getDeclaredField("sAlias");
        alias.setAccessible(true);
        assertEquals(UserManager.Companion.getInstance().getUserInfo().getJpushAlias(), alias.get(null));
        // The alias is "u" followed by the member id; for example, member id 42 gives "u42".
        assertEquals("u" + UserManager.Companion.getInstance().getUserInfo().getMember().getId(), alias.get(null));
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void customMessageBecomesAnEventAndOpeningGoesNowhere() {
        // A custom message whose extra holds valid JSON becomes exactly one event, with its fields
        // parsed from that JSON.
        receive("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"nftId\":101,\"nftName\":\"Star Whale\",\"fromName\":\"Bob\",\"nftSeq\":3}");
        assertEquals(1, messages.size());
        assertEquals(101, messages.get(0).getNftId());
        assertEquals("Bob", messages.get(0).getFromName());

        // no extra JSON, bad JSON, a plain notification, or no extras at all: nothing is posted
        receive("cn.jpush.android.intent.MESSAGE_RECEIVED", "");
        receive("cn.jpush.android.intent.MESSAGE_RECEIVED", "{bad");
        receive("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"nftId\":101}");
        // Sent with no extras bundle at all, so the receiver finds no EXTRA key.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Still one event, so none of the four broadcasts above produced another.
        assertEquals(1, messages.size());

        receive("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"nftId\":101}");
        // Advances the clock two seconds so that any delayed navigation from opening the
        // notification would already have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Puts the JSON under the EXTRA key with a fixed notification id of 7. The category is set to
     * the app's package so that the app's receiver matches, and the looper is idled so delivery
     * completes before returning.
     */
    private void receive(String action, String extra) {
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.EXTRA", extra);
        extras.putInt("cn.jpush.android.NOTIFICATION_ID", 7);
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
