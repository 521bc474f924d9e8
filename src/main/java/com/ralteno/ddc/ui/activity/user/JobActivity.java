/*
 * Lets the user type a job title into a single text field and returns it to the caller. The delete
 * icon clears the field, and back finishes without setting a result. Confirm checks the text
 * before putting it under "job" in a new result intent. The presenter callbacks are implemented
 * with empty bodies here.
 */
package com.ralteno.ddc.ui.activity.user;

import android.app.Activity;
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

public class JobActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_nickname)
    public EditText etNickname;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_job;
    }

    /**
     * No title is set here, so tvTopTitle keeps whatever the layout gives it.
     */
    @Override
    public void initView() {
        tvTopRight.setText("确定");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);

        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etNickname.setText("");
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // TextUtils.isEmpty catches null and zero-length text. Text made only of spaces
                // passes this check.
                if (TextUtils.isEmpty(etNickname.getText())) {
                    showToast("不能为空哦");
                    return;
                }
                // Runs of digits are removed before the length is measured, so only the other
                // characters count toward the limit of eight. For example, "abc123456789" counts
                // as 3 and passes, while "abcdefghi" counts as 9 and is refused.
                if (etNickname.getText().toString().replaceAll("\\d+", "").length() > 8) {
                    showToast("昵称限八个字");
                    return;
                }
                // A new intent is used, so the result carries only the "job" extra.
                Intent ii = new Intent();
                ii.putExtra("job", etNickname.getText().toString());
                setResult(Activity.RESULT_OK, ii);
                finish();
                break;
        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> list) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {

    }
}
