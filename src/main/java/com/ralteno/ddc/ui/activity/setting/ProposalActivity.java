/*
 * Sends a feedback text and an optional contact through UserPresenter.feedback. submit checks only
 * that the text is non-empty, then fills a BaseModel with the current user's id, token and a
 * signature over the id. The reply comes back in onSuccess, which acts only on tag 47: status 200
 * thanks the user and closes the screen, while any other status shows the server's message.
 * onError shows a generic failure toast whatever the error text.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import net.ibhkfvu.cxlv.R;

import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * 意见反馈: a text and an optional contact, sent to feedback/addFeedback (tag 47).
 */
public class ProposalActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    public ImageView ivTopBack;
    public TextView tvTopTitle;
    public TextView tvTopRight;
    public EditText etContent;
    public EditText etPhone;
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proposal;
    }

    @Override
    public void initView() {
        ivTopBack = findViewById(R.id.iv_top_back);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopRight = findViewById(R.id.tv_top_right);
        etContent = findViewById(R.id.et_content);
        etPhone = findViewById(R.id.et_phone);
        tvTopTitle.setText("意见反馈");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setOnClickListener(v -> finish());
        tvTopRight.setText("提交");
        tvTopRight.setOnClickListener(v -> submit());
        // Read once when the view is built; submit takes the id and token from this object's app
        // user, so the screen relies on a logged-in user.
        loginBean = UserManager.getCurrentLoginInfo();
        // The presenter is created and attached before the submit button can be tapped, so submit
        // always finds it set.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    public final void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的意见或建议");
            return;
        }
        BaseModel model = new BaseModel();
        model.setContent(content);
        // The contact is trimmed and sent even when empty; only the content is required.
        model.setPhone(etPhone.getText().toString().trim());
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        // The signature is computed from the user id alone, not from the content.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        presenter.feedback(model);
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // Replies for other tags are ignored, as are replies arriving while etContent is not
        // bound.
        if (result == null || etContent == null || result.getTag() != 47) return;
        if (result.getStatus() == 200) {
            showToast("感谢您的反馈");
            finish();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onError(String errorMsg) {
        showToast("提交失败，请稍后再试");
    }
}
