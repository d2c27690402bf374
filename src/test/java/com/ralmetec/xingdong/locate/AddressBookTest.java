/*
 * Tests the address book. LocateActivity lists addresses and starts CreateAddressActivity for both
 * adding and editing. The first test walks the form's validation in order: name, phone, region and
 * detail are checked locally, then the phone format is checked by the server. It then adds a
 * second address, makes it the default and edits the first. The second test opens the list from
 * CreateGoodOrderActivity in select mode and picks an address back into the order. open builds the
 * form from the intent that the clicked button started, and save resets toasts before clicking so
 * that any refusal read afterwards belongs to that click.
 */
package com.ralmetec.xingdong.locate;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralmetec.api.net.moudle.shop.entity.ChannelEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.locate.CreateAddressActivity;
import com.ralmetec.xingdong.activity.locate.LocateActivity;
import com.ralmetec.xingdong.activity.shop.CreateGoodOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    @Test
    public void addEditAndSetDefault() throws Exception {
        login("13910011030");
        // isSelect false opens the list for managing addresses rather than picking one.
        LocateActivity list = Robolectric.buildActivity(LocateActivity.class, new Intent().putExtra("isSelect", false)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_locate);

        CreateAddressActivity form = open(list, R.id.btn_new_address);
        assertEquals("新增收货地址", text(form, R.id.tv_title));
        // On an empty form each save reports only the first missing field, checked in the order
        // name, phone, region, detail.
        save(form, "请输入姓名");
        set(form, R.id.et_name, "Ann");
        save(form, "请输入手机号码");
        set(form, R.id.et_phone, "123");
        save(form, "请选择省市区县");
        // Confirms the region dialog's initial selection without scrolling, which yields the
        // region text checked next.
        pickRegion(form);
        assertEquals("北京市北京市东城区", text(form, R.id.tv_shen));
        // tv_clear resets the form, including the region, which is why the region must be picked
        // again afterwards.
        form.findViewById(R.id.tv_clear).performClick();
        set(form, R.id.et_name, "Ann");
        set(form, R.id.et_phone, "123");
        save(form, "请选择省市区县");
        pickRegion(form);
        save(form, "请输入详细地址");
        set(form, R.id.et_detail_address, "1 Long St");
        // A three-digit phone passes the local checks and is refused by the server, so the toast
        // is awaited.
        save(form, null);
        waitFor(() -> "手机号格式错误".equals(toast()));
        set(form, R.id.et_phone, "13910011030");
        save(form, null);
        waitFor(() -> form.isFinishing() && rv.getChildCount() == 1);
        // The only address in the list is marked as the default.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_default).getVisibility());

        add(list, "Bo");
        waitFor(() -> rv.getChildCount() == 2);
        View second = rv.getChildAt(1);
        assertEquals("Bo", text(second, R.id.tv_name));
        second.findViewById(R.id.tv_set_default).performClick();
        // Making Bo the default moves it to the first row, and the success toast is awaited along
        // with it.
        waitFor(() -> "Bo".equals(text(rv.getChildAt(0), R.id.tv_name)) && "设置成功".equals(toast()));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_default).getVisibility());
        // The former default, now second, offers the set-default action again.
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.tv_set_default).getVisibility());

        rv.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        CreateAddressActivity edit = Robolectric.buildActivity(CreateAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("编辑收货地址", text(edit, R.id.tv_title));
        assertEquals("1 Long St", text(edit, R.id.et_detail_address));
        set(edit, R.id.et_name, "Ann Lee");
        save(edit, null);
        // The edited address keeps its second position in the refreshed list.
        waitFor(() -> edit.isFinishing() && "Ann Lee".equals(text(rv.getChildAt(1), R.id.tv_name)));
    }

    @Test
    public void orderPicksAnAddressFromTheBook() throws Exception {
        String token = login("13910011031").getToken();
        // Fetches the goods channel from the test server and turns its data element into a
        // ChannelEntity to pass as an extra.
        ChannelEntity channel = new Gson().fromJson(post("/nftOrderGoods/goodsChannel.json", "{\"id\":602}", token).get("data"), ChannelEntity.class);
        Intent intent = new Intent().putExtra("id", 602).putExtra("channelType", 2).putExtra("channel", channel);
        CreateGoodOrderActivity order = Robolectric.buildActivity(CreateGoodOrderActivity.class, intent).setup().get();
        // The address row becomes visible only after the order screen has loaded.
        waitFor(() -> order.findViewById(R.id.rl_select_address).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.rl_select_address).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra("isSelect", false));
        LocateActivity list = Robolectric.buildActivity(LocateActivity.class, pick).setup().get();
        add(list, "Cy");
        RecyclerView rv = list.findViewById(R.id.rv_locate);
        waitFor(() -> rv.getChildCount() == 1);
        // In select mode, tapping a row finishes the list, and the order screen then shows the
        // picked name.
        rv.getChildAt(0).performClick();
        waitFor(() -> list.isFinishing() && "Cy".equals(text(order, R.id.tv_address_name)));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_address_view).getVisibility());
    }

    private static void add(LocateActivity list, String name) {
        CreateAddressActivity form = open(list, R.id.btn_new_address);
        set(form, R.id.et_name, name);
        set(form, R.id.et_phone, "13910011039");
        pickRegion(form);
        set(form, R.id.et_detail_address, "2 Short St");
        save(form, null);
        waitFor(() -> form.isFinishing());
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void pickRegion(CreateAddressActivity form) {
        // Opens the region dialog; the dialog read next is the most recently shown one.
        form.findViewById(R.id.rl_select_shen).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static CreateAddressActivity open(Activity from, int button) {
        from.findViewById(button).performClick();
        return Robolectric.buildActivity(CreateAddressActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void save(CreateAddressActivity form, String refusal) {
        ShadowToast.reset();
        form.findViewById(R.id.tv_save).performClick();
        if (refusal != null) {
            assertEquals(refusal, toast());
        }
    }

    /**
     * A depth-first walk that clicks every TextView whose text equals the label, not just the
     * first one found.
     */
    private static void click(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    /**
     * Searches the whole window so that views anywhere in the activity are found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no toast has been shown since the last ShadowToast.reset.
     */
    private static String toast() {
        waitFor(() -> true);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.ralmetec.core_base.R.id.toast_tv)).getText().toString();
    }
}
