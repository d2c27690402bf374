/*
 * Checks the wallet screen: the balance, the statement list filtered by month with 20-row pages
 * and load-more, the month picker, and withdrawal. Withdrawal opens the H5 withdraw page for one
 * user and, for an unverified user, asks them to verify first. The picker dialog is also driven
 * directly to check that back does not close it, that its close button does, and that confirm
 * reports the chosen year and month. Small helpers walk the view tree to find the wheels and the
 * confirm button, and send raw touch events.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.setting.MyWalletActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.dialog.PickDataDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void balanceStatementByMonthWithPagingAndWithdraw() throws Exception {
        String token = login("13910011001").getToken();
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_data_list)).getAdapter()).getData();
        SmartRefreshLayout srl = a.findViewById(R.id.srl_data_list);
        TextView month = a.findViewById(R.id.tv_data_filter);
        // The first page of 20 rows and the 125.5 balance load asynchronously, so the test polls
        // for both together.
        waitFor(() -> rows.size() == 20 && "125.5".equals(text(a, R.id.tv_balance)));
        // The expected label is built in GMT+8. Calendar.MONTH counts from 0, hence the +1 before
        // formatting as year-month with a two-digit month.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), month.getText().toString());
        // True means a second page request started. Once the 21st row is in, the list has no more
        // data and the next call returns false.
        assertTrue(srl.autoLoadMore());
        waitFor(() -> rows.size() == 21);
        assertFalse(srl.autoLoadMore());

        month.performClick();
        // The picker's wheels are found by walking the whole window's view tree. The first
        // WheelView found is taken as the year wheel.
        WheelView year = views(a.getWindow().getDecorView(), WheelView.class).get(0);
        // About one wheel item of height, converted from 40dp to pixels. Dragging down by it moves
        // the year back one item, which the assert after confirm checks as last year with the same
        // month.
        float h = 40 * year.getResources().getDisplayMetrics().density;
        touch(year, MotionEvent.ACTION_DOWN, 100);
        touch(year, MotionEvent.ACTION_MOVE, 100 + h);
        touch(year, MotionEvent.ACTION_UP, 100 + h);
        confirm(a);
        // The same month a year earlier holds a single statement row.
        waitFor(() -> rows.size() == 1);
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1), month.getText().toString());

        // Confirming the reopened picker without touching the wheels brings back the 20-row list,
        // and paging works again.
        month.performClick();
        confirm(a);
        waitFor(() -> rows.size() == 20);
        assertTrue(srl.autoLoadMore());
        waitFor(() -> rows.size() == 21);

        a.findViewById(R.id.tv_withdraw).performClick();
        // The withdraw click starts WebViewActivity, and the token passed in the url must be the
        // session token from login.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("h5/withdraw?token=" + token));
    }

    @Test
    public void unverifiedUserMustVerifyBeforeWithdrawing() throws Exception {
        login("13910011002");
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> "0.0".equals(text(a, R.id.tv_balance)));
        a.findViewById(R.id.tv_withdraw).performClick();
        // The verification hint is added under an empty tag, so it is looked up by that tag once
        // it appears.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment hint = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
        // Confirming the hint must start RealNameActivity.
        hint.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        PickDataDialog pick = PickDataDialog.newInstance();
        pick.show(a.getSupportFragmentManager(), "pick");
        waitFor(() -> pick.getView() != null);
        // Back is swallowed while the picker is open. The dialog stays shown, and only the close
        // button dismisses it.
        pick.getDialog().onBackPressed();
        assertTrue(pick.getDialog().isShowing());
        pick.getView().findViewById(R.id.tv_close).performClick();
        // After dismissal the DialogFragment releases its dialog, so getDialog() turns null.
        waitFor(() -> pick.getDialog() == null);

        PickDataDialog month = PickDataDialog.newInstance();
        String[] picked = new String[2];
        month.setListener((y, m) -> { picked[0] = y; picked[1] = m; });
        month.show(a.getSupportFragmentManager(), "pick");
        waitFor(() -> month.getView() != null);
        ((WheelView) month.getView().findViewById(R.id.rv_year)).setCurrentItem(1);
        ((WheelView) month.getView().findViewById(R.id.rv_month)).setCurrentItem(2);
        // With year item 1 and month item 2 selected, the listener gets the year one below
        // getYear() and month "3". Year items therefore count back from the current year, and
        // month values count from 1.
        month.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(Integer.parseInt(PickDataDialog.getYear()) - 1 + "", picked[0]);
        assertEquals("3", picked[1]);
        waitFor(() -> month.getDialog() == null);
    }

    private static String text(MyWalletActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends one synthetic touch at x=10 and the given y straight to the view, with both down time
     * and event time set to now.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }

    /**
     * Clicks every TextView in the window whose text is 确认, which is the picker's confirm button.
     */
    private static void confirm(MyWalletActivity a) {
        for (TextView t : views(a.getWindow().getDecorView(), TextView.class)) {
            if ("确认".contentEquals(t.getText())) {
                t.performClick();
            }
        }
    }

    /**
     * Collects root and then its descendants in child order, depth first, keeping those assignable
     * to type. get(0) is therefore the first matching view in the tree.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
