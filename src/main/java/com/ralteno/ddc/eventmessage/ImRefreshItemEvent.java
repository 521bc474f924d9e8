/*
 * Event holding an item index, a message id and a String-to-String expansion map; the map
 * reference is stored as passed in.
 */
package com.ralteno.ddc.eventmessage;

import java.util.HashMap;

public class ImRefreshItemEvent {
    public String msgId;
    public int index;
    public HashMap<String,String> expansion;

    public ImRefreshItemEvent(int index, String msgId, HashMap<String,String> expansion) {
        this.index = index;
        this.msgId = msgId;
        this.expansion = expansion;
    }
}
