/*
 * Binds ComplaintActivity's views. The constructor looks up each required view by id, casts it and
 * stores it in the matching activity field. For the back icon, the submit button and the reason
 * row, it also keeps the view and sends their debounced clicks to onViewClicked. unbind reverses
 * this once, clearing the fields and detaching those listeners.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  public ComplaintActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View llReasonView;

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with the given description naming the field and method, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Debouncing drops repeated rapid clicks before they reach onViewClicked, which dispatches on
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in a single step and are not kept
    // separately.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReasonType = Utils.findRequiredViewAsType(source, R.id.tv_reason_type, "field 'tvReasonType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // Clearing target first makes any later call throw instead of acting on stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvReasonType = null;
    target.llReason = null;
    target.gvImage = null;
    target.tvContent = null;

    // Detaching listeners releases the anonymous listeners, each of which holds the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
  }
}
