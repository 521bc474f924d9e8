/*
 * Shows the same kind of skill list as the three-choice screen but accepts exactly one item. It
 * also asks for the list with the opposite of the sex value it was given. initView inverts the
 * "sextag" extra, sets up the adapter over dataList and calls loadData; the answer arrives in
 * onListSuccess or onError. Both of those close the refresh spinner and can show the empty view
 * with a message. Confirming puts the single checked item's type string in the result under
 * "jineng_data" and finishes.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.MvpView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SkillSelectAdapter;
import unnamed.UserPresenter;

public class JinengOneActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    public List<BaseBean> dataList;
    public SkillSelectAdapter adapter;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;

    /**
     * After initView, this holds the inverse of the received extra, and that inverse is the value
     * sent to the server.
     */
    public int sex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("标签选择");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        sex = getIntent().getIntExtra("sextag", 1);
        // An extra of 1 gives 2. A missing extra also gives 2, because the default is 1. Any other
        // value, such as 2 or 0, gives 1.
        if (sex == 1) {
            sex = 2;
        } else {
            sex = 1;
        }
        presenter = new UserPresenter();
        presenter.attachView(this);
        llCallPhone.setVisibility(View.VISIBLE);
        // The adapter is given this same instance, and the callbacks refill it in place, so it
        // must not be reassigned later.
        dataList = new ArrayList<>();
        adapter = new SkillSelectAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadData(JinengOneActivity.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole list comes in one answer, so load-more is closed at once.
                refreshLayout.finishLoadMore();
            }
        });
        loadData();
    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                loadData();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_call_phone:
                ARouter.getInstance()
                        .build("/ui/pay/PayHelpActivity")
                        .navigation();
                break;
            case R.id.tv_top_right:
                // The empty check runs first and catches the case where nothing is checked. The
                // count check then refuses two or more, so only a single choice gets through.
                if (TextUtils.isEmpty(joinCheckedTypes())) {
                    showToast("请选择技能");
                    return;
                }
                if (countChecked() > 1) {
                    showToast("只能选择1个哦");
                    return;
                }
                // The launching intent is reused, so the result also carries the "sextag" extra.
                Intent ii = getIntent();
                ii.putExtra("jineng_data", joinCheckedTypes());
                setResult(Activity.RESULT_OK, ii);
                finish();
                break;
        }
    }

    /**
     * Returns the type string of the last checked item in list order, with no separator. Checked
     * "a" and "c" return "c", and no checked item returns "". The one-item limit in onViewClicked
     * stops an extra choice from being dropped here without notice.
     */
    public final String joinCheckedTypes() {
        String type = "";
        for (BaseBean bean : dataList) {
            if (bean.isCheck()) {
                type = bean.getTypeStr();
            }
        }
        return type;
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> list) {
        // tvTopTitle 为空时直接丢弃回调
        if (tvTopTitle == null) {
            return;
        }
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        // A 200 status with a null or empty list changes nothing on screen. Only a non-200 status
        // switches to the empty view with the server message.
        if (list.getStatus() == 200) {
            if (list.getData() != null && list.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // clear plus addAll keeps the instance that the adapter holds.
                dataList.clear();
                dataList.addAll(list.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(list.getMsg());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // Same guard as in onListSuccess: an error that arrives after the view fields are null is
        // ignored.
        if (tvTopTitle == null) {
            return;
        }
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        showToast(msg);
        // Items already on screen stay when a later request fails. The empty view with the error
        // text appears only when nothing has been loaded yet.
        if (dataList.isEmpty()) {
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(msg);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The sex value sent here is already inverted, and the answer arrives in onListSuccess.
     */
    public final void loadData() {
        final BaseModel model = new BaseModel();
        model.setSex(sex);
        model.setSysNum("7");
        presenter.loadUserJineng(model);
    }

    /**
     * Static helper for the refresh listener; it only calls loadData on the given activity.
     */
    public static void reloadData(JinengOneActivity testView) {
        testView.loadData();
    }

    /**
     * Counts the checked items by a full scan; on confirm this rejects any count above one.
     */
    public final int countChecked() {
        int num = 0;
        for (BaseBean bean : dataList) {
            if (bean.isCheck()) {
                num++;
            }
        }
        return num;
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {

    }
}
