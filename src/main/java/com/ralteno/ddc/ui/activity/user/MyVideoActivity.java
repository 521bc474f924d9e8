/*
 * Shows the signed-in user's uploaded videos and lets them play, delete, pull-to-refresh or add
 * one. initView seeds a list from the cached login profile and shares it with the adapter. Delete,
 * upload and refresh each send a signed request through the presenter. Replies come back to
 * onSuccess: a profile reply (tag 9) replaces loginBean, saves it and refills the list, while
 * delete and upload replies trigger another profile reload. Adding a video runs the picker, then
 * onActivityResult with request code 2, then a file upload whose result is posted to the server.
 */
package com.ralteno.ddc.ui.activity.user;

import unnamed.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.UserVideosBean;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.VideoListAdapter;
import unnamed.AppToastUtils;
import unnamed.UserPresenter;
import unnamed.PictureImageEngine;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.SignUtils;
import unnamed.MvpView;
import io.reactivex.functions.Consumer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.BaseRecyclerAdapter;
import unnamed.UserManager;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Acts as the presenter's view, but only onSuccess and hideLoading do any work; onError and
 * onListSuccess are empty, so failures reported through them show nothing on this screen.
 */
public class MyVideoActivity extends BaseMvpActivity<UserPresenter> implements MvpView {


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
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_uploac)
    public RoundTextView rtvUploac;
    @BindView(R.id.tv_tag6)
    public TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    public TextView tvMoneyNor;
    /**
     * Replaced whenever a profile reload succeeds (tag 9 in onSuccess); the upload cap in
     * onViewClicked reads its video list.
     */
    public LoginBean loginBean;
    /**
     * The same list object is handed to the adapter in initView; onSuccess refills it in place and
     * then calls notifyDataSetChanged.
     */
    public List<UserVideosBean> videoList;
    public VideoListAdapter videoAdapter;

    /**
     * Created in initView; uploadVideo uses it to push the chosen file to storage before the
     * server is told about it.
     */
    public UpLoadUtils uploadUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的视频");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Precondition: a login must be cached, because loginBean is dereferenced right below and
        // again in every request builder.
        loginBean = UserManager.getCurrentLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);

        videoList = new ArrayList<>();
        if (loginBean.getUserVideos() != null) {
            videoList.addAll(loginBean.getUserVideos());
        }
        videoAdapter = new VideoListAdapter(videoList);
        videoAdapter.setData(videoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoAdapter);
        // Only pull-to-refresh is used, because the whole list arrives with the profile and there
        // is no paging.
        refreshLayout.setEnableLoadMore(false);
        uploadUtils = new UpLoadUtils();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               reloadVideos();
            }
        });

        videoAdapter.setListener(new VideoListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {

                // Only the confirm button's listener sends the delete request.
                CommonUtils.showConfirmDialog(MyVideoActivity.this, "温馨提示", "您确定要删除该视频么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseModel baseModel = new BaseModel();
                        // The sign covers the user id combined with the id of the video at the
                        // tapped position, read from videoList when confirm is pressed.
                        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + videoList.get(position).getId()));
                        baseModel.setToken(loginBean.getAppUser().getToken());
                        baseModel.setUserId(loginBean.getAppUser().getId());
                        baseModel.setVideoId(videoList.get(position).getId());
                        presenter.deleteVideo(baseModel);
                    }
                });
            }
        });

        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                PlayVideoActivity.start(MyVideoActivity.this, videoList.get(position).getVideo());
            }
        });
    }

    /**
     * Asks the server for the full profile; the reply arrives in onSuccess, which replaces
     * loginBean and the list.
     */
    public final void reloadVideos() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        // Only the user id is signed here, whereas delete and upload also include the video id or
        // the file key.
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.loadMyInfo(baseModel);
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> response) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // refreshLayout is null once the bindings are cleared, so after teardown both the refresh
        // finish and the dialog dismiss are skipped.
        if (refreshLayout != null) {

            refreshLayout.finishRefresh();
            CommonUtils.dismissLoading();
        }

    }


    /**
     * Lets the user pick one video lasting 5 to 300 seconds; the request code 2 passed here is the
     * one onActivityResult matches.
     */
    public void openVideoPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(1)
                .videoMinSecond(5)  //视频最小 秒
                .videoMaxSecond(300)   //视频最大秒
                .forResult(2);
    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideo(String videoPath) {

        // An empty path returns before any loading dialog is shown, so there is nothing to
        // dismiss.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("未解析到视频文件，请重试！");
        } else {
            CommonUtils.showLoading(this, "数据上传中,请稍等。。。");
            // On success, the upload's bucket, key and URL go to the server via updateVideos; this
            // method does not close the loading dialog on that path, hideLoading does.
            uploadUtils.upLoadFile(videoPath, QinNiusYunUtils.VIDEO).subscribe(new Consumer<UploadFileInfo>() {
                @Override
                public void accept(UploadFileInfo uploadFileInfo) throws Exception {

                    // runOnUiThread moves building the request and calling the presenter onto the
                    // main thread, whatever thread delivers the upload result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            BaseModel baseModel = new BaseModel();
                            // Here the sign covers the user id combined with the storage key of
                            // the uploaded file.
                            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + uploadFileInfo.getKey()));
                            baseModel.setToken(loginBean.getAppUser().getToken());
                            baseModel.setUserId(loginBean.getAppUser().getId());
                            baseModel.setVideoBucket(uploadFileInfo.getBucket());
                            baseModel.setVideoKey(uploadFileInfo.getKey());
                            baseModel.setVideo(uploadFileInfo.getUrl());
                            presenter.updateVideos(baseModel);

                        }
                    });
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure, a Handler sends message 100 to itself; handling it logs the
                    // error, closes the loading dialog and asks the user to upload again.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            CommonUtils.log("-----erorr====>" + throwable.getMessage());
                            if (msg.what == 100) {
                                CommonUtils.dismissLoading();
                                showToast("上传失败,请重新上传");
                                removeMessages(100);
                            }
                        }
                    }.sendEmptyMessage(100);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker closed without a result; a null title view means the
        // bindings are already gone.
        if (data != null && tvTopTitle != null) {
            switch (requestCode) {
                case 2:
                    // 视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Prefers the Android Q path and falls back to the real path. An empty
                    // selection uploads nothing.
                    if (selectList.isEmpty()) {
                        break;
                    }
                    if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                        uploadVideo(selectList.get(0).getAndroidQToPath());
                    } else if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                        uploadVideo(selectList.get(0).getRealPath());
                    } else {
                        showToast("没有获取到当前视频的地址，请换其他视频试试");
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // MyVideoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.rtv_uploac})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rtv_uploac:
                // This reads the profile's list, not videoList; with 3 videos, size 3 > 2, so a
                // toast is shown and the picker never opens.
                if(loginBean!=null&&loginBean.getUserVideos()!=null&&loginBean.getUserVideos().size()>2){
                    showToast("目前最多只能上传3个视频哦");
                    return;
                }
                openVideoPicker();
                break;
        }
    }


    @Override
    public void onSuccess( BaseObjectBean<LoginBean> response) {

        // The null title check skips replies that arrive after the bindings were cleared.
        if(tvTopTitle!=null&&response!=null){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The tag says which request answered: 9 carries a profile, while 42 and 43
                    // both reload on status 200 and otherwise show the server's message.
                    switch (response.getTag()){
                        case 9:
                            if (response.getData() != null) {
                                loginBean = response.getData();
                                // The token comes from the stored "app_token" value, not from the
                                // response, before the profile is saved.
                                loginBean.getAppUser().setToken(UserManager.getValue("app_token", "1").toString());
                                UserManager.saveLoginInfo(loginBean);
                                // If the reply has no video list, the old list stays on screen
                                // unchanged.
                                if (loginBean.getUserVideos() != null){
                                    videoList.clear();
                                    videoList.addAll(loginBean.getUserVideos());
                                    videoAdapter.notifyDataSetChanged();
                                }

                            }
                            break;
                        case 42:
                            if (response.getStatus() == 200) {
                                showToast("删除成功");
                                // The deleted row disappears only when this reload returns as tag
                                // 9; the list is not edited locally.
                                reloadVideos();
                            } else {
                                showToast(response.getMsg());
                            }

                            break;
                        case 43:
                            CommonUtils.log("--------------112");
                            if (response.getStatus() == 200) {
                                showToast("上传成功");
                                // The new video appears only once this reload returns as tag 9 and
                                // refills the list.
                                reloadVideos();
                            } else {
                                showToast(response.getMsg());
                            }
                            break;
                    }
                }


            });
        }
    }
}
