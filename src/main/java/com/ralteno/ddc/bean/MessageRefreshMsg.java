package com.ralteno.ddc.bean;

import io.rong.imlib.model.Message;

import java.io.Serializable;

/**
 * Posted with code 10086 for every received IM message: the message and the count of messages
 * still to come in the same batch.
 */
public class MessageRefreshMsg implements Serializable {
    public int num;
    public Message message;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
