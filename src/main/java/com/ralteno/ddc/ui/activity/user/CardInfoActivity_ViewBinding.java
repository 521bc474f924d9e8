/*
 * Connects CardInfoActivity's view fields to the views in its layout and sends clicks on ten of
 * those views to the activity's single onViewClicked method. The constructor finds each view by id
 * under the source view, checks its type and stores it on the target. Each clickable view is also
 * kept in a field of this object, so unbind can still reach it to remove the listener. unbind may
 * run only once: it clears the target reference first, then nulls the bound fields on the activity
 * and detaches each click listener.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class CardInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    public CardInfoActivity target;

    /**
     * These copies of the clickable views stay reachable after unbind has nulled the activity's
     * own fields. unbind uses them to remove the listeners.
     */
    public View viewIvUserHeader;
    public View viewIvContentImg;
    public View viewIvUserCardPic;
    public View viewLlYuyinLayout;
    public View viewVTagC;
    public View viewTvShare;
    public View viewTvEdit;
    public View viewTvFabu;
    public View viewIvTopBack;
    public View viewTvTopRight;

    /**
     * Any id missing under source makes the lookup throw IllegalStateException, with the quoted
     * field description in the message. The layout must therefore contain every id used here, and
     * a mismatch fails at bind time rather than as a later null dereference.
     */
    public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView does no cast, so it is used where the activity field needs no narrower
        // type than View.
        target.vLineTag = Utils.findRequiredView(source, R.id.v_line_tag, "field 'vLineTag'");
        target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
        // For a clickable view, lookup and cast are separate steps. The raw View goes to the
        // listener and to viewIvUserHeader, and the cast result goes to the typed field. The
        // description names both the field and the method, so an error points to either one.
        view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view under this id is not a GlideImageView,
        // so changing the widget type in the layout breaks binding here.
        target.ivUserHeader = Utils.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", GlideImageView.class);
        viewIvUserHeader = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its posted re-enable step, so a quick double tap calls onViewClicked
        // once. All ten listeners call the same method, which has to tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
        target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_content_img, "field 'ivContentImg' and method 'onViewClicked'");
        target.ivContentImg = Utils.castView(view, R.id.iv_content_img, "field 'ivContentImg'", GlideImageView.class);
        viewIvContentImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvCardimgTag = Utils.findRequiredViewAsType(source, R.id.cv_cardimg_tag, "field 'cvCardimgTag'", CardView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_card_pic, "field 'ivUserCardPic' and method 'onViewClicked'");
        target.ivUserCardPic = Utils.castView(view, R.id.iv_user_card_pic, "field 'ivUserCardPic'", GlideImageView.class);
        viewIvUserCardPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserCardId = Utils.findRequiredViewAsType(source, R.id.tv_user_card_id, "field 'tvUserCardId'", TextView.class);
        target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        target.ivYuyin1 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.ivYuyin2 = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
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
        target.ivIconS = Utils.findRequiredViewAsType(source, R.id.iv_icon_s, "field 'ivIconS'", ImageView.class);
        target.tvTagLog = Utils.findRequiredViewAsType(source, R.id.tv_tag_log, "field 'tvTagLog'", TextView.class);
        target.cvTag1 = Utils.findRequiredViewAsType(source, R.id.cv_tag_1, "field 'cvTag1'", CardView.class);
        target.ivCardUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_user_icon, "field 'ivCardUserIcon'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.v_tag_c, "field 'vTagC' and method 'onViewClicked'");
        // vTagC is declared as a plain View, so the found view is stored without a castView step.
        target.vTagC = view;
        viewVTagC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no listener; this view is only a field for the activity to use.
        target.vEditLine = Utils.findRequiredView(source, R.id.v_edit_line, "field 'vEditLine'");
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vLineTagMy = Utils.findRequiredView(source, R.id.v_line_tag_my, "field 'vLineTagMy'");
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
        target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        viewTvFabu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCardShare = Utils.findRequiredViewAsType(source, R.id.ll_card_share, "field 'llCardShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // On this screen the top-right view is clickable, and it shares the handler with the other
        // nine views.
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        viewTvTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException if called a second time. target is copied to a local before
     * this.target is cleared, so the fields can still be nulled through it.
     */
    @Override
    public void unbind() {
        CardInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its references to the view tree once the
        // binding is released.
        target.vLineTag = null;
        target.tvPinglunNum = null;
        target.ivUserHeader = null;
        target.cvHeader = null;
        target.tvUserName = null;
        target.tvAge = null;
        target.tvAgeBoy = null;
        target.tvUserTag = null;
        target.ivContentImg = null;
        target.cvCardimgTag = null;
        target.ivUserCardPic = null;
        target.tvUserCardId = null;
        target.tvUserDesc = null;
        target.ivYuyin1 = null;
        target.ivYuyin2 = null;
        target.tvActivityYuyin = null;
        target.llYuyinLayout = null;
        target.ivIconS = null;
        target.tvTagLog = null;
        target.cvTag1 = null;
        target.ivCardUserIcon = null;
        target.vTagC = null;
        target.vEditLine = null;
        target.tvShare = null;
        target.tvEdit = null;
        target.vLineTagMy = null;
        target.tvFabu = null;
        target.llCardShare = null;
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable through their click listeners.
        viewIvUserHeader.setOnClickListener(null);
        viewIvUserHeader = null;
        viewIvContentImg.setOnClickListener(null);
        viewIvContentImg = null;
        viewIvUserCardPic.setOnClickListener(null);
        viewIvUserCardPic = null;
        viewLlYuyinLayout.setOnClickListener(null);
        viewLlYuyinLayout = null;
        viewVTagC.setOnClickListener(null);
        viewVTagC = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvFabu.setOnClickListener(null);
        viewTvFabu = null;
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewTvTopRight.setOnClickListener(null);
        viewTvTopRight = null;
    }
}
