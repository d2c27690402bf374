/*
 * Holds an app link description: a package name, a display name, iOS and Android links, an app
 * store URL and two booleans named isNeedAddParms and isNeedOpenAPP. Each setter returns the bean,
 * so fields can be filled in one chained expression. The class has no logic beyond storing these
 * values.
 */
package com.ralmetec.xingdong.service;

public class H5OutBean {
    private String packageName;
    private String name;
    private String iosLink;
    private String androidLink;
    private boolean isNeedAddParms;
    private String appStoreUrl;
    private boolean isNeedOpenAPP;

    public boolean isNeedOpenAPP() {
        return isNeedOpenAPP;
    }

    /**
     * The JavaBean name for this property is needOpenAPP, since the getter uses the "is" prefix.
     */
    public H5OutBean setNeedOpenAPP(boolean needOpenAPP) {
        isNeedOpenAPP = needOpenAPP;
        return this;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public H5OutBean setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
        return this;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public H5OutBean setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
        return this;
    }

    public String getIosLink() {
        return iosLink;
    }

    public H5OutBean setIosLink(String iosLink) {
        this.iosLink = iosLink;
        return this;
    }

    public String getName() {
        return name;
    }

    public H5OutBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public H5OutBean setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public boolean isNeedAddParms() {
        return isNeedAddParms;
    }

    /**
     * The JavaBean name for this property is needAddParms.
     */
    public H5OutBean setNeedAddParms(boolean needAddParms) {
        isNeedAddParms = needAddParms;
        return this;
    }
}
