/*
 * Robolectric test that builds the privacy settings screen and clicks each agreement row in turn.
 * Each click must start the web view screen with that agreement's configured URL and full-screen
 * mode on.
 */
package com.ralmetec.xingdong.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.setting.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementsTest {

    @Test
    public void eachAgreementOpensItsPage() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Rows and URLs are paired by index, so both arrays must keep the same order and length.
        int[] rows = {R.id.rl_service_profit, R.id.rl_privacy};
        String[] urls = {Config.serviceAgreement, Config.privacyPolicy};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass through the loop
            // sees only the page that its own click opened.
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
            assertTrue(page.getBooleanExtra("fullScreen", false));
        }
    }
}
