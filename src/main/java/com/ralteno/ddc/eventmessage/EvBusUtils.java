/*
 * Wraps any object and an int tag in a MessageEvent and posts it on the default EventBus, leaving
 * tagContent null.
 */
package com.ralteno.ddc.eventmessage;

import org.greenrobot.eventbus.EventBus;

public class EvBusUtils {
    public static void postMsg(Object object, int tagId) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setEventMsg(object);
        messageEvent.setTagid(tagId);
        EventBus.getDefault().post(messageEvent);
    }
}
