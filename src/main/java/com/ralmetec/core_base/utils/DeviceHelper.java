/*
 * Gathers device, app, network, screen and SIM details into a DeviceInfoBean and flattens it into
 * a String-keyed map. getDeviceInfoMap calls getDeviceInfo and copies each field under a fixed
 * key, so adding a field means updating both methods. getDeviceInfo reads system services and
 * helper utilities in turn, and getAppVersionName reads the version name from the package manager.
 */
package com.ralmetec.core_base.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import com.lahm.library.EasyProtectorLib;
import com.ralmetec.api.net.moudle.Login.entity.DeviceBean;
import com.ralmetec.api.net.moudle.Login.entity.DeviceInfoBean;

import java.util.HashMap;
import java.util.Map;

public class DeviceHelper {

    /**
     * Values are autoboxed where needed, so each key maps to whatever type its bean getter
     * returns.
     */
    public static Map<String, Object> getDeviceInfoMap(Context context) {

        DeviceInfoBean deviceInfoBean = getDeviceInfo(context);

        Map<String, Object> params = new HashMap<>();
        params.put("androidId", deviceInfoBean.getAndroidId());
        params.put("appVersion", deviceInfoBean.getAppVersion());
        params.put("brand", deviceInfoBean.getBrand());
        params.put("deviceId", deviceInfoBean.getDeviceId());
        params.put("deviceModel", deviceInfoBean.getDeviceModel());
        params.put("deviceName", deviceInfoBean.getDeviceName());
        params.put("escape", deviceInfoBean.isEscape());
        params.put("extra", deviceInfoBean.getExtra());
        params.put("imei", deviceInfoBean.getImei());
        params.put("simulator", deviceInfoBean.isSimulator());
        params.put("network", deviceInfoBean.getNetwork());
        params.put("operator", deviceInfoBean.getOperator());
        params.put("os", deviceInfoBean.getOs());
        params.put("osVersion", deviceInfoBean.getOsVersion());
        params.put("root", deviceInfoBean.isRoot());
        params.put("screenHeight", deviceInfoBean.getScreenHeight());
        params.put("screenWidth", deviceInfoBean.getScreenWidth());
        params.put("serialize", deviceInfoBean.getSerialize());
        params.put("uiMode", deviceInfoBean.getUiMode());
        params.put("uuid", deviceInfoBean.getUuid());

        return params;
    }

    public static DeviceInfoBean getDeviceInfo(Context context) {

        DeviceInfoBean info = new DeviceInfoBean();

        //获取 TelephonyManager 引用
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The os field is always the fixed string "android".
        String platform = "android";
        // The device ID comes from DeviceIdUtil and is reported separately from the identifiers
        // read off DeviceBean below.
        String deviceId = DeviceIdUtil.getDeviceId(context);

        //获取运营商
        String operatorName;
        // The SIM operator code is compared against fixed strings: three codes share the first
        // label, one code each gives the second and third, and any other value becomes "unknow".
        if (telephonyManager.getSimOperator() != null) {
            if (telephonyManager.getSimOperator().equals("46000") || telephonyManager.getSimOperator().equals("46002") || telephonyManager.getSimOperator().equals("46007")) {
                operatorName = "CMCC";
                // 中国移动
            } else if (telephonyManager.getSimOperator().equals("46001")) {
                operatorName = "CUCC";
                // 中国联通
            } else if (telephonyManager.getSimOperator().equals("46003")) {
                operatorName = "CTCC";
                // 中国电信
            } else {
                operatorName = "unknow";
            }
        } else {
            operatorName = "unknow";
        }
        // Tablet detection takes priority: when SystemUtil.isPad is true, the UI mode manager is
        // not consulted; otherwise an unrecognised mode type keeps the default "phone".
        String uiMode = "phone";
        if (SystemUtil.isPad(context)) {
            uiMode = "pad";
        } else {

            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            // Each recognised mode type maps to a short label: car, desk, phone, tv, watch or vr.
            switch (uiModeManager.getCurrentModeType()) {
                case Configuration.UI_MODE_TYPE_CAR:
                    uiMode = "car";
                    break;
                case Configuration.UI_MODE_TYPE_DESK:
                    uiMode = "desk";
                    break;
                case Configuration.UI_MODE_TYPE_NORMAL:
                    uiMode = "phone";
                    break;
                case Configuration.UI_MODE_TYPE_TELEVISION:
                    uiMode = "tv";
                    break;
                case Configuration.UI_MODE_TYPE_WATCH:
                    uiMode = "watch";
                    break;
                case Configuration.UI_MODE_TYPE_VR_HEADSET:
                    uiMode = "vr";
                    break;
                default:
                    //表示什么模式都识别不了
                    break;
            }
        }
        //获取app版本号
        String appVersion = getAppVersionName(context);
        //手机品牌
        String deviceBrand = SystemUtil.getDeviceBrand();
        //手机型号
        String deviceModel = SystemUtil.getSystemModel();
        //手机名称
        String deviceName = SystemUtil.getSystemName();
        //网络类型
        String networkType = SystemUtil.getNetworkType(context);
        //系统版本号
        String osVersion = SystemUtil.getSystemVersion();

        // The identifier fields come from a freshly constructed DeviceBean rather than from the
        // context, so whatever its constructor sets is what gets reported.
        DeviceBean deviceBean = new DeviceBean();
        String andriodId = deviceBean.getAndriodId();
        String imei = deviceBean.getImei();
        String serialize = deviceBean.getSerialize();
        String uuid = deviceBean.getUuid();

        info.setAndroidId(andriodId);
        info.setAppVersion(appVersion);
        info.setBrand(deviceBrand);
        info.setDeviceId(deviceId);
        info.setDeviceModel(deviceModel);
        info.setDeviceName(deviceName);
        // Extra is always empty and the escape flag is always false; root status comes from
        // EasyProtectorLib.checkIsRoot().
        info.setExtra("");
        info.setImei(imei);
        //是否逃狱
        info.setEscape(false);
        info.setNetwork(networkType);
        info.setOperator(operatorName);
        info.setOs(platform);
        info.setOsVersion(osVersion);
        info.setRoot(EasyProtectorLib.checkIsRoot());
        //屏幕宽度
        info.setScreenWidth(ScreenUtils.getScreenWidth(context));
        //屏幕高度
        info.setScreenHeight(ScreenUtils.getScreenHeight(context));
        info.setSerialize(serialize);
        info.setUiMode(uiMode);
        info.setUuid(uuid);

        return info;
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Stays null if the package manager cannot find this app's own package, so appVersion in
        // the map may be null.
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags of 0 request no extra package details; only versionName is read.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

}
