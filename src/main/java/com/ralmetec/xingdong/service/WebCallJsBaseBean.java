/*
 * Pairs an int type with an untyped data object, so one class can carry payloads of any shape.
 * Callers must agree on which data class goes with each type. Setters return the bean for
 * chaining.
 */
package com.ralmetec.xingdong.service;

public class WebCallJsBaseBean {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public WebCallJsBaseBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Returned as Object, so callers must cast it to the class expected for the current type.
     */
    public Object getData() {
        return data;
    }

    public WebCallJsBaseBean setData(Object data) {
        this.data = data;
        return this;
    }
}
