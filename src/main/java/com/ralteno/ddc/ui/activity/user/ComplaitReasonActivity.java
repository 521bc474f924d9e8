/*
 * Shows eight complaint reasons and returns the chosen one to its caller. Tapping a row makes that
 * row's icon the only visible marker and stores its text as selectedReason, which starts as a
 * fixed default with the first row's icon as marker. Confirming puts selectedReason into the
 * launching intent under "content" and finishes with result code 100, which ComplaintActivity
 * reads. Back finishes without setting a result, so the caller keeps its previous reason.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import unnamed.UserPresenter;
import unnamed.MvpView;

public class ComplaitReasonActivity extends BaseMvpActivity<UserPresenter> implements MvpView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_reason1)
    public TextView tvReason1;
    @BindView(R.id.iv_reason1)
    public ImageView ivReason1;
    @BindView(R.id.ll_reason1)
    public LinearLayout llReason1;
    @BindView(R.id.tv_reason2)
    public TextView tvReason2;
    @BindView(R.id.iv_reason2)
    public ImageView ivReason2;
    @BindView(R.id.ll_reason2)
    public LinearLayout llReason2;
    @BindView(R.id.tv_reason3)
    public TextView tvReason3;
    @BindView(R.id.iv_reason3)
    public ImageView ivReason3;
    @BindView(R.id.ll_reason3)
    public LinearLayout llReason3;
    @BindView(R.id.tv_reason4)
    public TextView tvReason4;
    @BindView(R.id.iv_reason4)
    public ImageView ivReason4;
    @BindView(R.id.ll_reason4)
    public LinearLayout llReason4;
    @BindView(R.id.tv_reason5)
    public TextView tvReason5;
    @BindView(R.id.iv_reason5)
    public ImageView ivReason5;
    @BindView(R.id.ll_reason5)
    public LinearLayout llReason5;
    @BindView(R.id.tv_reason6)
    public TextView tvReason6;
    @BindView(R.id.iv_reason6)
    public ImageView ivReason6;
    @BindView(R.id.ll_reason6)
    public LinearLayout llReason6;
    @BindView(R.id.tv_reason7)
    public TextView tvReason7;
    @BindView(R.id.iv_reason7)
    public ImageView ivReason7;
    @BindView(R.id.ll_reason7)
    public LinearLayout llReason7;
    @BindView(R.id.tv_reason8)
    public TextView tvReason8;
    @BindView(R.id.iv_reason8)
    public ImageView ivReason8;
    @BindView(R.id.ll_reason8)
    public LinearLayout llReason8;

    /**
     * The marker now shown; selectReason hides it when another row is chosen.
     */
    public ImageView selectedIcon;
    /**
     * Returned as is if the user confirms without tapping any row.
     */
    public String selectedReason = "资料作假";

    @Override
    public int getLayoutId() {
        return R.layout.activity_complait_reason;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("投诉原因");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The first row's icon starts as the current marker, so the first tap on another row hides
        // it.
        selectedIcon = ivReason1;
    }

    /**
     * Every row routes through the same handler, which picks that row's icon and text by view id.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.ll_reason1, R.id.ll_reason2, R.id.ll_reason3, R.id.ll_reason4, R.id.ll_reason5,
            R.id.ll_reason6, R.id.ll_reason7, R.id.ll_reason8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // The launching intent is reused as the result, with "content" added, and result
                // code 100 is the value ComplaintActivity checks for.
                Intent intent = getIntent();
                intent.putExtra("content", selectedReason);
                setResult(100, intent);
                finish();
                break;
            case R.id.ll_reason1:
                selectReason(ivReason1, tvReason1);
                break;
            case R.id.ll_reason2:
                selectReason(ivReason2, tvReason2);
                break;
            case R.id.ll_reason3:
                selectReason(ivReason3, tvReason3);
                break;
            case R.id.ll_reason4:
                selectReason(ivReason4, tvReason4);
                break;
            case R.id.ll_reason5:
                selectReason(ivReason5, tvReason5);
                break;
            case R.id.ll_reason6:
                selectReason(ivReason6, tvReason6);
                break;
            case R.id.ll_reason7:
                selectReason(ivReason7, tvReason7);
                break;
            case R.id.ll_reason8:
                selectReason(ivReason8, tvReason8);
                break;
        }
    }

    /**
     * Switches the selection to the tapped row. If that row's text already equals selectedReason
     * nothing happens, so a tap never clears the choice. Otherwise the new icon is shown, the old
     * one hidden and the text stored: with row 1 selected, tapping row 3 shows ivReason3, hides
     * ivReason1 and stores tvReason3's text.
     */
    public final void selectReason(ImageView reasonIcon, TextView reasonView) {
        if (selectedReason.equals(reasonView.getText().toString())) {
            return;
        }
        reasonIcon.setVisibility(View.VISIBLE);
        // A null check covers the case where no marker is set yet.
        if(selectedIcon != null) {
            selectedIcon.setVisibility(View.GONE);
        }
        selectedIcon = reasonIcon;
        selectedReason = reasonView.getText().toString();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {

    }

    /**
     * Requests from this screen never reach the presenter, so the view callbacks are left empty.
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> loginBean) {

    }
}
