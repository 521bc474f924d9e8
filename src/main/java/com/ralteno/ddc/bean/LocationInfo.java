package com.ralteno.ddc.bean;

/**
 * Body of the position report: the user it belongs to.
 */
public class LocationInfo {
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
