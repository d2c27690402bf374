/*
 * Starts from SelectChannelActivity for a goods id and follows the buy click into
 * CreateGoodOrderActivity. The official channel prefills the default address and adds shipping to
 * the price. It also refuses a quantity below one, requires the agreement tick, and pays by
 * opening an H5 URL that carries the order number and token. A listing has no address until one
 * arrives through LocateActivity and an EventBus post, then pays in TLBC through TlbcPayDialog.
 * Each order is then checked through the API.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.GoodDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodDetailTest.dialog;
import static com.ralmetec.xingdong.goods.GoodDetailTest.frame;
import static com.ralmetec.xingdong.goods.GoodDetailTest.next;
import static com.ralmetec.xingdong.goods.GoodDetailTest.shown;
import static com.ralmetec.xingdong.goods.GoodDetailTest.start;
import static com.ralmetec.xingdong.goods.GoodDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodDetailTest.toast;
import static com.ralmetec.xingdong.goods.SelectChannelTest.buyRow;
import static com.ralmetec.xingdong.goods.SelectChannelTest.channels;
import static com.ralmetec.xingdong.goods.SelectChannelTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.locate.LocateActivity;
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity;
import com.ralmetec.xingdong.activity.shop.CreateGoodOrderActivity;
import com.ralmetec.xingdong.activity.shop.SelectChannelActivity;
import com.ralmetec.xingdong.dialog.TlbcPayDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** Checkout of goods: address, quantity, agreement, order (queued or not), H5 or TLBC payment. */
@RunWith(RobolectricTestRunner.class)
public class CreateGoodOrderTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    static void addAddress(String token, String name, String phone) throws IOException {
        // The screen joins area and detailAddr with no separator, which is why it reads "Beijing1
        // Road".
        post("/member/recv/address/add.json", "{\"name\":\"" + name + "\",\"phone\":\"" + phone
                + "\",\"area\":\"Beijing\",\"detailAddr\":\"1 Road\"}", token);
    }

    static CreateGoodOrderActivity opened() throws Exception {
        // Launches the checkout from the intent the buy click produced; it is ready once the
        // pay-method list has an adapter.
        CreateGoodOrderActivity a = start(next(CreateGoodOrderActivity.class));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_pay_method)).getAdapter() != null);
        return a;
    }

    static JsonObject call(String path, String orderNo, String token) throws IOException {
        // Order endpoints here take only the order number in the body.
        return post(path, "{\"orderNo\":\"" + orderNo + "\"}", token);
    }

    @Test
    public void officialOrderQueuesThenOpensH5Pay() throws Exception {
        String token = buyer("13910008041");
        addAddress(token, "Ann", "13910008041");
        SelectChannelActivity s = start(channels(605));
        waitFor(() -> text(s, R.id.tv_channel_price).equals("¥29.0"));
        s.findViewById(R.id.tv_buy).performClick();
        CreateGoodOrderActivity a = opened();
        waitFor(() -> text(a, R.id.tv_address_name).equals("Ann"));
        assertEquals("Beijing1 Road", text(a, R.id.tv_detail_address));
        assertEquals("Fox Badge", text(a, R.id.tv_name));
        // The pay price ¥35.0 is the ¥29.0 channel price plus ¥6.0 shipping.
        assertEquals("¥35.0", text(a, R.id.tv_pay_price));
        assertEquals("运费: ¥6.0", text(a, R.id.tv_free_fee));

        a.findViewById(R.id.rl_sub).performClick();
        // Decreasing below one is refused with a toast.
        assertEquals("数量不能小于1", toast());
        a.findViewById(R.id.rl_plus).performClick();
        assertEquals("1", text(a, R.id.tv_num));

        a.findViewById(R.id.tv_pay).performClick();
        // Paying before ticking cb_agree is refused; after the tick the same click places the
        // order.
        assertEquals("请先阅读并同意《购买协议》", toast());
        a.findViewById(R.id.cb_agree).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        waitFor(a::isFinishing);
        String url = next(WebViewActivity.class).getStringExtra("url");
        // The H5 pay URL sits on the test server, starts with the orderNo and ends with the token.
        assertTrue(url.startsWith(server().url() + "h5/pay?orderNo=NO"));
        assertTrue(url.endsWith("&token=" + token));
        // The regex keeps the orderNo query value up to the next & or the end.
        String no = url.replaceAll(".*orderNo=([^&]*).*", "$1");
        JsonObject order = call("/nftOrder/detail.json", no, token).getAsJsonObject("data");
        // The new order is unpaid with payStatus 1 and channel alipay; cancelling it afterwards
        // frees the buyer.
        assertEquals(1, order.get("payStatus").getAsInt());
        assertEquals("alipay", order.get("paymentChannel").getAsString());
        call("/nftOrder/cancel.json", no, token);
    }

    @Test
    public void listingNeedsAddressThenTlbcPaysThePriceShown() throws Exception {
        // Another user lists the goods, and the listing number is later matched against
        // sellerOrderNo.
        String listed = SelectChannelTest.listing("13910008043");
        String token = buyer("13910008045"); // the seed gives this buyer 100 TLBC
        SelectChannelActivity s = start(channels(604));
        buyRow(s, row(s, listed));
        CreateGoodOrderActivity a = opened();
        assertEquals("¥45.0", text(a, R.id.tv_price));
        // A listing shows its own price and hides the fee; INVISIBLE keeps the fee's space in the
        // layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_free_fee).getVisibility());
        waitFor(() -> shown(a, R.id.rl_select_address));

        a.findViewById(R.id.cb_agree).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        // Without an address, payment is refused even with the agreement ticked.
        assertEquals("请选择收货地址", toast());
        a.findViewById(R.id.rl_select_address).performClick();
        next(LocateActivity.class);
        addAddress(token, "Bo", "13910008045");
        // Posting an AddressEntity on EventBus stands in for LocateActivity's result, and the
        // screen shows the name Bo.
        EventBus.getDefault().post(new AddressEntity("Beijing", "1 Road", 0, false, 0, "Bo", false, "13910008045"));
        waitFor(() -> text(a, R.id.tv_address_name).equals("Bo"));

        // frame() lets the pay-method list lay out, so position 1 has a view holder.
        frame();
        ((RecyclerView) a.findViewById(R.id.rv_pay_method)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_tlbc).performClick();
        assertTrue(shown(a, R.id.tv_tlbc_item));
        a.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> dialog(a, TlbcPayDialog.class) != null);
        View pay = dialog(a, TlbcPayDialog.class).getView();
        // The dialog charges 20.0 TLBC, which takes the buyer's balance from 100 to 80.
        assertEquals("支付 20.0 TLBC", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(a::isFinishing);
        Intent detail = next(OrderDetailActivity.class);
        // A delta of 0 demands the exact balance.
        assertEquals(80.0, post("/member/getTLbcUserInfo.json", "{}", token).getAsJsonObject("data").get("tlbc_count").getAsDouble(), 0);

        JsonObject order = call("/nftOrder/detail.json", detail.getStringExtra("orderNo"), token).getAsJsonObject("data");
        assertEquals(listed, order.get("sellerOrderNo").getAsString());
        // The paid listing order has payStatus 2, unlike the unpaid 1 above.
        assertEquals(2, order.get("payStatus").getAsInt());
    }
}
