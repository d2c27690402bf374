/*
 * Drives the checkout screen under Robolectric against the shared test server. Each test logs in a
 * verified user, opens CreateOrderActivity with an item or a box parcel, taps pay and checks what
 * follows. On success, payPage takes the order number from the H5 pay URL the activity starts and
 * fetches that order from the server to check its fields. Each test cancels the orders it made
 * before it ends. setUp starts the server before resetting app state, and tearDown closes every
 * activity started through AppTestSupport.
 */
package com.ralmetec.xingdong.mynft;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.started;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.text;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.toast;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.verified;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity;
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.detail.NftDetailBuyTest;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.mynft.CreateOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void itemOrderIsCreatedAndOpensThePayPage() throws Exception {
        String token = verified("13910009031", "110101199001019031");
        // Type 0 puts the parcel under the "nftDetail" extra; item 111 is the nftId the server
        // later reports for the order.
        CreateOrderActivity activity = checkout(item(), 0);
        assertEquals("Paper Crane", text(activity, R.id.tv_nft_name));
        // No payment row is tapped first, so the order uses the row preselected on opening, which
        // the server records as the alipay channel.
        activity.findViewById(R.id.tv_pay).performClick();

        JsonObject order = payPage(activity, token);
        assertEquals(111, order.get("nftId").getAsInt());
        assertEquals("alipay", order.get("paymentChannel").getAsString());
        // payStatus 1 is what a freshly created, unpaid order reads; OrderDetailTest shows it
        // becomes 3 once cancelled.
        assertEquals(1, order.get("payStatus").getAsInt());
        // Cancelling the unpaid order matters because the server refuses a second unpaid order for
        // the same item, as the third test shows.
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + order.get("orderNo").getAsString() + "\"}", token);
    }

    @Test
    public void boxOrderWaitsInTheQueueThenOpensThePayPage() throws Exception {
        String token = verified("13910009032", "110101199001019032");
        // Box 501 is loaded from the server rather than built by hand, so the parcel carries every
        // field the server fills.
        NftBoxEntity box = new Gson().fromJson(post("/nftBox/getById.json", "{\"id\":501}", token).get("data"), NftBoxEntity.class);
        // Type 1 switches the extra key to "boxDetail" and tells the screen it is checking out a
        // box.
        CreateOrderActivity activity = checkout(box, 1);
        activity.findViewById(R.id.tv_pay).performClick();

        // the create reply holds no order number: it comes from polling the queue
        JsonObject order = payPage(activity, token);
        // nftType 1 marks a box order, matching the type passed to checkout, and nftBoxId ties it
        // to box 501.
        assertEquals(1, order.get("nftType").getAsInt());
        assertEquals(501, order.get("nftBoxId").getAsInt());
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + order.get("orderNo").getAsString() + "\"}", token);
    }

    @Test
    public void tlbcWithoutBalanceAndRefusedOrdersOpenNothing() throws Exception {
        String token = verified("13910009033", "110101199001019033");
        CreateOrderActivity activity = checkout(item(), 0);
        RecyclerView rows = activity.findViewById(R.id.rv_pay_method);
        // The balance arrives asynchronously, and row 1's TLBC checkbox is disabled only once it
        // has. Waiting here keeps the later taps from racing that load.
        waitFor(() -> !((CheckBox) row(rows, 1).findViewById(R.id.cb_tlbc)).isEnabled());
        assertEquals("（余额不足，剩余0.0）", ((TextView) row(rows, 1).findViewById(R.id.tv_tlbc_tip)).getText().toString());

        // Row 0 starts checked, so this tap clears it and leaves no channel selected; the pay
        // button then answers with the choose-a-method toast.
        row(rows, 0).findViewById(R.id.cb_tlbc).performClick();
        activity.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", toast());

        // TLBC picked before the balance arrived: the pay button checks it again
        row(rows, 1).findViewById(R.id.cb_tlbc).performClick();
        // The toast comes after a wait, unlike the synchronous one above, because the balance is
        // checked again on this path.
        activity.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "余额不足".equals(toast()));

        // an unpaid order of this item exists: the server refuses a second one
        String orderNo = post("/nftOrder/create.json", "{\"nftId\":111,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        // Re-checking row 0 goes back to the alipay channel, so this refusal comes from the
        // server's unpaid-order rule and not from the balance.
        row(rows, 0).findViewById(R.id.cb_tlbc).performClick();
        activity.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "您有待支付的订单".equals(toast()));
        // A refused create starts no pay page and leaves the screen open, unlike the success path,
        // where the activity finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + orderNo + "\"}", token);
    }

    private static NftDetailEntity item() throws Exception {
        // A null token is passed, so the item detail is fetched without a logged-in session.
        return new Gson().fromJson(post("/nft/getById.json", "{\"id\":111}", null).get("data"), NftDetailEntity.class);
    }

    private static CreateOrderActivity checkout(android.os.Parcelable detail, int type) {
        // Any type other than 0 stores the parcel under "boxDetail"; the type also goes in as the
        // "type" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra(type == 0 ? "nftDetail" : "boxDetail", detail).putExtra("type", type);
        return start(CreateOrderActivity.class, intent);
    }

    /** The H5 pay page opened for a new order, and that order as the server holds it. */
    private static JsonObject payPage(CreateOrderActivity activity, String token) throws Exception {
        Intent pay = started(activity);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The URL has the form <server url>h5/pay?orderNo=<number>&token=<token>; checking the
        // prefix and the token suffix pins down both parameters.
        String url = pay.getStringExtra("url"), prefix = server().url() + "h5/pay?orderNo=";
        assertTrue(url, url.startsWith(prefix) && url.endsWith("&token=" + token));
        assertTrue(activity.isFinishing());
        // The order number is the text between the prefix and the first '&'. For example,
        // "…h5/pay?orderNo=AB12&token=t" yields "AB12".
        String orderNo = url.substring(prefix.length(), url.indexOf('&'));
        return post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token).getAsJsonObject("data");
    }

    private static View row(RecyclerView rows, int position) {
        // Measuring and laying out at a fixed 1080x2000 forces the RecyclerView to bind its
        // visible rows; without a layout pass findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
