/*
 * Connects FilterLabelActivity's header views and row container to the inflated layout and routes
 * clicks on the back and save views to its onViewClicked. The constructor finds each required view
 * by id, casts it into the activity's field, and keeps the two clickable views so unbind can
 * detach their listeners; unbind then nulls each field it set.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class FilterLabelActivity_ViewBinding implements Unbinder {
  public FilterLabelActivity target;

  public View ivTopBackView;

  public View tvTopRightView;

  public FilterLabelActivity_ViewBinding(FilterLabelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which keeps a
    // quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoLinefeedLayout = Utils.findRequiredViewAsType(source, R.id.autoLinefeedLayout, "field 'autoLinefeedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterLabelActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.autoLinefeedLayout = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}
