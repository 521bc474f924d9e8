/*
 * Bundles an io.rong.imkit UiMessage with the strings rid, userid and username in one mutable
 * object whose accessors only read or write the matching public field. It has the same fields as
 * RxRedPaper, but the two are distinct types.
 */
package com.ralteno.ddc.bean;

import io.rong.imkit.model.UiMessage;

import java.io.Serializable;

public class RxDestroyMsg implements Serializable {
    public UiMessage message;
    public String rid;
    public String userid;
    public String username;

    public UiMessage getMessage() {
        return message;
    }

    public void setMessage(UiMessage message) {
        this.message = message;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
