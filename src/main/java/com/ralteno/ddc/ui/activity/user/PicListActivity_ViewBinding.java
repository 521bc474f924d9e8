/*
 * Connects the activity's annotated fields and click handler to the views under a given root view.
 * The constructor finds each view by id, casts it to the field's type and stores it in the target;
 * the back and open views also get a debouncing listener that forwards to onViewClicked. Those two
 * views are kept so unbind can remove their listeners, and unbind clears every field and may run
 * only once.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteno.ddc.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class PicListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  public PicListActivity target;

  public View topBackView;

  public View btnOpenView;

  public PicListActivity_ViewBinding(final PicListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so binding fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // processed, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NoScorollGridView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    target.tvPicPrivteTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
    target.gvImagePrivte = Utils.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", NoScorollGridView.class);
    target.ivPicIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_icon1, "field 'ivPicIcon1'", ImageView.class);
    target.ivPicIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_icon2, "field 'ivPicIcon2'", ImageView.class);
    target.ivPicIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_icon3, "field 'ivPicIcon3'", ImageView.class);
    target.tvHaspic = Utils.findRequiredViewAsType(source, R.id.tv_haspic, "field 'tvHaspic'", TextView.class);
    target.rlPrivtePic = Utils.findRequiredViewAsType(source, R.id.rl_privte_pic, "field 'rlPrivtePic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llIspayPicLayout = Utils.findRequiredViewAsType(source, R.id.ll_ispay_pic_layout, "field 'llIspayPicLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PicListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later call throws instead of running again.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.gvImage = null;
    target.tvNodataTxt = null;
    target.tvPicPrivteTitle = null;
    target.gvImagePrivte = null;
    target.ivPicIcon1 = null;
    target.ivPicIcon2 = null;
    target.ivPicIcon3 = null;
    target.tvHaspic = null;
    target.rlPrivtePic = null;
    target.btnOpen = null;
    target.llIspayPicLayout = null;
    target.refreshLayout = null;

    // Removing the listeners drops the callbacks that still point at the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
