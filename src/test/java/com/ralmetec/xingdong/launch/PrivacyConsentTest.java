/*
 * Tests the consent flow that SplashActivity shows on first launch. The dialogs are tagged "xx"
 * (first), "xxx" (shown after declining the first) and "" (shown after declining the second).
 * Declining the third finishes the splash, and agreeing in it brings back the first. Agreeing
 * stores agreeProfit in the default MMKV, triggers the feature-switch fetch cached under
 * funSwitchAll and funSwitch, and starts MainActivity two seconds later with three feature extras.
 * Helpers: shown polls until a tagged DialogFragment has a showing dialog, click taps a button in
 * it and drains the looper, and nextStarted advances the clock in 500 ms steps until the splash
 * starts something.
 */
package com.ralmetec.xingdong.launch;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.SplashActivity;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void agreeStoresConsentCachesTheSwitchesAndOpensMainTwoSecondsLater() {
        SplashActivity splash = launch();
        Dialog privacy = shown(splash, "xx");
        assertEquals("同意", ((TextView) privacy.findViewById(R.id.tv_ok)).getText().toString());
        assertEquals("不同意", ((TextView) privacy.findViewById(R.id.tv_cancel)).getText().toString());
        TextView policy = privacy.findViewById(R.id.tv_policy);
        // Each of the two links in the policy text opens WebViewActivity with its configured URL.
        assertEquals(Config.serviceAgreement, openLink(splash, policy, "《用户协议》"));
        assertEquals(Config.privacyPolicy, openLink(splash, policy, "《隐私政策》"));
        click(splash, "xx", R.id.tv_ok);
        // The switches are fetched asynchronously after agreement, so both cache keys must be
        // written before the feature flags are read.
        waitFor(() -> MMKV.defaultMMKV().decodeString("funSwitchAll") != null && MMKV.defaultMMKV().decodeString("funSwitch") != null);
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit"));
        assertTrue(DataCache.Companion.getInstance().getFunSWitch().isNumAvatarOpen());
        assertTrue(DataCache.Companion.getInstance().getAllFunSWitch().isOpenNftBoxFunc());
        // Nothing has started yet, because main is opened only after the delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advances exactly 2000 ms, the delay after which main must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isOpenShop", false) && main.getBooleanExtra("isOpenBox", false)
                && main.getBooleanExtra("isOpenTran", false));
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // Two bottom tabs and two pager pages, with the shop tab selected first.
        assertEquals(2, nav.getMenu().size());
        assertEquals(R.id.navigation_shop, nav.getSelectedItemId());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.nav_view_pager)).getAdapter().getCount());
    }

    @Test
    public void declineInEveryDialogLeavesWithoutConsent() {
        SplashActivity splash = launch();
        // Declining walks through all three dialogs in order: "xx", then "xxx", then the one
        // tagged with the empty string.
        click(splash, "xx", R.id.tv_cancel);
        click(splash, "xxx", R.id.tv_cancel);
        click(splash, "", R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        // Three seconds is past the two-second delay, so any scheduled start would have shown up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(MMKV.defaultMMKV().decodeBool("agreeProfit"));
    }

    @Test
    public void agreeInTheThirdDialogAsksAgainAndAgreeingThenOpensMain() {
        SplashActivity splash = launch();
        click(splash, "xx", R.id.tv_cancel);
        click(splash, "xxx", R.id.tv_cancel);
        // Agreeing in the third dialog stores no consent; it reopens the first dialog instead.
        click(splash, "", R.id.tv_ok);
        assertFalse(MMKV.defaultMMKV().decodeBool("agreeProfit"));
        click(splash, "xx", R.id.tv_ok);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit"));
    }

    @Test
    public void agreeInTheSecondDialogOpensMain() {
        SplashActivity splash = launch();
        click(splash, "xx", R.id.tv_cancel);
        click(splash, "xxx", R.id.tv_ok);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit"));
    }

    @Test
    public void laterLaunchAsksNothingAndASwitchErrorTurnsTheFeaturesOff() {
        // Consent already stored, so no dialog should appear.
        MMKV.defaultMMKV().encode("agreeProfit", true);
        // Points the API at an unreachable port so that the switch request fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        SplashActivity splash = launch();
        Intent main = nextStarted(splash);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("xx"));
        // getBooleanExtra defaults to true here, so an extra that is missing also fails; each of
        // the three must be present and false.
        assertFalse(main.getBooleanExtra("isOpenShop", true) || main.getBooleanExtra("isOpenBox", true)
                || main.getBooleanExtra("isOpenTran", true));
        // A failed fetch leaves the switch cache unwritten.
        assertNull(MMKV.defaultMMKV().decodeString("funSwitchAll"));
    }

    private static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static Dialog shown(SplashActivity splash, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        // The fragment can be attached before its dialog exists or is showing, so all three
        // conditions are polled together.
        waitFor(() -> (dialog[0] = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        return dialog[0].getDialog();
    }

    private static void click(SplashActivity splash, String tag, int button) {
        shown(splash, tag).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the one link over {@code word} in the consent text; returns the URL of the page it opened. */
    private static String openLink(SplashActivity splash, TextView policy, String word) {
        Spanned text = (Spanned) policy.getText();
        int at = text.toString().indexOf(word);
        assertTrue(word, at >= 0);
        // Exactly one clickable span must overlap the word, or the tap would be ambiguous.
        ClickableSpan[] links = text.getSpans(at, at + word.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(policy);
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    /**
     * Same polling pattern as in open() of the link test: a 500 ms clock step per try until the
     * splash has started an activity.
     */
    private static Intent nextStarted(SplashActivity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }
}
