/*
 * Tests SearchActivity's keyword search end to end. Submitting a keyword swaps in a result
 * fragment whose child tabs list matching items and boxes, rows open the matching detail screens,
 * and each keyword goes into DataCache history. Clearing the field and tapping the search icon
 * shows the history fragment; its labels rerun a search, and clearing history hides it. Expected
 * counts come from the server at run time, and a count of -1 stands for a tab that is not ready
 * yet.
 */
package com.ralmetec.xingdong.search;

import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.search.SearchActivity;
import com.ralmetec.xingdong.fragment.search.SearchBoxResultFragment;
import com.ralmetec.xingdong.fragment.search.SearchHistoryFragment;
import com.ralmetec.xingdong.fragment.search.SearchNftResultFragment;
import com.ralmetec.xingdong.fragment.search.SearchResultOutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void keywordSearchesItemsAndBoxesAndKeepsHistory() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.history_layout) != null);
        // After the reset no history exists, so the history layout starts hidden.
        assertEquals(View.GONE, a.findViewById(R.id.history_layout).getVisibility());

        submit(a, "lin");
        Class<SearchNftResultFragment> items = SearchNftResultFragment.class;
        Class<SearchBoxResultFragment> boxes = SearchBoxResultFragment.class;
        // "lin" must match some items and no boxes; the item count is read live and compared with
        // the tab.
        int lin = rows("/nft/query.json", "lin");
        assertEquals(0, rows("/nftBox/query.json", "lin"));
        // With no data, the box tab still reports one adapter item: the empty view
        // BaseQuickAdapter shows in place of rows. Waiting for it ensures the box search has
        // finished too.
        waitFor(() -> count(a, items) == lin && count(a, boxes) == 0 && list(a, boxes).getAdapter().getItemCount() == 1);
        assertEquals("Star Whale", name(list(a, items).getChildAt(0)));
        // One keyword has been searched, so history holds one entry.
        assertEquals(1, DataCache.Companion.getInstance().getSearchHistory().size());
        list(a, items).getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first "lin" result is Star Whale, item 101, and its id is passed as the "id" extra.
        assertEquals(101, detail.getIntExtra("id", 0));

        submit(a, "box");
        int box = rows("/nftBox/query.json", "box");
        assertEquals(0, rows("/nft/query.json", "box"));
        // Waiting for laid-out children as well as the count ensures a row exists to tap.
        waitFor(() -> count(a, boxes) == box && count(a, items) == 0 && list(a, boxes).getChildCount() > 0);
        list(a, boxes).getChildAt(0).performClick();
        detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BoxDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("id", 0));
        // A box opened from search carries the fromType extra 1 alongside its id 501.
        assertEquals(1, detail.getIntExtra("fromType", 0));

        showHistory(a);
        waitFor(() -> fragment(a) instanceof SearchHistoryFragment && a.findViewById(R.id.label_tv) != null);
        ViewGroup labels = a.findViewById(R.id.hot_label_view_history);
        // Two keywords were searched, and the newest, "box", comes first.
        assertEquals(2, labels.getChildCount());
        TextView first = labels.getChildAt(0).findViewById(R.id.label_tv);
        assertEquals("box", first.getText().toString());
        // Tapping the older label fills the field with "lin" and runs that search again.
        labels.getChildAt(1).findViewById(R.id.label_tv).performClick();
        assertEquals("lin", ((EditText) a.findViewById(R.id.search_edit)).getText().toString());
        waitFor(() -> fragment(a) instanceof SearchResultOutFragment && count(a, items) == lin);

        showHistory(a);
        waitFor(() -> fragment(a) instanceof SearchHistoryFragment && a.findViewById(R.id.clear_tv) != null);
        a.findViewById(R.id.clear_tv).performClick();
        // Clearing hides the layout at once and empties the stored history.
        assertEquals(View.GONE, a.findViewById(R.id.history_layout).getVisibility());
        assertEquals(0, DataCache.Companion.getInstance().getSearchHistory().size());
    }

    /** The search icon ignores taps within a second (wall clock) of its last one. */
    private static void showHistory(SearchActivity a) throws InterruptedException {
        // The sleep is real time because the tap guard uses the wall clock, so idling the looper
        // would not get past it.
        Thread.sleep(1100);
        ((EditText) a.findViewById(R.id.search_edit)).setText("");
        a.findViewById(R.id.search_iv).performClick();
    }

    private static void submit(SearchActivity a, String keyword) {
        EditText edit = a.findViewById(R.id.search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the result container and its view exist, so callers can read its child tabs.
        waitFor(() -> fragment(a) instanceof SearchResultOutFragment && fragment(a).getView() != null);
    }

    /** Rows the server holds for a keyword now (other tests share it). */
    private static int rows(String path, String keyword) throws java.io.IOException {
        // totalRows is the server's full match count, not the size of one page.
        return AppTestSupport.post(path, "{\"keyword\":\"" + keyword + "\"}", null).getAsJsonObject("data").get("totalRows").getAsInt();
    }

    private static Fragment fragment(SearchActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView list(SearchActivity a, Class<? extends Fragment> tab) {
        // Looks through the result fragment's child fragments for the tab of the given class that
        // has a view; null when none does yet.
        for (Fragment f : fragment(a).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycle_view);
            }
        }
        return null;
    }

    private static int count(SearchActivity a, Class<? extends Fragment> tab) {
        // -1 means the result fragment or the tab is not ready, so a wait for a count of 0 cannot
        // pass too early.
        RecyclerView rv = fragment(a) == null ? null : list(a, tab);
        return rv == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_nft_name)).getText().toString();
    }
}
