/*
 * Looks up the views of an EditeMyInfoActivity layout under a given root view and stores them into
 * the activity's fields. It routes clicks from 21 of those views to the activity's single
 * onViewClicked(View) method through debouncing listeners. All lookups and wiring happen at once
 * in the constructor, so the layout must already be present under source when it runs. unbind()
 * reverses the work by nulling the activity's fields and detaching every listener. The binding
 * keeps its own reference to each clickable view because tv_save and cv_card_avatar have no
 * activity field, yet their listeners must still be removable later.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


/**
 * Implements Unbinder so the activity can hold this object and call unbind() once its views are no
 * longer needed. Each instance is tied to the single target passed to its constructor.
 */
public class EditeMyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields the constructor fills. unbind() sets it to null, and that null is how
     * a second unbind() call is detected.
     */
    public EditeMyInfoActivity target;
    /**
     * Each viewXxx field holds a view that the constructor gave a click listener. unbind() uses
     * these fields to remove the listeners, even where the activity has no matching field or its
     * field has already been nulled.
     */
    public View viewIvTopBack;
    public View viewClName;
    public View viewClAge;
    public View viewClArea;
    public View viewClStature;
    public View viewClWeight;
    public View viewClConstellation;
    public View viewClEducation;
    public View viewLlUserAihao;
    public View viewLlUserMytype;
    public View viewLlUserLiketype;
    public View viewLlUserJineng;
    public View viewLlUserQianming;
    public View viewLlYuyinLayout;
    public View viewLlUserVoice;
    public View viewLlCardImgLayout;
    public View viewClLabel;
    public View viewClMatchSetting;
    public View viewClSm;
    /**
     * tv_save, and cv_card_avatar on the next line, are held only in this binding. The activity
     * never gets a reference to either view.
     */
    public View viewTvSave;
    public View viewCvCardAvatar;

    /**
     * Binds everything in one pass. Each required lookup throws IllegalStateException naming the
     * field or method if its id is absent under source. Each castView throws if the view is of a
     * different class. A layout edit that drops or retypes one of these ids therefore fails here,
     * instead of surfacing later as a null field or a ClassCastException. Lookups run in sequence,
     * so the first missing id stops the rest.
     */
    public EditeMyInfoActivity_ViewBinding(final EditeMyInfoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs both a field and a listener.
        View view;
        // Uses the untyped findRequiredView, not findRequiredViewAsType, because the plain View is
        // needed again to attach the listener. The message names both the field and the click
        // method, so a missing id can be traced to either.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // re-enable post. Its enabled flag is shared by all such listeners, so a fast double tap,
        // or taps on two different rows within the same frame, reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to this same method with the clicked view. That method
                // must therefore branch on the view it receives, for example on its id, to tell
                // the 21 sources apart.
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound with findRequiredViewAsType, which looks up and casts in
        // one step and attaches no listener.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // The cast here requires ImageFilterView from the ConstraintLayout utils package. A plain
        // ImageView under iv_head would make binding throw.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageFilterView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Sets the pattern for the rows that follow: the cl_* or ll_* container takes the click,
        // while the tv_* bound just before it only shows the value.
        view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
        // castView checks that cl_name is a ConstraintLayout before assigning it. The message
        // given to it names only the field, because that is the only thing a wrong type affects.
        target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        viewClName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_age, "field 'clAge' and method 'onViewClicked'");
        target.clAge = Utils.castView(view, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
        viewClAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_area, "field 'clArea' and method 'onViewClicked'");
        target.clArea = Utils.castView(view, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
        viewClArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_stature, "field 'clStature' and method 'onViewClicked'");
        target.clStature = Utils.castView(view, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
        viewClStature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_weight, "field 'clWeight' and method 'onViewClicked'");
        target.clWeight = Utils.castView(view, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
        viewClWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_constellation, "field 'clConstellation' and method 'onViewClicked'");
        target.clConstellation = Utils.castView(view, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
        viewClConstellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_education, "field 'clEducation' and method 'onViewClicked'");
        target.clEducation = Utils.castView(view, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
        viewClEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Rows from here on use LinearLayout containers instead of ConstraintLayout, so each
        // castView expects LinearLayout. Changing a row's container type in the layout means
        // changing the class passed here as well.
        target.tvUserAihaoValue = Utils.findRequiredViewAsType(source, R.id.tv_user_aihao_value, "field 'tvUserAihaoValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_aihao, "field 'llUserAihao' and method 'onViewClicked'");
        target.llUserAihao = Utils.castView(view, R.id.ll_user_aihao, "field 'llUserAihao'", LinearLayout.class);
        viewLlUserAihao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserMytypeValue = Utils.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
        target.llUserMytype = Utils.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
        viewLlUserMytype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserLiketypeValue = Utils.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
        target.llUserLiketype = Utils.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
        viewLlUserLiketype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserJinengValue = Utils.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
        target.llUserJineng = Utils.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
        viewLlUserJineng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserQianmingValue = Utils.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
        // tvSignNum is bound for display only and gets no listener of its own.
        target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_qianming, "field 'llUserQianming' and method 'onViewClicked'");
        target.llUserQianming = Utils.castView(view, R.id.ll_user_qianming, "field 'llUserQianming'", LinearLayout.class);
        viewLlUserQianming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivYuyin1, ivYuyin2 and tvActivityYuyin are bound only for display. The ll_yuyin_layout
        // container below carries the click for this group.
        target.ivYuyin1 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.ivYuyin2 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
        target.tvActivityYuyin = Utils.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = Utils.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        viewLlYuyinLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
        target.llUserVoice = Utils.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
        viewLlUserVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivUserCardPic gets no listener. Clicks here are wired only on ll_card_img_layout and
        // cv_card_avatar.
        target.ivUserCardPic = Utils.findRequiredViewAsType(source, R.id.iv_user_card_pic, "field 'ivUserCardPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_card_img_layout, "field 'llCardImgLayout' and method 'onViewClicked'");
        target.llCardImgLayout = Utils.castView(view, R.id.ll_card_img_layout, "field 'llCardImgLayout'", LinearLayout.class);
        viewLlCardImgLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llUsercardLayout is bound without a listener, unlike llCardImgLayout just above.
        target.llUsercardLayout = Utils.findRequiredViewAsType(source, R.id.ll_usercard_layout, "field 'llUsercardLayout'", LinearLayout.class);
        target.tvYuehuiLeixing1 = Utils.findRequiredViewAsType(source, R.id.tv_yuehui_leixing1, "field 'tvYuehuiLeixing1'", TextView.class);
        // Three label text views are bound by fixed ids, and none of them gets a listener. Their
        // group's click goes through cl_label.
        target.tvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_label, "field 'clLabel' and method 'onViewClicked'");
        target.clLabel = Utils.castView(view, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
        viewClLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_match_setting, "field 'clMatchSetting' and method 'onViewClicked'");
        target.clMatchSetting = Utils.castView(view, R.id.cl_match_setting, "field 'clMatchSetting'", ConstraintLayout.class);
        viewClMatchSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vMatch is kept as a plain View. findRequiredView does no cast, so any view class is
        // accepted under v_match.
        target.vMatch = Utils.findRequiredView(source, R.id.v_match, "field 'vMatch'");
        // The message uses cl_sm exactly as the activity names that field, so any error text
        // points at the right member.
        view = Utils.findRequiredView(source, R.id.cl_sm, "field 'cl_sm' and method 'onViewClicked'");
        target.cl_sm = Utils.castView(view, R.id.cl_sm, "field 'cl_sm'", ConstraintLayout.class);
        viewClSm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like vMatch, v_sm is bound as a plain View with no type check and no listener.
        target.v_sm = Utils.findRequiredView(source, R.id.v_sm, "field 'v_sm'");
        target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
        // The message names only the method because tv_save has no activity field. The view is
        // stored solely in viewTvSave.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same as tv_save: cv_card_avatar exists in this binding only to carry a click listener.
        view = Utils.findRequiredView(source, R.id.cv_card_avatar, "method 'onViewClicked'");
        viewCvCardAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Called at most once. A second call finds target already null and throws
     * IllegalStateException instead of clearing anything again.
     */
    @Override
    public void unbind() {
        // Copies target into a local first, so the field can be cleared before the activity's
        // fields are nulled through the local.
        EditeMyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step. Even if a later line throws, a repeat unbind() reports
        // "already cleared" instead of running the sequence again.
        this.target = null;

        // Nulls every view field the constructor assigned, so the activity holds no view
        // references after unbind. tv_save and cv_card_avatar have no activity field and need no
        // entry here.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivHead = null;
        target.tvName = null;
        target.clName = null;
        target.tvAge = null;
        target.clAge = null;
        target.tvArea = null;
        target.clArea = null;
        target.tvStature = null;
        target.clStature = null;
        target.tvWeight = null;
        target.clWeight = null;
        target.tvConstellation = null;
        target.clConstellation = null;
        target.tvEducation = null;
        target.clEducation = null;
        target.tvUserAihaoValue = null;
        target.llUserAihao = null;
        target.tvUserMytypeValue = null;
        target.llUserMytype = null;
        target.tvUserLiketypeValue = null;
        target.llUserLiketype = null;
        target.tvUserJinengValue = null;
        target.llUserJineng = null;
        target.tvUserQianmingValue = null;
        target.tvSignNum = null;
        target.llUserQianming = null;
        target.ivYuyin1 = null;
        target.ivYuyin2 = null;
        target.tvActivityYuyin = null;
        target.llYuyinLayout = null;
        target.tvUserVoiceValue = null;
        target.llUserVoice = null;
        target.ivUserCardPic = null;
        target.llCardImgLayout = null;
        target.llUsercardLayout = null;
        target.tvYuehuiLeixing1 = null;
        target.tvLabel0 = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.clLabel = null;
        target.clMatchSetting = null;
        // vMatch, cl_sm, v_sm and tv_sm are nulled like the typed fields, whatever their declared
        // types.
        target.vMatch = null;
        target.cl_sm = null;
        target.v_sm = null;
        target.tv_sm = null;

        // Listeners are removed through the binding's own references, because the matching
        // activity fields were just nulled. Clearing a listener drops its hold on the activity,
        // and nulling the field then drops the binding's hold on the view.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewClName.setOnClickListener(null);
        viewClName = null;
        viewClAge.setOnClickListener(null);
        viewClAge = null;
        viewClArea.setOnClickListener(null);
        viewClArea = null;
        viewClStature.setOnClickListener(null);
        viewClStature = null;
        viewClWeight.setOnClickListener(null);
        viewClWeight = null;
        viewClConstellation.setOnClickListener(null);
        viewClConstellation = null;
        viewClEducation.setOnClickListener(null);
        viewClEducation = null;
        viewLlUserAihao.setOnClickListener(null);
        viewLlUserAihao = null;
        viewLlUserMytype.setOnClickListener(null);
        viewLlUserMytype = null;
        viewLlUserLiketype.setOnClickListener(null);
        viewLlUserLiketype = null;
        viewLlUserJineng.setOnClickListener(null);
        viewLlUserJineng = null;
        viewLlUserQianming.setOnClickListener(null);
        viewLlUserQianming = null;
        viewLlYuyinLayout.setOnClickListener(null);
        viewLlYuyinLayout = null;
        viewLlUserVoice.setOnClickListener(null);
        viewLlUserVoice = null;
        viewLlCardImgLayout.setOnClickListener(null);
        viewLlCardImgLayout = null;
        viewClLabel.setOnClickListener(null);
        viewClLabel = null;
        viewClMatchSetting.setOnClickListener(null);
        viewClMatchSetting = null;
        // cl_sm is cleared through viewClSm, which the constructor filled from the same lookup
        // that assigned target.cl_sm.
        viewClSm.setOnClickListener(null);
        viewClSm = null;
        // These last two views are reachable only through this binding. This is the only place
        // their listeners are cleared.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewCvCardAvatar.setOnClickListener(null);
        viewCvCardAvatar = null;
    }
}
