/*
 * Shows a help screen with a back icon, a refund entry at the top right and a feedback button.
 * initView sets the title texts and the back icon. onViewClicked opens the refund screen directly,
 * finishes on back, or routes through ARouter to the web screen with the feedback page address and
 * a title. The ListCallback callbacks are empty because this screen issues no presenter requests.
 */
package com.ralteno.ddc.ui.activity.pay;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.ui.activity.setting.ReFunActivity;

import net.chat.app.R;

import unnamed.CueModelPresenter;
import unnamed.ListCallback;

/**
 * Registering this path lets other screens open this one through ARouter by path instead of by
 * class.
 */
@Route(path = "/ui/pay/PayHelpActivity")
public class PayHelpActivity extends BaseMvpActivity<CueModelPresenter> implements ListCallback {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.btn_backf)
    public Button btnBackf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payhelp;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("留言");
        tvTopRight.setText("申请退款");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_backf, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right:
                startActivity(new Intent(this, ReFunActivity.class));
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_backf:
                // The extras go under the keys "web_url" and "title", and the receiving screen
                // must read them under the same names.
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "http://support.example/h5/Contact").withString("title", "问题反馈")
                        .navigation();
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onData(BaseObjectBean<BaseBean> o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
