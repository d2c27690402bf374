/*
 * Tests the screens that list copies of collection 221 by serial number. MyNftListActivity shows
 * only the copies this account owns. NftSeqActivity shows serials across the collection and can
 * also filter by sale status. Each test buys copies with fixed serials, marks them paid on the
 * server, then drives the filter dialog through filter() and compares the serials in the list,
 * joined by seqs(), while polling with waitFor.
 */
package com.ralmetec.xingdong.box;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.box.BoxDetailTest.frames;
import static com.ralmetec.xingdong.box.BoxDetailTest.text;
import static com.ralmetec.xingdong.box.BoxDetailTest.verified;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftSeqActivity;
import com.ralmetec.xingdong.activity.mynft.MyNftListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/** My copies of one collection, filtered by serial (and, on the serial page, by status). */
@RunWith(RobolectricTestRunner.class)
public class MyNftListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    static RecyclerView list(FragmentActivity a) {
        return a.findViewById(R.id.recycle_view);
    }

    static String seqs(RecyclerView rv) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        return data.stream().map(x -> {
            try {
                // The serial is read by reflection because the two screens hold items of different
                // types. For example, three items yield "3,7,8".
                return String.valueOf(x.getClass().getMethod("getNftSeq").invoke(x));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }).collect(Collectors.joining(","));
    }

    /** Opens the filter, picks the range (null: all serials) and, when asked, "for sale", then finishes. */
    static void filter(FragmentActivity a, String start, boolean forSale) {
        a.findViewById(R.id.tv_screen).performClick();
        frames();
        DialogFragment d = null;
        // Keeps the last DialogFragment found, which is the filter the click just opened.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) d = (DialogFragment) f;
        d.getView().findViewById(start == null ? R.id.tv_seq_all : R.id.tv_seq_num).performClick();
        if (start != null) ((EditText) d.getView().findViewById(R.id.et_start)).setText(start);
        View status = d.getView().findViewById(forSale ? R.id.tv_status_can_buy : R.id.tv_status_all);
        // A missing status view is skipped, so the same helper works on a screen without status
        // choices.
        if (status != null) status.performClick();
        d.getView().findViewById(R.id.tv_finish).performClick();
        frames();
    }

    // The two tests share the server: their serials of 221 (3, 7, 8 here; 10 there) stay apart, so neither sees the other's.
    @Test
    public void myCopiesFilterBySerialAndOpen() throws Exception {
        String token = verified("13910009530");
        for (int seq : new int[]{3, 7, 8}) {
            String no = post("/nftOrder/create.json", "{\"id\":221,\"nftType\":0,\"payType\":2,\"nftSeq\":" + seq + "}", token)
                    .getAsJsonObject("data").get("orderNo").getAsString();
            // markOrderPaid must find the order, so a failed create shows up here.
            assertTrue(server().markOrderPaid(no));
        }
        // This screen takes the collection id as a string, while the detail screen it opens
        // receives an int id.
        Intent intent = new Intent().putExtra("nftId", "221").putExtra("name", "Seq Lantern");
        ActivityController<MyNftListActivity> c = Robolectric.buildActivity(MyNftListActivity.class, intent).setup();
        MyNftListActivity a = c.get();
        assertEquals("Seq Lantern", text(a, R.id.tv_title));
        RecyclerView rv = list(a);
        waitFor(() -> seqs(rv).equals("3,7,8"));

        // A start of "5" keeps serials from 5 up. From 3, 7 and 8, serial 3 drops out, leaving
        // "7,8".
        filter(a, "5", false);
        waitFor(() -> seqs(rv).equals("7,8"));
        filter(a, null, false);
        waitFor(() -> seqs(rv).equals("3,7,8"));

        // Lets the rebuilt rows be laid out before a view holder is looked up.
        frames();
        // Position 1 is serial 7, so the detail intent carries id 221, fromType 2 and seq 7.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(221, next.getIntExtra("id", 0));
        assertEquals(2, next.getIntExtra("fromType", 0));
        assertEquals(7, next.getIntExtra("seq", 0));

        // recreated as by a rotation: the restored list still holds this collection's copies
        RecyclerView restored = list(c.recreate().get());
        waitFor(() -> seqs(restored).equals("3,7,8"));
    }

    @Test
    public void serialPageFiltersByRangeAndStatus() throws Exception {
        String token = verified("13910009531");
        String no = post("/nftOrder/create.json", "{\"id\":221,\"nftType\":0,\"payType\":2,\"nftSeq\":10}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(server().markOrderPaid(no));
        // seq -1 opens the serial page. Its list starts at serial 1, so it covers serials beyond
        // the copy this account owns.
        Intent intent = new Intent().putExtra("id", 221).putExtra("seq", -1);
        NftSeqActivity a = Robolectric.buildActivity(NftSeqActivity.class, intent).setup().get();
        RecyclerView rv = list(a);
        waitFor(() -> seqs(rv).startsWith("1,2,"));

        filter(a, "9", true);
        // Starting at 9 and for sale only gives "9,11,12". Serial 10, which this test just bought,
        // is missing from the result.
        waitFor(() -> seqs(rv).equals("9,11,12"));
        filter(a, null, false);
        waitFor(() -> seqs(rv).startsWith("1,2,"));
    }
}
