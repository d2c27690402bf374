/*
 * Robolectric tests for two ledger screens that share the rv_tlbc list, the tv_tlbc total and the
 * srl_tlbc refresh layout. For a logged-in user each screen first loads 20 rows and its total; one
 * load-more then brings the rest. TLBC has 25 rows totalling 12.5, and computing power has 23 rows
 * totalling 230. With no login, both screens start phone login.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.setting.SuanliActivity;
import com.ralmetec.xingdong.activity.setting.TlbcActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TLBC ledger and computing-power ledger: same screen shape, each pages by load-more. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void tlbcLedgerShowsTotalAndPages() throws Exception {
        login("13910011001");
        TlbcActivity a = Robolectric.buildActivity(TlbcActivity.class).setup().get();
        // The first row is a daily mining entry of +0.5.
        pages(a, 25, "12.5");
        RecyclerView rv = a.findViewById(R.id.rv_tlbc);
        assertEquals("Mining(Daily reward)", text(rv.getChildAt(0), R.id.tv_desc));
        assertEquals("+0.5", text(rv.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void powerLedgerShowsTotalAndPages() throws Exception {
        login("13910011001");
        SuanliActivity a = Robolectric.buildActivity(SuanliActivity.class).setup().get();
        pages(a, 23, "230");
        assertEquals("+10", text(((RecyclerView) a.findViewById(R.id.rv_tlbc)).getChildAt(0), R.id.tv_num));
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // This test never logs in after the reset, so each screen's load ends in the phone login
        // screen instead of data.
        for (Class<? extends Activity> screen : java.util.List.of(TlbcActivity.class, SuanliActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent login = shadowOf(a).getNextStartedActivity();
            assertEquals(LoginByPhoneActivity.class.getName(), login.getComponent().getClassName());
        }
    }

    /**
     * Waits for a first page of exactly 20 items with the expected header total, triggers
     * load-more, then waits for the full count and at least one laid-out row. For example, total
     * 25 means the second page adds 5 rows.
     */
    private static void pages(Activity a, int total, String sum) {
        RecyclerView rv = a.findViewById(R.id.rv_tlbc);
        // The total is looked up from the decor view, so it is found wherever it sits in the
        // screen.
        waitFor(() -> rv.getAdapter().getItemCount() == 20 && sum.equals(text(a.getWindow().getDecorView(), R.id.tv_tlbc)));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_tlbc)).autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == total && rv.getChildCount() > 0);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
