package com.ralteno.ddc.bean;

import java.io.Serializable;

/**
 * Event payload posted after a diamond exchange succeeds, so the balance screens reload.
 */
public class EvGiftMsg implements Serializable {
    public String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
