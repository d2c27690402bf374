/*
 * Tests NftBoxListActivity with the boxes served by the test server. The list loads
 * asynchronously, then each box's row is found by name. The test checks the sale state shown for
 * the box that is on sale, the one that is sold out and the one still to come, and that tapping a
 * box opens its detail screen.
 */
package com.ralmetec.xingdong.box;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.box.BoxDetailTest.frames;
import static com.ralmetec.xingdong.box.BoxDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.mynft.NftBoxListActivity;
import com.ralmetec.xingdong.activity.mynft.NftBoxListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The box list, its sale states, and the way into a box. */
@RunWith(RobolectricTestRunner.class)
public class NftBoxListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    static View row(RecyclerView rv, String name) {
        List<NftBoxEntity> data = ((NftBoxListAdapter) rv.getAdapter()).getData();
        int pos = 0;
        while (!data.get(pos).getName().equals(name)) pos++;
        rv.scrollToPosition(pos);
        // Scrolling and then running frames binds the row. Without this, a position off screen
        // would have no view holder, and the lookup would return null.
        frames();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void listShowsSaleStatesAndOpensABox() {
        NftBoxListActivity a = Robolectric.buildActivity(NftBoxListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_nft_box);
        waitFor(() -> ((NftBoxListAdapter) rv.getAdapter()).getData().size() >= 4);

        View s2 = row(rv, "Lucky Crate");
        assertEquals("发售中", text(s2, R.id.tv_saleing));
        assertEquals("hot", text(s2, R.id.tv_tag_type));
        // The list's limit text has a space before 份, unlike the detail screen's version checked
        // in BoxDetailTest.
        assertEquals("限量 20 份", text(s2, R.id.tv_tag_num));
        assertEquals("已售罄", text(row(rv, "Empty Crate"), R.id.tv_saleing));
        View s3 = row(rv, "Coming Crate");
        assertEquals(View.GONE, s3.findViewById(R.id.tv_saleing).getVisibility());
        // An upcoming box hides its sale label and shows the launch text, which begins with a
        // prefix and a line break.
        assertTrue(text(s3, R.id.tv_not_sale).startsWith("即将发行\n"));

        row(rv, "Lucky Crate").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BoxDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(511, next.getIntExtra("id", 0));
        // A tap opens BoxDetailActivity with id 511 and fromType 1, the same extras
        // BoxDetailTest.open uses.
        assertEquals(1, next.getIntExtra("fromType", 0));
    }
}
