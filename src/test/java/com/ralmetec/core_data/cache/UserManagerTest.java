/*
 * Robolectric test of token storage. After saveToken, the "user" preferences under "login_info_v2"
 * must not hold the token in plain text and must start with a fixed prefix followed by "##".
 * getToken must still read back the original token, and after logout it must return an empty
 * string.
 */
package com.ralmetec.core_data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralmetec.xingdong.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Before
    public void setUp() throws Exception {
        // Clears the cached preferences and UserManager's cache, so the test starts without a
        // token left behind by an earlier test.
        AppTestSupport.resetApp();
    }

    @Test
    public void tokenIsStoredEncryptedAndReadBack() {
        UserManager.Companion.getInstance().saveToken("tok-123");
        // Reads the stored value straight from the preferences, without going through UserManager.
        String raw = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).getString("login_info_v2", "");
        assertFalse(raw.contains("tok-123"));
        assertTrue(raw.startsWith("6e1bdd2e3c111e18f4810e0e83683d9d##"));
        assertEquals("tok-123", UserManager.Companion.getInstance().getToken());

        UserManager.Companion.getInstance().logout();
        assertEquals("", UserManager.Companion.getInstance().getToken());
    }
}
