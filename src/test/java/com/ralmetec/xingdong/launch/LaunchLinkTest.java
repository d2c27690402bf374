/*
 * Checks that share links enter through SplashActivity and end on the right detail screen. open()
 * resolves an implicit browsable VIEW intent and asserts that the splash is its target. It agrees
 * to the privacy dialog if one is showing and waits for the splash to start MainActivity. It then
 * builds MainActivity from that intent and returns whatever MainActivity started next, or null if
 * it started nothing. The tests assert the detail class and the id and fromType extras, or null
 * for links that should open no detail.
 */
package com.ralmetec.xingdong.launch;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.SplashActivity;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.R;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchLinkTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void linkOpensTheBoxForTypeOneAndTheCollectibleOtherwise() {
        // nftType=1 selects the box detail; the id query parameter arrives as an int extra, here
        // 501.
        Intent box = open(Config.boxShare + "?id=501&share=true&appId=" + Config.appid + "&appName=xd&nftType=1");
        assertEquals(BoxDetailActivity.class.getName(), box.getComponent().getClassName());
        assertEquals(501, box.getIntExtra("id", 0));
        assertEquals(1, box.getIntExtra("fromType", 0));

        Intent nft = open(Config.nftShare + "?id=101&share=true&appId=" + Config.appid + "&appName=xd");
        assertEquals(NftDetailActivity.class.getName(), nft.getComponent().getClassName());
        assertEquals(101, nft.getIntExtra("id", 0));
        assertEquals(1, nft.getIntExtra("fromType", 0));
        // A collectible link with nftType=0 still opens the collectible detail.
        assertEquals(NftDetailActivity.class.getName(), open(Config.nftShare + "?id=102&nftType=0").getComponent().getClassName());
    }

    @Test
    public void linkWithoutAnIdOrWithTheAvatarsIdOpensNoDetail() {
        // An empty id opens nothing, and so does id 285 on the collectible link, the id the test
        // name ties to the avatar.
        assertNull(open(Config.boxShare + "?id=&nftType=1"));
        assertNull(open(Config.nftShare + "?id=285&nftType=0"));
        assertNull(open(Config.nftShare + "?id=&nftType="));
    }

    /**
     * Opens the link as a browser would (an implicit VIEW), agrees to the privacy dialog on the first
     * start; returns what the main screen then opens.
     */
    private static Intent open(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the manifest's intent filters, so this assertion fails if the
        // splash stops accepting the link.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        // Robolectric does not launch a resolved intent on its own, so the intent is made explicit
        // before the activity is built.
        link.setClassName(RuntimeEnvironment.getApplication(), found.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("xx");
        // The privacy dialog exists only on a launch without stored consent; later launches skip
        // straight on.
        if (privacy != null) {
            privacy.getDialog().findViewById(R.id.tv_ok).performClick();
        }
        Intent[] main = new Intent[1];
        // The splash starts main after a delay. Each poll advances the main looper 500 ms and then
        // checks for a started activity, keeping it in an array because a lambda cannot assign a
        // local variable.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (main[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // Returns null when MainActivity, given the splash's forwarded intent, opened no detail
        // screen.
        return shadowOf(Robolectric.buildActivity(MainActivity.class, main[0]).setup().get()).getNextStartedActivity();
    }
}
