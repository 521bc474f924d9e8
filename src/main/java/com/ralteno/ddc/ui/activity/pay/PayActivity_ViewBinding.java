/*
 * Binds PayActivity's payLayout to the required ConstraintLayout with this id and clears it again
 * on unbind, which throws if called a second time.
 */
package com.ralteno.ddc.ui.activity.pay;

import butterknife.internal.Utils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import net.chat.app.R;


public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ConstraintLayout.
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payLayout = null;
  }
}
