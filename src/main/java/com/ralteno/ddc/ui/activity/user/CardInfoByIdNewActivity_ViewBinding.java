/*
 * Connects CardInfoByIdNewActivity's view fields to its layout and sends clicks on thirteen views
 * to the activity's onViewClicked method. The constructor looks up each id under source, casts the
 * view to the field's type and stores it on the target. Each clickable view's raw View is also
 * kept here, so unbind can remove the listener later. Several clickable rows are paired with a
 * TextView bound next to them, while some views, such as the top title, top-right text and delete
 * icon, are bound with no listener. unbind may run only once and undoes the binding in two passes:
 * activity fields first, then listeners.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class CardInfoByIdNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the binding as released and
     * makes any further unbind call throw.
     */
    public CardInfoByIdNewActivity target;

    /**
     * Raw references to the thirteen clickable views. unbind needs them to detach listeners after
     * the matching activity fields have been nulled.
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
     * Any id not found under source throws IllegalStateException, with the quoted description in
     * the message. A layout used with this activity must therefore provide every id below,
     * including those that are only displayed.
     */
    public CardInfoByIdNewActivity_ViewBinding(final CardInfoByIdNewActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up as plain View first. The same object is then cast for the
        // activity field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
        // re-enabled it, so a double tap on one row, or taps on two rows at once, reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found and cast in one step because no listener needs the raw View.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Unlike the other card screen, the top-right text has no listener here, so taps on it do
        // not reach onViewClicked.
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // castView throws if the view under giv_card_img is not a GlideImageView.
        view = Utils.findRequiredView(source, R.id.giv_card_img, "field 'givCardImg' and method 'onViewClicked'");
        target.givCardImg = Utils.castView(view, R.id.giv_card_img, "field 'givCardImg'", GlideImageView.class);
        viewGivCardImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
        // llUserPic is typed as RelativeLayout, so the layout must use that class (or a subclass)
        // for this id, or castView throws.
        target.llUserPic = Utils.castView(view, R.id.ll_user_pic, "field 'llUserPic'", RelativeLayout.class);
        viewLlUserPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The value TextView is bound on its own. Only the row around it, bound next, receives
        // clicks, so a tap anywhere in the row goes to onViewClicked with the row's id.
        target.tvUserMytypeValue = Utils.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
        target.llUserMytype = Utils.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
        viewLlUserMytype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserLiketypeValue = Utils.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
        target.llUserLiketype = Utils.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
        viewLlUserLiketype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserJinengValue = Utils.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
        target.llUserJineng = Utils.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
        viewLlUserJineng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This value text sits next to the ll_user_adress row in binding order. Only the row is
        // clickable.
        target.tvUserQianmingValue = Utils.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_adress, "field 'llUserAdress' and method 'onViewClicked'");
        target.llUserAdress = Utils.castView(view, R.id.ll_user_adress, "field 'llUserAdress'", LinearLayout.class);
        viewLlUserAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_my_time_value, "field 'tvMyTimeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_time, "field 'llMyTime' and method 'onViewClicked'");
        target.llMyTime = Utils.castView(view, R.id.ll_my_time, "field 'llMyTime'", LinearLayout.class);
        viewLlMyTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A clickable row with no value TextView bound immediately before it. tvOtherinfoValue is
        // bound separately at the end of the constructor.
        view = Utils.findRequiredView(source, R.id.ll_card_extra, "field 'llCardExtra' and method 'onViewClicked'");
        target.llCardExtra = Utils.castView(view, R.id.ll_card_extra, "field 'llCardExtra'", LinearLayout.class);
        viewLlCardExtra = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only voice views. The enclosing ll_yuyin_layout, bound next, is the click
        // target.
        target.ivYuyin1 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.tvActivityYuyin = Utils.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = Utils.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        viewLlYuyinLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so a tap on this icon reaches onViewClicked only if the tap
        // lands inside an enclosing clickable view.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvUserVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
        target.llUserVoice = Utils.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
        viewLlUserVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save and fabu buttons both go to the same handler, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'onViewClicked'");
        target.tvSaveBtn = Utils.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
        viewTvSaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fabu_btn, "field 'tvFabuBtn' and method 'onViewClicked'");
        target.tvFabuBtn = Utils.castView(view, R.id.tv_fabu_btn, "field 'tvFabuBtn'", TextView.class);
        viewTvFabuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last three display-only fields. They have no listener and appear only in the first pass
        // of unbind.
        target.tvOtherinfoValue = Utils.findRequiredViewAsType(source, R.id.tv_otherinfo_value, "field 'tvOtherinfoValue'", TextView.class);
        target.tvYuehuiLeixing2 = Utils.findRequiredViewAsType(source, R.id.tv_yuehui_leixing2, "field 'tvYuehuiLeixing2'", TextView.class);
        target.tvIsUpdate = Utils.findRequiredViewAsType(source, R.id.tv_is_update, "field 'tvIsUpdate'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because this.target is already null. The local
     * copy keeps the activity reachable for the nulling that follows.
     */
    @Override
    public void unbind() {
        CardInfoByIdNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first. The listeners are removed afterwards through
        // this object's own references, which are still set.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.givCardImg = null;
        target.llUserPic = null;
        target.tvUserMytypeValue = null;
        target.llUserMytype = null;
        target.tvUserLiketypeValue = null;
        target.llUserLiketype = null;
        target.tvUserJinengValue = null;
        target.llUserJineng = null;
        target.tvUserQianmingValue = null;
        target.llUserAdress = null;
        target.tvMyTimeValue = null;
        target.llMyTime = null;
        target.llCardExtra = null;
        target.ivYuyin1 = null;
        target.tvActivityYuyin = null;
        target.llYuyinLayout = null;
        target.ivDelete = null;
        target.tvUserVoiceValue = null;
        target.llUserVoice = null;
        target.tvSaveBtn = null;
        target.tvFabuBtn = null;
        target.tvOtherinfoValue = null;
        target.tvYuehuiLeixing2 = null;
        target.tvIsUpdate = null;

        // Each anonymous listener holds the activity through the captured target, so the listener
        // is detached before the view reference is dropped.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewGivCardImg.setOnClickListener(null);
        viewGivCardImg = null;
        viewLlUserPic.setOnClickListener(null);
        viewLlUserPic = null;
        viewLlUserMytype.setOnClickListener(null);
        viewLlUserMytype = null;
        viewLlUserLiketype.setOnClickListener(null);
        viewLlUserLiketype = null;
        viewLlUserJineng.setOnClickListener(null);
        viewLlUserJineng = null;
        viewLlUserAdress.setOnClickListener(null);
        viewLlUserAdress = null;
        viewLlMyTime.setOnClickListener(null);
        viewLlMyTime = null;
        viewLlCardExtra.setOnClickListener(null);
        viewLlCardExtra = null;
        viewLlYuyinLayout.setOnClickListener(null);
        viewLlYuyinLayout = null;
        viewLlUserVoice.setOnClickListener(null);
        viewLlUserVoice = null;
        viewTvSaveBtn.setOnClickListener(null);
        viewTvSaveBtn = null;
        viewTvFabuBtn.setOnClickListener(null);
        viewTvFabuBtn = null;
    }
}
