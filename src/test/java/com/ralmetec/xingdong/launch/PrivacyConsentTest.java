package com.ralmetec.xingdong.launch;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.SplashActivity;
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
        click(splash, "xx", R.id.tv_ok);
        waitFor(() -> MMKV.defaultMMKV().decodeString("funSwitchAll") != null && MMKV.defaultMMKV().decodeString("funSwitch") != null);
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit"));
        assertTrue(DataCache.Companion.getInstance().getFunSWitch().isNumAvatarOpen());
        assertTrue(DataCache.Companion.getInstance().getAllFunSWitch().isOpenNftBoxFunc());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isOpenShop", false) && main.getBooleanExtra("isOpenBox", false)
                && main.getBooleanExtra("isOpenTran", false));
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(2, nav.getMenu().size());
        assertEquals(R.id.navigation_shop, nav.getSelectedItemId());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.nav_view_pager)).getAdapter().getCount());
    }

    @Test
    public void declineInEveryDialogLeavesWithoutConsent() {
        SplashActivity splash = launch();
        click(splash, "xx", R.id.tv_cancel);
        click(splash, "xxx", R.id.tv_cancel);
        click(splash, "", R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(MMKV.defaultMMKV().decodeBool("agreeProfit"));
    }

    @Test
    public void agreeInTheThirdDialogAsksAgainAndAgreeingThenOpensMain() {
        SplashActivity splash = launch();
        click(splash, "xx", R.id.tv_cancel);
        click(splash, "xxx", R.id.tv_cancel);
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
        MMKV.defaultMMKV().encode("agreeProfit", true);
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        SplashActivity splash = launch();
        Intent main = nextStarted(splash);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("xx"));
        assertFalse(main.getBooleanExtra("isOpenShop", true) || main.getBooleanExtra("isOpenBox", true)
                || main.getBooleanExtra("isOpenTran", true));
        assertNull(MMKV.defaultMMKV().decodeString("funSwitchAll"));
    }

    private static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void click(SplashActivity splash, String tag, int button) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> (dialog[0] = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        dialog[0].getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(SplashActivity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }
}
