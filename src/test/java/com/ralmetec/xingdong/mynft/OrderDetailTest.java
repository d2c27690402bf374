/*
 * Tests OrderDetailActivity opened in two ways: from the list, with an OrderEntity parcel and
 * HaveOrderNo false, or with only an order number and HaveOrderNo true. An unpaid alipay order can
 * be paid, which starts the H5 pay page and finishes the screen, or it can be cancelled through a
 * confirm dialog. A paid order opened with needMultiCheck shows success once the screen has
 * confirmed it. An unaffordable TLBC order and an unknown order number each end in a toast only.
 */
package com.ralmetec.xingdong.mynft;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.hint;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.started;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.text;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.toast;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.verified;
import static com.ralmetec.xingdong.mynft.MyOrdersTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ralmetec.api.net.moudle.my.entity.OrderEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.detail.NftDetailBuyTest;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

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
    public void unpaidOrderGoesToThePayPageOrIsCancelled() throws Exception {
        String token = verified("13910009051", "110101199001019051");
        // An alipay order for item 111; its price shows below as ¥39.0.
        String orderNo = order(token, 2);
        OrderDetailActivity activity = fromList(token, orderNo);
        waitFor(() -> "待支付".equals(text(activity, R.id.tv_order_state)));
        assertEquals(orderNo, text(activity, R.id.tv_order_num));
        assertEquals("¥39.0", text(activity, R.id.tv_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());
        activity.findViewById(R.id.tv_pay).performClick();
        Intent pay = started(activity);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The whole URL is fixed: server url, "h5/pay?orderNo=", the number, "&token=" and the
        // token.
        assertEquals(server().url() + "h5/pay?orderNo=" + orderNo + "&token=" + token, pay.getStringExtra("url"));
        assertTrue(activity.isFinishing());

        // A fresh screen is opened because the first one finished when it started the pay page.
        OrderDetailActivity again = fromList(token, orderNo);
        again.findViewById(R.id.tv_cancel).performClick();
        // The first cancel tap only opens a hint dialog, and its own tv_cancel confirms the
        // cancel.
        hint(again).findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "交易取消".equals(text(again, R.id.tv_order_state)));
        assertEquals("取消订单成功", toast());
        // On the server, payStatus reads 3 after the cancel, against 1 for a new order.
        assertEquals(3, post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token).getAsJsonObject("data").get("payStatus").getAsInt());
    }

    @Test
    public void paidOrderIsConfirmedByPollingAndTlbcPayNeedsBalance() throws Exception {
        String token = verified("13910009052", "110101199001019052");
        // as after the H5 page reports a payment: the result is polled, then the detail shows
        String paid = order(token, 2);
        assertTrue(server().markOrderPaid(paid));
        // No parcel is passed here. HaveOrderNo true with an order number makes the screen load
        // the order, and needMultiCheck has it confirm the payment before showing it.
        OrderDetailActivity done = open(new Intent().putExtra("HaveOrderNo", true).putExtra("orderNo", paid)
                .putExtra("needMultiCheck", true).putExtra("payType", 2));
        waitFor(() -> "交易成功".equals(text(done, R.id.tv_order_state)));
        // Pay type 2 is shown as alipay, "支付宝".
        assertEquals("支付宝", text(done, R.id.tv_pay_method));

        // payType 1 creates a tlbc-channel order for the same item.
        String tlbc = order(token, 1);
        OrderDetailActivity unpaid = fromList(token, tlbc);
        waitFor(() -> "待支付".equals(text(unpaid, R.id.tv_order_state)));
        // The TLBC price, 20.0, differs from the ¥39.0 alipay price of the same item.
        assertEquals("20.0", text(unpaid, R.id.tv_tlbc_price));
        unpaid.findViewById(R.id.tv_pay).performClick();
        // The new user has no balance, so paying is refused with a toast and nothing starts.
        waitFor(() -> "余额不足".equals(toast()));
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + tlbc + "\"}", token);

        // "NO0" is no order on the server, so loading it ends in the not-found toast.
        open(new Intent().putExtra("HaveOrderNo", true).putExtra("orderNo", "NO0"));
        waitFor(() -> "订单不存在".equals(toast()));
    }

    /** Opened as the order list does: the order parcel and its pay type. */
    private static OrderDetailActivity fromList(String token, String orderNo) throws Exception {
        // The order is fetched from the server so the parcel matches what the list screen would
        // pass.
        OrderEntity order = new Gson().fromJson(post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token).get("data"), OrderEntity.class);
        return open(new Intent().putExtra("orderDetail", order).putExtra("HaveOrderNo", false).putExtra("payType", order.getPayType()));
    }

    private static OrderDetailActivity open(Intent extras) {
        // The caller's extras are copied onto an explicit intent aimed at the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtras(extras);
        return start(OrderDetailActivity.class, intent);
    }
}
