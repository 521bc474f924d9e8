/*
 * Edits a personal-signature text and hands it back to the caller as an activity result. initView
 * pre-fills the editor from the "old_str" extra. The confirm button puts the text under
 * "signcontent" on the same launching Intent and finishes. The back button finishes without
 * setting a result. Every presenter view callback here is empty, so the screen makes no requests
 * of its own.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.MvpView;
import unnamed.UserPresenter;

public class UserSignActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    /**
     * Holds the "old_str" extra as received, so it becomes null when the caller passes none.
     */
    public String oldContent = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the @OnClick handler; these fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usersign;
    }

    @Override
    public void initView() {
        this.tvTopTitle.setText("个性签名");
        this.tvTopRight.setText("确定");
        this.tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        this.ivTopBack.setImageResource(R.mipmap.return_icon);
        this.ivTopBack.setVisibility(View.VISIBLE);
        String stringExtra = getIntent().getStringExtra("old_str");
        this.oldContent = stringExtra;
        // Only a non-empty value is written, so a null or "" extra leaves the editor at its layout
        // default.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.tvContent.setText(this.oldContent);
        }
    }

    @Override
    public void onError(String str) {
    }

    @OnClick(
            {R.id.iv_top_back, R.id.tv_top_right}
    )
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.tv_top_right) {
            // isEmpty rejects only zero length, so a single space passes and is returned as " ".
            if (TextUtils.isEmpty(this.tvContent.getText())) {
                showToast("内容不能为空哦！");
                return;
            }
            Intent intent = getIntent();
            intent.putExtra("signcontent", this.tvContent.getText().toString());
            // -1 is Activity.RESULT_OK. The caller reads the edited text from this Intent's
            // "signcontent" extra.
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> baseObjectBean) {
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {
    }

    @Override 
    public void hideLoading() {
    }
}
