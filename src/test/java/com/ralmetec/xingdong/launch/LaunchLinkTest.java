package com.ralmetec.xingdong.launch;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.SplashActivity;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.tencent.mmkv.MMKV;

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
        MMKV.defaultMMKV().encode("agreeProfit", true);
    }

    @Test
    public void linkOpensTheBoxForTypeOneAndTheCollectibleOtherwise() {
        Intent box = open("id=501&nftType=1");
        assertEquals(BoxDetailActivity.class.getName(), box.getComponent().getClassName());
        assertEquals(501, box.getIntExtra("id", 0));
        assertEquals(1, box.getIntExtra("fromType", 0));

        Intent nft = open("id=101&nftType=0");
        assertEquals(NftDetailActivity.class.getName(), nft.getComponent().getClassName());
        assertEquals(101, nft.getIntExtra("id", 0));
        assertEquals(1, nft.getIntExtra("fromType", 0));
        assertEquals(NftDetailActivity.class.getName(), open("id=102").getComponent().getClassName());
    }

    @Test
    public void linkWithoutAnIdOrWithTheAvatarsIdOpensNoDetail() {
        assertNull(open("id=&nftType=1"));
        assertNull(open("id=285&nftType=0"));
    }

    /** Starts the splash from a link with this query; returns what the main screen then opens. */
    private static Intent open(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.nftShare + "?" + query))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Intent[] main = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (main[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(MainActivity.class, main[0]).setup().get()).getNextStartedActivity();
    }
}
