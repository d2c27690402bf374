/*
 * Follows a held item from GoodDetailActivity to GoodCopyrightActivity and then to
 * GoodIncomeActivity, launching each one from the intent that the previous tap recorded. The
 * expected total revenue is read straight from the server's getNftId endpoint before any screen
 * opens. Each screen's labels are then compared against that number. Every helper used here comes
 * from GoodDetailTest.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.GoodDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodDetailTest.detail;
import static com.ralmetec.xingdong.goods.GoodDetailTest.next;
import static com.ralmetec.xingdong.goods.GoodDetailTest.paidBadge;
import static com.ralmetec.xingdong.goods.GoodDetailTest.start;
import static com.ralmetec.xingdong.goods.GoodDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.shop.GoodCopyrightActivity;
import com.ralmetec.xingdong.activity.shop.GoodDetailActivity;
import com.ralmetec.xingdong.activity.shop.GoodIncomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An item's copyright share, then its revenue by day, page after page. */
@RunWith(RobolectricTestRunner.class)
public class GoodCopyrightTest {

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
    public void copyrightShareThenRevenuePages() throws Exception {
        String token = buyer("13910008021");
        // 41 paid orders fill two pages of 20 rows and put one more row on a third page, which the
        // last wait depends on.
        for (int k = 0; k < 41; k++) paidBadge(token);
        // The request is sent with a null token, and the value read here is the same number that
        // both screens must print.
        double total = post("/tidePlayGoods/getNftId.json", "{\"id\":604,\"nftId\":105}", null)
                .getAsJsonObject("data").get("totalNftRevenue").getAsDouble();

        GoodDetailActivity d = start(detail(604, false));
        waitFor(() -> text(d, R.id.tv_equity_name).equals("Owl Token"));
        d.findViewById(R.id.rl_send_nft).performClick();
        Intent open = next(GoodCopyrightActivity.class);
        assertEquals(105, open.getIntExtra("nftId", 0));
        GoodCopyrightActivity c = start(open);
        waitFor(() -> text(c, R.id.tv_good_name).equals("Owl Token"));
        assertEquals("Studio", text(c, R.id.tv_author_name));
        // The expected label uses Java's Double.toString, so a total of 12.5 must read ¥12.5 on
        // screen.
        assertEquals("¥" + total, text(c, R.id.tv_total_money));
        assertEquals("发行量: 5", text(c, R.id.tv_sale_num));
        // A 20.0% share matches the issue of 5 shown above, since 100 / 5 = 20.0.
        assertEquals("单个版权份额：20.0%", text(c, R.id.tv_single_per));

        c.findViewById(R.id.tv_detail).performClick();
        GoodIncomeActivity in = start(next(GoodIncomeActivity.class));
        assertEquals("¥" + total, text(in, R.id.tv_total_income));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) in.findViewById(R.id.rv_income)).getAdapter();
        SmartRefreshLayout more = in.findViewById(R.id.srl_income);
        // The first page brings 20 rows. Each autoLoadMore call must return true and append the
        // next page: 20, then 40, then the 41st row.
        waitFor(() -> rows.getData().size() == 20);
        assertTrue(more.autoLoadMore());
        waitFor(() -> rows.getData().size() == 40);
        assertTrue(more.autoLoadMore());
        waitFor(() -> rows.getData().size() > 40);
    }

    @Test
    public void unknownGoodsIsRefused() throws Exception {
        // Goods 999 is not on the server, so the screen ends in a toast instead of showing data.
        start(new Intent(RuntimeEnvironment.getApplication(), GoodCopyrightActivity.class)
                .putExtra("id", 999).putExtra("nftId", 0).putExtra("name", "x"));
        waitFor(() -> toast().equals("商品不存在"));
    }
}
