// Stand-in for the RongCloud IM SDK (not served): a message as shown in the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

import java.util.HashMap;

public class UiMessage {
    /**
     * Holds only the message; the kit's UiMessage also keeps display state like send progress.
     */
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getUId() {
        return message.getUId();
    }

    public void setExpansion(HashMap<String, String> expansion) {
        message.setExpansion(expansion);
    }
}
