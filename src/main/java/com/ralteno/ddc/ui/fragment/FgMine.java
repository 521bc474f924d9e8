/*
 * Shows the signed-in user's profile tab from a LoginBean. initView draws the stored login at
 * once. onResume and each pull-down call loadMyInfo, and the tag 9 answer replaces loginBean,
 * saves it and redraws through showMyInfo. loginBean is shared by drawing and by onViewClicked,
 * which does nothing while it is null. A return from the gift list with REQUEST_MY_GIFTS also
 * triggers a reload.
 */
package com.ralteno.ddc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.UserVideosBean;
import com.ralteno.ddc.ui.activity.dynamic.DynamicListActivity;
import com.ralteno.ddc.ui.activity.setting.SettingActivity;
import com.ralteno.ddc.ui.activity.user.MyAlbumActivity;
import com.ralteno.ddc.ui.activity.user.MyFriendActivity;
import com.ralteno.ddc.ui.activity.user.MyVideoActivity;
import com.ralteno.ddc.ui.activity.user.MygiftListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import java.util.List;

import net.app.main.R;

import unnamed.CommonUtils;
import unnamed.BaseBindingFragment;
import unnamed.ContactHelper;
import unnamed.ImageLoader;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * The "我的" tab: my header, id, age, signature, diamonds, VIP state, dynamics count and first
 * three videos, reloaded from the server (tag 9) every time the tab resumes or is pulled down.
 * The rows open my settings, videos, received gifts, VIP page, card, dynamics, album, relations
 * and visitors.
 */
public class FgMine extends BaseBindingFragment<UserPresenter> implements MvpView {

    /**
     * MygiftListActivity answers with this code after a gift was exchanged, so the diamonds shown
     * here are reloaded.
     */
    public static final int REQUEST_MY_GIFTS = 10;

    public ImageView ivTopBack;
    public TextView tvTopTitle;
    public ImageView ivTopRight;
    public View vTitleLine;
    public ImageFilterView givUserHeader;
    public TextView tvNick;
    public TextView tvUserId;
    public TextView tvVoideMore;
    public RoundRelativeLayout rlVidoTag;
    public TextView tvMydynameicCunt;
    public ConstraintLayout clDynamicList;
    public TextView tvDiamandNum;
    public ConstraintLayout clGiftList;
    public GlideImageView ivVideoIcon1;
    public RoundTextView tvVideo1Tag;
    public GlideImageView ivVideoIcon2;
    public RoundTextView tvVideo2Tag;
    public RoundRelativeLayout rrlVideoLayout2;
    public TextView tvVideoTitle;
    public TextView tvVipStata;
    public GlideImageView ivVideoIcon3;
    public RoundTextView tvVideo3Tag;
    public RoundRelativeLayout rrlVideoLayout3;
    public ConstraintLayout clVideoLayout;
    public ImageView ivPlayIconVideo;
    public GlideImageView givMineVipBanner;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout clRoot;
    public RecyclerView rvAlbum;
    public TextView tvSign;
    public LinearLayout llGender;
    public ImageView ivGender;
    public TextView tvAge;

