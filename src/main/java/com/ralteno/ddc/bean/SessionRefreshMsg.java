/*
 * Carries one target id string, which starts as "" rather than null until setTargeId replaces it.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class SessionRefreshMsg implements Serializable {

    public String targeId = "";

    public String getTargeId() {
        return targeId;
    }

    public void setTargeId(String targeId) {
        this.targeId = targeId;
    }
}
