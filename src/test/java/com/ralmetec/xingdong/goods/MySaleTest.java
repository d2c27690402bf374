/*
 * Robolectric tests that follow a resale order from the seller's side, against the test server
 * started by server(). The main test builds its state over the network: the seller buys and lists
 * an item, a second user orders it, and then server calls and the buyer's own update move that
 * order through payment, shipping and receipt. At each stage it checks the seller's tabs and a
 * fresh detail screen opened from the same intent. The second test opens the detail screen for an
 * order number the server does not know.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.AppTestSupport.recreate;
import static com.ralmetec.xingdong.goods.DepositTest.emptyShown;
import static com.ralmetec.xingdong.goods.DepositTest.rows;
import static com.ralmetec.xingdong.goods.DepositTest.tab;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.address;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.order;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.row;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralmetec.api.net.moudle.my.entity.OrderEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.MySaleActivity;
import com.ralmetec.xingdong.activity.mynft.MySaleOrderDetailActivity;
import com.ralmetec.xingdong.activity.mynft.SaleOrderListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MySaleTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /**
     * Each call starts a new detail activity from the given intent and blocks until its status
     * text matches. A status reached on the server is therefore seen on a fresh load, not as a
     * refresh of an older screen.
     */
    private static MySaleOrderDetailActivity detail(Intent intent, String status) {
        MySaleOrderDetailActivity d = start(MySaleOrderDetailActivity.class, intent);
        waitFor(() -> text(d, R.id.tv_order_status).equals(status));
        return d;
    }

    @Test
    public void mySalesFollowABuyersOrderFromPaymentToReceipt() throws IOException {
        String seller = buyer("13910008540", "Sam");
        // A deposit order with the seller's first address gives the seller an item to list. It is
        // paid before the price update below lists it at 120, the price the detail screen later
        // shows as ¥120.0.
        String listing = order(seller, "\"isDeposit\":true,\"addressId\":" + address(seller, 0));
        server().markOrderPaid(listing);
        post("/nftOrderGoods/update.json", "{\"orderNo\":\"" + listing + "\",\"price\":\"120\"}", seller);
        String bea = buyer("13910008541", "Bea");
        // Bea's order points at the listing through sellerOrderNo. Its number, not the listing's,
        // is what the seller's row passes on as OrderNo.
        String no = order(bea, "\"sellerOrderNo\":\"" + listing + "\",\"addressId\":" + address(bea, 0));
        // The later login is the account whose sale screens are checked; the other tokens are kept
        // only for API calls.
        login("13910008540");

        MySaleActivity m = start(MySaleActivity.class, new Intent().putExtra("position", 0));
        RecyclerView unpaid = tab(m, 1);
        waitFor(() -> rows(unpaid).size() == 1);
        // A row of another kind, bound into the goods row's holder, keeps none of its texts.
        BaseViewHolder holder = (BaseViewHolder) unpaid.findViewHolderForAdapterPosition(0);
        SaleOrderListAdapter adapter = (SaleOrderListAdapter) unpaid.getAdapter();
        adapter.getData().add(new Gson().fromJson("{\"nftImageType\":0}", OrderEntity.class));
        // Binding directly through the adapter changes only this holder's views, while the
        // RecyclerView still lays out one row.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.getView(R.id.tv_name_good)).getText().toString());
        assertEquals("", ((TextView) holder.getView(R.id.tv_order_status_good)).getText().toString());
        // Removing the extra entry and rebinding position 0 puts the real order back into the
        // holder before the row is clicked.
        adapter.getData().remove(1);
        adapter.onBindViewHolder(holder, 0);
        row(unpaid, 0).performClick();
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(no, open.getStringExtra("OrderNo"));
        MySaleOrderDetailActivity d = detail(open, "待付款");
        assertEquals("User8541", text(d, R.id.tv_seller));
        assertEquals("¥120.0", text(d, R.id.tv_price));

        // Payment and shipping are applied on the server only, so tab 2 and the new detail screen
        // see them only by loading again.
        server().markOrderPaid(no);
        server().shipOrder(no);
        RecyclerView shipped = tab(m, 2);
        waitFor(() -> rows(shipped).size() == 1);
        detail(open, "待收货");
        // The buyer, not the seller, sends delieryStatus 3; the order then appears in the third
        // tab.
        post("/nftOrderGoods/update.json", "{\"orderNo\":\"" + no + "\",\"delieryStatus\":3}", bea);
        RecyclerView sold = tab(m, 3);
        waitFor(() -> rows(sold).size() == 1);
        detail(open, "交易成功");
        // recreated as by a rotation: the restored "unpaid" tab no longer lists the sold order
        RecyclerView unpaidAgain = tab(recreate(m), 1);
        waitFor(() -> emptyShown(unpaidAgain));
    }

    @Test
    public void unknownSaleOrderShowsTheServerMessage() throws IOException {
        buyer("13910008542");
        // NO0 names no order, so the screen is expected to show the server's message as a toast.
        start(MySaleOrderDetailActivity.class, new Intent().putExtra("OrderNo", "NO0"));
        waitFor(() -> toast().equals("订单不存在"));
    }
}
