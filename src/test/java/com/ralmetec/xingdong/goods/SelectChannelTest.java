/*
 * Robolectric tests of the screen that offers a good either from official stock or from users'
 * resale listings. A helper lists one seller's paid Owl Badge at 45. Another account then opens
 * the good's detail, taps buy and reaches the channel screen. Tapping that listing's row and
 * tapping the screen's own buy button each start checkout with different extras, which the test
 * reads from the intents. A second test starts the channel screen directly for a sold-out good and
 * for an unknown id.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.GoodDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodDetailTest.detail;
import static com.ralmetec.xingdong.goods.GoodDetailTest.frame;
import static com.ralmetec.xingdong.goods.GoodDetailTest.next;
import static com.ralmetec.xingdong.goods.GoodDetailTest.paidBadge;
import static com.ralmetec.xingdong.goods.GoodDetailTest.shown;
import static com.ralmetec.xingdong.goods.GoodDetailTest.start;
import static com.ralmetec.xingdong.goods.GoodDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.api.net.moudle.shop.entity.ChannelEntity;
import com.ralmetec.api.net.moudle.shop.entity.NftOrderGoodsVo;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.shop.CreateGoodOrderActivity;
import com.ralmetec.xingdong.activity.shop.GoodDetailActivity;
import com.ralmetec.xingdong.activity.shop.SelectChannelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** Official stock or another user's resale listing, each leading to checkout. */
@RunWith(RobolectricTestRunner.class)
public class SelectChannelTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /** An Owl Badge that this seller bought and put up for resale at 45; returns its order number. */
    static String listing(String seller) throws IOException {
        // paidBadge returns the paid order's JSON; its orderNo is the number the listing keeps and
        // that row() later matches.
        String token = buyer(seller), no = paidBadge(token).get("orderNo").getAsString();
        // goodsId 604 and price 45 are the values the checkout intent must carry when this listing
        // is bought.
        post("/nftOrderGoods/update.json", "{\"orderNo\":\"" + no + "\",\"goodsId\":\"604\",\"price\":\"45\"}", token);
        return no;
    }

    /**
     * Builds the channel screen's intent for a good id, with a fixed name and an empty picture
     * extra.
     */
    static Intent channels(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), SelectChannelActivity.class).putExtra("id", id).putExtra("name", "n").putExtra("pic", "");
    }

    /** The index of the listing row for this seller's order. */
    static int row(SelectChannelActivity a, String orderNo) {
        RecyclerView rv = a.findViewById(R.id.rv_pay_channel);
        // The adapter is set only once the screen has loaded, so its data can be read only after
        // this wait.
        waitFor(() -> rv.getAdapter() != null);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // Each row is cast to NftOrderGoodsVo, so the list must hold listings only. A missing
        // order fails the test with its number.
        for (int i = 0; i < rows.size(); i++) if (((NftOrderGoodsVo) rows.get(i)).getOrderNo().equals(orderNo)) return i;
        throw new AssertionError("no listing " + orderNo);
    }

    static void buyRow(SelectChannelActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv_pay_channel);
        // frame() lets the list lay out so the holder at index i exists; without it the lookup can
        // return null.
        frame();
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_buy).performClick();
    }

    @Test
    public void officialOrListingLeadToCheckout() throws Exception {
        String orderNo = listing("13910008031");
        buyer("13910008032");
        GoodDetailActivity d = start(detail(604, false));
        waitFor(() -> text(d, R.id.tv_good_name).equals("Owl Badge") && shown(d, R.id.tv_buy));
        d.findViewById(R.id.tv_buy).performClick();
        SelectChannelActivity a = start(next(SelectChannelActivity.class));
        // ¥39.0 is the official price, distinct from the listing's 45.
        waitFor(() -> text(a, R.id.tv_channel_price).equals("¥39.0"));
        assertEquals("Owl Badge", text(a, R.id.tv_name));
        assertTrue(shown(a, R.id.tv_copyright));

        // Buying the seller's row sends channelType 1 with that listing as the channel. The 0
        // defaults make a missing extra fail the check.
        buyRow(a, row(a, orderNo));
        Intent personal = next(CreateGoodOrderActivity.class);
        assertEquals(604, personal.getIntExtra("id", 0));
        assertEquals(1, personal.getIntExtra("channelType", 0));
        NftOrderGoodsVo vo = personal.getParcelableExtra("channel");
        assertEquals(orderNo, vo.getOrderNo());
        assertEquals(45.0, vo.getPrice(), 0);

        // The screen's own buy button is the official path: channelType 2, with a ChannelEntity
        // instead of a listing.
        a.findViewById(R.id.tv_buy).performClick();
        Intent official = next(CreateGoodOrderActivity.class);
        assertEquals(2, official.getIntExtra("channelType", 0));
        assertTrue(official.getBooleanExtra("enableTlbcDeduct", false));
        assertEquals(3.9, official.getDoubleExtra("tlbcDeductAmoun", 0), 1e-9);
        // The default -1 tells a missing tlbc extra apart from a present zero.
        assertEquals(0.0, official.getDoubleExtra("tlbc", -1), 0);
        ChannelEntity channel = official.getParcelableExtra("channel");
        assertEquals(604, channel.getTidePlayGoodsVo().getId());
    }

    @Test
    public void soldOutWithoutListingsAndUnknownGoods() throws Exception {
        SelectChannelActivity a = start(channels(627));
        waitFor(() -> text(a, R.id.tv_buy).equals("已售罄"));
        assertFalse(a.findViewById(R.id.tv_buy).isEnabled());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_copyright).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_personal_sale).getVisibility());

        // Only the server's toast is checked for an id the server does not know.
        start(channels(999));
        waitFor(() -> toast().equals("商品不存在"));
    }
}
