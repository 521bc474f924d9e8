package com.ralteno.ddc.bean;

import java.io.Serializable;

/**
 * Event payload of a finished payment: order type, pay method, the related id, whether it
 * succeeded, and the order id.
 */
public class PayMsg implements Serializable {
    public String type;
    public String payType;
    public String otherId;
    public boolean success;
    public String indentId;

    public PayMsg(String type, String payType, String otherId, boolean success) {
        this.type = type;
        this.payType = payType;
        this.otherId = otherId;
        this.success = success;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }
}
