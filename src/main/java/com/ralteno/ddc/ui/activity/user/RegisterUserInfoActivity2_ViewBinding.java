/*
 * Connects RegisterUserInfoActivity2 to its layout. The constructor resolves twenty-five views
 * into the activity's fields and wires ten clickable views, all sending their clicks to the
 * activity's single onViewClicked method. Each clickable view is also kept in a field here,
 * because unbind detaches those listeners after it has nulled the activity's fields. The
 * constructor and unbind are meant to run once each, in that order; a repeated unbind throws.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class RegisterUserInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards.
   */
  public RegisterUserInfoActivity2 target;

  /**
   * Each of these fields keeps one clickable view only so unbind can clear its listener; the next
   * button has no matching field on the activity.
   */
  public View backView;

  public View userHeaderView;

  public View headerAddView;

  public View ageView;

  public View defHeaderView;

  public View sexBoyView;

  public View sexGirlView;

  public View shenfenrenzhengView;

  public View areaView;

  public View nextView;

  public RegisterUserInfoActivity2_ViewBinding(final RegisterUserInfoActivity2 target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to its field type and
    // then given a listener. castView throws, naming the described field, if the view has a
    // different type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields are found and cast in one call and get no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // The avatar image and the add-header icon both go to onViewClicked, which must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.giv_user_header, "field 'givUserHeader' and method 'onViewClicked'");
    target.givUserHeader = Utils.castView(view, R.id.giv_user_header, "field 'givUserHeader'", GlideImageView.class);
    userHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_add, "field 'ivHeaderAdd' and method 'onViewClicked'");
    target.ivHeaderAdd = Utils.castView(view, R.id.iv_header_add, "field 'ivHeaderAdd'", ImageView.class);
    headerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickTag = Utils.findRequiredViewAsType(source, R.id.tv_nick_tag, "field 'tvNickTag'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.tvSexTag = Utils.findRequiredViewAsType(source, R.id.tv_sex_tag, "field 'tvSexTag'", TextView.class);
    target.ivBoyGou = Utils.findRequiredViewAsType(source, R.id.iv_boy_gou, "field 'ivBoyGou'", ImageView.class);
    // The two sex options are separate clickable layouts; their tick images are bound as plain
    // fields just before each of them.
    view = Utils.findRequiredView(source, R.id.rll_sex_boy, "field 'rllSexBoy' and method 'onViewClicked'");
    target.rllSexBoy = Utils.castView(view, R.id.rll_sex_boy, "field 'rllSexBoy'", RoundRelativeLayout.class);
    sexBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGirlGou = Utils.findRequiredViewAsType(source, R.id.iv_girl_gou, "field 'ivGirlGou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_sex_girl, "field 'rllSexGirl' and method 'onViewClicked'");
    target.rllSexGirl = Utils.castView(view, R.id.rll_sex_girl, "field 'rllSexGirl'", RoundRelativeLayout.class);
    sexGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSexLayout = Utils.findRequiredViewAsType(source, R.id.ll_sex_layout, "field 'llSexLayout'", LinearLayout.class);
    target.tvAgeTag = Utils.findRequiredViewAsType(source, R.id.tv_age_tag, "field 'tvAgeTag'", TextView.class);
    // The age text is a click target as well as a display field.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumTag = Utils.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_def_header, "field 'tvDefHeader' and method 'onViewClicked'");
    target.tvDefHeader = Utils.castView(view, R.id.tv_def_header, "field 'tvDefHeader'", TextView.class);
    defHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WeChat and QQ inputs, the switch and their container are plain fields with no listener.
    target.etWxNum = Utils.findRequiredViewAsType(source, R.id.et_wx_num, "field 'etWxNum'", EditText.class);
    target.etQqNum = Utils.findRequiredViewAsType(source, R.id.et_qq_num, "field 'etQqNum'", EditText.class);
    target.switchBtnWechart = Utils.findRequiredViewAsType(source, R.id.switch_btn_wechart, "field 'switchBtnWechart'", Switch.class);
    target.clOtherNumLayout = Utils.findRequiredViewAsType(source, R.id.cl_other_num_layout, "field 'clOtherNumLayout'", LinearLayout.class);
    // tvShenfenrenzheng and tvArea are clickable text fields, wired the same way as tvAge.
    view = Utils.findRequiredView(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng' and method 'onViewClicked'");
    target.tvShenfenrenzheng = Utils.castView(view, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    shenfenrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSuiji = Utils.findRequiredViewAsType(source, R.id.iv_suiji, "field 'ivSuiji'", ImageView.class);
    target.llWoman = Utils.findRequiredViewAsType(source, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button is looked up only so a listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    // Like every listener here, this one drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserInfoActivity2 target = this.target;
    // The target is read once and cleared at the start, so a second call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five activity fields are nulled, so activity code that runs after teardown finds
    // null views.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.givUserHeader = null;
    target.ivHeaderAdd = null;
    target.tvNickTag = null;
    target.etNick = null;
    target.tvSexTag = null;
    target.ivBoyGou = null;
    target.rllSexBoy = null;
    target.ivGirlGou = null;
    target.rllSexGirl = null;
    target.llSexLayout = null;
    target.tvAgeTag = null;
    target.tvAge = null;
    target.tvNumTag = null;
    target.tvDefHeader = null;
    target.etWxNum = null;
    target.etQqNum = null;
    target.switchBtnWechart = null;
    target.clOtherNumLayout = null;
    target.tvShenfenrenzheng = null;
    target.ivSuiji = null;
    target.llWoman = null;
    target.tvArea = null;

    // Listeners are removed from the ten stored views one by one and the references are dropped,
    // so this binding no longer holds those views even if the binding object itself stays
    // referenced.
    backView.setOnClickListener(null);
    backView = null;
    userHeaderView.setOnClickListener(null);
    userHeaderView = null;
    headerAddView.setOnClickListener(null);
    headerAddView = null;
    sexBoyView.setOnClickListener(null);
    sexBoyView = null;
    sexGirlView.setOnClickListener(null);
    sexGirlView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    defHeaderView.setOnClickListener(null);
    defHeaderView = null;
    shenfenrenzhengView.setOnClickListener(null);
    shenfenrenzhengView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
