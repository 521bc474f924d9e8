/*
 * Binds OtherInfoActivity's fields to views found in a source view and routes clicks from seven
 * views to its onViewClicked(View). The constructor resolves every id with findRequiredView, which
 * fails when an id is absent. It casts each view to the declared widget type and stores it on the
 * target. Clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * all bound fields and those listeners and may run only once, since the target reference is
 * cleared first.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import net.ibhkfvu.cxlv.R;


public class OtherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and used by every listener; unbind clears it before touching anything
   * else.
   */
  private OtherInfoActivity target;

  /**
   * Each of these seven view fields exists only so unbind can remove a listener, including the one
   * for cv_dynamic, which has no field on the target.
   */
  private View viewIvFollow;

  private View viewIvMore;

  private View viewLlSayHello;

  private View viewLlCheckWx;

  private View viewLlCheckChart;

  private View viewIvBack;

  private View viewCvDynamic;

  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    // Reused as the holder for each clickable lookup before it is cast and stored.
    View view;
    target.tvOtherinfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_otherinfo_title, "field 'tvOtherinfoTitle'", TextView.class);
    // The description string is what the thrown error names when the id is missing: here one field
    // and one method.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    // Every clickable view gets this same forwarding shape, so the clicked view passed in is the
    // only thing telling the target's handler which of the seven sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are bound for display only; btnLookGroup gets no click listener from this class.
    target.clTitleLayout = Utils.findRequiredViewAsType(source, R.id.cl_title_layout, "field 'clTitleLayout'", ConstraintLayout.class);
    target.btnLookGroup = Utils.findRequiredViewAsType(source, R.id.btn_look_group, "field 'btnLookGroup'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
    target.llSayHello = Utils.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
    viewLlSayHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_wx, "field 'llCheckWx' and method 'onViewClicked'");
    target.llCheckWx = Utils.castView(view, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
    viewLlCheckWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener, so taps on the icon itself reach only the listener on any
    // enclosing view.
    target.ivAddFriendIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_icon, "field 'ivAddFriendIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_chart, "field 'llCheckChart' and method 'onViewClicked'");
    target.llCheckChart = Utils.castView(view, R.id.ll_check_chart, "field 'llCheckChart'", LinearLayout.class);
    viewLlCheckChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOtherTag = Utils.findRequiredViewAsType(source, R.id.ll_other_tag, "field 'llOtherTag'", LinearLayout.class);
    // This id comes from io.rong.callkit.R rather than the app's own R, so the layout's back view
    // must carry the id value that class defines.
    view = Utils.findRequiredView(source, io.rong.callkit.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, io.rong.callkit.R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, since the field only needs View methods.
    target.vTopTitleTag = Utils.findRequiredView(source, R.id.v_top_title_tag, "field 'vTopTitleTag'");
    // The fields from here to appbar are bound without listeners and only hold views for the
    // target to fill or adjust.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // ivReal is cast to TextView, so the view under iv_real must be a TextView or the lookup fails
    // here.
    target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.tvDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
    target.llOtherCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'llOtherCarLayout'", LinearLayout.class);
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.spaceOption = Utils.findRequiredViewAsType(source, R.id.space_option, "field 'spaceOption'", Space.class);
    // Like iv_back, this id is taken from io.rong.callkit.R.
    target.viewpager = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // cv_dynamic is looked up only for its click; the description names a method and no field, and
    // nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.cv_dynamic, "method 'onViewClicked'");
    viewCvDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OtherInfoActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 35 bound fields is nulled so the target no longer points at views after
    // unbinding.
    target.tvOtherinfoTitle = null;
    target.ivFollow = null;
    target.ivMore = null;
    target.clTitleLayout = null;
    target.btnLookGroup = null;
    target.llSayHello = null;
    target.llCheckWx = null;
    target.ivAddFriendIcon = null;
    target.llCheckChart = null;
    target.llOtherTag = null;
    target.ivBack = null;
    target.vTopTitleTag = null;
    target.homeBanner = null;
    target.tvName2 = null;
    target.ivGender = null;
    target.tvAge = null;
    target.tvOnline = null;
    target.tvDistance = null;
    target.ivReal = null;
    target.tvId = null;
    target.ivCarIcon = null;
    target.tvCarName = null;
    target.tvJob = null;
    target.tvHobby = null;
    target.tvAppointment = null;
    target.tvDeclaration = null;
    target.llOtherCarLayout = null;
    target.tvLabelTitle = null;
    target.tvLabel = null;
    target.rvInfo = null;
    target.llGender = null;
    target.spaceOption = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.appbar = null;

    // Listeners come off all seven clickable views before the references are dropped, so later
    // clicks no longer reach the target.
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlSayHello.setOnClickListener(null);
    viewLlSayHello = null;
    viewLlCheckWx.setOnClickListener(null);
    viewLlCheckWx = null;
    viewLlCheckChart.setOnClickListener(null);
    viewLlCheckChart = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCvDynamic.setOnClickListener(null);
    viewCvDynamic = null;
  }
}
