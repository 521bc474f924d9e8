package com.ralteno.ddc.bean;

import java.io.Serializable;

/**
 * The backend's answer: status (200 on success), msg and data. tag is set by the presenter, not the
 * server, so a screen can tell which request the answer belongs to.
 */
public class BaseObjectBean<T> implements Serializable {

    public int status;
    public String msg;
    public T data;
    public int tag;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
