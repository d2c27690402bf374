/*
 * Tests changing the delivery address of a goods order. The detail screen's edit icon opens
 * ChangeAddressActivity, which shows the current address on top and a single-tick list of the
 * others. Saving a tick updates both the detail screen and the server, while saving with nothing
 * ticked keeps the current address. The helpers buyer, order, open, detail and row come from
 * GoodOrderDetailTest.
 */
package com.ralmetec.xingdong.goods;

import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.buyer;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.detail;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.open;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.order;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.row;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.text;
import static com.ralmetec.xingdong.goods.GoodOrderDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.locate.CreateAddressActivity;
import com.ralmetec.xingdong.activity.locate.LocateActivity;
import com.ralmetec.xingdong.activity.mynft.ChangeAddressActivity;
import com.ralmetec.xingdong.activity.shop.GoodOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChangeAddressTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @SuppressWarnings("unchecked")
    private static List<AddressEntity> shown(ChangeAddressActivity c) {
        // Reads the adapter's backing list, which holds the other addresses but not the current
        // one.
        return ((BaseQuickAdapter<AddressEntity, ?>) ((RecyclerView) c.findViewById(R.id.rv_address)).getAdapter()).getData();
    }

    private static ChangeAddressActivity change(GoodOrderDetailActivity detail) {
        detail.findViewById(R.id.iv_edit).performClick();
        // Starts the intent the edit click recorded, then waits for the list to fill.
        ChangeAddressActivity c = start(ChangeAddressActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> !shown(c).isEmpty());
        return c;
    }

    @Test
    public void offersFiveOtherAddressesAndSavesOnlyTheTickedOne() throws IOException {
        // The buyer has seven addresses with A current; of the six others only B through F are
        // listed.
        String token = buyer("13910008510", "A", "B", "C", "D", "E", "F", "G");
        String no = order(token);
        GoodOrderDetailActivity d = open(no);
        ChangeAddressActivity c = change(d);
        assertEquals("A", text(c, R.id.tv_address_name));
        assertEquals(List.of("B", "C", "D", "E", "F"), shown(c).stream().map(AddressEntity::getName).collect(Collectors.toList()));

        RecyclerView list = c.findViewById(R.id.rv_address);
        row(list, 0).findViewById(R.id.iv_address).performClick();
        // Ticking row 1 after row 0 unticks row 0, so only one address is ever chosen.
        row(list, 1).findViewById(R.id.iv_address).performClick();
        assertFalse(shown(c).get(0).isCheck());
        assertTrue(shown(c).get(1).isCheck());
        c.findViewById(R.id.btn_save_change).performClick();
        assertTrue(c.isFinishing());
        // The detail screen reloads mOrderDetail, so the field is polled before the view is read.
        waitFor(() -> d.mOrderDetail.getNftOrderDeliveryVo().getName().equals("C"));
        assertEquals("C", text(d, R.id.tv_address_name));

        ChangeAddressActivity again = change(d);
        assertEquals("C", text(again, R.id.tv_address_name));
        // The edit icon opens CreateAddressActivity in modify mode with the current address C.
        again.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(again).getNextStartedActivity();
        assertEquals(CreateAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isModify", false));
        assertEquals("C", edit.<AddressEntity>getParcelableExtra("address").getName());
        ((ViewGroup) row(again.findViewById(R.id.rv_address), 5)).getChildAt(0).performClick();
        Intent more = shadowOf(again).getNextStartedActivity();
        assertEquals(LocateActivity.class.getName(), more.getComponent().getClassName());
        assertFalse(more.getBooleanExtra("isSelect", true));

        again.findViewById(R.id.btn_save_change).performClick();
        assertTrue(again.isFinishing());
        waitFor(() -> true);
        // Saving with nothing ticked left the server's delivery name at C.
        assertEquals("C", detail(no, token).getAsJsonObject("nftOrderDeliveryVo").get("name").getAsString());
    }

    @Test
    public void signedOutListLoadShowsTheServerMessage() {
        // With no session, the list request fails and its server message is shown as a toast.
        start(ChangeAddressActivity.class, new Intent().putExtra("address",
                new AddressEntity("Area ", "Road", 1, true, 0, "Ann", false, "13910008511")));
        waitFor(() -> toast().equals("请先登录"));
    }
}
