/*
 * Tests MainActivity started with all three feature extras set to true. They cover bottom
 * navigation, which changes both the pager page and the background colour of ll_out, and the
 * double-back exit. Exit is observed through a temporary SecurityManager whose checkExit throws.
 * This turns System.exit into a catchable SecurityException that carries the exit status, and the
 * previous manager is restored afterwards.
 */
package com.ralmetec.xingdong.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isOpenShop", true).putExtra("isOpenBox", true).putExtra("isOpenTran", true);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void bottomNavigationSwitchesBetweenShopAndMy() {
        ViewPager pager = activity.findViewById(R.id.nav_view_pager);
        activity.findViewById(R.id.navigation_my).performClick();
        // Page 1 is the My tab, with background #141517; page 0, the shop, is white.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.parseColor("#141517"), background());
        activity.findViewById(R.id.navigation_shop).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, background());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        // The first back press is consumed and only shows the confirmation toast without
        // finishing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ralmetec.core_base.R.id.toast_tv)).getText().toString());
        assertFalse(activity.isFinishing());

        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so that installing and restoring the manager works
        // and only exits are intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press did not call System.exit.
            fail("the second back press must end the process");
        } catch (SecurityException e) {
            // The process would have exited with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so that later tests in the same JVM are not blocked from
            // exiting.
            System.setSecurityManager(old);
        }
    }

    /**
     * Casts the background to ColorDrawable, so this throws if the layout uses any other drawable.
     */
    private int background() {
        return ((ColorDrawable) activity.findViewById(R.id.ll_out).getBackground()).getColor();
    }
}
