/*
 * Event describing a gift by name, id, gift URL and int price, all set by the constructor.
 */
package com.ralteno.ddc.eventmessage;

public class WishGiftEvent {
    public String name;
    public String id;
    public String giftUrl;
    public int giftPrice;

    public WishGiftEvent(String name,String id,String giftUrl,int giftPrice) {
        this.name = name;
        this.id = id;
        this.giftUrl = giftUrl;
        this.giftPrice = giftPrice;
    }
}
