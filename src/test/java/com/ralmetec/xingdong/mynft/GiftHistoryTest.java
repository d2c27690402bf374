/*
 * Checks the gift history screen. Through server calls, a sender gets an item and transfers it to
 * a receiver. The test then inspects SendNftActivity's pager tab by tab, opens SendDetailActivity
 * from a row, recreates the list screen, and reopens the detail as the receiver. Data lives on the
 * shared server and the session is whatever login last stored, so the order of the login calls
 * decides whose view each screen shows.
 */
package com.ralmetec.xingdong.mynft;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.core_data.cache.entity.UserInfoEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.SendDetailActivity;
import com.ralmetec.xingdong.activity.mynft.SendNftActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GiftHistoryTest {
    /**
     * The two phone numbers differ from the ones other test classes use, since every class shares
     * one server.
     */
    private static final String SENDER = "13910012011", RECEIVER = "13910012012";

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @Test
    public void tabsListGiftsByDirectionAndRowOpensDetail() throws Exception {
        // The receiver logs in only to supply its id. The sender logs in second, so the app acts
        // as the sender until the receiver logs in again.
        String receiverId = login(RECEIVER).getMember().getTlId();
        UserInfoEntity sender = login(SENDER);
        String senderToken = sender.getToken(), senderId = sender.getMember().getTlId();
        // ownItem verifies the sender's real name and gives them a paid copy of item 101,
        // returning its token id.
        String tokenId = GiftItemTest.ownItem(senderToken, "110101199001012011");
        // The transfer needs an SMS code. Requesting a login SMS makes the server issue one, which
        // lastSmsCode then reads back.
        post("/member/auth/sendLoginSms.json", "{\"phone\":\"" + SENDER + "\"}", null);
        post("/nftSeq/transfer.json", "{\"smsCode\":\"" + server().lastSmsCode(SENDER) + "\",\"to\":\"" + receiverId
                + "\",\"nftTokenId\":\"" + tokenId + "\"}", senderToken);

        ActivityController<SendNftActivity> c = Robolectric.buildActivity(SendNftActivity.class).setup();
        SendNftActivity activity = c.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 0 is the all-gifts tab; it should hold exactly the one transfer.
        RecyclerView all = list(pager, 0);
        waitFor(() -> all.getChildCount() == 1);
        assertEquals("我的赠与", text(all, R.id.tv_send_tag));
        assertEquals("获赠人 :User2012", text(all, R.id.tv_send_people));

        // "my gifts" lists it, "received" shows the empty view
        pager.setCurrentItem(1);
        // Page 1 is the sent-gifts tab and lists the same single record.
        waitFor(() -> list(pager, 1).getChildCount() == 1);
        pager.setCurrentItem(2);
        // The test waits for the empty view rather than a zero count, because the count is already
        // zero before the tab has loaded.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list(pager, 2).getAdapter()).getEmptyView() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list(pager, 2).getAdapter()).getData().size());

        all.getChildAt(0).performClick();
        // Tapping the row starts SendDetailActivity, and the test captures that intent to build
        // the screen by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(SendDetailActivity.class, next).setup().get();
        // "转出" is the outgoing state the sender sees; the same record read by the receiver shows
        // "转入".
        waitFor(() -> "转出".equals(text(detail, R.id.tv_order_state)));
        assertEquals(receiverId, text(detail, R.id.tv_send_id));
        assertEquals("Star Whale", text(detail, R.id.tv_nft_name));
        // Tapping the order number copies it to the clipboard, and the copied text must equal the
        // shown text.
        detail.findViewById(R.id.tv_order_num).performClick();
        ClipboardManager clip = detail.getSystemService(ClipboardManager.class);
        assertEquals(text(detail, R.id.tv_order_num), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Transfer records carry numbers starting with "TR", unlike the order numbers used
        // elsewhere.
        assertTrue(text(detail, R.id.tv_order_num).startsWith("TR"));

        // recreated as by a rotation on "received": the restored tab still lists none of the sent gifts
        ViewPager restored = c.recreate().get().findViewById(R.id.view_pager);
        // The test waits on the empty view again because the recreated fragment reloads its data.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list(restored, 2).getAdapter()).getEmptyView() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list(restored, 2).getAdapter()).getData().size());

        // the receiver sees the same record as incoming, from the sender
        login(RECEIVER);
        Activity received = Robolectric.buildActivity(SendDetailActivity.class, next).setup().get();
        waitFor(() -> "转入".equals(text(received, R.id.tv_order_state)));
        assertEquals(senderId, text(received, R.id.tv_send_id));
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // Asks the pager's adapter for the fragment of a page; requireView throws until that
        // fragment has a view, so callers use this once the page is shown.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).requireView().findViewById(R.id.recycle_view);
    }

    /**
     * Overloads read a TextView's text either under a view root, such as a list, or in an
     * activity.
     */
    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
