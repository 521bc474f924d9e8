// Stand-in for the RongCloud IM SDK (not served): lists a conversation's messages, each drawn by the first registered provider that takes it, else as the kit's own text row (text, location, image); a tap goes to the app's ConversationClickListener first, then to the provider.
package io.rong.imkit.conversation;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.MessageTag;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<UiMessage> data = new ArrayList<>();

    public List<UiMessage> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<BaseMessageItemProvider<?>> providers = RongConfigCenter.conversationConfig().getMessageProviders();
        UiMessage item = data.get(position);
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            TextView row = new TextView(parent.getContext());
            row.setId(R.id.rc_message_item);
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            return new ViewHolder(parent.getContext(), row);
        }
        // The kit's message row holds the provider's content in a LinearLayout, as the providers expect.
        View content = RongConfigCenter.conversationConfig().getMessageProviders().get(viewType).onCreateMessageContentViewHolder(parent, viewType).itemView;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ConversationClickListener clicks = RongConfigCenter.conversationConfig().getConversationClickListener();
        if (viewType < 0) {
            Message message = data.get(position).getMessage();
            TextView row = (TextView) holder.itemView;
            row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            row.setText(text(message.getContent()));
            row.setOnClickListener(v -> {
                if (clicks != null) {
                    clicks.onMessageClick(v.getContext(), v, message);
                }
            });
            return;
        }
        BaseMessageItemProvider<MessageContent> provider =
                (BaseMessageItemProvider<MessageContent>) RongConfigCenter.conversationConfig().getMessageProviders().get(viewType);
        UiMessage uiMessage = data.get(position);
        MessageContent content = uiMessage.getMessage().getContent();
        // The listener argument is null here and in the click below, while the kit passes its own
        // provider listener.
        provider.bindMessageContentViewHolder(holder, holder, content, uiMessage, position, data, null);
        holder.itemView.setOnClickListener(v -> {
            if (clicks == null || !clicks.onMessageClick(v.getContext(), v, uiMessage.getMessage())) {
                provider.onItemClick(holder, content, uiMessage, holder.getBindingAdapterPosition(), data, null);
            }
        });
    }

    private static String text(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? "" : "[" + tag.value() + "]";
    }
}
