/*
 * Event holding a url plus int time and int type, passed in that order.
 */
package com.ralteno.ddc.eventmessage;

public class WishEvent {
    public int type;
    public String url;
    public int time;

    public WishEvent(String url, int time, int type) {
        this.url=url;
        this.time=time;
        this.type=type;
    }

}
