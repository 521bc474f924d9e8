/*
 * Binds FgMyFriend's list and empty-panel views by id and forwards debounced taps on the retry
 * button to onViewClicked(). unbind nulls each field it assigned on target and clears the button's
 * listener. It clears this.target first, so a second call skips the field reset.
 */
package com.ralteno.ddc.ui.fragment;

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

import net.app.main.R;


public class FgMyFriend_ViewBinding implements Unbinder {
  private FgMyFriend target;

  public View btnRefreshView;

  /**
   * Each lookup is required: a missing id or a wrong view class throws, and the message names the
   * field.
   */
  public FgMyFriend_ViewBinding(final FgMyFriend target, View source) {
    this.target = target;
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FgMyFriend target = this.target;
    // FgMyFriend checks tvNodataTxt and refreshLayout for null before using them, which is how it
    // notices that this reset has happened.
    if (target != null) {
      this.target = null;
      target.recyclerView = null;
      target.ivNodataIcon = null;
      target.tvNodataTxt = null;
      target.btnRefresh = null;
      target.llNodata = null;
      target.refreshLayout = null;
    }
    if (btnRefreshView != null) {
      btnRefreshView.setOnClickListener(null);
      btnRefreshView = null;
    }
  }
}
