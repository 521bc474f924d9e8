/*
 * Renders text messages of system conversations in the chat list as a centred notice card with a
 * title and a body. isItemViewType narrows isMessageViewType's text check to SYSTEM conversations.
 * onCreateMessageContentViewHolder inflates the rows that match, and bindMessageContentViewHolder
 * fills them. getSummarySpannable supplies the text for a one-line summary of the same message.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * 系统会话（系统通知、好友通知、活动消息）里的文字消息：会话名作标题，消息文字作正文。
 */
public class SystemMessageProvider extends BaseMessageItemProvider<TextMessage> {

    /**
     * The flags go on the inherited mConfig in the constructor, so they are set before this
     * provider binds any row.
     */
    public SystemMessageProvider() {
        // A notice card spans the row: no portrait, bubble or read state.
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Accepts any TextMessage whatever its conversation; the conversation check is made in
        // isItemViewType.
        return content instanceof TextMessage;
    }

    /**
     * Only text messages of SYSTEM conversations are drawn here; text in private chats is left to
     * the other providers.
     */
    @Override
    public boolean isItemViewType(UiMessage item) {
        return item.getMessage().getConversationType() == Conversation.ConversationType.SYSTEM && isMessageViewType(item.getMessage().getContent());
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false, so the inflated view comes back unattached for the adapter to
        // place in its row.
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_system_message, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The target id of a system conversation is its name, e.g. "系统通知".
        holder.setText(R.id.tv_title, uiMessage.getTargetId());
        // The body is the message's plain text, with no formatting applied.
        holder.setText(R.id.tv_content, content.getContent());
    }

    @Override
    public boolean onItemClick(ViewHolder holder, TextMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the click unhandled by this provider.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage content) {
        // A null text becomes an empty summary rather than reaching SpannableString, so a
        // TextMessage with no content yields an empty Spannable.
        return new SpannableString(content.getContent() == null ? "" : content.getContent());
    }
}
