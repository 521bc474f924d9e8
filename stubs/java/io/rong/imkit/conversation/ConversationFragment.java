// Stand-in for the RongCloud IM SDK (not served): a conversation screen: the connected user's messages of one conversation above the input bar, refreshed on every change of the store; an open conversation is read.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;

/**
 * Shows one conversation's messages from the in-memory RongIMClient, rebuilding the whole list
 * whenever the client reports a change, and marks the conversation read while resumed.
 */
public class ConversationFragment extends Fragment {
    protected MessageListAdapter mAdapter;
    protected RongExtension mRongExtension;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private RecyclerView list;
    private final Runnable refresh = () -> {
        if (list != null) {
            // Change callbacks may come off the main thread, so the rebuild is posted to the
            // list's thread.
            list.post(this::refresh);
        }
    };

    public void initConversation(String targetId, Conversation.ConversationType conversationType, Bundle bundle) {
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    public MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (targetId == null && getActivity() != null) {
            // Opened by RouteUtils: the conversation comes in the activity's extras.
            Intent intent = getActivity().getIntent();
            String type = intent.getStringExtra("ConversationType");
            targetId = intent.getStringExtra("targetId");
            // Upper-cased to match the enum name; an unknown name throws IllegalArgumentException.
            conversationType = type == null ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }
        mAdapter = onResolveAdapter();
        // The kit's conversation layout, with the app's tool row and quick replies above the input bar.
        View root = inflater.inflate(R.layout.rc_fragment_conversation, container, false);
        list = root.findViewById(R.id.rc_message_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        refresh();
        RongIMClient.getInstance().addChangeListener(refresh);
        mRongExtension = new RongExtension(context);
        mRongExtension.bindConversation(this, conversationType, targetId);
        ViewGroup extensionContainer = root.findViewById(R.id.rc_extension_container);
        extensionContainer.addView(mRongExtension, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        list = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (conversationType == null || list == null) {
            return;
        }
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId);
        if (isResumed() && RongIMClient.getInstance().getUnreadCount(conversationType, targetId) > 0) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        mAdapter.getData().clear();
        for (Message message : messages) {
            mAdapter.getData().add(new UiMessage(message));
        }
        mAdapter.notifyDataSetChanged();
        list.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Hands a plugin's activity result (request code index + 1) back to that plugin. */
    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<IPluginModule> plugins = mRongExtension == null ? null : mRongExtension.getPluginBoard().getPluginModules();
        // With three plugins, request code 2 goes to the second plugin; codes 0 and 4 are dropped.
        if (plugins != null && requestCode >= 1 && requestCode <= plugins.size()) {
            plugins.get(requestCode - 1).onActivityResult(requestCode, resultCode, data);
        }
    }
}
