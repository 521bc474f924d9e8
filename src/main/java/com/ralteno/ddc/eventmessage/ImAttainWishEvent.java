/*
 * Event pairing an ImWishMessage with the ImRefreshItemEvent that holds the index, message id and
 * expansion map.
 */
package com.ralteno.ddc.eventmessage;

import com.ralteno.ddc.im.message.ImWishMessage;

public class ImAttainWishEvent {
    /**
     * 达成心愿的msg
     */
    public ImWishMessage bean;
    public ImRefreshItemEvent msgEvent;

    public ImAttainWishEvent(ImWishMessage bean, ImRefreshItemEvent msgEvent) {
        this.bean = bean;
        this.msgEvent = msgEvent;
    }
}
