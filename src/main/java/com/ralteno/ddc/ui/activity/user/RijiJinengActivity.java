/*
 * Lets the user pick tags for a diary entry from a two-column grid and returns them to the caller.
 * start launches it for a result with a sex value, which initView reads. requestList sends that
 * value with sysNum 7 to UserPresenter.loadUserJineng, and the reply arrives in onListSuccess or
 * onError. Selection lives in the isCheck flag of each BaseBean in dataList, shared with
 * SkillSelectAdapter. Confirming needs between one and three checked items and returns their types
 * as one comma-joined string under jineng_data.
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
import unnamed.SkillSelectAdapter;
import unnamed.UserPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RijiJinengActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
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
     * Sex value sent with each list request. initView takes it from the sextag extra, with 1 when
     * absent.
     */
    public int sexTag = 1;
    public SkillSelectAdapter adapter;
    public List<BaseBean> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The caller receives RESULT_OK with jineng_data under requestCode. Leaving by back returns
     * the default canceled result.
     */
    public static void start(Activity activity, int sexTag, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RijiJinengActivity.class).putExtra("sextag", sexTag), requestCode);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("日记标签");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        sexTag = getIntent().getIntExtra("sextag", 1);
        presenter = new UserPresenter();
        presenter.attachView(this);
        llCallPhone.setVisibility(View.VISIBLE);
        dataList = new ArrayList<>();
        // The adapter gets this very list object. onListSuccess refills it in place, so dataList
        // must not be reassigned.
        adapter = new SkillSelectAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Pull-down reloads the whole list. Load-more only ends its animation, since requestList
        // takes no page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        requestList();
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                requestList();
                break;
            case R.id.tv_top_right:
                // An empty joined string means nothing is checked, and this is tested before the
                // count.
                if (TextUtils.isEmpty(joinCheckedTypes())) {
                    showToast("请选择标签");
                    return;
                }
                // More than three checked items blocks confirmation; exactly three passes.
                int checkCount = countChecked();
                if (checkCount > 3) {
                    showToast("一条日记只能选择三个哦");
                    return;
                }
                // The result reuses the launching intent, so its sextag extra travels back along
                // with jineng_data.
                Intent intent = getIntent();
                // Checked items with types a and b yield a,b, with a comma after every type,
                // including the last.
                intent.putExtra("jineng_data", joinCheckedTypes());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_call_phone:
                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {
        // A null title view means the bindings are gone, so the reply is dropped. Otherwise both
        // refresh animations end first.
        if (tvTopTitle == null) return;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // If nothing is shown yet, the error replaces the grid with the no-data panel. Otherwise
        // the existing tags stay and the error is only toasted.
        if (dataList == null || dataList.isEmpty()) {
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(error);
            refreshLayout.setVisibility(View.GONE);
        } else {
            showToast(error);
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {
        if (tvTopTitle == null) return;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Status 200 with items replaces the list in place and shows the grid. Status 200 with an
        // empty or null list leaves the current list and views as they were, and any other status
        // shows the message in the no-data panel.
        if (result.getStatus() == 200) {
            if (result.getData() != null && result.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Clearing replaces the beans that held the check flags, so a refresh resets the
                // selection.
                dataList.clear();
                dataList.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(result.getMsg());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public final void requestList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSex(sexTag);
        baseModel.setSysNum("7");
        presenter.loadUserJineng(baseModel);
    }

    /**
     * Appends each checked item's type and a comma, in list order. Returns an empty string when
     * none is checked.
     */
    public final String joinCheckedTypes() {
        StringBuilder sb = new StringBuilder();
        for (BaseBean obj : dataList) {
            if (obj.isCheck()) {
                sb.append(obj.getTypeStr()).append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Counts the items whose isCheck is true; confirmation compares this count against three.
     */
    public final int countChecked() {
        int result = 0;
        for (BaseBean obj : dataList) {
            if (obj.isCheck()) {
                result++;
            }
        }
        return result;
    }

}
