/*
 * Shows another user's videos as a read-only list, built from the LoginBean passed in the
 * launching Intent under the key "userinfo_ta". start() puts the bean in the Intent and initView
 * reads it back. initView copies the bean's videos into videoList, which backs both
 * VideoListAdapter and the row click handler, and a tapped row opens PlayVideoActivity with that
 * entry's video. The header block and upload button are hidden, and loading more is turned off.
 * Pull-to-refresh only ends its animation, and the presenter callbacks shown leave the screen
 * unchanged.
 */
package com.ralteno.ddc.ui.activity.user;

import unnamed.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.UserVideosBean;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.MvpView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.AppToastUtils;
import unnamed.UserPresenter;
import unnamed.VideoListAdapter;

/**
 * 他的作品
 */
public class OtherVideoActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    public TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    public TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    public TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    public TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    public TextView tvMoneyNor;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_uploac)
    public RoundTextView rtvUploac;
    @BindView(R.id.rl_other_tag)
    public RelativeLayout rlOtherTag;
    /**
     * Read from the Intent in initView; the list below is filled from it.
     */
    public LoginBean userInfo;
    /**
     * The single list shared by the adapter and the click handler, so adapter positions index it
     * directly.
     */
    public List<UserVideosBean> videoList;
    public VideoListAdapter videoAdapter;

    /**
     * The bean goes in through putExtra(String, Serializable) under the same key initView reads
     * back, so a LoginBean must be Serializable for this to compile.
     */
    public static void start(Context context,LoginBean bean) {
        Intent starter = new Intent(context, OtherVideoActivity.class);
        starter.putExtra("userinfo_ta",bean);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("写真集");

        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        rlOtherTag.setVisibility(View.GONE);
        rtvUploac.setVisibility(View.GONE);

        // The activity must be started with this extra, for example through start(), because
        // userInfo is dereferenced on the next lines.
        userInfo = (LoginBean) getIntent().getSerializableExtra("userinfo_ta");
        presenter = new UserPresenter();
        presenter.attachView(this);
        // A fresh list is used so that a null video list on the bean leaves an empty list instead
        // of a null one.
        videoList = new ArrayList<>();
        if (userInfo.getUserVideos()!=null){
            videoList.addAll(userInfo.getUserVideos());
        }
        videoAdapter = new VideoListAdapter(videoList);
        videoAdapter.setMode(2);
        videoAdapter.setData(videoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoAdapter);

        refreshLayout.setEnableLoadMore(false);
        // No data is reloaded here: the listener only closes the refresh indicator, so the list
        // stays as it came in the Intent.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, tapping the third row plays videoList.get(2), since the adapter was
                // given this same list.
                PlayVideoActivity.start(OtherVideoActivity.this,videoList.get(position).getVideo());
            }
        });
    }

    @Override
    public void hideLoading() {
        // Checked because the binding sets refreshLayout to null on unbind, so a late callback
        // after that does nothing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            CommonUtils.dismissLoading();
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.rtv_uploac})
    public void onViewClicked(View view) {
        // rtv_uploac also routes here but has no branch, and it is hidden in initView, so only the
        // back arrow acts.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> data) {
        // Leaves early once the views have been cleared by unbind.
        if (tvTopTitle==null)return;
        if (data==null){

        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }
}
