/*
 * Connects a SettingActivity to its inflated layout. The constructor finds each required view by
 * id and casts it to the widget type of the matching activity field. For the back icon, the
 * title's right text and every clickable row, it also installs a debounced listener that passes
 * the clicked view to target.onViewClicked. Five rows (cl_diamond, cl_ysxy, cl_yhxy, cl_sfbz,
 * cl_vip) get a listener only and no activity field. The clickable views are kept in this object
 * so unbind, which may run only once, can remove their listeners after nulling the activity's
 * fields.
 */
package com.ralteno.ddc.ui.activity.setting;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind throws if it is already null.
   */
  public SettingActivity target;

  public View viewIvTopBack;

  public View viewTvTopRight;

  public View viewClMessage;

  public View viewClProposal;

  public View viewClAbout;

  public View viewClModifyPwd;

  public View viewClCancelPhone;

  public View viewClClear;

  public View viewLlLoginout;

  public View viewClDiamond;

  public View viewClYsxy;

  public View viewClYhxy;

  public View viewClSfbz;

  public View viewClVip;

  /**
   * Any id missing from source, or a view of the wrong type, makes construction fail with an error
   * naming the field or method from the description string, so the layout and the fields must stay
   * in step.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tv_top_right gets a listener even though onViewClicked has no case for it, so its clicks
    // reach that switch and fall to default.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
    target.clMessage = Utils.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    viewClMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_proposal, "field 'clProposal' and method 'onViewClicked'");
    target.clProposal = Utils.castView(view, R.id.cl_proposal, "field 'clProposal'", ConstraintLayout.class);
    viewClProposal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = Utils.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    viewClAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    // vModifyPwd and vCancelPhone are declared as plain View, so findRequiredView is used with no
    // cast.
    target.vModifyPwd = Utils.findRequiredView(source, R.id.v_modify_pwd, "field 'vModifyPwd'");
    view = Utils.findRequiredView(source, R.id.cl_modify_pwd, "field 'clModifyPwd' and method 'onViewClicked'");
    target.clModifyPwd = Utils.castView(view, R.id.cl_modify_pwd, "field 'clModifyPwd'", ConstraintLayout.class);
    viewClModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    target.vCancelPhone = Utils.findRequiredView(source, R.id.v_cancel_phone, "field 'vCancelPhone'");
    view = Utils.findRequiredView(source, R.id.cl_cancel_phone, "field 'clCancelPhone' and method 'onViewClicked'");
    target.clCancelPhone = Utils.castView(view, R.id.cl_cancel_phone, "field 'clCancelPhone'", ConstraintLayout.class);
    viewClCancelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    // tvCachSize is the label the cache reads write to; once unbind nulls it,
    // SettingActivity.onSuccess returns early.
    target.tvCachSize = Utils.findRequiredViewAsType(source, R.id.tv_cach_size, "field 'tvCachSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_clear, "field 'clClear' and method 'onViewClicked'");
    target.clClear = Utils.castView(view, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
    viewClClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginout, "field 'llLoginout' and method 'onViewClicked'");
    target.llLoginout = Utils.castView(view, R.id.ll_loginout, "field 'llLoginout'", LinearLayout.class);
    viewLlLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    // The push switch is bound as a field only; SettingActivity attaches its own change listener
    // in initView.
    target.switchBtnTuisong = Utils.findRequiredViewAsType(source, R.id.switch_btn_tuisong, "field 'switchBtnTuisong'", Switch.class);
    // These rows are needed only for clicks, so the view is found but neither cast nor stored in
    // the activity, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.cl_diamond, "method 'onViewClicked'");
    viewClDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ysxy, "method 'onViewClicked'");
    viewClYsxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_yhxy, "method 'onViewClicked'");
    viewClYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sfbz, "method 'onViewClicked'");
    viewClSfbz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_vip, "method 'onViewClicked'");
    viewClVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws here instead of failing later on the view fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every @BindView field of SettingActivity is nulled here; a field left out would keep its
    // view reachable from the activity.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.clMessage = null;
    target.clProposal = null;
    target.clAbout = null;
    target.vModifyPwd = null;
    target.clModifyPwd = null;
    target.vCancelPhone = null;
    target.clCancelPhone = null;
    target.tvCachSize = null;
    target.clClear = null;
    target.llLoginout = null;
    target.switchBtnTuisong = null;

    // Each listener captured target, so removing it before dropping the reference leaves the views
    // with no path back to the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewClMessage.setOnClickListener(null);
    viewClMessage = null;
    viewClProposal.setOnClickListener(null);
    viewClProposal = null;
    viewClAbout.setOnClickListener(null);
    viewClAbout = null;
    viewClModifyPwd.setOnClickListener(null);
    viewClModifyPwd = null;
    viewClCancelPhone.setOnClickListener(null);
    viewClCancelPhone = null;
    viewClClear.setOnClickListener(null);
    viewClClear = null;
    viewLlLoginout.setOnClickListener(null);
    viewLlLoginout = null;
    viewClDiamond.setOnClickListener(null);
    viewClDiamond = null;
    viewClYsxy.setOnClickListener(null);
    viewClYsxy = null;
    viewClYhxy.setOnClickListener(null);
    viewClYhxy = null;
    viewClSfbz.setOnClickListener(null);
    viewClSfbz = null;
    viewClVip.setOnClickListener(null);
    viewClVip = null;
  }
}
