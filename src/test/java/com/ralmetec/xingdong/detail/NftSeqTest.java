/*
 * Covers picking a serial number for an item. The path runs from detail into NftSeqActivity,
 * through the list loaded 20 at a time, and back with the pick into detail and checkout. The
 * picker's guards are checked too: login is required, an off-sale item is refused with a toast,
 * and state is restored after recreation with the pre-ticked serial. The filter dialog narrows the
 * list to a range. data() reads the adapter's backing list. bindAll() lays out every row, so that
 * load-more fires and view holders exist.
 */
package com.ralmetec.xingdong.detail;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.recreate;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.started;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.text;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.toast;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.verified;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity;
import com.ralmetec.api.net.moudle.detail.entity.SeqInfo;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftSeqActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NftSeqTest {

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
    public void serialsLoadByPageAndThePickReturnsToDetail() throws Exception {
        verified("13910009021", "110101199001019021");
        NftDetailActivity detail = open(111);
        detail.findViewById(R.id.rl_nft_seq).performClick();
        // started() only captures the intent; Robolectric does not launch it, so the test starts
        // NftSeqActivity with it itself.
        Intent intent = started(detail);
        assertEquals(NftSeqActivity.class.getName(), intent.getComponent().getClassName());
        NftSeqActivity picker = start(NftSeqActivity.class, intent);
        RecyclerView list = picker.findViewById(R.id.recycle_view);
        // The first page holds 20 of the 30 serials.
        waitFor(() -> data(list).size() == 20);

        // binding the last row loads the next page after it
        bindAll(list);
        waitFor(() -> data(list).size() == 30);
        assertEquals("#21/30", data(list).get(20).getNftSeqStr());

        bindAll(list);
        // After a second bindAll, position 29 has a holder; ticking it picks serial 30, finishes
        // the picker and updates detail to #30/30.
        list.findViewHolderForAdapterPosition(29).itemView.findViewById(R.id.cb_nft).performClick();
        assertTrue(picker.isFinishing());
        waitFor(() -> "#30/30".equals(text(detail, R.id.tv_nft_seq)));

        detail.findViewById(R.id.tv_buy).performClick();
        // The chosen serial reaches checkout as nftSeq in the parcelled detail.
        assertEquals(30, started(detail).<NftDetailEntity>getParcelableExtra("nftDetail").getNftSeq());
    }

    @Test
    public void filterNarrowsTheListAndThePickerNeedsLoginAndSale() throws Exception {
        // With no session, opening the picker redirects to login.
        NftDetailActivity detail = open(111);
        detail.findViewById(R.id.rl_nft_seq).performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), started(detail).getComponent().getClassName());

        login("13910009022");
        // Item 201 is not on sale: the click gives a toast and no picker.
        NftDetailActivity offShelf = open(201);
        offShelf.findViewById(R.id.rl_nft_seq).performClick();
        assertEquals("数字版权非在售状态", toast());

        // The seq extra 2 pre-ticks that serial, which sits at index 1 of the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftSeqActivity.class).putExtra("id", 111).putExtra("seq", 2);
        NftSeqActivity first = start(NftSeqActivity.class, intent);
        waitFor(() -> data(first.findViewById(R.id.recycle_view)).size() == 20);
        // recreated as by a rotation: the restored list is the same NFT's, with the given number ticked
        NftSeqActivity picker = recreate(first);
        // Exactly one fragment after recreation shows the restored activity did not add a second
        // copy.
        assertEquals(1, picker.getSupportFragmentManager().getFragments().size());
        RecyclerView list = picker.findViewById(R.id.recycle_view);
        waitFor(() -> data(list).size() == 20);
        assertTrue(data(list).get(1).isCheck());
        picker.findViewById(R.id.tv_screen).performClick();
        waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("") != null
                && picker.getSupportFragmentManager().findFragmentByTag("").getView() != null);
        View filter = picker.getSupportFragmentManager().findFragmentByTag("").getView();
        // The filter switches to serial-number mode with the range 5 to 7 before finishing.
        filter.findViewById(R.id.tv_seq_num).performClick();
        ((TextView) filter.findViewById(R.id.et_start)).setText("5");
        ((TextView) filter.findViewById(R.id.et_end)).setText("7");
        filter.findViewById(R.id.tv_finish).performClick();
        // The range is inclusive: #5, #6 and #7 give 3 rows.
        waitFor(() -> data(list).size() == 3);
        assertEquals("#5/30", data(list).get(0).getNftSeqStr());
        assertEquals("#7/30", data(list).get(2).getNftSeqStr());
    }

    private static NftDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftDetailActivity.class).putExtra("id", id).putExtra("fromType", 1);
        NftDetailActivity activity = start(NftDetailActivity.class, intent);
        waitFor(() -> text(activity, R.id.tv_nft_name).length() > 0);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<SeqInfo> data(RecyclerView list) {
        return ((BaseQuickAdapter<SeqInfo, ?>) list.getAdapter()).getData();
    }

    private static void bindAll(RecyclerView list) {
        // An exact size of 1080 by 20000 is tall enough for all 30 rows at once, so every position
        // gets bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
