/*
 * Connects MyVideoActivity to its layout. The constructor finds each view by id inside source,
 * casts it to the field's type and stores it on the activity, and sends clicks on the back and
 * upload views to onViewClicked. unbind reverses this by nulling every field and removing both
 * listeners. It may run only once per binding; a second call throws. The activity's null checks on
 * tvTopTitle and refreshLayout rely on these fields being cleared.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class MyVideoActivity_ViewBinding implements Unbinder {
  public MyVideoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been nulled.
   */
  public View ivTopBackView;

  public View rtvUploacView;

  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick burst calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without a click handler are found and cast in a single step.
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
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    MyVideoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Removing the listeners stops the kept views from calling into an activity whose fields are
    // now null.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    rtvUploacView.setOnClickListener(null);
    rtvUploacView = null;
  }
}
