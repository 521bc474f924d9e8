// Stand-in for the RongCloud IM SDK (not served): the conversation list, one text row per conversation: the other party's name, the unread count, the latest message (its provider's summary).
package io.rong.imkit.conversationlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.MessageTag;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);
    }

    protected final List<BaseUiConversation> mDataList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public BaseUiConversation getItem(int position) {
        return mDataList.get(position);
    }

    public void setDataCollection(List<BaseUiConversation> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each conversation is a single plain text row, whereas the kit draws a portrait, title,
        // time and unread badge through its conversation providers.
        TextView row = new TextView(parent.getContext());
        row.setId(io.rong.imkit.R.id.rc_conversation_item);
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new ViewHolder(parent.getContext(), row);
    }

    /**
     * A text message shows its text; another the summary of the app's provider that draws it, as the kit's list
     * does; any other its type in brackets.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String summary(android.content.Context context, MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof LocationMessage) {
            return "[位置]";
        }
        for (BaseMessageItemProvider provider : RongConfigCenter.conversationConfig().getMessageProviders()) {
            if (content != null && provider.isMessageViewType(content)) {
                return provider.getSummarySpannable(context, content).toString();
            }
        }
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? "" : "[" + tag.value() + "]";
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseUiConversation conversation = mDataList.get(position);
        Conversation core = conversation.mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(core.getTargetId());
        String name = user != null && user.getName() != null ? user.getName()
                : core.getTargetId().equals(core.getSenderUserId()) && core.getSenderUserName() != null ? core.getSenderUserName() : core.getTargetId();
        String unread = core.getUnreadMessageCount() > 0 ? " (" + core.getUnreadMessageCount() + "条未读)" : "";
        ((TextView) holder.itemView).setText(name + unread + "\n" + summary(holder.itemView.getContext(), core.getLatestMessage()));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
    }
}
