/*
 * Holds one version record as a plain mutable bean, with each private field paired with a setter
 * that stores the value as given and a getter that returns it unchanged. No method validates,
 * converts or derives anything, so the bean keeps whatever a caller or a deserializer puts in it.
 * Version numbers and sequence are ints, while size, time and text fields stay Strings with no
 * parsing. It implements Serializable, so an instance can be written with Java serialization as
 * long as its fields are.
 */
package com.ralmetec.api.net.moudle.update.entity;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private int domainType;
    private String downloadUrl;
    /**
     * Together with effectMinVersion this bounds a range of ints, but nothing here checks that the
     * minimum is not above the maximum.
     */
    private int effectMaxVersion;
    private int effectMinVersion;
    private boolean forceUpdate;
    private int id;
    private String iosSchemas;
    private String operateTime;
    private String operator;
    private boolean popupModal;
    private int status;
    private int type;
    private String versionDetail;
    private String versionName;
    private String versionOwner;
    private int versionSeq;
    /**
     * Kept as text rather than a number, so any unit or formatting comes from whoever sets it.
     */
    private String versionSize;

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    public int getDomainType() {
        return domainType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setEffectMaxVersion(int effectMaxVersion) {
        this.effectMaxVersion = effectMaxVersion;
    }

    public int getEffectMaxVersion() {
        return effectMaxVersion;
    }

    public void setEffectMinVersion(int effectMinVersion) {
        this.effectMinVersion = effectMinVersion;
    }

    public int getEffectMinVersion() {
        return effectMinVersion;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Returns the stored flag, which is false if never set, as with every boolean here (the int
     * fields likewise start at 0 and the Strings at null).
     */
    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIosSchemas(String iosSchemas) {
        this.iosSchemas = iosSchemas;
    }

    public String getIosSchemas() {
        return iosSchemas;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setPopupModal(boolean popupModal) {
        this.popupModal = popupModal;
    }

    public boolean getPopupModal() {
        return popupModal;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setVersionDetail(String versionDetail) {
        this.versionDetail = versionDetail;
    }

    public String getVersionDetail() {
        return versionDetail;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionOwner(String versionOwner) {
        this.versionOwner = versionOwner;
    }

    public String getVersionOwner() {
        return versionOwner;
    }

    public void setVersionSeq(int versionSeq) {
        this.versionSeq = versionSeq;
    }

    public int getVersionSeq() {
        return versionSeq;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getVersionSize() {
        return versionSize;
    }
}
