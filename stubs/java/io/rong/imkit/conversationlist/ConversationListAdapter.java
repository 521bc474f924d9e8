// Stand-in for the RongCloud IM SDK (not served): the conversation list, one text row per conversation.
package io.rong.imkit.conversationlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;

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
        TextView row = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseUiConversation conversation = mDataList.get(position);
        String name = conversation.mCore.getSenderUserName();
        ((TextView) holder.itemView).setText(name == null ? conversation.mCore.getTargetId() : name);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
    }
}
