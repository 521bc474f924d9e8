package com.ralteno.ddc.ui.activity;

import com.ralteno.ddc.base.BaseActivity;

import net.ibhkfvu.cxlv.R;

import unnamed.TitleBinding;

/**
 * 系统通知：标题栏和 intent 里的系统会话（ConversationType、targetId、title）。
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
    }
}
