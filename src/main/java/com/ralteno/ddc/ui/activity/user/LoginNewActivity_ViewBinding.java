/*
 * Connects LoginNewActivity to its layout. The constructor looks up five view fields and six
 * clickable views, all of them required, and sends every click to onViewClicked, where the
 * activity tells them apart by id. Only tvLogin is both a field and a click source. The back,
 * register, find-back, protocol and privacy views are looked up just for their listeners. unbind
 * clears the fields and the listeners, and throws if it is called a second time.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralteno.ddc.view.AutoScrollRecyclerView;

import net.app.client.R;


public class LoginNewActivity_ViewBinding implements Unbinder {
  public LoginNewActivity target;

  /**
   * Each of these six references is kept only so unbind can remove the listener from the same
   * view.
   */
  public View viewLogin;

  public View viewTopBack;

  public View viewRegister;

  public View viewFindBack;

  public View viewProtocol;

  public View viewConceal;

  public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // Views bound only as fields are looked up and cast in one step. A missing id or a wrong type
    // throws, with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoScrollRecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", RadiusTextView.class);
    viewLogin = view;
    // The debouncing listener drops clicks that arrive before its reset has run, so rapid repeat
    // taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbYinshitiaoli = Utils.findRequiredViewAsType(source, R.id.cb_yinshitiaoli, "field 'cbYinshitiaoli'", CheckBox.class);
    // For listener-only views the message names just the method, since no field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_back, "method 'onViewClicked'");
    viewFindBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal, "method 'onViewClicked'");
    viewConceal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws here rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.cbYinshitiaoli = null;

    // Listeners are removed because each one captures the activity and would keep it reachable
    // through the views.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewFindBack.setOnClickListener(null);
    viewFindBack = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewConceal.setOnClickListener(null);
    viewConceal = null;
  }
}
