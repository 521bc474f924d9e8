/*
 * Generic envelope for EventBus posts. eventMsg holds the payload, tagid tells subscribers which
 * kind it is, and tagContent is optional text that EvBusUtils.postMsg never sets.
 */
package com.ralteno.ddc.eventmessage;

/**
 * 消息事件
 */

public class MessageEvent<T> {
    public T eventMsg;
    public int tagid;
    public String tagContent;

    public T getEventMsg() {
        return eventMsg;
    }

    public String getTagContent() {
        return tagContent;
    }

    public int getTagid() {
        return tagid;
    }

    public void setEventMsg(T eventMsg) {
        this.eventMsg = eventMsg;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

}
