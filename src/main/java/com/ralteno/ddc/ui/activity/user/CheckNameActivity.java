/*
 * Lets the user type or edit a nickname and passes it back to the calling screen as an activity
 * result. The caller can pre-fill the field through the "nickName" extra. Confirming requires
 * non-empty text with at most eight characters once digits are removed, then returns the text
 * under the same "nickName" key with RESULT_OK. The MvpView callbacks have empty bodies on this
 * screen.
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

public class CheckNameActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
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
    public int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    public void initView() {
        tvTopRight.setText("确定");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CheckNameActivity_ViewBinding, so those fields stay
        // null until this line runs.
        ButterKnife.bind(this);
        // A null or empty extra leaves the field as the layout defines it.
        String nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            etNickname.setText(nickName);
        }
    }

    /**
     * Reached through the debounced listeners that the binding attaches to these three ids.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Leaving without setResult gives the caller the default RESULT_CANCELED with no
                // data. Only the confirm path returns RESULT_OK.
                finish();
                break;
            case R.id.tv_top_right:
                // TextUtils.isEmpty is true only for null or zero length, so text made only of
                // spaces passes this check and is returned as typed.
                if (TextUtils.isEmpty(etNickname.getText())){
                    showToast("不能为空哦");
                    return;
                }
                // digits are not counted towards the nickname length limit
                if (etNickname.getText().toString().replaceAll("\\d+", "").length() > 8) {
                    // Example: "ab12cd34efghi" becomes "abcdefghi" after digit removal, which is 9
                    // characters and is rejected. "nick1234" becomes "nick" and passes.
                    showToast("昵称限八个字");
                    return;
                }
                Intent intent = new Intent();
                // The returned text still contains any digits; they were stripped only for the
                // length test.
                intent.putExtra("nickName", etNickname.getText().toString());
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.iv_delete:
                // Clears the field and keeps the screen open, so the user can type a new name.
                etNickname.setText("");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> responseBeanList) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> responseBeanList) {

    }

    @Override
    public void onError(String str) {

    }

    @Override
    public void hideLoading() {

    }
}
