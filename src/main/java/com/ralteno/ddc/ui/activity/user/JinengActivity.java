/*
 * Shows a two-column list of selectable skills fetched through UserPresenter and returns up to
 * three of them to the caller. The caller launches it with startForResult, passing a sex value
 * that initView reads back. loadData sends that value to the presenter, and the answer arrives in
 * onListSuccess, which refills dataList in place so the adapter sees the change. Confirming joins
 * the checked items' type strings and puts them in the result under "jineng_data". Pull-to-refresh
 * repeats the same request.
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

public class JinengActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    /**
     * The adapter is handed this same list instance in initView and the list is refilled in place,
     * so it must not be reassigned after that point.
     */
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
     * Starts at 1 and is overwritten in initView from the "sextag" extra, which falls back to 1
     * when the extra is absent.
     */
    public int sex = 1;

    /**
     * The sex value travels as the "sextag" extra. The chosen skills come back to the caller's
     * onActivityResult under the given request code.
     */
    public static void startForResult(Activity activity, int sex, int requestcode) {
        activity.startActivityForResult(new Intent(activity, JinengActivity.class).putExtra("sextag", sex), requestcode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initView dereferences those fields, so it relies on this
        // binding having been done before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }


    @Override
    public void initView() {
        tvTopTitle.setText("交友技能");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        sex = getIntent().getIntExtra("sextag", 1);
        // The presenter has to be created and attached before the loadData call at the end of this
        // method, because loadData uses it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        llCallPhone.setVisibility(View.VISIBLE);
        dataList = new ArrayList<>();
        adapter = new SkillSelectAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadData(JinengActivity.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Nothing is paged, because the whole list arrives in one answer, so the load-more
                // spinner is closed straight away.
                refreshLayout.finishLoadMore();
            }
        });
        loadData();
    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh,R.id.ll_call_phone})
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
                // An empty joined string means no item is checked, since each checked item adds at
                // least a "#".
                if (TextUtils.isEmpty(joinCheckedTypes())) {
                    showToast("请选择技能");
                    return;
                }
                // Four or more checked items are refused; one to three are accepted.
                if(countChecked() > 3){
                    showToast("最多选择三个哦");
                    return;
                }

                // The launching intent is reused, so the result carries the "sextag" extra
                // alongside "jineng_data".
                Intent ii = getIntent();
                ii.putExtra("jineng_data", joinCheckedTypes());
                setResult(Activity.RESULT_OK, ii);
                finish();
                break;
        }
    }

    /**
     * Appends the type string of each checked item in list order, each prefixed with "#". For
     * example, checked items "a" and "c" give "#a#c", and no checked item gives "".
     */
    public final String joinCheckedTypes() {
        StringBuilder sbBuilder = new StringBuilder();
        for (BaseBean bean : dataList) {
            if (bean.isCheck()) {
                sbBuilder.append("#").append(bean.getTypeStr());
            }
        }
        return sbBuilder.toString();
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> list) {
        // tvTopTitle 为空时直接丢弃回调
        if (tvTopTitle == null) {
            return;
        }
        // Both spinners are closed because the answer may belong to the first load, to a
        // pull-to-refresh, or to the refresh button.
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        // A 200 status that carries a null or empty list leaves the current items and visibility
        // unchanged. Only a non-200 status switches to the empty view and shows the server message
        // there.
        if (list.getStatus() == 200) {
            if (list.getData() != null && list.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // clear plus addAll keeps the list instance that the adapter holds.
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

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Requests the full list every time, and the answer arrives in onListSuccess.
     */
    public final void loadData() {
        final BaseModel model = new BaseModel();
        model.setSex(sex);
        model.setSysNum("7");
        presenter.loadUserJineng(model);
    }

    /**
     * Static helper used by the refresh listener; it only calls loadData on the given activity.
     */
    public static void reloadData(JinengActivity testView) {
        testView.loadData();
    }

    /**
     * Scans the whole list and counts the checked items; on confirm this enforces the upper limit
     * of three.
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
