package com.ralteno.ddc.bean;

/**
 * One quick-reply text offered in the chat.
 */
public class QuickMsgBean {
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
