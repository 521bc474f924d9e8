/*
 * Connects the activity's views to its fields and its click handler. The constructor looks up each
 * required view by id in source, casts it, and stores it in a field of the target. For six
 * clickable views it adds a debouncing listener that passes the clicked view on to onViewClicked.
 * unbind reverses this: it removes those listeners and sets every field to null, and it may run
 * only once.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralteno.ddc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class DiamondBanneceActivity_ViewBinding implements Unbinder {
  public DiamondBanneceActivity target;

  /**
   * Four of the clickable views are kept here so unbind can remove their listeners; the other two
   * are reached through the target's own fields instead.
   */
  public View viewIvTopBack;

  public View viewLlIsopenprimiss;

  public View viewBtnRefresh;

  public View viewLlDuihuan;

  public DiamondBanneceActivity_ViewBinding(final DiamondBanneceActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing makes the lookup throw, and the quoted description names the
    // field and the method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The debouncing listener filters out rapid repeat clicks before onViewClicked is called with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // This listener is set through the target's field rather than a kept view, so unbind clears it
    // through that field before setting the field to null.
    target.tvTopRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTixianBili = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
    target.tvZuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", RunningTextView.class);
    target.llZuanshiGuanli = Utils.findRequiredViewAsType(source, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli'", LinearLayout.class);
    target.cbTongzhi = Utils.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
    // The listener is wired here even though onViewClicked has no branch for this id, so a click
    // on this row reaches the switch and does nothing.
    view = Utils.findRequiredView(source, R.id.ll_isopenprimiss, "field 'llIsopenprimiss' and method 'onViewClicked'");
    target.llIsopenprimiss = Utils.castView(view, R.id.ll_isopenprimiss, "field 'llIsopenprimiss'", LinearLayout.class);
    viewLlIsopenprimiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    // As with tvTopRight, this listener is removed in unbind through target.llTixian.
    target.llTixian.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.llIsNodata = Utils.findRequiredViewAsType(source, R.id.ll_is_nodata, "field 'llIsNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Keeping the view in viewLlDuihuan lets unbind remove its listener after target.llDuihuan has
    // been set to null.
    view = Utils.findRequiredView(source, R.id.ll_duihuan, "field 'llDuihuan' and method 'onViewClicked'");
    target.llDuihuan = Utils.castView(view, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
    viewLlDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dia_num_today = Utils.findRequiredViewAsType(source, R.id.tv_dia_num_today, "field 'tv_dia_num_today'", TextView.class);
  }

  @Override
  public void unbind() {
    DiamondBanneceActivity target = this.target;
    // A second call finds target null and throws, so unbind must run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds on to the activity.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    // The listener has to be removed before the field is set to null, because after that this view
    // can't be reached.
    target.tvTopRight.setOnClickListener(null);
    target.tvTopRight = null;
    target.tvTixianBili = null;
    target.tvZuanshi = null;
    target.llZuanshiGuanli = null;
    target.cbTongzhi = null;
    target.llIsopenprimiss = null;
    target.llTixian.setOnClickListener(null);
    target.llTixian = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.llIsNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llDuihuan = null;
    target.tv_dia_num_today = null;

    // The kept views still reach their views after the target's fields are null, so their
    // listeners are removed last.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewLlIsopenprimiss.setOnClickListener(null);
    viewLlIsopenprimiss = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewLlDuihuan.setOnClickListener(null);
    viewLlDuihuan = null;
  }
}
