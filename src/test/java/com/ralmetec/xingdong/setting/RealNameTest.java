/*
 * Drives the real-name screen as a freshly signed-in user, checking two things: a 14-digit ID
 * number leaves the user unverified with an error shown, and an 18-digit one closes the screen and
 * marks the user verified, both in the local user cache and in the profile the backend returns.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @Test
    public void nameAndIdMarkTheUserVerifiedAndBadInputIsRefused() throws Exception {
        String token = login("13910010061").getToken();
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        View button = activity.findViewById(R.id.btn_real_name);
        TextView error = activity.findViewById(R.id.tv_error);
        ((TextView) activity.findViewById(R.id.et_name)).setText("Tester");
        // With only the name filled in and the ID field still empty, the submit button is not in
        // its selected state.
        assertFalse(button.isSelected());

        ((TextView) activity.findViewById(R.id.et_id_num)).setText("11010119900101");
        button.performClick();
        // The submit result arrives asynchronously, so the test polls until the error text becomes
        // visible instead of asserting at once.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("身份信息不正确", error.getText().toString());
        // Reading the profile back from the backend proves the refused attempt did not mark the
        // user verified.
        assertFalse(member(token).get("isVerified").getAsBoolean());

        ((TextView) activity.findViewById(R.id.et_id_num)).setText("110101199001010061");
        // Editing the ID field hides the earlier error before the next submit.
        assertEquals(View.INVISIBLE, error.getVisibility());
        button.performClick();
        // A successful submit finishes the activity, so waiting for isFinishing is the signal that
        // the request has come back.
        waitFor(activity::isFinishing);
        assertTrue(UserManager.Companion.getInstance().isRealName());
        assertTrue(member(token).get("isVerified").getAsBoolean());
        assertEquals("Tester", member(token).get("realName").getAsString());
    }

    /**
     * Fetches the signed-in member's profile as the backend holds it, using the login token
     * directly instead of the app's cached state.
     */
    private static JsonObject member(String token) throws Exception {
        return post("/member/getPersonnelInfo.json", "{}", token).getAsJsonObject("data");
    }
}
