/*
 * Lets the user pick exactly one user type from a server-supplied list and returns it to the
 * caller. start passes a sex value, which initView reads before creating and attaching the
 * presenter and requesting the list. onListSuccess turns each returned item into a checkable
 * UserTypeTextView inside the WrapLayout. Confirming runs submitSelection, which returns the
 * single checked item's text under "user_type". A failed load or a non-200 status swaps the list
 * for a no-data panel that holds a retry button and a link to a help screen.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.view.UserTypeTextView;
import com.ralteno.ddc.view.WrapLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.MvpView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserPresenter;

public class UserTypeActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    /**
     * Sex value sent with each type request. initView replaces it with the "sextag" extra, which
     * defaults to 1.
     */
    public int sexTag = 1;
    /**
     * Text of the last checked item found by submitSelection's scan. It is written even when the
     * scan then rejects the choice.
     */
    public String selectedType;
    public List<BaseBean> typeList;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.waveLineView)
    public WrapLayout waveLineView;

    /**
     * i is stored as the "sextag" extra, and i2 is the request code under which the caller
     * receives the result.
     */
    public static void start(Activity activity, int i, int i2) {
        activity.startActivityForResult(new Intent(activity, UserTypeActivity.class).putExtra("sextag", i), i2);
    }

    /**
     * Built anew for every load, so each reload carries the current sexTag. The system number and
     * mobile fields are fixed values.
     */
    public final BaseModel buildRequestModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSex(this.sexTag);
        baseModel.setSysNum("7");
        baseModel.setMobile(2);
        return baseModel;
    }

    /**
     * Counts the checked items and accepts only exactly one. With three items where the first and
     * third are checked, the count is 2, so the too-many toast shows and selectedType keeps the
     * third item's text. With only the second checked, its text is returned under "user_type" with
     * RESULT_OK (-1).
     */
    public final void submitSelection() {
        if (this.waveLineView.getChildCount() > 0) {
            int i = 0;
            for (int i2 = 0; i2 < this.waveLineView.getChildCount(); i2++) {
                // The cast holds because onListSuccess is the only code here that adds children,
                // and it adds only UserTypeTextView.
                UserTypeTextView userTypeTextView = (UserTypeTextView) this.waveLineView.getChildAt(i2);
                if (userTypeTextView.getIsCheck()) {
                    this.selectedType = userTypeTextView.getTextStr();
                    i++;
                }
            }
            if (i > 1) {
                showToast("只能选中一个选项哦！");
                return;
            } else if (i < 1) {
                showToast("至少选择一个选项哦！");
                return;
            } else {
                Intent intent = getIntent();
                intent.putExtra("user_type", this.selectedType);
                setResult(-1, intent);
                finish();
                return;
            }
        }
        // Reached when no items exist yet, such as before the first load completes or after a load
        // that returned no data.
        showToast("暂未获取到数据，请稍后再试");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_type;
    }

    @Override
    public void initView() {
        this.ivTopBack.setVisibility(View.VISIBLE);
        this.ivTopBack.setImageResource(R.mipmap.return_icon);
        this.tvTopTitle.setText("类型选择");
        this.tvTopRight.setText("确认");
        this.tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        // The presenter must be attached before the loadUserType call below. sexTag is read first
        // so that this request carries the passed value.
        this.presenter = new UserPresenter();
        ((UserPresenter) this.presenter).attachView(this);
        this.sexTag = getIntent().getIntExtra("sextag", 1);
        this.typeList = new ArrayList();
        // Pull-to-refresh reloads the list. Load-more has nothing to page, so it only ends the
        // footer animation.
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((UserPresenter) UserTypeActivity.this.presenter).loadUserType(UserTypeActivity.this.buildRequestModel());
            }
        });
        ((UserPresenter) this.presenter).loadUserType(buildRequestModel());
    }

    @Override
    public void onError(String str) {
        // unbind nulls tvTopTitle along with the other views, so this skips UI work once bindings
        // are cleared.
        if (this.tvTopTitle == null) {
            return;
        }
        this.tvNodataTxt.setText(str);
        this.llNodata.setVisibility(View.VISIBLE);
        this.refreshLayout.setVisibility(View.GONE);
    }

    @OnClick(
            {R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh, R.id.ll_call_phone}
    )
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_refresh) {
            ((UserPresenter) this.presenter).loadUserType(buildRequestModel());
        } else if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.ll_call_phone) {
            ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
        } else if (id == R.id.tv_top_right) {
            submitSelection();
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
        // Status 200 with items rebuilds the list. Status 200 with a null or empty list leaves the
        // screen unchanged. Any other status shows the server message in the no-data panel.
        int status = baseObjectBean.getStatus();
        if (status == 200) {
            if (baseObjectBean.getData() != null && baseObjectBean.getData().size() > 0) {
                this.llNodata.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.VISIBLE);
                // The list and the container are both cleared first, so a refresh replaces the
                // items instead of appending duplicates.
                this.typeList.clear();
                this.typeList.addAll(baseObjectBean.getData());
                this.waveLineView.removeAllViews();
                for (int i = 0; i < this.typeList.size(); i++) {
                    UserTypeTextView userTypeTextView = new UserTypeTextView(this, this.typeList.get(i).getTypeStr());
                    this.waveLineView.addView(userTypeTextView);
                }
                return;
            }
            return;
        }
        this.llNodata.setVisibility(View.VISIBLE);
        this.tvNodataTxt.setText(baseObjectBean.getMsg());
        this.refreshLayout.setVisibility(View.GONE);
    }

    @Override 
    public void hideLoading() {
        // Null after unbind, so a late callback ends here without touching views.
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }
}
