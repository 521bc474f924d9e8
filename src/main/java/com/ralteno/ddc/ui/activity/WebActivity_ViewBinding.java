/*
 * Finds WebActivity's title-bar views and web container by id in a source view and stores them in
 * the activity's fields. Taps on the back icon go to onViewClicked through a debouncing listener.
 * unbind undoes this by nulling the activity's fields and removing that listener. A second unbind
 * finds target null and throws IllegalStateException.
 */
package com.ralteno.ddc.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's ivTopBack field
   * has been nulled.
   */
  public View ivTopBackView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source layout; the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a quick double tap finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.fl_web_container = Utils.findRequiredViewAsType(source, R.id.fl_web_container, "field 'fl_web_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.fl_web_container = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
