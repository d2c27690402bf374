/*
 * Holds the device description as a plain bean with no logic of its own: private fields, each read
 * through a getter and most written through a setter. Nothing is validated or derived here, so
 * whatever fills the bean decides every value, and a field that is never set keeps its Java
 * default.
 */
package com.ralmetec.api.net.moudle.Login.entity;

/**
 * Device facts sent with a login, filled by DeviceHelper.
 */
public class DeviceInfoBean {
    /**
     * String fields are null until set, so a reader sees null rather than an empty string for
     * anything that was never filled.
     */
    private String androidId;
    private String appVersion;
    private String brand;
    private String deviceId;
    private String deviceModel;
    private String deviceName;
    /**
     * The boolean fields escape, simulator and root start false, so an unset flag reads as a
     * negative answer.
     */
    private boolean escape;
    private String extra;
    private String imei;
    private boolean simulator;
    private String network;
    private String operator;
    private String os;
    private String osVersion;
    private boolean root;
    /**
     * Screen height and width are ints that start at 0; the unit is whatever the caller stores.
     */
    private int screenHeight;
    private int screenWidth;
    private String serialize;
    private String uiMode;
    private String uuid;

    /**
     * Getters and setters only pass values through, storing the caller's reference as it is.
     */
    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Boolean getters use the is prefix, which bean conventions read as the property escape rather
     * than isEscape.
     */
    public boolean isEscape() {
        return escape;
    }

    public void setEscape(boolean escape) {
        this.escape = escape;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isSimulator() {
        return simulator;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    public String getUiMode() {
        return uiMode;
    }

    public void setUiMode(String uiMode) {
        this.uiMode = uiMode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
