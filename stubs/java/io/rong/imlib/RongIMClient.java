// Stand-in for the RongCloud IM SDK (not served): keeps messages in process; a sent message comes back to the receive listeners as if the peer echoed it.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode { PARAMETER_ERROR }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    private final Map<String, Class<? extends MessageContent>> messageTypes = new LinkedHashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private MessageExpansionListener expansionListener;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) {
                INSTANCE.messageTypes.put(tag.value(), type);
            }
        }
    }

    public Map<String, Class<? extends MessageContent>> getRegisteredMessageTypes() {
        return messageTypes;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setUId(UUID.randomUUID().toString());
        message.setSentTime(System.currentTimeMillis());
        synchronized (messages) {
            message.setMessageId(nextMessageId++);
            messages.add(message);
        }
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }

        Message echo = Message.obtain(message.getTargetId(), message.getConversationType(), decode(message.getContent()));
        echo.setMessageDirection(Message.MessageDirection.RECEIVE);
        echo.setSenderUserId(message.getTargetId());
        echo.setUId(message.getUId());
        echo.setSentTime(message.getSentTime());
        synchronized (messages) {
            echo.setMessageId(nextMessageId++);
            messages.add(echo);
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(echo, 0, false, false);
        }
    }

    /** The receiving side rebuilds a registered type from its encoded bytes; other content is passed as it is. */
    private MessageContent decode(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : messageTypes.get(tag.value());
        if (type == null) {
            return content;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        List<Message> updated = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (message.getUId() != null && message.getUId().equals(messageUId)) {
                    Map<String, String> merged = message.getExpansion() == null ? new HashMap<>() : message.getExpansion();
                    merged.putAll(expansion);
                    message.setExpansion(merged);
                    updated.add(message);
                }
            }
        }
        if (updated.isEmpty()) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        MessageExpansionListener listener = expansionListener;
        if (listener != null) {
            listener.onMessageExpansionUpdate(expansion, updated.get(updated.size() - 1));
        }
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        expansionListener = listener;
    }

    /** Messages of one conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (message.getConversationType() == type && targetId != null && targetId.equals(message.getTargetId())) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** One conversation per type and target, from its latest message, most recent first. */
    public List<Conversation> getConversationList() {
        Map<String, Message> latest = new LinkedHashMap<>();
        synchronized (messages) {
            for (Message message : messages) {
                String key = message.getConversationType() + "/" + message.getTargetId();
                latest.remove(key);
                latest.put(key, message);
            }
        }
        List<Conversation> result = new ArrayList<>();
        for (Message message : latest.values()) {
            String sender = message.getSenderUserId() == null ? "" : message.getSenderUserId();
            String senderName = message.getContent().getUserInfo() == null ? null : message.getContent().getUserInfo().getName();
            result.add(0, new Conversation(message.getConversationType(), message.getTargetId(), sender, senderName));
        }
        return result;
    }

    public void logout() {
        synchronized (messages) {
            messages.clear();
        }
    }
}
