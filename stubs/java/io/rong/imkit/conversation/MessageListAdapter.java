// Stand-in for the RongCloud IM SDK (not served): lists a conversation's messages, each drawn by the first registered provider that takes its content.
package io.rong.imkit.conversation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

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
            return new ViewHolder(parent.getContext(), new View(parent.getContext()));
        }
        return RongConfigCenter.conversationConfig().getMessageProviders().get(viewType).onCreateMessageContentViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType < 0) {
            return;
        }
        BaseMessageItemProvider<MessageContent> provider =
                (BaseMessageItemProvider<MessageContent>) RongConfigCenter.conversationConfig().getMessageProviders().get(viewType);
        UiMessage uiMessage = data.get(position);
        MessageContent content = uiMessage.getMessage().getContent();
        provider.bindMessageContentViewHolder(holder, holder, content, uiMessage, position, data, null);
        holder.itemView.setOnClickListener(v -> provider.onItemClick(holder, content, uiMessage, holder.getBindingAdapterPosition(), data, null));
    }
}
