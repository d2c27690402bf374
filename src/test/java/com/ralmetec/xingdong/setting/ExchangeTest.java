/*
 * Robolectric tests of redeeming exchange codes against the test server, with app state reset
 * before each test. The first test verifies the user's real name through the API and logs in
 * again. It then covers an empty code, a valid code whose success dialog opens the item's detail
 * page, and a reused and an unknown code. Last comes the history list, whose single row must open
 * the same item. The second test shows an unverified user sent to real-name verification, with the
 * typed code kept.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.setting.ExchangeActivity;
import com.ralmetec.xingdong.activity.setting.ExchangeHistoryActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.dialog.ExchangeSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void codeGrantsItsItemOnceAndShowsInHistory() throws Exception {
        String token = login("13910011010").getToken();
        post("/member/realNameAuth.json", "{\"idCard\":\"11010119900101101X\",\"realName\":\"Eve\"}", token);
        // The second login takes place after the verification call, so the session the screen uses
        // belongs to a verified user.
        login("13910011010");
        ExchangeActivity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();

        // An empty code is refused with a toast right after the click, before any wait on the
        // server.
        redeem(a, "");
        assertEquals("请输入兑换码", toast());
        redeem(a, "EX1101");
        waitFor(() -> dialog(a) instanceof ExchangeSuccessDialog);
        assertEquals("Star Whale", ((TextView) dialog(a).getView().findViewById(R.id.tv_name)).getText().toString());
        // A successful redeem empties the input field, which the test reads through the activity's
        // mEt field.
        assertEquals("", a.mEt.getText().toString());
        dialog(a).getView().findViewById(R.id.check_now).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("id", 0));
        assertEquals(2, detail.getIntExtra("fromType", 0));

        // Redeeming the same code again must fail as already used, so each code grants its item
        // only once.
        redeem(a, "EX1101");
        waitFor(() -> "兑换码已使用".equals(toast()));
        redeem(a, "NOPE");
        waitFor(() -> "兑换码无效".equals(toast()));

        a.findViewById(R.id.tv_change_history).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        ExchangeHistoryActivity h = Robolectric.buildActivity(ExchangeHistoryActivity.class, next).setup().get();
        RecyclerView rv = h.findViewById(R.id.rv_exchange);
        // Waits until the history list has bound exactly one row with its name view, the single
        // redeem made in this test.
        waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_name) != null);
        rv.getChildAt(0).performClick();
        Intent row = shadowOf(h).getNextStartedActivity();
        assertEquals(101, row.getIntExtra("id", 0));
        // The history row and the success dialog must carry the same token id, so the entry is the
        // item that was just granted.
        assertEquals(detail.getStringExtra("nftTokenId"), row.getStringExtra("nftTokenId"));
    }

    @Test
    public void unverifiedUserIsSentToRealNameWithoutRedeeming() throws Exception {
        login("13910011011");
        ExchangeActivity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        redeem(a, "EX1102");
        // Without verification the click shows a hint dialog instead of redeeming; confirming it
        // opens the real-name screen.
        DialogFragment hint = dialog(a);
        hint.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The typed code stays in the field and no result toast appears.
        assertEquals("EX1102", a.mEt.getText().toString());
        assertNull(toast());
    }

    /**
     * Clears recorded toasts first, so toast() reports only what this attempt produced.
     */
    private static void redeem(ExchangeActivity a, String code) {
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_change_num)).setText(code);
        a.findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the fragment added under the empty tag, or null when there is none; the cast assumes
     * that fragment is a DialogFragment.
     */
    private static DialogFragment dialog(FragmentActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
    }

    /**
     * Reads the text of the latest toast from its custom toast_tv view, or null when none has
     * appeared since the last reset.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.ralmetec.core_base.R.id.toast_tv)).getText().toString();
    }
}
