/*
 * Hosts an in-app web page in a LoadingWebView and bridges it to native screens. onViewControl
 * wires the status view, the download and fullscreen-video callbacks, the "android" JavaScript
 * object and URL routing. It then loads the intent's url with isFromApp, token and bar-height
 * query parameters added, and adds a Referer header when a wx_pay_url extra is present. Pages call
 * JsInterface.callAndroid with a JSON envelope whose type picks an action, such as opening an
 * order screen, going to login, sharing, saving an image or asking for permissions. Replies go
 * back to the page through invokeJsMethod("nativeCallJs"). Subclasses can override the layout, the
 * WebView id and the onLoadEnd, onLoadInnerUrl and onScrollChangeCall hooks.
 */
package com.ralmetec.xingdong.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmetec.api.net.ResponseObserver;
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent;
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent;
import com.ralmetec.api.net.moudle.my.MyOrderRepository;
import com.ralmetec.api.net.moudle.my.entity.PayResultBean;
import com.ralmetec.core_base.base.OnPermissionCall;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.control.IViewControl;
import com.ralmetec.core_base.toolbar.ToolbarActivity;
import com.ralmetec.core_base.toolbar.ToolbarHelper;
import com.ralmetec.core_base.utils.BarUtils;
import com.ralmetec.core_base.utils.BitmapSaveUtil;
import com.ralmetec.core_base.utils.IntentUtils;
import com.ralmetec.core_base.utils.QLog;
import com.ralmetec.core_base.view.LoadingWebView;
import com.ralmetec.core_base.xxpermission.PermissionInterceptor;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.core_data.cache.entity.UserInfoEntity;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity;
import com.ralmetec.xingdong.activity.shop.GoodDetailActivity;
import com.ralmetec.xingdong.activity.shop.GoodOrderDetailActivity;
import com.ralmetec.xingdong.activity.shop.SelectChannelActivity;
import com.ralmetec.xingdong.dialog.ShareNftDialog;
import com.ralmetec.xingdong.service.BarTopAndBottomBean;
import com.ralmetec.xingdong.service.BitmapStrBean;
import com.ralmetec.xingdong.service.H5OutBean;
import com.ralmetec.xingdong.service.LocationPermissionBean;
import com.ralmetec.xingdong.service.MinWechatBean;
import com.ralmetec.xingdong.service.ShareBean;
import com.ralmetec.xingdong.service.WebCallJsBaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends ToolbarActivity {

    /**
     * Both dimensions are -1 (MATCH_PARENT), so the fullscreen holder fills the decor view and the
     * video view fills the holder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    private FrameLayout fullscreenContainer;
    /**
     * Non-null exactly while a page's fullscreen (custom) view is shown; showCustomView,
     * hideCustomView and onBackPressed all branch on it.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private MultipleStatusView mMultipleStatusView;
    protected LoadingWebView mWebView;
    /**
     * Used only by the type 10000 bridge message, to confirm a payment with the server when
     * isNftImage is set.
     */
    MyOrderRepository myOrderRepository = new MyOrderRepository();

    @Override
    public void onToolbarInit(ToolbarHelper toolbarHelper) {
        // Only the fullScreen bundle flag hides the toolbar; in that mode the page draws under the
        // bars and receives their heights as statusHeight and navHeight in the URL.
        if (isFullScreen()) {
            //  WebView隐藏的标题栏或状态栏【导航栏】，点击WebView唤醒键盘后，底部状态栏显示合理位置判断
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            toolbarHelper.getToolRoot().setVisibility(View.GONE);
            getViewControl().setSupportBarTint(getViewControl().supportBarTint(), false);
            //状态栏文字颜色由 statusBarWhite 参数决定，默认白色
            getViewControl().setStatusBarLightMode(!getIntent().getBooleanExtra("statusBarWhite", true));
        }
    }

    /**
     * Assumes the "url" extra is non-null. For example, "page?id=5" becomes
     * "page?id=5&isFromApp=true&token=" followed by the cached token, and "page" becomes
     * "page?isFromApp=true&token=...". A url that already contains "token" anywhere only gets
     * isFromApp.
     */
    public String getWeUrl() {
        String url = getIntent().getStringExtra("url");
        if (!url.contains("token")) {
            if (url.contains("?")) {
                url += ("&isFromApp=true&token=" + UserManager.Companion.getInstance().getToken());
            } else {
                url += ("?isFromApp=true&token=" + UserManager.Companion.getInstance().getToken());
            }
        } else {
            if (url.contains("?")) {
                url += "&isFromApp=true";
            } else {
                url += "?isFromApp=true";
            }
        }
        return url;
    }

    /**
     * When this extra is non-empty, the page is loaded with it as the Referer header, and
     * notOverrideUrlLoading changes what it returns.
     */
    private String getWxPayUrl() {
        return getIntent().getStringExtra("wx_pay_url");
    }


    /**
     * Only a prefix match, so any URL whose scheme starts with "weixin" is handed to openOtherApp
     * instead of the WebView.
     */
    private boolean isOpenWx(String url) {
        return url.startsWith("weixin");
    }

    /**
     * Subclasses can supply their own layout and WebView id; the layout must still contain
     * multiple_status_view, which onViewControl looks up.
     */
    protected int selfWebViewId() {
        return R.id.webview;
    }

    protected int selfContentLayout() {
        return R.layout.lib_base_web_view;
    }

    /**
     * Read through the base class bundle helper; a missing value means a normal page with the
     * toolbar shown.
     */
    private boolean isFullScreen() {
        return getBundleValue("fullScreen", false);
    }

    @Override
    public void onViewControl(Bundle savedInstanceState, IViewControl iViewControl) {
        // The layout has to be set before the findViewById calls below, or they return null.
        iViewControl.setContentView(selfContentLayout());
        // Captured once into an effectively final local so the anonymous URL listener below can
        // read it.
        String wxPayUrl = getWxPayUrl();
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        // The retry button on the error and no-network views simply reloads the current page.
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        });
        // Read before the page loads because the type 10000 payment handler picks its flow from
        // this flag.
        isNftImage = getIntent().getBooleanExtra("isNftImage",false);
        mWebView = findViewById(selfWebViewId());
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Fullscreen requests (for example a video's fullscreen button) are forwarded to
        // showCustomView and hideCustomView, which reparent the view into the decor view.
        mWebView.setCustomViewVisibilityListener(new LoadingWebView.OnCustomViewVisibilityListener() {
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // Registered before any URL is loaded so page scripts can reach window.android.callAndroid
        // from the first page.
        addJavascriptInterface(new JsInterface(), "android");

        mWebView.setLoadFinishedListener(new LoadingWebView.LoadFinishedListener() {

            // Payment-host URLs are reloaded with the configured Referer header, and weixin URLs
            // open outside. For any other URL, the result depends only on whether a wx_pay_url
            // extra was given: false without one, true with one.
            @Override
            public boolean notOverrideUrlLoading(WebView view, String url) {
                //微信支付url
                if (url.startsWith("https://wx.tenpay.com")) {
                    //给请求头加上Referer
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", Config.wechat_Referer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                //微信链接交给外部应用打开
                if (isOpenWx(url)) {
                    openOtherApp(url);
                    return true;
                }
                if (TextUtils.isEmpty(wxPayUrl) || isOpenWx(url)) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                //微信支付url
                if (url.startsWith("https://wx.tenpay.com")) {
                    //给请求头加上Referer
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", Config.wechat_Referer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                //微信链接交给外部应用打开
                if (isOpenWx(url)) {
                    openOtherApp(url);
                    return true;
                }

                // Hosts are compared exactly. A link whose host equals the host of
                // Config.getBaseUrl() stays in the WebView, while another host (even a subdomain)
                // is opened with openOtherApp.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Only the app's own pages load here, where the native bridge is; other sites
                    // open outside.
                    if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Config.getBaseUrl()).getHost())) {
                        openOtherApp(url);
                        return true;
                    }
                    // Subclasses decide here; the default false lets the WebView load the
                    // same-host page itself.
                    return onLoadInnerUrl(url);
                }
                // Non-web schemes ask the user before launching another app; true is returned at
                // once so the WebView never tries to load the scheme, even while the dialog is
                // open.
                new androidx.appcompat.app.AlertDialog.Builder(WebViewActivity.this)
                        .setTitle("提示")
                        .setMessage("是否允许打开第三方应用？")
                        .setNegativeButton("取消", (dialog, which) -> {

                        })
                        .setPositiveButton("确认", (dialog, which) -> {
                            openOtherApp(url);
                        })
                        .show();
                return true;
            }

            @Override
            public void onLoadFinished(WebView view, String url, boolean error) {
                if (!error) {
                    mMultipleStatusView.showContent();
                    getToolbarHelper().showBottomLine(false);
                }
                if (!TextUtils.isEmpty(view.getTitle())) {
                    getToolbarHelper().setTitle(view.getTitle());
                }
                WebViewActivity.this.onLoadEnd();
            }

            @Override
            public void onPageError(WebView view) {
                // Picks the error view when a network is connected and the no-network view
                // otherwise. Both views' retry buttons reload the page.
                if (NetworkUtils.isConnected()) {
                    mMultipleStatusView.showError();
                } else {
                    mMultipleStatusView.showNoNetwork();
                }
                getToolbarHelper().showBottomLine(true);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Scroll positions are forwarded to the overridable hook on every WebView scroll.
                WebViewActivity.this.onScrollChangeCall(l, t, oldl, oldt);
            }

            @Override
            public void onReceivedTitle(String receivedTitle) {
                if (!TextUtils.isEmpty(receivedTitle)) {
                    getToolbarHelper().setTitle(receivedTitle);
                }
            }
        });

        // On the pay path, the same Referer map is used for the first load and is also handed to
        // the WebView through setWxPayHeaders.
        if (!TextUtils.isEmpty(wxPayUrl)) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", wxPayUrl);
            loadWxPayUrl(getWeUrl(), extraHeaders);
            mWebView.setWxPayHeaders(extraHeaders);
        } else {
            loadUrl(getWeUrl());
        }

    }

    /**
     * Resolves the intent against installed activities first, so a URL nothing can handle shows
     * the "not installed" toast instead of throwing. Any other exception, such as a malformed URI,
     * is swallowed.
     */
    private void openOtherApp(String openedURL) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openedURL));
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean isValid = activities.size() > 0;
            if (isValid) {
                startActivity(intent);
            } else {
                QToast.show("应用未安装");
            }
        } catch (Exception e) {
        }
    }


    public void addJavascriptInterface(Object object, String name) {
        if (mWebView != null) {
            mWebView.jsInvokeMethod();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mWebView.addJavascriptInterface(object, name);
            }
        }
    }

    /**
     * Calls the page function through LoadingWebView. Callers in this class pass a single JSON
     * string and run it on the UI thread, because bridge callbacks arrive off the UI thread.
     */
    public void invokeJsMethod(String methodName, ValueCallback<String> nativeCallBack, String... args) {
        if (null != mWebView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mWebView.invokeJsMethod(methodName, nativeCallBack, args);
    }

    public void invokeJsCall(String functionName) {
        if (null != mWebView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mWebView.invokeJsCall(functionName);
    }


    /**
     * Downloads are not handled in-app; each download URL is opened in an external browser.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            IntentUtils.openBrowser(WebViewActivity.this, url);
        }
    }

    protected void loadUrl(String url) {
        loadWxPayUrl(url, null);
    }

    private void loadWxPayUrl(String url, Map<String, String> map) {
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (!url.contains("?")) {
            url += "?";
        }

        // The real status bar height in dp is sent only when fullscreen and bar tint are both on;
        // otherwise 0. A 72px bar at density 3 is sent as about 24.
        url += (isFullScreen() && getViewControl().supportBarTint() ? "&statusHeight=" + SizeUtils.px2dp(BarUtils.getStatusBarHeight(this))
                : "&statusHeight=" + 0);

        if (isFullScreen()) {
            url += ("&navHeight=" + SizeUtils.px2dp(com.blankj.utilcode.util.BarUtils.getActionBarHeight()));
            // In fullscreen, the navigation bar listener pads the bottom of realContent by the
            // reported bar height, so page content is not drawn under the navigation bar.
            addNavigationBarListener(new OnNavigationStateListener() {
                @Override
                public void onNavigationState(boolean show, int height) {
                    realContent.setPadding(realContent.getPaddingStart(), realContent.getPaddingTop(), realContent.getPaddingEnd(), height);
                }
            });
        }

        if (map != null && map.size() > 0) {
            mWebView.loadUrl(url, map);
        } else {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            mWebView.loadUrl(url);
        }

        // 日志中隐藏token
        QLog.e("test", "APP打开链接url:" + url.replaceAll("token=[^&]*", "token=***"));
    }

    private void loadAssetsWebPage(String fileName) {
        loadUrl("file:///android_asset/" + fileName);
    }

    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The mask is always FLAG_FULLSCREEN, so visible=true clears the flag and visible=false
        // sets it.
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view may be shown at a time; a second request is refused by telling its
        // callback straight away that it is hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The holder is added to the decor view instead of the content layout, so it covers the
        // toolbar and status bar area. The screen is then forced to landscape; failures of that
        // request are ignored.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception ignored) {

        }
    }

    private void hideCustomView() {
        // Safe to call when nothing is shown; otherwise it undoes showCustomView in reverse and
        // tells the WebView through the saved callback that the view is gone.
        if (mCustomView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        mCustomView = null;
        customViewCallback.onCustomViewHidden();

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes a fullscreen video, then walks the WebView history, and only then
        // leaves the screen.
        if (mWebView != null && mCustomView != null) {
            hideCustomView();
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView's child views are removed and then it is destroyed after the activity's own
        // teardown.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Black backdrop for fullscreen video. It consumes every touch, so taps never reach the page
     * underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Exposed to pages as window.android. Its method runs on a WebView binder thread, not the UI
     * thread, which is why the reply helpers post to runOnUiThread.
     */
    private class JsInterface {
        @JavascriptInterface
        public void callAndroid(String data) {
            QLog.e("jsCallNative", data);
            // The envelope is {"type": number, "data": string}, and data is parsed again per type.
            // A missing type reads as 0 and falls to default.
            JSONObject object = JSONObject.parseObject(data);
            String payload = object.getString("data");
            int type = object.getIntValue("type");
            switch (type) {
                case 10000:
                    // Posted for every type 10000 message before the result is inspected, so
                    // listeners see it whether or not payment completed.
                    EventBus.getDefault().post(new OrderCancelEvent());
                    PayResultBean payResultBean = JSON.parseObject(payload, PayResultBean.class);
                    // payComplete "1" marks success and sends needMultiCheck true. nftImageType 3
                    // routes to the goods order screen and also closes any open goods detail and
                    // channel-selection screens.
                    if (payResultBean.getPayComplete().equals("1")) {
                        if (payResultBean.getNftImageType() == 3) { // 代表商品
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", payResultBean.getOrderNo());
                            bundle.putInt("payType", 2);
                            bundle.putBoolean("needMultiCheck",true);
                            intentTo(GoodOrderDetailActivity.class, bundle);
                            finish();
                            ActivityUtils.finishActivity(GoodDetailActivity.class);
                            ActivityUtils.finishActivity(SelectChannelActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", payResultBean.getOrderNo());
                            bundle.putBoolean("HaveOrderNo", true);
                            bundle.putBoolean("needMultiCheck",true);
                            bundle.putInt("payType", 2);
                            // When opened with isNftImage, there is no order screen: the server is
                            // asked to confirm the order, and only a successful answer posts
                            // PaySuccessEvent and closes this page. An error just shows its
                            // message and keeps the page open.
                            if(!isNftImage){
                                intentTo(OrderDetailActivity.class, bundle);
                                finish();
                            } else {
                                myOrderRepository.checkPayResult(payResultBean.getOrderNo(), new ResponseObserver<PayResultBean>() {
                                    @Override
                                    public void success(PayResultBean payResultBean) {
                                        EventBus.getDefault().post(new PaySuccessEvent());
                                        WebViewActivity.this.finish();
                                    }

                                    @Override
                                    public void error(int code, String msg) {
                                        QToast.show(msg);
                                    }
                                });
                            }
                        }
                    } else {
                        // Incomplete payments follow the same routing with needMultiCheck false.
                        // With isNftImage set, the page simply closes without opening anything.
                        if (payResultBean.getNftImageType() == 3) { // 代表商品
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", payResultBean.getOrderNo());
                            bundle.putInt("payType", 2);
                            bundle.putBoolean("needMultiCheck",false);
                            intentTo(GoodOrderDetailActivity.class, bundle);
                            finish();
                            ActivityUtils.finishActivity(GoodDetailActivity.class);
                            ActivityUtils.finishActivity(SelectChannelActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", payResultBean.getOrderNo());
                            bundle.putBoolean("HaveOrderNo", true);
                            bundle.putBoolean("needMultiCheck",false);
                            bundle.putInt("payType", 2);
                            if(!isNftImage) {
                                intentTo(OrderDetailActivity.class, bundle);
                            }
                            finish();

                        }
                    }
                    break;
                case 10001:
                    finish();
                    break;
                case 10002:
                    // isLogin true closes this page and opens phone login; false only closes the
                    // page.
                    JSONObject jsonObject = JSONObject.parseObject(payload);
                    boolean isLogin = jsonObject.getBoolean("isLogin");
                    if (isLogin) {
                        WebViewActivity.this.finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFormWx", false);
                        intentTo(LoginByPhoneActivity.class, bundle);
                    } else {
                        WebViewActivity.this.finish();
                    }
                    break;
                // Unlike 10002, this always opens phone login before closing.
                case 10003:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFormWx", false);
                    intentTo(LoginByPhoneActivity.class, bundle);
                    WebViewActivity.this.finish();
                    break;
                case 10005:
                    // Opens the page-supplied URL with a plain ACTION_VIEW. If no app handles it,
                    // the ActivityNotFoundException is caught and the user sees nothing.
                    JSONObject linkJson = JSONObject.parseObject(payload);
                    String url = linkJson.getString("url");
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10004:
                    // Marks the cached member as verified and saves it, so later reads of the user
                    // info see the verified state without a refresh.
                    UserInfoEntity userInfo = UserManager.Companion.getInstance().getUserInfo();
                    userInfo.getMember().setVerified(true);
                    UserManager.Companion.getInstance().saveUserInfo(userInfo);
                    break;
                case 10006:
                    // The share dialog is shown only after the storage permission callback fires,
                    // using every field of the parsed ShareBean.
                    ShareBean shareBean = JSONObject.parseObject(payload, ShareBean.class);
                    getStoragePermission(new OnPermissionCall() {
                        @Override
                        public void onPermissionCall() {
                            ShareNftDialog.newInstance(shareBean.isSale(), shareBean.getNftPic(),
                                    shareBean.getNftName(), shareBean.getProduceTime(), shareBean.getAuthorPic(),
                                    shareBean.getAuthorName(), shareBean.getProduceName(), shareBean.getShareUrl(),shareBean.getNftTokenId(),shareBean.getNftId())
                                    .show(getSupportFragmentManager(), "share");
                        }
                    });

                    break;
                case 200000:
                    // Replies asynchronously with the status and navigation bar sizes in dp.
                    reportBarTopAndBottom();
                    break;
                case 10010:
                    // A missing or undecodable image string shows the retry toast and returns from
                    // callAndroid at once.
                    BitmapStrBean bitmapStrBean = parseBitmapStrBean(payload);
                    if (bitmapStrBean == null || TextUtils.isEmpty(bitmapStrBean.getBitmapString())) {
                        QToast.show("获取图片失败，请重试");
                        return;
                    }
                    Bitmap bitmap = BitmapSaveUtil.stringToBitmap(bitmapStrBean.getBitmapString());
                    if (bitmap != null) {
                        storagePermission(bitmap);
                    } else {
                        QToast.show("获取图片失败，请重试");
                    }

                    break;
                case 10011:
                    // Asks for location, and the grant or denial is always reported back to the
                    // page as type 10011.
                    locationPermission();
                    break;
                case 10009:
                    // Payload parse failures yield null and the message is ignored.
                    H5OutBean h5OutBean = parseH5OutBean(payload);
                    if (h5OutBean != null) {
                        h5outOperate(h5OutBean);
                    }
                    break;
                case 10008:
                    // Opens the named mini program; a payload that fails to parse is ignored.
                    MinWechatBean minWechatBean = parseMinWechatBean(payload);
                    if (minWechatBean != null) {
                        openLaunchMiniProgramWechat(WebViewActivity.this, minWechatBean.getWechat_min_card_app_id(), minWechatBean.getPath());
                    }

                    break;
                default:
                    break;
            }

        }

    }

    private void storagePermission(Bitmap bitmap) {
        // Saves to the gallery only when every requested permission is granted. The file name is
        // "xingdong_" plus the current epoch milliseconds, so repeated saves do not collide.
        XXPermissions.with(this)
                .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            BitmapSaveUtil.saveBmp2Gallery(WebViewActivity.this, bitmap, "xingdong_" + System.currentTimeMillis());
                        }
                    }
                });

    }


    private void locationPermission() {
        // Both callbacks report to the page: onGranted passes whether all were granted, and
        // onDenied always passes false.
        XXPermissions.with(this)
                .permission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_location)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        reportLocationPermission(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        reportLocationPermission(false);
                    }
                });
    }


    /**
     * Set from the "isNftImage" extra in onViewControl; read only by the type 10000 handler.
     */
    private boolean isNftImage = false;


    /**
     * Builds {"type":200000,"data":{top,bottom}}. Top is the status bar height in dp. Bottom is 0
     * when a navigation bar is reported and the navigation bar height in dp otherwise.
     */
    private void reportBarTopAndBottom() {
        WebCallJsBaseBean bean = new WebCallJsBaseBean();
        bean.setType(200000);
        BarTopAndBottomBean barTopAndBottomBean = new BarTopAndBottomBean();
        barTopAndBottomBean.setTop(px2dip(ImmersionBar.getStatusBarHeight(this)));
        if (ImmersionBar.hasNavigationBar(this)) {
            barTopAndBottomBean.setBottom(0);
        } else {
            barTopAndBottomBean.setBottom(px2dip(ImmersionBar.getNavigationBarHeight(this)));
        }
        bean.setData(barTopAndBottomBean);
        String json = JSON.toJSONString(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invokeJsMethod("nativeCallJs", null, json);
            }
        });
    }

    public int px2dip(float pxValue) {
        // Rounds to the nearest dp: at density 3, 76px gives 25.33 + 0.5, which becomes 25, and
        // 77px gives 25.67 + 0.5, which becomes 26.
        return (int) (pxValue / getResources().getDisplayMetrics().density + 0.5F);
    }


    /**
     * Sends {"type":10011,"data":{locationPermissionOpen}} to the page's nativeCallJs on the UI
     * thread.
     */
    private void reportLocationPermission(boolean isLocation) {
        WebCallJsBaseBean bean = new WebCallJsBaseBean();
        bean.setType(10011);
        LocationPermissionBean locationPermissionBean = new LocationPermissionBean();
        locationPermissionBean.setLocationPermissionOpen(isLocation);
        bean.setData(locationPermissionBean);
        String json = JSON.toJSONString(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invokeJsMethod("nativeCallJs", null, json);
            }
        });
    }


    /**
     * Parse failures are printed and turned into null, which callers treat as "no data".
     */
    private BitmapStrBean parseBitmapStrBean(String data) {
        BitmapStrBean bitmapStrBean = null;
        try {
            bitmapStrBean = JSONObject.parseObject(data, BitmapStrBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmapStrBean;
    }

    /**
     * Opens the named app directly only when the page asks for it and the package is installed.
     * Otherwise it falls back to androidLink in a browser, and does nothing when that link is
     * empty.
     */
    private void h5outOperate(H5OutBean h5OutBean) {
        //判断是否打开某个app
        boolean needOpenApp = h5OutBean.isNeedOpenAPP();
        String packageName = h5OutBean.getPackageName();
        if (needOpenApp && !TextUtils.isEmpty(packageName) && checkApkExist(this, packageName)) {
            IntentUtils.openPackage(WebViewActivity.this, packageName);
            return;
        }

        if (TextUtils.isEmpty(h5OutBean.getAndroidLink())) {
            return;
        }
        String andorLink = h5OutBean.getAndroidLink();
        // When params are requested, token, isVerified and isFromApp are appended with "&" or "?"
        // as the link needs. For example, "a?x=1" becomes
        // "a?x=1&token=...&isVerified=true&isFromApp=true".
        if (h5OutBean.isNeedAddParms()) {
            if (andorLink.contains("?")) {
                andorLink = andorLink + "&" + "token=" + UserManager.Companion.getInstance().getToken() + "&isVerified=" + UserManager.Companion.getInstance().isRealName() + "&isFromApp=true";
            } else {
                andorLink = andorLink + "?" + "token=" + UserManager.Companion.getInstance().getToken() + "&isVerified=" + UserManager.Companion.getInstance().isRealName() + "&isFromApp=true";
            }
        }
        IntentUtils.openBrowser(this, andorLink);

    }


    private H5OutBean parseH5OutBean(String data) {
        H5OutBean h5OutBean = null;
        try {
            h5OutBean = JSONObject.parseObject(data, H5OutBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h5OutBean;
    }


    /**
     * 跳转微信小程序
     *
     * @param originalId 小程序原始ID
     * @param path       小程序页面路径
     */
    public void openLaunchMiniProgramWechat(Context mContext, String originalId, String path) {
        // Returns early with a toast when the messaging app's package is missing; otherwise the
        // request is built with the app id from Config.
        boolean checkApkExist = checkApkExist(this, "com.tencent.mm");
        if (!checkApkExist) {
            QToast.show(mContext.getResources().getString(R.string.general_wx_install));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Config.wxAPPid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
//小程序原始ID
        req.userName = originalId;
        // An empty path leaves req.path unset, so the mini program opens on its default page.
        if (!TextUtils.isEmpty(path)) {
//将要打开的页面路径
            req.path = path;
        }
//   版本类型  测试版：1   正式版：0
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
//跳转打开
        api.sendReq(req);
    }


    /**
     * Null or empty names return false without touching PackageManager. Otherwise the package
     * counts as installed exactly when getApplicationInfo does not throw NameNotFoundException.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same contract as the other parse helpers: null on any parse exception.
     */
    private MinWechatBean parseMinWechatBean(String data) {
        MinWechatBean minWechatBean = null;
        try {
            minWechatBean = JSONObject.parseObject(data, MinWechatBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return minWechatBean;
    }


    /**
     * 页面加载结束回调
     */
    protected void onLoadEnd() {

    }

    /**
     * 拦截Url
     */
    protected boolean onLoadInnerUrl(String url) {
        // Returning false lets the WebView load same-host pages itself; a subclass returning true
        // takes over the navigation.
        return false;
    }

    /**
     * 监听滚动位置
     */
    protected void onScrollChangeCall(int scrollX,
                                      int scrollY,
                                      int oldScrollX,
                                      int oldScrollY) {

    }

}
