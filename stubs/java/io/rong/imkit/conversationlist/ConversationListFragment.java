// Stand-in for the RongCloud IM SDK (not served): lists the connected user's conversations, passed through the app's data processor; refreshed on every change of the store.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationListFragment extends Fragment {
    protected ConversationListAdapter mAdapter;
    private RecyclerView list;
    private final Runnable refresh = () -> {
        if (list != null) {
            list.post(this::refresh);
        }
    };

    public ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mAdapter = onResolveAdapter();
        mAdapter.setItemClickListener(this::onItemClick);
        // The fragment's view is the bare list, without the refresh layout and empty view the
        // kit's fragment puts around it.
        list = new RecyclerView(context);
        list.setId(io.rong.imkit.R.id.rc_conversation_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        RongIMClient.getInstance().addChangeListener(refresh);
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        list = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<Conversation> conversations = RongIMClient.getInstance().getConversationList();
        BaseDataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        if (processor != null) {
            Conversation.ConversationType[] types = processor.supportedTypes();
            if (types != null) {
                conversations.removeIf(c -> !Arrays.asList(types).contains(c.getConversationType()));
            }
            conversations = processor.filtered(conversations);
        }
        List<BaseUiConversation> data = new ArrayList<>();
        for (Conversation conversation : conversations) {
            data.add(new BaseUiConversation(conversation));
        }
        mAdapter.setDataCollection(data);
    }

    /** Opens the conversation in the activity registered with RouteUtils. */
    public void onItemClick(View view, ViewHolder holder, int position) {
        Conversation conversation = mAdapter.getItem(position).mCore;
        RouteUtils.routeToConversationActivity(view.getContext(), conversation.getConversationType(), conversation.getTargetId());
    }
}
