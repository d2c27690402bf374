/*
 * Drives the item detail screen under Robolectric against the test server from server() and checks
 * the fields it renders. It then walks the buy button's branches: checkout, the login redirect,
 * the real-name hint, a server refusal, an expired session and sold out. Each test starts from
 * resetApp() and ends with closeAll(), so login state and open screens do not carry over between
 * tests. The static helpers at the end are reused by NftMyItemTest and NftSeqTest. They poll with
 * waitFor because the screens fill from asynchronous requests.
 */
package com.ralmetec.xingdong.detail;

import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.AppTestSupport.closeAll;
import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity;
import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.mynft.CreateOrderActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class NftDetailBuyTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void detailShowsItemAndBuyOpensCheckout() throws Exception {
        // Logging in and passing real-name checks first lets the buy click reach checkout instead
        // of the login or real-name screens covered by the next test.
        verified("13910009001", "110101199001019001");
        NftDetailActivity activity = open(111);
        assertEquals("paper", text(activity, R.id.tv_tag1));
        assertEquals("craft", text(activity, R.id.tv_tag2));
        assertEquals("限量 30 份", text(activity, R.id.tv_tag_num));
        // The price is shown with a currency sign and one decimal, while the TLBC price has no
        // sign.
        assertEquals("¥39.0", text(activity, R.id.tv_price));
        assertEquals("20.0", text(activity, R.id.tv_tlbc_price));
        assertEquals("立即购买", text(activity, R.id.tv_buy));

        activity.findViewById(R.id.tv_buy).performClick();
        // started() polls because the next screen may only open after the app's own server check
        // answers.
        Intent next = started(activity);
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        // CreateOrderActivity receives type 0 and the parcelled detail entity, which must still
        // carry id 111.
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals(111, next.<NftDetailEntity>getParcelableExtra("nftDetail").getId());
    }

    @Test
    public void buyIsRefusedWithoutLoginRealNameOrServerConsent() throws Exception {
        // With no session, the first click goes straight to the login screen.
        NftDetailActivity activity = open(111);
        activity.findViewById(R.id.tv_buy).performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), started(activity).getComponent().getClassName());

        // not verified: the hint offers the real-name screen
        login("13910009002");
        activity.findViewById(R.id.tv_buy).performClick();
        // hint() waits for the HintDialog's view; confirming it is what opens RealNameActivity.
        hint(activity).findViewById(R.id.tv_sure).performClick();
        assertEquals(RealNameActivity.class.getName(), started(activity).getComponent().getClassName());

        // verified, but the server refuses while an order of this item waits for payment
        String token = verified("13910009002", "110101199001019002");
        // An order created through the API and left unpaid puts the account in the state the
        // server refuses a second purchase in.
        String orderNo = post("/nftOrder/create.json", "{\"nftId\":111,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        activity.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> "您有待支付的订单".equals(toast()));
        // Seeing the toast and no started activity shows that the refusal blocked navigation.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancelling frees the account, so the later branches are not refused for the same reason.
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + orderNo + "\"}", token);

        // the session ended on the server: 401 leads to login
        post("/member/logout.json", "{}", token);
        activity.findViewById(R.id.tv_buy).performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("请先登录", toast());

        // sold out: no request, nothing opens
        NftDetailActivity soldOut = open(104);
        assertEquals("已售罄", text(soldOut, R.id.tv_buy));
        soldOut.findViewById(R.id.tv_buy).performClick();
        // Idling the main looper runs any posted work, so the null check cannot pass merely
        // because a start was still queued.
        shadowOf(soldOut.getMainLooper()).idle();
        assertNull(shadowOf(soldOut).getNextStartedActivity());
    }

    private static NftDetailActivity open(int id) {
        // These tests open detail with fromType 1; NftMyItemTest uses 2 and 3 together with a
        // token id and a serial.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftDetailActivity.class).putExtra("id", id).putExtra("fromType", 1);
        NftDetailActivity activity = start(NftDetailActivity.class, intent);
        // A non-empty name means the detail request has answered before any field is read.
        waitFor(() -> text(activity, R.id.tv_nft_name).length() > 0);
        return activity;
    }



    /**
     * Polls until the HintDialog is attached under its tag and its view is inflated, since clicks
     * need the view.
     */
    public static android.view.View hint(androidx.fragment.app.FragmentActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof HintDialog
                && activity.getSupportFragmentManager().findFragmentByTag("").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("").getView();
    }

    /**
     * Logs in and submits real-name data with that session's token. It then logs in a second time
     * and returns that later token for the test's own requests.
     */
    public static String verified(String phone, String idCard) throws Exception {
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"" + idCard + "\"}", login(phone).getToken());
        return login(phone).getToken();
    }

    public static Intent started(Activity activity) {
        // A one-element array lets the lambda keep the intent it saw, because
        // getNextStartedActivity hands each intent out once and captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // Returns null if no toast was shown; otherwise it reads the app's custom toast layout
        // through R.id.toast_tv instead of a plain message.
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
