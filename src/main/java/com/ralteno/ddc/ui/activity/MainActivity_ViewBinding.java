/*
 * Connects MainActivity's view fields to its layout and routes two of its views to onViewClicked.
 * The constructor looks up 29 ids in source in a fixed order and casts each to the field's
 * declared type. It sets a debouncing listener on the floating voice button and on the voice play
 * button. unbind releases all 29 fields on its first call and throws on any later call.
 */
package com.ralteno.ddc.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralteno.ddc.view.AttachButton;
import com.ralteno.ddc.view.UnScrollableViewPager;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to reject a second call.
   */
  public MainActivity target;

  /**
   * Holds the floating voice button's view for this binding; the target field abtnPlayVoice holds
   * the same view cast to AttachButton.
   */
  public View abtnPlayVoiceView;

  /**
   * Same arrangement for the play button, whose typed field is ivVoicePlayBtn.
   */
  public View ivVoicePlayBtnView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // viewPager and bottomNavigationBar get a plain lookup with a type check and no listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UnScrollableViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // findRequiredView throws when the id is missing, naming the field and method from this string
    // in the message; castView then checks that the view is an AttachButton.
    view = Utils.findRequiredView(source, R.id.abtn_play_voice, "field 'abtnPlayVoice' and method 'onViewClicked'");
    target.abtnPlayVoice = Utils.castView(view, R.id.abtn_play_voice, "field 'abtnPlayVoice'", AttachButton.class);
    abtnPlayVoiceView = view;
    // Both clickable views share MainActivity.onViewClicked, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The voice playback views are bound without listeners: the layout, delete label, header
    // image, progress bar, start and end time, and loading text.
    target.rlPlayLayout = Utils.findRequiredViewAsType(source, R.id.rl_play_layout, "field 'rlPlayLayout'", RelativeLayout.class);
    target.tvDeleteVoice = Utils.findRequiredViewAsType(source, R.id.tv_delete_voice, "field 'tvDeleteVoice'", TextView.class);
    target.rlHomeLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rlHomeLayout'", RelativeLayout.class);
    target.givVoiceHeader = Utils.findRequiredViewAsType(source, R.id.giv_voice_header, "field 'givVoiceHeader'", GlideImageView.class);
    target.progressViewHorizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
    target.tvVoiceTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_voice_time_start, "field 'tvVoiceTimeStart'", TextView.class);
    target.tvVoiceEnd = Utils.findRequiredViewAsType(source, R.id.tv_voice_end, "field 'tvVoiceEnd'", TextView.class);
    target.tvProgressLoading = Utils.findRequiredViewAsType(source, R.id.tv_progress_loading, "field 'tvProgressLoading'", TextView.class);
    // Reuses the local view variable; the earlier button's view is already stored in
    // abtnPlayVoiceView.
    view = Utils.findRequiredView(source, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn' and method 'onViewClicked'");
    target.ivVoicePlayBtn = Utils.castView(view, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn'", ImageView.class);
    ivVoicePlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No type is given, so vLineBottom is bound as a plain View.
    target.vLineBottom = Utils.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
    // The four refresh icon and layout pairs are numbered 1 to 4, and each id feeds the field with
    // the same number.
    target.ivRefreshIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_refresh_icon1, "field 'ivRefreshIcon1'", ImageView.class);
    target.llRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_refresh_layout1, "field 'llRefreshLayout1'", LinearLayout.class);
    target.ivRefreshIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_refresh_icon2, "field 'ivRefreshIcon2'", ImageView.class);
    target.llRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_refresh_layout2, "field 'llRefreshLayout2'", LinearLayout.class);
    target.ivRefreshIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_refresh_icon3, "field 'ivRefreshIcon3'", ImageView.class);
    target.llRefreshLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_refresh_layout3, "field 'llRefreshLayout3'", LinearLayout.class);
    target.ivRefreshIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_refresh_icon4, "field 'ivRefreshIcon4'", ImageView.class);
    target.llRefreshLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_refresh_layout4, "field 'llRefreshLayout4'", LinearLayout.class);
    // ivNotifClose gets no click listener from this binding.
    target.ivNotifClose = Utils.findRequiredViewAsType(source, R.id.iv_notif_close, "field 'ivNotifClose'", ImageView.class);
    target.llNotifLayout = Utils.findRequiredViewAsType(source, R.id.ll_notif_layout, "field 'llNotifLayout'", LinearLayout.class);
    target.llIsCar = Utils.findRequiredViewAsType(source, R.id.ll_is_car, "field 'llIsCar'", LinearLayout.class);
    target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.llPp = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPp'", LinearLayout.class);
    // The field tvScreen is bound to the id tv_tip_screen, whose name differs from the field's.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_tip_screen, "field 'tvScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call stops at the check above.
    this.target = null;

    // Only the fields are nulled; the listeners stay on the views, and the two kept view fields
    // keep their references.
    target.viewPager = null;
    target.bottomNavigationBar = null;
    target.abtnPlayVoice = null;
    target.rlPlayLayout = null;
    target.tvDeleteVoice = null;
    target.rlHomeLayout = null;
    target.givVoiceHeader = null;
    target.progressViewHorizontal = null;
    target.tvVoiceTimeStart = null;
    target.tvVoiceEnd = null;
    target.tvProgressLoading = null;
    target.ivVoicePlayBtn = null;
    target.vLineBottom = null;
    target.ivRefreshIcon1 = null;
    target.llRefreshLayout1 = null;
    target.ivRefreshIcon2 = null;
    target.llRefreshLayout2 = null;
    target.ivRefreshIcon3 = null;
    target.llRefreshLayout3 = null;
    target.ivRefreshIcon4 = null;
    target.llRefreshLayout4 = null;
    target.ivNotifClose = null;
    target.llNotifLayout = null;
    target.llIsCar = null;
    target.llCarLayout = null;
    target.ivCarIcon = null;
    target.tvCarName = null;
    target.llPp = null;
    target.tvScreen = null;
  }
}
