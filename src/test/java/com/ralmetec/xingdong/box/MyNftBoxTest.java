/*
 * Tests MyNftBoxActivity's three tabs, each a fragment whose payStatus argument matches its tab
 * index: 0 for all, 1 for unopened and 2 for opened. The test first builds data on the server: two
 * owned boxes, one of them opened, and a plain NFT order that is cancelled. list() selects a tab
 * and finds the matching fragment's list. row() polls until that list holds the expected count and
 * its first row is bound.
 */
package com.ralmetec.xingdong.box;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.box.BoxDetailTest.frames;
import static com.ralmetec.xingdong.box.BoxDetailTest.text;
import static com.ralmetec.xingdong.box.BoxDetailTest.toast;
import static com.ralmetec.xingdong.box.BoxDetailTest.verified;
import static com.ralmetec.xingdong.box.BoxOpenTest.ownBox;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.mynft.MyNftBoxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My boxes, all, unopened and opened. */
@RunWith(RobolectricTestRunner.class)
public class MyNftBoxTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    static RecyclerView list(MyNftBoxActivity a, int tab) {
        ((SmartTabLayout) a.findViewById(R.id.tab_layout)).getTabAt(tab).performClick();
        frames();
        // Matches on the payStatus argument, so a fragment created without arguments would throw
        // here. The method returns null when no fragment matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("payStatus") == tab) return f.getView().findViewById(R.id.recycle_view);
        return null;
    }

    static View row(RecyclerView rv, int rows) {
        // frames() runs inside the poll, so each check first lets the adapter update and bind. The
        // non-empty status text shows the first row has been bound, not just created.
        waitFor(() -> {
            frames();
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows && rv.findViewHolderForAdapterPosition(0) != null
                    && !text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_saleing).isEmpty();
        });
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void tabsSplitOpenedFromUnopened() throws Exception {
        String token = verified("13910009520");
        JsonObject opened = ownBox(token), waiting = ownBox(token);
        // The box's sequence id is looked up by its token id, and that id opens the box. drawn
        // holds the nftTokenId of the item it gave.
        int seqId = post("/nftBoxSeq/detail.json", "{\"nftBoxTokenId\":\"" + opened.get("nftBoxTokenId").getAsString() + "\"}", token)
                .getAsJsonObject("data").get("id").getAsInt();
        JsonObject drawn = post("/nftBoxSeq/openNftBox.json", "{\"id\":" + seqId + "}", token).getAsJsonObject("data");
        // A plain NFT order is made and cancelled. The all tab still counts only the two boxes.
        String nft = post("/nftOrder/create.json", "{\"id\":101,\"nftType\":0,\"payType\":2}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        post("/nftOrder/cancel.json", "{\"orderNo\":\"" + nft + "\"}", token);

        ActivityController<MyNftBoxActivity> c = Robolectric.buildActivity(MyNftBoxActivity.class).setup();
        MyNftBoxActivity a = c.get();
        RecyclerView all = list(a, 0);
        row(all, 2);

        View row = row(list(a, 1), 1);
        assertEquals("待开启", text(row, R.id.tv_saleing));
        row.findViewById(R.id.ll_item).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent box = shadowOf(a).getNextStartedActivity();
        assertEquals(BoxDetailActivity.class.getName(), box.getComponent().getClassName());
        // An unopened box leads to BoxDetailActivity with fromType 2 and the box's token id.
        assertEquals(2, box.getIntExtra("fromType", 0));
        assertEquals(waiting.get("nftBoxTokenId").getAsString(), box.getStringExtra("boxTokenId"));

        row = row(list(a, 2), 1);
        assertEquals("已开启", text(row, R.id.tv_saleing));
        row.findViewById(R.id.ll_item).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent item = shadowOf(a).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), item.getComponent().getClassName());
        // An opened box leads to NftDetailActivity with fromType 3 and the drawn item's token id.
        assertEquals(3, item.getIntExtra("fromType", 0));
        assertEquals(drawn.get("nftTokenId").getAsString(), item.getStringExtra("nftTokenId"));

        // recreated as by a rotation: the restored "opened" tab still lists only the opened box
        assertEquals("已开启", text(row(list(c.recreate().get(), 2), 1), R.id.tv_saleing));
    }

    @Test
    public void staleLoginIsReported() {
        // The server does not accept this token, so the screen reports the login toast instead of
        // listing boxes.
        UserManager.Companion.getInstance().saveToken("stale-13910009521");
        Robolectric.buildActivity(MyNftBoxActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
