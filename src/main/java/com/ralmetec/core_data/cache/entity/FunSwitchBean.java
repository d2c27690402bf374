/*
 * Holds five feature switches, all false until set, with one getter and one setter per flag and no
 * other logic. For isHideHomePage and isNumAvatarOpen, the accessors drop the field's leading
 * "is": setHideHomePage writes isHideHomePage, and isHideHomePage() reads it.
 */
package com.ralmetec.core_data.cache.entity;

public class FunSwitchBean {
    private boolean isNumAvatarOpen = false;
    private boolean openTransferFunc = false;
    private boolean openTidePlayGoods = false;
    private boolean openNftBoxFunc = false;
    private boolean isHideHomePage = false;

    public boolean isHideHomePage() {
        return isHideHomePage;
    }

    public void setHideHomePage(boolean hideHomePage) {
        isHideHomePage = hideHomePage;
    }

    public boolean isOpenTransferFunc() {
        return openTransferFunc;
    }

    public void setOpenTransferFunc(boolean openTransferFunc) {
        this.openTransferFunc = openTransferFunc;
    }

    public boolean isOpenTidePlayGoods() {
        return openTidePlayGoods;
    }

    public void setOpenTidePlayGoods(boolean openTidePlayGoods) {
        this.openTidePlayGoods = openTidePlayGoods;
    }

    public boolean isOpenNftBoxFunc() {
        return openNftBoxFunc;
    }

    public void setOpenNftBoxFunc(boolean openNftBoxFunc) {
        this.openNftBoxFunc = openNftBoxFunc;
    }

    public boolean isNumAvatarOpen() {
        return isNumAvatarOpen;
    }

    public void setNumAvatarOpen(boolean numAvatarOpen) {
        isNumAvatarOpen = numAvatarOpen;
    }
}
