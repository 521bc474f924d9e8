/*
 * Looks up each OtherVideoActivity view by id in the source view and stores it in the matching
 * public field. If a view is missing or has the wrong class, the lookup fails with a message
 * naming that field. The back arrow and the upload button also get click listeners that call
 * onViewClicked. Those two View references are kept so unbind can remove the listeners after
 * nulling every field.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class OtherVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is cleared to mark the bindings as released.
   */
  public OtherVideoActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  public View ivTopBackView;

  public View rtvUploacView;

  public OtherVideoActivity_ViewBinding(final OtherVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, because this one view fills a field and
    // also triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on back
    // calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvMyvideoNum = Utils.findRequiredViewAsType(source, R.id.tv_myvideo_num, "field 'tvMyvideoNum'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.tvMoneyVip = Utils.findRequiredViewAsType(source, R.id.tv_money_vip, "field 'tvMoneyVip'", TextView.class);
    target.tvTag6 = Utils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tvTag6'", TextView.class);
    target.tvMoneyNor = Utils.findRequiredViewAsType(source, R.id.tv_money_nor, "field 'tvMoneyNor'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_uploac, "field 'rtvUploac' and method 'onViewClicked'");
    target.rtvUploac = Utils.castView(view, R.id.rtv_uploac, "field 'rtvUploac'", RoundTextView.class);
    rtvUploacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlOtherTag = Utils.findRequiredViewAsType(source, R.id.rl_other_tag, "field 'rlOtherTag'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OtherVideoActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvMyvideoNum = null;
    target.tvTag4 = null;
    target.tvMoneyVip = null;
    target.tvTag6 = null;
    target.tvMoneyNor = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rtvUploac = null;
    target.rlOtherTag = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // reference the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    rtvUploacView.setOnClickListener(null);
    rtvUploacView = null;
  }
}
