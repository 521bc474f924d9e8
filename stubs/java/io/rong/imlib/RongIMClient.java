// Stand-in for the RongCloud IM SDK and its server (not served): one in-memory message store for the run, shared by
// every user of the process. connect(token, userId) makes that user the connected one; a message sent to a user who
// is connected reaches the receive listeners at once, else on that user's next connect. Unread counts are kept per
// receiver and conversation; logout disconnects and keeps the messages, as the server would.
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

    public enum ErrorCode { PARAMETER_ERROR, RC_NET_CHANNEL_INVALID }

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

    /** One message as the server keeps it: who sent it to whom, read and delivered state, both sides' content. */
    private static class Record {
        int id;
        String uId;
        Conversation.ConversationType type;
        String senderId;
        String receiverId;
        MessageContent sent;
        MessageContent received;
        long sentTime;
        Map<String, String> expansion;
        boolean counted;
        boolean read;
        boolean delivered;
        /** Each side's local note on the message (setMessageExtra), by user id. */
        Map<String, String> extras = new java.util.HashMap<>();
    }

    private final Map<String, Class<? extends MessageContent>> messageTypes = new LinkedHashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private MessageExpansionListener expansionListener;
    private int nextMessageId = 1;
    private volatile String currentUserId;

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

    /** The kit's own screens (conversation, list) are told of every change of the store. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Also called when a user's name or portrait changes. */
    public void notifyChange() {
        changed();
    }

    private void changed() {
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Connects userId and hands it the messages that reached the server while it was away. */
    public void connect(String token, String userId) {
        currentUserId = userId;
        List<Record> pending = new ArrayList<>();
        synchronized (records) {
            for (Record r : records) {
                if (!r.delivered && userId.equals(r.receiverId)) {
                    r.delivered = true;
                    pending.add(r);
                }
            }
        }
        for (int i = 0; i < pending.size(); i++) {
            Message message = view(pending.get(i), userId);
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, pending.size() - 1 - i, false, true);
            }
        }
        changed();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || message.getTargetId() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        String sender = currentUserId;
        if (sender == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        Record r = store(message.getConversationType(), sender, message.getTargetId(), message.getContent());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(sender);
        message.setUId(r.uId);
        message.setSentTime(r.sentTime);
        message.setMessageId(r.id);
        message.setExpansion(r.expansion);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        deliver(r);
    }

    /**
     * The server's side: a message from senderId (a user or a system account such as "系统通知") to receiverId,
     * delivered as any other. Used for what only the IM server sends (system notices, match and call records).
     */
    public Message insertFromServer(Conversation.ConversationType type, String senderId, String receiverId, MessageContent content) {
        Record r = store(type, senderId, receiverId, content);
        deliver(r);
        return view(r, receiverId);
    }

    private Record store(Conversation.ConversationType type, String sender, String receiver, MessageContent content) {
        Record r = new Record();
        r.uId = UUID.randomUUID().toString();
        r.type = type;
        r.senderId = sender;
        r.receiverId = receiver;
        r.sent = content;
        r.received = decode(content);
        r.sentTime = System.currentTimeMillis();
        r.expansion = new HashMap<>();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED | MessageTag.ISPERSISTED : tag.flag();
        r.counted = (flag & MessageTag.ISCOUNTED) != 0;
        synchronized (records) {
            r.id = nextMessageId++;
            if ((flag & MessageTag.STATUS) == 0) {
                records.add(r);
            }
        }
        return r;
    }

    private void deliver(Record r) {
        if (r.receiverId.equals(currentUserId)) {
            r.delivered = true;
            Message message = view(r, r.receiverId);
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, 0, false, false);
            }
        }
        changed();
    }

    /** The message as userId's side sees it: the conversation's target is the other party. */
    private Message view(Record r, String userId) {
        boolean mine = userId.equals(r.senderId);
        Message message = Message.obtain(mine ? r.receiverId : r.senderId, r.type, mine ? r.sent : r.received);
        message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSenderUserId(r.senderId);
        message.setUId(r.uId);
        message.setSentTime(r.sentTime);
        message.setMessageId(r.id);
        message.setExpansion(r.expansion);
        message.setExtra(r.extras.get(userId));
        return message;
    }

    private static boolean sides(Record r, String userId, Conversation.ConversationType type, String targetId) {
        return r.type == type && (userId.equals(r.senderId) && targetId.equals(r.receiverId)
                || userId.equals(r.receiverId) && targetId.equals(r.senderId));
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
        Record updated = null;
        synchronized (records) {
            for (Record r : records) {
                if (r.uId.equals(messageUId)) {
                    r.expansion.putAll(expansion);
                    updated = r;
                }
            }
        }
        if (updated == null || currentUserId == null) {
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
            listener.onMessageExpansionUpdate(expansion, view(updated, currentUserId));
        }
    }

    /** Keeps value as the connected user's local note on message messageId (the SDK keeps it on the device). */
    public boolean setMessageExtra(int messageId, String value) {
        synchronized (records) {
            for (Record r : records) {
                if (r.id == messageId && currentUserId != null) {
                    r.extras.put(currentUserId, value);
                    return true;
                }
            }
        }
        return false;
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        expansionListener = listener;
    }

    /** The connected user's messages of one conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        String me = currentUserId;
        if (me == null || targetId == null) {
            return result;
        }
        synchronized (records) {
            for (Record r : records) {
                if (sides(r, me, type, targetId)) {
                    result.add(view(r, me));
                }
            }
        }
        return result;
    }

    /** Received messages of the conversation the connected user has not read. */
    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        int count = 0;
        String me = currentUserId;
        synchronized (records) {
            for (Record r : records) {
                if (me != null && r.counted && !r.read && me.equals(r.receiverId) && sides(r, me, type, targetId)) {
                    count++;
                }
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        String me = currentUserId;
        synchronized (records) {
            for (Record r : records) {
                if (me != null && me.equals(r.receiverId) && sides(r, me, type, targetId)) {
                    r.read = true;
                }
            }
        }
        changed();
    }

    /** The connected user's conversations, one per type and other party, most recent first. */
    public List<Conversation> getConversationList() {
        Map<String, Record> latest = new LinkedHashMap<>();
        String me = currentUserId;
        if (me == null) {
            return new ArrayList<>();
        }
        synchronized (records) {
            for (Record r : records) {
                if (me.equals(r.senderId) || me.equals(r.receiverId)) {
                    String other = me.equals(r.senderId) ? r.receiverId : r.senderId;
                    String key = r.type + "/" + other;
                    latest.remove(key);
                    latest.put(key, r);
                }
            }
        }
        List<Conversation> result = new ArrayList<>();
        for (Record r : latest.values()) {
            Message message = view(r, me);
            String senderName = message.getContent().getUserInfo() == null ? null : message.getContent().getUserInfo().getName();
            Conversation conversation = new Conversation(r.type, message.getTargetId(), r.senderId, senderName);
            conversation.setLatestMessage(message.getContent());
            conversation.setUnreadMessageCount(getUnreadCount(r.type, message.getTargetId()));
            result.add(0, conversation);
        }
        return result;
    }

    /** A new run's server: no messages and nobody connected (tests share one process between runs). */
    public void clearServer() {
        synchronized (records) {
            records.clear();
        }
        changeListeners.clear();
        currentUserId = null;
    }

    /** Disconnects; the server keeps every message for the next connect. */
    public void logout() {
        currentUserId = null;
        changed();
    }
}
