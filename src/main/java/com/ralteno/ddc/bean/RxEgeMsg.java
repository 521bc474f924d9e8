/*
 * Pairs a string id and an int isGet with a DynamicBean reference; the accessors read or write
 * those fields directly, so isGet reads 0 until it is set.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class RxEgeMsg implements Serializable {
    public String id;
    public int isGet;
    public DynamicBean dynamicBean;

    public DynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }
}
