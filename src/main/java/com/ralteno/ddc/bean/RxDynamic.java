/*
 * Carries an io.rong.imkit UiMessage together with the strings tid, userid and username; each
 * getter and setter only reads or writes its matching public field, and all four start null. Its
 * only difference from RxDestroyMsg is the name tid where that class has rid.
 */
package com.ralteno.ddc.bean;

import io.rong.imkit.model.UiMessage;

import java.io.Serializable;

public class RxDynamic implements Serializable {
    public UiMessage message;
    public String tid;
    public String userid;
    public String username;

    public UiMessage getMessage() {
        return message;
    }

    public void setMessage(UiMessage message) {
        this.message = message;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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
