/*
 * Connects a SendPositionActivity to its layout's views, matching the activity's @BindView and
 * @OnClick annotations. Eight view fields are looked up and cast. The back icon and the top-right
 * text get debounced listeners that both call onViewClicked, which chooses by view id. unbind
 * clears the fields, detaches those two listeners and throws if run twice.
 */
package com.ralteno.ddc.ui.activity.rongyun;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amap.api.maps2d.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class SendPositionActivity_ViewBinding implements Unbinder {
  public SendPositionActivity target;

  public View topBackView;

  public View topRightView;

  /**
   * Each required lookup throws, naming the field, when an id is missing from source or has
   * another type.
   */
  public SendPositionActivity_ViewBinding(final SendPositionActivity target, View source) {
    this.target = target;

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
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The et_search id comes from io.rong.callkit.R, not the app's R.
    target.etSearch = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.et_search, "field 'etSearch'", EditText.class);
  }

  /**
   * The first call nulls target, so a second call throws.
   */
  @Override
  public void unbind() {
    SendPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.map = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llSearch = null;
    target.etSearch = null;

    // Each listener holds target, so clearing them stops the back and send views from keeping the
    // activity reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
