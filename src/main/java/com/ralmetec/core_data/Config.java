/*
 * Holds process-wide settings in static fields: two fixed app ids, the API base URL and a set of
 * H5 page URLs. The page fields and the cache path stay null until init runs. init reads the base
 * URL, derives baseH5Url from it, then builds each page URL from baseH5Url, so baseH5Url must be
 * assigned before the first h5 call. getBaseUrl, by contrast, reads the system property on every
 * call.
 */
package com.ralmetec.core_data;

import android.content.Context;

/**
 * App settings: the API base URL, the H5 pages (all under {@code <base>h5/}) and the app ids.
 * The base URL is the system property api.base.url if set, else the local API server.
 */
public class Config {

    /**
     * Used only when the api.base.url system property is not set.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    public static final String appid = "YOUR_APP_ID";
    public static final String wxAPPid = "YOUR_WEIXIN_APP_ID";

    /**
     * Absolute path of the app's cache directory, filled in by init.
     */
    private static String fileCachePath;

    public static String baseH5Url;
    public static String wechat_Referer;
    public static String serviceAgreement;
    public static String privacyPolicy;
    public static String logoutAgreement;
    public static String nftDetail;
    public static String nftShare;
    public static String nftShareMy;
    public static String boxHead;
    public static String boxShare;
    public static String boxWaitOpenShare;
    public static String lotteryDetail;
    public static String afterDetail;
    public static String myPurchase;
    public static String mySell;
    public static String myPost;
    public static String tideList;
    public static String myCard;
    public static String sdkInfo;
    public static String payPassword;
    public static String inviterUrl;
    public static String inviteUrl;
    public static String walletUrl;
    public static String withdraw;
    public static String ScanProfit;
    public static String sendProfit;
    public static String buyProfit;
    public static String processProfit;
    public static String depositProfit;

    /**
     * Called once from the application; the page URLs follow the base URL in force at that time.
     */
    public static void init(Context context) {
        fileCachePath = context.getCacheDir().getAbsolutePath();
        // The referer value is the bare base URL, without the h5 part.
        wechat_Referer = getBaseUrl();
        // No trailing slash here, because h5 adds it. With a base ending in a slash the pieces
        // join as base + "h5/" + page, for example base + "h5/privacyPolicy".
        baseH5Url = getBaseUrl() + "h5";
        serviceAgreement = h5("serviceAgreement");
        privacyPolicy = h5("privacyPolicy");
        logoutAgreement = h5("logoutAgreement");
        nftDetail = h5("nftDetail");
        nftShare = h5("nftShare");
        nftShareMy = h5("nftShareMy");
        boxHead = h5("boxHead");
        boxShare = h5("boxShare");
        boxWaitOpenShare = h5("boxWaitOpenShare");
        lotteryDetail = h5("lotteryDetail");
        afterDetail = h5("afterDetail");
        myPurchase = h5("myPurchase");
        mySell = h5("mySell");
        myPost = h5("myPost");
        tideList = h5("tideList");
        myCard = h5("myCard");
        sdkInfo = h5("sdkInfo");
        payPassword = h5("payPassword");
        inviterUrl = h5("inviterUrl");
        inviteUrl = h5("inviteUrl");
        walletUrl = h5("walletUrl");
        withdraw = h5("withdraw");
        ScanProfit = h5("ScanProfit");
        sendProfit = h5("sendProfit");
        buyProfit = h5("buyProfit");
        processProfit = h5("processProfit");
        depositProfit = h5("depositProfit");
    }

    /**
     * Reads baseH5Url at call time, so it gives full URLs only after init has assigned baseH5Url.
     */
    private static String h5(String page) {
        return baseH5Url + "/" + page;
    }

    public static String getBaseUrl() {
        // The property value is used exactly as given, so it needs the trailing slash the default
        // has for the paths built in init to join.
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }

    /**
     * Null until init runs.
     */
    public static String getFileCachePath() {
        return fileCachePath;
    }
}
