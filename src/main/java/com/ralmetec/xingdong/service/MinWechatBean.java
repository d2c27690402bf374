/*
 * Holds a name, an app id, an int type, a path and a hint-dialog flag, all under the field names
 * given here. Unlike the other beans in this package, its setters return void, so calls cannot be
 * chained.
 */
package com.ralmetec.xingdong.service;

public class MinWechatBean {
    private String min_wechat_name;
    private String wechat_min_card_app_id;
    /**
     * 是否显示框(false-不显示)
     */
    private boolean isShowHintDialog;
    private int type;
    private String path;

    public boolean isShowHintDialog() {
        return isShowHintDialog;
    }

    /**
     * The JavaBean property name is showHintDialog, because the getter uses the "is" prefix.
     */
    public void setShowHintDialog(boolean showHintDialog) {
        isShowHintDialog = showHintDialog;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMin_wechat_name() {
        return min_wechat_name;
    }

    public void setMin_wechat_name(String min_wechat_name) {
        this.min_wechat_name = min_wechat_name;
    }

    public String getWechat_min_card_app_id() {
        return wechat_min_card_app_id;
    }

    public void setWechat_min_card_app_id(String wechat_min_card_app_id) {
        this.wechat_min_card_app_id = wechat_min_card_app_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
