/*
 * Wires PayHelpActivity's fields to its layout and routes clicks on the back icon, the top-right
 * text and the feedback button to onViewClicked through debouncing listeners. The back icon and
 * the button are kept in separate View fields, while the top-right text is reached through the
 * activity's own field. unbind clears each listener and field, and it throws if called twice.
 */
package com.ralteno.ddc.ui.activity.pay;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.chat.app.R;


public class PayHelpActivity_ViewBinding implements Unbinder {
  public PayHelpActivity target;

  public View ivTopBackView;

  public View btnBackfView;

  public PayHelpActivity_ViewBinding(final PayHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // This view is found already typed, so its listener is set on the activity's field itself
    // rather than on a saved view.
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTopRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backf, "field 'btnBackf' and method 'onViewClicked'");
    target.btnBackf = Utils.castView(view, R.id.btn_backf, "field 'btnBackf'", Button.class);
    btnBackfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    // The listener must be removed through the field before the field is nulled, since no other
    // reference to this view is kept here.
    target.tvTopRight.setOnClickListener(null);
    target.tvTopRight = null;
    target.btnBackf = null;

    // The other two listeners are cleared through the saved views, which still hold the views
    // after the activity's fields were nulled.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnBackfView.setOnClickListener(null);
    btnBackfView = null;
  }
}
