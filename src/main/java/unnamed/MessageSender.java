/*
 * Wraps IM kit sending in one shared instance. sendText turns the text into a TextMessage and
 * passes it to send. send builds a Message for the target and conversation type and hands it to
 * IMCenter with a callback.
 */
package unnamed;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Sends the chat's messages (plain text, or another content such as a red pack task's result) through the IM kit.
 */
public class MessageSender {
    public static final MessageSender instance = new MessageSender();

    public static MessageSender getInstance() {
        return instance;
    }

    public void sendText(String targetId, Conversation.ConversationType conversationType, String text) {
        send(targetId, conversationType, TextMessage.obtain(text));
    }

    public void send(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        Message message = Message.obtain(targetId, conversationType, content);
        // The two nulls leave push content and push data unset. Attach and success do nothing;
        // only an error surfaces, as a toast, with the error code neither shown nor retried.
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                CommonUtils.showToast("发送失败");
            }
        });
    }
}
