/*
 * Tests the My tab of MainActivity for a logged-in member and for a logged-out visitor. It also
 * provides helpers that the other tests in this package use. switches stores the server's feature
 * switches. controller starts MainActivity with the shop and transfer extras and selects the My
 * tab. tab finds that tab's view. The logged-in test first creates real-name status and one paid
 * order through the server. It then checks the profile, the collection grid, and where each entry
 * leads, including after the activity is recreated.
 */
package com.ralmetec.xingdong.my;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.core_data.cache.entity.FunSwitchBean;
import com.ralmetec.core_data.cache.entity.UserInfoEntity;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.mynft.EditInfoActivity;
import com.ralmetec.xingdong.activity.mynft.MyNftListActivity;
import com.ralmetec.xingdong.activity.mynft.SendNftActivity;
import com.ralmetec.xingdong.fragment.my.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        switches();
    }

    @Test
    public void loggedInTabShowsProfileAndCollectionsAndOpensEntries() throws Exception {
        UserInfoEntity user = login("13910010001");
        // Real-name verification followed by a paid order for item 101 gives the member one owned
        // item.
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"110101199001010011\"}", user.getToken());
        String orderNo = post("/nftOrder/create.json", "{\"nftId\":101,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\"}", user.getToken())
                .getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(server().markOrderPaid(orderNo));

        ActivityController<MainActivity> main = controller();
        MainActivity activity = main.get();
        View tab = tab(activity);
        TextView name = tab.findViewById(R.id.tv_nick_name);
        RecyclerView grid = tab.findViewById(R.id.recycle_view);
        // This waits for both the nickname and a grid of two items, because the profile and the
        // collection load separately.
        waitFor(() -> user.getMember().getNickname().equals(name.getText().toString()) && grid.getAdapter().getItemCount() == 2);
        assertEquals(user.getMember().getTlId(), ((TextView) tab.findViewById(R.id.tv_tlid)).getText().toString());
        assertEquals("我的福袋", ((TextView) tab.findViewById(R.id.tv_login)).getText().toString());

        // Measuring and laying out the grid at a fixed size makes it create its view holders.
        // Without that step, findViewHolderForAdapterPosition returns null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // The item at position 1 is the owned item, and it opens the list screen with nftId "101".
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = next(activity);
        assertEquals(MyNftListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("101", list.getStringExtra("nftId"));

        tab.findViewById(R.id.iv_pic).performClick();
        assertEquals(EditInfoActivity.class.getName(), next(activity).getComponent().getClassName());
        tab.findViewById(R.id.tv_my_send).performClick();
        assertEquals(SendNftActivity.class.getName(), next(activity).getComponent().getClassName());
        tab.findViewById(R.id.tv_wait_deliver).performClick();
        Intent web = next(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The purchase-page URL carries the token, isVerified=true because this member is
        // verified, isFromApp=true, and status=2 for the waiting-to-ship entry.
        assertEquals(Config.myPurchase + "?token=" + user.getToken() + "&isVerified=true&isFromApp=true&status=2", web.getStringExtra("url"));

        // recreated as by a rotation: the restored tab still shows the shop and transfer entries
        View restored = tab(main.recreate().get());
        // The restored tab must still show these entries after recreate, which relies on the
        // isOpenShop and isOpenTran extras set in controller.
        assertEquals(View.VISIBLE, restored.findViewById(R.id.tv_my_sale).getVisibility());
        assertEquals(View.VISIBLE, restored.findViewById(R.id.tv_my_send).getVisibility());
    }

    @Test
    public void loggedOutTabOffersLoginForEveryEntry() {
        MainActivity activity = start();
        View tab = tab(activity);
        // The grid holds two items even when logged out. The wait makes sure the tab has finished
        // loading before its entries are tapped.
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 2);
        // Each of these entries must open the phone login screen, with isFormWx set explicitly to
        // false.
        for (int id : new int[]{R.id.tv_login, R.id.tv_wait_pay, R.id.tv_my_send, R.id.iv_setting, R.id.iv_invite}) {
            tab.findViewById(id).performClick();
            Intent intent = next(activity);
            assertEquals(LoginByPhoneActivity.class.getName(), intent.getComponent().getClassName());
            assertFalse(intent.getBooleanExtra("isFormWx", true));
        }
    }

    /** Stores the feature switches as the splash screen does. */
    public static void switches() throws Exception {
        // The config is fetched without a token. The data is parsed into FunSwitchBean with Gson
        // and written back out with fastjson, and the same string is saved under both cache
        // entries.
        String json = JSON.toJSONString(new Gson().fromJson(post("/member/auth/function/getConfig.json", "{}", null).get("data"), FunSwitchBean.class));
        DataCache.Companion.getInstance().saveFunSwitch(json);
        DataCache.Companion.getInstance().saveAllFunSwitch(json);
    }

    public static MainActivity start() {
        return controller().get();
    }

    static ActivityController<MainActivity> controller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isOpenShop", true).putExtra("isOpenTran", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Selecting the My item in the bottom navigation is what adds MyFragment, which tab and
        // the callers look for.
        main.get().<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_my);
        return main;
    }

    /**
     * Returns the view of the first MyFragment. Optional.get throws if the My tab was never
     * selected.
     */
    public static View tab(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
