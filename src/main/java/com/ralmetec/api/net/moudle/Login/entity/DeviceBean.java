package com.ralmetec.api.net.moudle.Login.entity;

import android.text.TextUtils;

import java.util.UUID;

public class DeviceBean {
    private String imei;
    private String andriodId;
    private String serialize;
    private String uuid;

    /**
     * Returns the first non-empty value in the order imei, andriodId, uuid, serialize. If all are
     * empty, it returns a fresh random UUID that is never stored, so repeated calls differ.
     */
    public String getImei() {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        } else if (!TextUtils.isEmpty(andriodId)) {
            return andriodId;
        } else if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        } else if (!TextUtils.isEmpty(serialize)) {
            return serialize;
        } else {
            return getUUID();
        }
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndriodId() {
        return andriodId;
    }

    public void setAndriodId(String andriodId) {
        this.andriodId = andriodId;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * This is 32 hex characters: the 36-character UUID text with its four hyphens removed.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }


}
