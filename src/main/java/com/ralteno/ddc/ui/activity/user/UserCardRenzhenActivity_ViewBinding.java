/*
 * Binds UserCardRenzhenActivity's views to its fields and routes clicks to onViewClicked. Four
 * views forward clicks: the back icon, the top-right text, the upload-photo button and the submit
 * button. Each clickable view is kept in its own field so unbind can detach its listener after
 * clearing the activity's fields. Every lookup is required, so the layout must contain all nine
 * ids.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import net.app.res.R;


public class UserCardRenzhenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call finds null and throws IllegalStateException.
   */
  public UserCardRenzhenActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  public View viewTopBack;

  public View viewTopRight;

  public View viewUpdatePic;

  public View viewSubmit;

  public UserCardRenzhenActivity_ViewBinding(final UserCardRenzhenActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // The debounced listener drops rapid repeat taps before forwarding the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tv_top_right also gets a forwarding listener; onViewClicked's switch decides which ids cause
    // any action.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTopRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserCardNum = Utils.findRequiredViewAsType(source, R.id.et_user_card_num, "field 'etUserCardNum'", EditText.class);
    // Typed as GlideImageView so the upload callback can call load on it.
    target.givUserCardPic = Utils.findRequiredViewAsType(source, R.id.giv_user_card_pic, "field 'givUserCardPic'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_pic, "field 'btnUpdatePic' and method 'onViewClicked'");
    target.btnUpdatePic = Utils.castView(view, R.id.btn_update_pic, "field 'btnUpdatePic'", RoundTextView.class);
    viewUpdatePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardRenzhenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above catches any later unbind call.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.etUserName = null;
    target.etUserCardNum = null;
    target.givUserCardPic = null;
    target.btnUpdatePic = null;
    target.btnSubmit = null;

    // Listeners are detached after the fields are cleared, through the view references kept for
    // this purpose.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewUpdatePic.setOnClickListener(null);
    viewUpdatePic = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
