/*
 * Event payload pairing a DynamicBean with an int index, both assigned by the constructor.
 */
package com.ralteno.ddc.eventmessage;

import com.ralteno.ddc.bean.DynamicBean;

public class ArticleRefreshEvent {
    public DynamicBean bean;
    public int index;


    public ArticleRefreshEvent(int index,DynamicBean bean) {
        this.index=index;
        this.bean=bean;
    }
}
