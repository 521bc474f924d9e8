/*
 * Connects MygiftListActivity's fields and click handlers to its views. The constructor looks up
 * each id in the source view, casts it to the field's type and stores it. It also attaches
 * debouncing click listeners that forward to onViewClicked. The four clickable views are kept in
 * their own fields so that unbind can detach their listeners after clearing every bound field, and
 * unbind can succeed only once.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class MygiftListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which makes a second unbind throw.
   */
  private MygiftListActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the three view fields below serve the
   * same purpose.
   */
  private View viewIvTopBack;

  private View viewTvTopRight;

  private View viewBtnDuihuan;

  private View viewBtnRefresh;

  public MygiftListActivity_ViewBinding(final MygiftListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and methods, when the id is
    // absent from the source view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The back icon runs both handlers in order: the empty no-arg onViewClicked, then
    // onViewClicked(View), which sets the result and finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // The typed field doubles as the view whose listener unbind later removes.
    viewTvTopRight = target.tvTopRight;
    target.tvTopRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = Utils.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
    viewBtnDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MygiftListActivity target = this.target;
    // Guards against a second call, since target is nulled on the line after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the activity's null checks on tvTopTitle and refreshLayout turn
    // late callbacks into no-ops.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.btnDuihuan = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Listeners are removed from the views held here, so the views no longer call into the
    // released activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnDuihuan.setOnClickListener(null);
    viewBtnDuihuan = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
  }
}
