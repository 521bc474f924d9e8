/*
 * Event carrying an int type and a String redId, both set by the constructor.
 */
package com.ralteno.ddc.eventmessage;

public class CrazyAdventureEvent {
    public int type;
    public String redId;

    public CrazyAdventureEvent(int type,String redId) {
        this.type = type;
        this.redId = redId;
    }
}
