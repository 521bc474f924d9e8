/*
 * Binds UserSeachActivity's views to an inflated layout and removes the bindings in unbind. Only
 * the back arrow, the search text and the refresh button get click listeners. Each listener
 * ignores repeated taps and forwards to onViewClicked, and its view is kept in a field so unbind
 * can detach the listener. All other fields are looked up and cast in one step. unbind may run
 * once; a second call throws because the activity reference is cleared first.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class UserSeachActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  public UserSeachActivity activity;

  public View topBackView;

  public View searchView;

  public View btnRefreshView;

  public UserSeachActivity_ViewBinding(final UserSeachActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // The et_search id comes from the io.rong.callkit R class rather than the app's R. The lookup
    // still throws if that id is not in this layout.
    target.etSearch = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFristLayout = Utils.findRequiredViewAsType(source, R.id.ll_frist_layout, "field 'llFristLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The no-data panel's refresh button shares onViewClicked with the search text and the back
    // arrow.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserSeachActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every bound field is nulled, including the fields that have no listener.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llFristLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Detaching the three listeners drops their references to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