    /**
     * Null until a login is found; while null, nothing is drawn and clicks are ignored.
     */
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    public void initView(View rootView) {
        // The presenter is kept in the field named binding and serves loadMyInfo.
        binding = new UserPresenter();
        binding.attachView(this);
        // A top-level tab has no back button.
        ivTopBack.setVisibility(View.GONE);
        tvTopTitle.setText("我的");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadMyInfo());
        // The stored login is shown at once; onResume then asks the server for the latest.
        loginBean = UserManager.getCurrentLoginInfo();
        showMyInfo();
        // These two rows are wired to onViewClicked here by id lookup.
        rootView.findViewById(R.id.tv_my_friend).setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.tv_look_me).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMyInfo();
    }

    public final void loadMyInfo() {
        // Reads the stored login rather than the field, so the latest saved token is sent. Without
        // a login nothing is requested.
        LoginBean login = UserManager.getCurrentLoginInfo();
        if (login == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setUserId(login.getAppUser().getId());
        model.setToken(login.getAppUser().getToken());
        model.setSign(SignUtils.sign(login.getAppUser().getId()));
        binding.loadMyInfo(model);
    }

    public final void showMyInfo() {
        // Also returns when the views are not bound yet, since tvNick is then null.
        if (loginBean == null || loginBean.getAppUser() == null || tvNick == null) {
            return;
        }
        AppUserBean user = loginBean.getAppUser();
        ImageLoader.getInstance().loadCircleImage(user.getUserheads(), givUserHeader);
        tvNick.setText(user.getNick());
        tvUserId.setText("ID：" + user.getId());
        tvAge.setText(String.valueOf(user.getAge()));
        // Sex 2 is a woman, anything else is shown as a man.
        if (user.getSex() == 2) {
            ivGender.setImageResource(R.mipmap.sex_symbol);
            llGender.setBackgroundResource(R.drawable.shape_sex_age_bg);
        } else {
            ivGender.setImageResource(R.mipmap.male_symbol_boy);
            llGender.setBackgroundResource(R.drawable.shape_sex_age_boy_bg);
        }
        // The signature is only replaced when non-empty, so an empty one keeps the previous text.
        if (loginBean.getUserQrCode() != null && !TextUtils.isEmpty(loginBean.getUserQrCode().getSignature())) {
            tvSign.setText(loginBean.getUserQrCode().getSignature());
        }
        tvDiamandNum.setText(String.valueOf(user.getDiamondNum()));
        // ContactHelper turns VIP state and level into the label text.
        ContactHelper.setVipState(user.getVipState(), user.getVipLv(), tvVipStata);
        // The dynamics count arrives as a string and is shown only when non-empty.
        if (loginBean.getUserDesc() != null && !TextUtils.isEmpty(loginBean.getUserDesc().getNewsCount())) {
            tvMydynameicCunt.setText(loginBean.getUserDesc().getNewsCount());
        }
        showVideos(loginBean.getUserVideos());
    }

    /**
     * Up to three video thumbnails; the slots without a video are hidden.
     */
    public final void showVideos(List<UserVideosBean> videos) {
        // A null list counts as zero videos, which hides the whole video block.
        int count = videos == null ? 0 : videos.size();
        clVideoLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ivPlayIconVideo.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        rrlVideoLayout2.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        rrlVideoLayout3.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        GlideImageView[] icons = {ivVideoIcon1, ivVideoIcon2, ivVideoIcon3};
        // Bounded by both the list size and the three slots, e.g. five videos load only the first
        // three.
        for (int i = 0; i < count && i < icons.length; i++) {
            // The query suffix asks the video host for a JPEG frame at offset 1 to use as the
            // thumbnail.
            icons[i].load(videos.get(i).getVideo() + "?vframe/jpg/offset/1");
        }
    }

    public void onViewClicked(View view) {
        // Clicks before any login is loaded are ignored.
        if (loginBean == null) {
            return;
        }
        AppUserBean user = loginBean.getAppUser();
        switch (view.getId()) {
            case R.id.iv_top_right_icon:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_vido_tag:
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            case R.id.cl_gift_list:
                startActivityForResult(new Intent(getActivity(), MygiftListActivity.class), REQUEST_MY_GIFTS);
                break;
            case R.id.giv_mine_vip_banner:
                ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                break;
            case R.id.cl_album:
                startActivity(new Intent(getActivity(), MyAlbumActivity.class));
                break;
            case R.id.tv_my_friend:
                startActivity(new Intent(getActivity(), MyFriendActivity.class));
                break;
            case R.id.tv_look_me:
                // Members only, as from the "谁看过我" conversation.
                if (user.getVipState() > 1) {
                    ARouter.getInstance().build("/ui/user/LookMeActivity").navigation();
                } else {
                    // Cancel has no action. The confirm button opens the VIP page.
                    CommonUtils.showConfirmDialog(getActivity(), "温馨提示", "此功能目前只对会员开放，是否开通会员", "取消", "开通会员", null,
                            v -> ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation());
                }
                break;
            case R.id.tv_more_info:
                // The extra key "targeId" must stay as spelled for the card page to find the id.
                ARouter.getInstance().build("/ui/user/CardInfoActivity").withString("targeId", user.getId()).navigation();
                break;
            case R.id.cl_dynamic_list:
                DynamicListActivity.start(getActivity(), user.getId());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gift list's result code is compared against REQUEST_MY_GIFTS, not RESULT_OK.
        if (requestCode == REQUEST_MY_GIFTS && resultCode == REQUEST_MY_GIFTS) {
            loadMyInfo();
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {
        // Only the tag 9 answer from loadMyInfo is handled here.
        if (bean == null || bean.getTag() != 9) {
            return;
        }
        // On failure the old loginBean and display stay and only the server message is shown.
        if (bean.getStatus() == 200 && bean.getData() != null) {
            loginBean = bean.getData();
            UserManager.saveLoginInfo(loginBean);
            showMyInfo();
        } else {
            CommonUtils.showToast(bean.getMsg());
        }
    }
}
