/*
 * Extends the Rong IM conversation list fragment in two ways. onCreateView stacks the library's
 * list below a row of fixed entries for system notices, comments and the service chat. onItemClick
 * reroutes clicks before they reach the library's default handling. onResolveAdapter creates the
 * adapter and keeps it in a field, and onItemClick reads items from that field, so it depends on
 * the adapter having been resolved first. System-type conversations are dispatched by target id,
 * while other conversations pass through dialog gates before either the service chat or the
 * default chat opens.
 */
package com.ralteno.ddc.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.im.GatheringActivity;
import com.ralteno.ddc.im.ui.IMServiceActivity;
import com.ralteno.ddc.ui.activity.SystemMsgActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import unnamed.CommonUtils;
import unnamed.CustomConversationAdapter;
import unnamed.DialogManager;
import unnamed.UserActionManager;

import net.ibhkfvu.cxlv.R;

public class CustomConversationListFragment extends ConversationListFragment {
    public Context context;
    public CustomConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 系统通知、评论和客服不在列表里（ConversationFilter），由列表上方的固定入口打开。
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.layout_conversation_entries, container, false);
        // Height 0 with weight 1 makes the list take all the vertical space left under the entry
        // views inside the inflated LinearLayout.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // This entry sets the same targetId and title extras that a click on the "系统通知" system
        // conversation builds further down.
        root.findViewById(R.id.tv_entry_system).setOnClickListener(v -> startActivity(new Intent(requireContext(), SystemMsgActivity.class)
                .putExtra("ConversationType", "system").putExtra("targetId", "系统通知").putExtra("title", "系统通知")));
        // The comment entry opens the same activity with only a title extra, so SystemMsgActivity
        // has to cope without ConversationType and targetId.
        root.findViewById(R.id.tv_entry_comment).setOnClickListener(v -> startActivity(new Intent(requireContext(), SystemMsgActivity.class)
                .putExtra("title", "评论")));
        root.findViewById(R.id.tv_entry_service).setOnClickListener(v -> IMServiceActivity.Companion.start(requireContext(), "1590980843885510081", "客服"));
        return root;
    }

    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        // Negative positions are ignored, such as RecyclerView.NO_POSITION (-1) for a holder that
        // has left the adapter.
        if (!(position >= 0)) {
            return;
        }
        // The context comes from the clicked holder and is later cast to Activity and
        // BaseActivity, so the host must be a BaseActivity.
        context = viewHolder.getContext();
        BaseUiConversation uiConversation = adapter.getItem(position);
        final Conversation conversation = uiConversation.mCore;

        if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
            if (conversation.getTargetId().equals("谁看过我")) {
                //谁看过我
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, conversation.getTargetId(), null);
                // vipState must exceed 1: a state of 2 opens the page directly, while 0 or 1 shows
                // a confirm dialog whose confirm button routes to the VIP info page. Unread status
                // is cleared before this check, so the badge clears even when the page is refused.
                if (UserActionManager.getInstance().getLoginBean().getAppUser().getVipState() > 1) {
                    ARouter.getInstance().build("/ui/user/LookMeActivity").navigation();
                } else {
                    CommonUtils.showConfirmDialog((Activity) context, "温馨提示", "此功能目前只对会员开放，是否开通会员",
                            "取消",
                            "开通会员", null, v -> ARouter.getInstance()
                                    .build("/ui/user/VipInfoActivity")
                                    .navigation());
                }
            } else if (conversation.getTargetId().equals("系统通知")) {
                Intent intent = new Intent(context, SystemMsgActivity.class);
                intent.putExtra("ConversationType", Conversation.ConversationType.SYSTEM.getName().toLowerCase());
                intent.putExtra("targetId", conversation.getTargetId());
                intent.putExtra("title", conversation.getTargetId());
                context.startActivity(intent);
            } else if (conversation.getTargetId().equals("同城日记")) {
                ARouter.getInstance().build("/ui/SameCityActivity").navigation();
            } else if (conversation.getTargetId().equals("im_match_id")) {
                startActivity(new Intent(requireContext(), GatheringActivity.class));
            } else {
                // Any other system target id opens a chat that uses the target id as both id and
                // name.
                ChartActivity.startChat(context, conversation.getTargetId(), conversation.getTargetId(), "2", "");
            }
        } else {
            // The gates run in order and each returns early, so a refused chat or an active popup
            // setting also stops chats with the service id below.
            if (!DialogManager.getInstance().canOpenChat((BaseActivity) context)) {
                return;
            }

            // Because of the null check, the contact dialog is skipped when no global config has
            // been loaded yet.
            if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup()==1){
                DialogManager.getInstance().showContactDialog(((BaseActivity) context));
                return;
            }

            // Matching on either the sender or the target id sends any conversation involving the
            // fixed id to IMServiceActivity, the same screen the service entry opens.
            if (conversation.getSenderUserId().equals("1590980843885510081") || conversation.getTargetId().equals("1590980843885510081")) {
                IMServiceActivity.Companion
                        .start(context, conversation.getTargetId(), conversation.getSenderUserName());
            } else {
                super.onItemClick(view, viewHolder, position);
            }
        }
    }

    @Override
    public ConversationListAdapter onResolveAdapter() {
        // Storing the adapter here is what lets onItemClick look up the clicked conversation.
        adapter = new CustomConversationAdapter();
        return adapter;
    }
}
