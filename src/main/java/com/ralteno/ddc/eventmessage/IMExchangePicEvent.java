/*
 * Event carrying an int index and a String msgId; the constructor takes index first.
 */
package com.ralteno.ddc.eventmessage;

public class IMExchangePicEvent {
    public String msgId;
    public int index;

    public IMExchangePicEvent(int index, String msgId) {
        this.index = index;
        this.msgId = msgId;
    }
}
