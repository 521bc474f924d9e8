/*
 * Shows either the system notification page or the comment list under a title bar. Both the title
 * text and the choice of page come from the "title" extra.
 */
package com.ralteno.ddc.ui.activity;

import androidx.fragment.app.Fragment;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.ui.fragment.FgCommentMsg;
import com.ralteno.ddc.ui.fragment.FgSystemMessage;

import net.ibhkfvu.cxlv.R;

import unnamed.TitleBinding;

/**
 * 系统通知（FgSystemMessage）或评论（FgCommentMsg，title 为“评论”）：标题栏和其页面。
 */
public class SystemMsgActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initView() {
        TitleBinding title = TitleBinding.bind(findViewById(R.id.in_title));
        title.tvTitle.setText(getIntent().getStringExtra("title"));
        title.ivBack.setOnClickListener(v -> finish());
        // 评论：评论消息的列表；否则系统通知的会话。
        Fragment page = "评论".equals(getIntent().getStringExtra("title")) ? FgCommentMsg.newInstance(1) : FgSystemMessage.newInstance(0);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conversation, page).commit();
    }
}
