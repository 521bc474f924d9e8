package com.ralteno.ddc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds CardInfoByIdNewActivity. Thirteen clickable views are all sent to target.onViewClicked;
 * the remaining text and image views get no listener.
 */
public class CardInfoByIdNewActivity_ViewBinding implements Unbinder {
    public CardInfoByIdNewActivity target;

    /**
     * One field per attached listener, holding the same view that received it.
     */
    public View viewIvTopBack;
    public View viewGivCardImg;
    public View viewLlUserPic;
    public View viewLlUserMytype;
    public View viewLlUserLiketype;
    public View viewLlUserJineng;
    public View viewLlUserAdress;
    public View viewLlMyTime;
    public View viewLlCardExtra;
    public View viewLlYuyinLayout;
    public View viewLlUserVoice;
    public View viewTvSaveBtn;
    public View viewTvFabuBtn;

    /**
     * target is final so the listeners can capture it. The shared view variable is reassigned for
     * each clickable id, and each listener is attached before the next reassignment.
     */
    public CardInfoByIdNewActivity_ViewBinding(final CardInfoByIdNewActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // Every listener forwards the clicked view to the same handler, so the handler must
        // dispatch on the view id. A new clickable id here needs a matching branch there.
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Here tv_top_right is bound without a listener, so clicks on it never reach onViewClicked
        // from this binding.
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.giv_card_img, "field 'givCardImg' and method 'onViewClicked'");
        target.givCardImg = ViewFinder.castView(view, R.id.giv_card_img, "field 'givCardImg'", GlideImageView.class);
        viewGivCardImg = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
        // Despite its ll prefix, this id is cast to RelativeLayout, so the layout must declare a
        // RelativeLayout (or subclass) for ll_user_pic. Changing the type in only one place breaks
        // the cast.
        target.llUserPic = ViewFinder.castView(view, R.id.ll_user_pic, "field 'llUserPic'", RelativeLayout.class);
        viewLlUserPic = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserMytypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
        target.llUserMytype = ViewFinder.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
        viewLlUserMytype = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserLiketypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
        target.llUserLiketype = ViewFinder.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
        viewLlUserLiketype = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserJinengValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
        target.llUserJineng = ViewFinder.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
        viewLlUserJineng = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserQianmingValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_adress, "field 'llUserAdress' and method 'onViewClicked'");
        target.llUserAdress = ViewFinder.castView(view, R.id.ll_user_adress, "field 'llUserAdress'", LinearLayout.class);
        viewLlUserAdress = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_time_value, "field 'tvMyTimeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_my_time, "field 'llMyTime' and method 'onViewClicked'");
        target.llMyTime = ViewFinder.castView(view, R.id.ll_my_time, "field 'llMyTime'", LinearLayout.class);
        viewLlMyTime = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_card_extra, "field 'llCardExtra' and method 'onViewClicked'");
        target.llCardExtra = ViewFinder.castView(view, R.id.ll_card_extra, "field 'llCardExtra'", LinearLayout.class);
        viewLlCardExtra = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        viewLlYuyinLayout = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivDelete is bound without a click listener in this binding, unlike the iv_delete in
        // CheckNameActivity.
        target.ivDelete = ViewFinder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvUserVoiceValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
        target.llUserVoice = ViewFinder.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
        viewLlUserVoice = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'onViewClicked'");
        target.tvSaveBtn = ViewFinder.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
        viewTvSaveBtn = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_fabu_btn, "field 'tvFabuBtn' and method 'onViewClicked'");
        target.tvFabuBtn = ViewFinder.castView(view, R.id.tv_fabu_btn, "field 'tvFabuBtn'", TextView.class);
        viewTvFabuBtn = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three text views are display-only. They are looked up independently, so their
        // position among the other lookups does not matter as long as each id is present.
        target.tvOtherinfoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_value, "field 'tvOtherinfoValue'", TextView.class);
        target.tvYuehuiLeixing2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_yuehui_leixing2, "field 'tvYuehuiLeixing2'", TextView.class);
        target.tvIsUpdate = ViewFinder.findRequiredViewAsType(source, R.id.tv_is_update, "field 'tvIsUpdate'", TextView.class);
    }
}
