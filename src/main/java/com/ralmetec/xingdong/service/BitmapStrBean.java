/*
 * Carries one string under the name bitmapString, with a setter that returns the bean for
 * chaining.
 */
package com.ralmetec.xingdong.service;

public class BitmapStrBean {
    private String bitmapString;

    public String getBitmapString() {
        return bitmapString;
    }

    public BitmapStrBean setBitmapString(String bitmapString) {
        this.bitmapString = bitmapString;
        return this;
    }
}
