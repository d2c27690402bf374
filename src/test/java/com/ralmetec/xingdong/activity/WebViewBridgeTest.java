/*
 * Drives WebViewActivity under Robolectric the way its embedded page would. Each test starts the
 * screen with open() and sends JSON messages through call() to the object registered as "android".
 * It then checks the loaded URL, the last evaluated script, started intents, toasts and EventBus
 * events. setUp logs in and keeps the token that the page URL must carry. It also registers this
 * instance on the default EventBus, so the two on() subscribers collect order events into events
 * until tearDown unregisters it.
 */
package com.ralmetec.xingdong.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent;
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity;
import com.ralmetec.xingdong.activity.shop.GoodOrderDetailActivity;
import com.ralmetec.xingdong.dialog.ShareNftDialog;
import com.ralmetec.xingdong.mynft.GiftItemTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private static final String PHONE = "13910012031";
    /**
     * Holds the events in the order they arrive. The pay test reads the first entry for the cancel
     * event and the last entry for the success event.
     */
    private final List<Object> events = new ArrayList<>();
    private String token;

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        // The token comes from the login response. It is expected in the page URL and sent with
        // the server posts in the pay test.
        token = login(PHONE).getToken();
        // Only events posted after this point are collected. The default EventBus lives on past a
        // single test, so tearDown must unregister this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks a subscriber by its parameter type, so these two overloads each collect one
     * event class.
     */
    @Subscribe
    public void on(OrderCancelEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(PaySuccessEvent e) {
        events.add(e);
    }

    @Test
    public void pageUrlCarriesTheTokenAndBarHeights() {
        String page = server().url() + "h5/card";
        // With no query, the screen appends "?isFromApp=true&token=<token>&statusHeight=0". When
        // the URL already has token=abc, that token is kept and only
        // "&isFromApp=true&statusHeight=0" is added, so no second token appears.
        assertEquals(page + "?isFromApp=true&token=" + token + "&statusHeight=0", url(open(page, false)));
        assertEquals(page + "?token=abc&isFromApp=true&statusHeight=0", url(open(page + "?token=abc", false)));
        // Full-screen mode adds a navHeight parameter. Only its presence is checked, not its
        // value.
        assertTrue(url(open(page, true)).contains("&navHeight="));

        WebViewActivity activity = open(page, false);
        // Type 200000 makes the screen answer the page by evaluating nativeCallJs with a JSON
        // string whose data starts with "bottom" and that echoes the type.
        call(activity, 200000, "{}");
        String js = shadowOf(web(activity)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("nativeCallJs('{\"data\":{\"bottom\":") && js.contains("\"type\":200000"));

        // A link on the page to another site goes to the browser, away from the bridge.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/x"));
        // Gives the package manager a match for the external VIEW intent, so the intent the client
        // starts can resolve in the test.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browse, new android.content.pm.ResolveInfo());
        android.webkit.WebViewClient client = shadowOf(web(activity)).getWebViewClient();
        // A same-site URL returns false, so the WebView loads it itself. The other host returns
        // true and is handed to a VIEW intent, which is read back below.
        assertFalse(client.shouldOverrideUrlLoading(web(activity), page + "/next"));
        assertTrue(client.shouldOverrideUrlLoading(web(activity), "https://example.com/x"));
        assertEquals("https://example.com/x", shadowOf(activity).getNextStartedActivity().getDataString());

        // Type 10001 is the page asking the screen to close.
        call(activity, 10001, "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payResultHandsOffToTheOrderScreens() throws Exception {
        WebViewActivity activity = open(server().url() + "h5/pay", true);
        // With payComplete "1" and nftImageType 0, the screen opens OrderDetailActivity carrying
        // orderNo and both flags set true. It finishes itself and posts an OrderCancelEvent first.
        call(activity, 10000, "{\"payComplete\":\"1\",\"nftImageType\":0,\"orderNo\":\"N1\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("N1", next.getStringExtra("orderNo"));
        assertTrue(next.getBooleanExtra("HaveOrderNo", false) && next.getBooleanExtra("needMultiCheck", false));
        assertTrue(activity.isFinishing());
        assertTrue(events.get(0) instanceof OrderCancelEvent);

        activity = open(server().url() + "h5/pay", true);
        call(activity, 10000, "{\"payComplete\":\"0\",\"nftImageType\":3,\"orderNo\":\"N2\"}");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default passed here is true, so a false result proves that the extra was set to
        // false and not left out.
        assertFalse(next.getBooleanExtra("needMultiCheck", true));

        // avatar purchase: the server confirms the order before PaySuccessEvent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", server().url() + "h5/pay").putExtra("isNftImage", true);
        // This screen is built with isNftImage instead of fullScreen, so it is constructed here
        // and not through open().
        WebViewActivity avatar = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // N3 is not an order on the server. The screen shows the error toast and stays open.
        call(avatar, 10000, "{\"payComplete\":\"1\",\"nftImageType\":1,\"orderNo\":\"N3\"}");
        waitFor(() -> "订单不存在".equals(GiftItemTest.toast()));
        assertFalse(avatar.isFinishing());
        // The account is verified before the order is created, and the real order number is then
        // sent to the page.
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"110101199001012031\"}", token);
        String orderNo = post("/nftOrder/create.json", "{\"nftId\":285,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        // With an order the server knows, the screen finishes and posts PaySuccessEvent. Unlike
        // nftImageType 0 and 3, it starts no next screen.
        call(avatar, 10000, "{\"payComplete\":\"1\",\"nftImageType\":1,\"orderNo\":\"" + orderNo + "\"}");
        waitFor(avatar::isFinishing);
        assertTrue(events.get(events.size() - 1) instanceof PaySuccessEvent);
        assertEquals(null, shadowOf(avatar).getNextStartedActivity());
    }

    @Test
    public void shareSaveImageAndLocationAskThePermissions() {
        // Storage permissions are granted up front, so saving the image at type 10010 makes no
        // request, unlike location below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        WebViewActivity activity = open(server().url() + "h5/detail", false);
        call(activity, 10006, "{\"isSale\":false,\"nftPic\":\"\",\"nftName\":\"Star Whale\",\"produceTime\":0,\"authorName\":\"Lin\","
                + "\"shareUrl\":\"" + server().url() + "h5/nftShare?id=101\",\"nftTokenId\":\"\",\"nftId\":101}");
        // The share dialog appears after the bridge's work runs, so the test polls for the
        // fragment tagged "share".
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareNftDialog);

        // Type 10010 without a bitmapString gives the failure toast and writes nothing.
        call(activity, 10010, "{}");
        assertEquals("获取图片失败，请重试", GiftItemTest.toast());
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        // mkdirs returning true shows the folder did not exist yet. The save then writes one file
        // whose name starts with "xingdong_" into it.
        assertTrue(camera.mkdirs());
        call(activity, 10010, "{\"bitmapString\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk"
                + "+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}");
        assertEquals("图片保存成功", GiftItemTest.toast());
        assertTrue(camera.list()[0].startsWith("xingdong_"));

        // location: asked through XXPermissions; the answer goes back to the page
        call(activity, 10011, "{}");
        // Type 10011 first shows a toast explaining the request, then asks for fine and coarse
        // location together.
        assertEquals("用于获取您的位置信息", GiftItemTest.toast());
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), Arrays.asList(ask.requestedPermissions));
        // Both answers are -1, which is PackageManager.PERMISSION_DENIED. The page is then told
        // "locationPermissionOpen":false through evaluated JavaScript.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1, -1});
        waitFor(() -> shadowOf(web(activity)).getLastEvaluatedJavascript().contains("\"locationPermissionOpen\":false"));
        // Once both are granted, a second 10011 reports true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        call(activity, 10011, "{}");
        waitFor(() -> shadowOf(web(activity)).getLastEvaluatedJavascript().contains("\"locationPermissionOpen\":true"));
    }

    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk") // its classes carry no stack map frames for the JVM
    public void miniProgramLaunchesThroughWeChat() {
        WebViewActivity activity = open(server().url() + "h5/card", false);
        String mini = "{\"wechat_min_card_app_id\":\"gh_card\",\"path\":\"pages/card\"}";
        call(activity, 10008, mini);
        // No WeChat package is installed yet, so the call ends at this toast.
        assertEquals("请先安装微信", GiftItemTest.toast());

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The fake package is signed with the value read by reflection from the SDK's
        // WX_APP_SIGNATURE field, so it carries the signature the SDK holds.
        wx.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Registers the recording provider under the authority that the second call queries.
        Robolectric.buildContentProvider(WeChat.class).create("com.tencent.mm.sdk.comm.provider");
        call(activity, 10008, mini);
        assertEquals("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram", WeChat.uri.toString());
        // containsAll checks that the id, the path and "0" were passed, without checking their
        // order.
        assertTrue(Arrays.asList(WeChat.args).containsAll(Arrays.asList("gh_card", "pages/card", "0")));
    }

    /** Plays the WeChat app's provider that the SDK asks to launch a mini-program. */
    public static class WeChat extends ContentProvider {
        /**
         * These fields are static so the test can read what the provider instance created by
         * Robolectric received.
         */
        static Uri uri;
        static String[] args;

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            uri = u;
            args = a;
            // The query is only recorded. A null cursor is enough because the test checks only
            // what was asked.
            return null;
        }

        // the rest of a provider, unused
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static WebViewActivity open(String url, boolean fullScreen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("fullScreen", fullScreen);
        // setup() runs the activity through create, start and resume, so the WebView has loaded
        // its URL when this returns.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView web(WebViewActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    private static String url(WebViewActivity activity) {
        // The last URL given to loadUrl, as recorded by the WebView shadow.
        return shadowOf(web(activity)).getLastLoadedUrl();
    }

    /** What the page does: android.callAndroid(json) on the object the screen registered. */
    private static void call(WebViewActivity activity, int type, String data) {
        // The same name the page calls, so a rename in the screen breaks every test here.
        Object bridge = shadowOf(web(activity)).getJavascriptInterface("android");
        try {
            // The method is found by reflection, so the test needs no compile-time type for the
            // bridge object. setAccessible lets it be invoked even if the bridge class is not
            // public.
            java.lang.reflect.Method m = bridge.getClass().getMethod("callAndroid", String.class);
            m.setAccessible(true);
            // data is inserted unquoted and must be valid JSON. For example, type 10011 with "{}"
            // sends {"type":10011,"data":{}}.
            m.invoke(bridge, "{\"type\":" + type + ",\"data\":" + data + "}");
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
        // Runs what the bridge posted to the main thread, such as script evaluation and activity
        // starts, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
