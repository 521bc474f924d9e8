/*
 * Binds ComplaitReasonActivity's views. The constructor looks up, casts and assigns the header
 * views and, for each of the eight reason rows, its text, icon and clickable layout. Each
 * clickable view is also kept in a field of this class and given a debounced listener that sends
 * its clicks to onViewClicked. unbind may run once: it clears the activity's fields, then detaches
 * and drops the kept views' listeners.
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


public class ComplaitReasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  public ComplaitReasonActivity target;

  /**
   * Kept only so that unbind can detach the back icon's listener.
   */
  public View ivTopBackView;

  /**
   * Kept only so that unbind can detach the confirm button's listener.
   */
  public View tvTopRightView;

  /**
   * Each reason row's clickable layout is kept so its listener can be detached later.
   */
  public View llReason1View;

  public View llReason2View;

  public View llReason3View;

  public View llReason4View;

  public View llReason5View;

  public View llReason6View;

  public View llReason7View;

  public View llReason8View;

  /**
   * The order of lookups does not matter to the activity, since every field is set before the
   * constructor returns.
   */
  public ComplaitReasonActivity_ViewBinding(final ComplaitReasonActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view fails here with the given description instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The debounced listener drops rapid repeated clicks, and onViewClicked then dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title is not clickable, so it is found and cast in one step and not kept here.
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
    // Each row's text and icon are bound first; selectReason reads the text as the reason and
    // toggles the icon's visibility.
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    target.ivReason1 = Utils.findRequiredViewAsType(source, R.id.iv_reason1, "field 'ivReason1'", ImageView.class);
    // The row's layout is the click target, not its text or icon.
    view = Utils.findRequiredView(source, R.id.ll_reason1, "field 'llReason1' and method 'onViewClicked'");
    target.llReason1 = Utils.castView(view, R.id.ll_reason1, "field 'llReason1'", LinearLayout.class);
    llReason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 2 follows the same pattern: text, icon, then the clickable layout with its listener.
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
    target.ivReason2 = Utils.findRequiredViewAsType(source, R.id.iv_reason2, "field 'ivReason2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason2, "field 'llReason2' and method 'onViewClicked'");
    target.llReason2 = Utils.castView(view, R.id.ll_reason2, "field 'llReason2'", LinearLayout.class);
    llReason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 3, bound the same way as the rows above.
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tvReason3'", TextView.class);
    target.ivReason3 = Utils.findRequiredViewAsType(source, R.id.iv_reason3, "field 'ivReason3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason3, "field 'llReason3' and method 'onViewClicked'");
    target.llReason3 = Utils.castView(view, R.id.ll_reason3, "field 'llReason3'", LinearLayout.class);
    llReason3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 4, bound the same way.
    target.tvReason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason4, "field 'tvReason4'", TextView.class);
    target.ivReason4 = Utils.findRequiredViewAsType(source, R.id.iv_reason4, "field 'ivReason4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason4, "field 'llReason4' and method 'onViewClicked'");
    target.llReason4 = Utils.castView(view, R.id.ll_reason4, "field 'llReason4'", LinearLayout.class);
    llReason4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 5, bound the same way.
    target.tvReason5 = Utils.findRequiredViewAsType(source, R.id.tv_reason5, "field 'tvReason5'", TextView.class);
    target.ivReason5 = Utils.findRequiredViewAsType(source, R.id.iv_reason5, "field 'ivReason5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason5, "field 'llReason5' and method 'onViewClicked'");
    target.llReason5 = Utils.castView(view, R.id.ll_reason5, "field 'llReason5'", LinearLayout.class);
    llReason5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 6, bound the same way.
    target.tvReason6 = Utils.findRequiredViewAsType(source, R.id.tv_reason6, "field 'tvReason6'", TextView.class);
    target.ivReason6 = Utils.findRequiredViewAsType(source, R.id.iv_reason6, "field 'ivReason6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason6, "field 'llReason6' and method 'onViewClicked'");
    target.llReason6 = Utils.castView(view, R.id.ll_reason6, "field 'llReason6'", LinearLayout.class);
    llReason6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 7, bound the same way.
    target.tvReason7 = Utils.findRequiredViewAsType(source, R.id.tv_reason7, "field 'tvReason7'", TextView.class);
    target.ivReason7 = Utils.findRequiredViewAsType(source, R.id.iv_reason7, "field 'ivReason7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason7, "field 'llReason7' and method 'onViewClicked'");
    target.llReason7 = Utils.castView(view, R.id.ll_reason7, "field 'llReason7'", LinearLayout.class);
    llReason7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row 8 is the last row; its layout is the last view given a listener.
    target.tvReason8 = Utils.findRequiredViewAsType(source, R.id.tv_reason8, "field 'tvReason8'", TextView.class);
    target.ivReason8 = Utils.findRequiredViewAsType(source, R.id.iv_reason8, "field 'ivReason8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason8, "field 'llReason8' and method 'onViewClicked'");
    target.llReason8 = Utils.castView(view, R.id.ll_reason8, "field 'llReason8'", LinearLayout.class);
    llReason8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears bindings once, so the activity's views and listeners are no longer reached through this
   * object.
   */
  @Override
  public void unbind() {
    ComplaitReasonActivity target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that fails midway still counts as unbound.
    this.target = null;

    // Every view field is nulled, the non-clickable ones included, so the activity holds no views
    // after unbind.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvReason1 = null;
    target.ivReason1 = null;
    target.llReason1 = null;
    target.tvReason2 = null;
    target.ivReason2 = null;
    target.llReason2 = null;
    target.tvReason3 = null;
    target.ivReason3 = null;
    target.llReason3 = null;
    target.tvReason4 = null;
    target.ivReason4 = null;
    target.llReason4 = null;
    target.tvReason5 = null;
    target.ivReason5 = null;
    target.llReason5 = null;
    target.tvReason6 = null;
    target.ivReason6 = null;
    target.llReason6 = null;
    target.tvReason7 = null;
    target.ivReason7 = null;
    target.llReason7 = null;
    target.tvReason8 = null;
    target.ivReason8 = null;
    target.llReason8 = null;

    // Listeners are detached before the kept references are dropped, because each anonymous
    // listener holds the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    // Each reason row is detached and dropped in the same two steps.
    llReason1View.setOnClickListener(null);
    llReason1View = null;
    llReason2View.setOnClickListener(null);
    llReason2View = null;
    llReason3View.setOnClickListener(null);
    llReason3View = null;
    llReason4View.setOnClickListener(null);
    llReason4View = null;
    llReason5View.setOnClickListener(null);
    llReason5View = null;
    llReason6View.setOnClickListener(null);
    llReason6View = null;
    llReason7View.setOnClickListener(null);
    llReason7View = null;
    // The last row is detached like the others, which leaves no listener from this class on any
    // view.
    llReason8View.setOnClickListener(null);
    llReason8View = null;
  }
}
