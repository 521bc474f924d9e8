/*
 * Binds BigImageActivity's image view, description text and button to its layout. The constructor
 * looks up each id in source and casts it to GlideImageView or TextView. It gives the image and
 * the button a debouncing click listener that calls onViewClicked. unbind clears the three fields
 * once and throws on a second call.
 */
package com.ralteno.ddc.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import io.rong.callkit.R;


public class BigImageActivity_ViewBinding implements Unbinder {
  public BigImageActivity target;

  /**
   * The raw clicked views are kept in ivImageView and tvBtnView alongside the typed target fields.
   */
  public View ivImageView;

  public View tvBtnView;

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_image is absent from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", GlideImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tvdesc is bound with no click handler.
    target.tvTvdesc = Utils.findRequiredViewAsType(source, net.ibhkfvu.cxlv.R.id.tv_tvdesc, "field 'tvTvdesc'", TextView.class);
    view = Utils.findRequiredView(source, net.ibhkfvu.cxlv.R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, net.ibhkfvu.cxlv.R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // target doubles as the still-bound flag, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTvdesc = null;
    target.tvBtn = null;
  }
}
