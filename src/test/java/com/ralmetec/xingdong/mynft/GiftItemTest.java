/*
 * Walks the gift screen SendActivity through both steps. Step 1 checks the receiver id; step 2
 * sends an SMS code, and a confirmation dialog submits the transfer. Ownership is read from the
 * server before and after each submit, so the test shows that a wrong code leaves the item with
 * the sender and the right code moves it. ownItem and owns are package-visible, and
 * GiftHistoryTest uses ownItem too.
 */
package com.ralmetec.xingdong.mynft;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.SendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftItemTest {
    private static final String SENDER = "13910012001", RECEIVER = "13910012002";

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @Test
    public void giftGoesOnlyToACheckedReceiverWithTheSmsCode() throws Exception {
        // The receiver's token and id come from two logins. Both happen before the sender's login,
        // which leaves the app signed in as the sender.
        String receiverToken = login(RECEIVER).getToken();
        String receiverId = login(RECEIVER).getMember().getTlId();
        String senderToken = login(SENDER).getToken();
        String tokenId = ownItem(senderToken, "110101199001012001");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class)
                .putExtra("id", tokenId).putExtra("name", "Star Whale").putExtra("seq", "#1/20");
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        assertEquals("编号:##1/20", text(activity, R.id.tv_num));
        // The phone field is filled from the logged-in account, here the sender's, not from an
        // extra.
        assertEquals(SENDER, text(activity, R.id.et_phone));

        // receiver check: empty and unknown ids stay on step 1
        activity.findViewById(R.id.tv_next).performClick();
        // This is asserted without a wait, so the empty id is refused synchronously on the click.
        assertEquals("请输入赠与人ID", toast());
        ((TextView) activity.findViewById(R.id.et_to_id)).setText("TL0");
        activity.findViewById(R.id.tv_next).performClick();
        // An unknown id such as "TL0" is refused only after a server round trip, hence the wait,
        // and step 1 stays visible.
        waitFor(() -> "用户不存在".equals(toast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_step1).getVisibility());

        ((TextView) activity.findViewById(R.id.et_to_id)).setText(" " + receiverId + " ");
        activity.findViewById(R.id.tv_next).performClick();
        waitFor(() -> activity.findViewById(R.id.ll_step1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_step2).getVisibility());
        assertEquals(receiverId, text(activity, R.id.tv_send_id));

        // captcha, then the SMS code to the account phone and the countdown
        View sendCode = activity.findViewById(R.id.bind_sms_send);
        sendCode.performClick();
        // The server records the code when it sends it, and the countdown disables the button.
        // Waiting for both means the request has finished.
        waitFor(() -> server().lastSmsCode(SENDER) != null && !sendCode.isEnabled());
        String code = server().lastSmsCode(SENDER);

        // With a wrong code the server refuses the transfer: a toast shows, the screen stays open
        // and the sender still owns the item.
        confirm(activity, "12345");
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertTrue(owns(senderToken, tokenId));

        // The same screen is retried with the real code. Success toasts, finishes the activity and
        // moves the token to the receiver.
        confirm(activity, code);
        waitFor(() -> "赠送成功".equals(toast()));
        assertTrue(activity.isFinishing());
        assertFalse(owns(senderToken, tokenId));
        assertTrue(owns(receiverToken, tokenId));
    }

    /**
     * Fills the code and taps confirm, then waits until the HintDialog is attached and has a view.
     * The lookup starts from the dialog's view because its confirm button shares the id tv_sure
     * with the activity's.
     */
    private static void confirm(SendActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.bind_sms)).setText(code);
        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        dialog(activity).getView().findViewById(R.id.tv_sure).performClick();
    }

    private static HintDialog dialog(SendActivity activity) {
        // Returns the first HintDialog that is currently added, or null. The isAdded filter skips
        // any dialog fragment that is no longer attached.
        return (HintDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HintDialog && f.isAdded()).findFirst().orElse(null);
    }

    /** Buys one item and marks the order paid (test billing hook); returns its token id. */
    static String ownItem(String token, String idCard) throws Exception {
        // Real-name verification comes first, and each caller passes its own id card number.
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"" + idCard + "\"}", token);
        JsonObject order = post("/nftOrder/create.json", "{\"nftId\":101,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\"}", token);
        String orderNo = order.getAsJsonObject("data").get("orderNo").getAsString();
        // The server's markOrderPaid hook pays the order without the H5 page; the assertion fails
        // if the hook reports it could not.
        assertTrue(server().markOrderPaid(orderNo));
        // The paid order's detail names the token the purchase produced.
        return post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token)
                .getAsJsonObject("data").get("nftTokenId").getAsString();
    }

    static boolean owns(String token, String tokenId) throws Exception {
        // Only page 1 of up to 50 rows for item 101 is searched, by matching the token id in the
        // raw JSON text.
        return post("/nftSeq/queryMyNft.json", "{\"nftId\":\"101\",\"pageNum\":1,\"pageSize\":50}", token)
                .toString().contains("\"nftTokenId\":\"" + tokenId + "\"");
    }

    private static String text(SendActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // The app's toasts use a custom view, so the text is read from toast_tv inside it; null
        // when no toast exists.
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
