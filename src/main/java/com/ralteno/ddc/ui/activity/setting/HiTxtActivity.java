/*
 * Lets the signed-in user edit and save the sayHelloTxt text. initView fills the field from the
 * cached login info and creates the view model, whose result observer forwards each result to
 * onSuccess. The save button checks the trimmed text and sends it through updateUserDesc together
 * with the user's token and id. A 200 status refreshes the user info and closes the screen, and
 * any other status shows the returned message. initView has to run before any click, because the
 * click path reads the loginBean and saveViewModel that it sets.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.graphics.Color;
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
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.List;

import net.ddc.app.R;

import unnamed.CommonUtils;
import unnamed.BeanObserver;
import unnamed.MvpView;
import unnamed.RechargeViewModel;
import unnamed.UserActionManager;
import unnamed.UserManager;
import unnamed.UserPresenter;

public class HiTxtActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.edt_content)
    public EditText edtContent;

    /**
     * Created in observeViewModel, and every result it publishes is handed to onSuccess.
     */
    public RechargeViewModel saveViewModel;
    /**
     * Read once in initView; it supplies the existing text, and the token and id sent on save.
     */
    public LoginBean loginBean;

    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();

        tvTopTitle.setText("招呼文案");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("保存");
        tvTopRight.setTextColor(Color.WHITE);
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        // Only a non-empty stored text replaces the field's contents.
        if (!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloTxt)){
            edtContent.setText(loginBean.getUserDesc().sayHelloTxt);
        }
        // Must run here so saveViewModel exists before the save button can be clicked.
        observeViewModel();
    }

    public final void observeViewModel() {
        saveViewModel = new RechargeViewModel();
        saveViewModel.getResultData().observe(this, new BeanObserver<BaseObjectBean<?>>() {
            @Override
            public void onChanged(BaseObjectBean<?> baseBeanBaseObjectBean) {
                onSuccess(baseBeanBaseObjectBean);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_txt;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // Whitespace-only input, such as three spaces, trims to an empty string, so a
                // toast asks for text and no request is sent.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    CommonUtils.showToast("请输入您的打招呼文案");
                    return;
                }
                BaseModel baseModel = new BaseModel();
                baseModel.setContent(edtContent.getText().toString().trim());
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setUserId(loginBean.getAppUser().getId());
                // The result comes back through the observer set in observeViewModel, not as a
                // return value.
                saveViewModel.updateUserDesc(baseModel);
                break;
        }
    }


    @Override
    public void onSuccess(BaseObjectBean baseBeanBaseObjectBean) {
        // The view may already be gone when the result arrives
        if (tvTopRight == null) {
            return;
        }
        // A status of 200 shows a toast, refreshes the cached user info and closes the screen; any
        // other status shows the response's message and leaves the screen open.
        if (baseBeanBaseObjectBean.getStatus() == 200) {
            showToast("设置成功");
            UserActionManager.getInstance().refreshUserInfo(loginBean.getAppUser().getId(),loginBean.getAppUser().getToken(),null);
            finish();
        } else {
            showToast(baseBeanBaseObjectBean.getMsg());
        }
    }

    /**
     * No-op; the save request on this screen runs through saveViewModel, whose results reach
     * onSuccess.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    @Override
    public void onError(String errorMsg) {

    }
}
