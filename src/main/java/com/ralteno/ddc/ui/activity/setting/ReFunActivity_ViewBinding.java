/*
 * Wires a ReFunActivity to its inflated layout. The constructor finds each required view by id,
 * casts it to the widget type of the matching activity field and stores it there. For the back
 * icon, the three money rows and the two buttons, it also installs a debounced click listener that
 * passes the clicked view to target.onViewClicked. Those six clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind may run only once: it clears
 * the activity's fields and the listeners and leaves this binding without a target.
 */
package com.ralteno.ddc.ui.activity.setting;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class ReFunActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what makes a second unbind
   * call throw.
   */
  public ReFunActivity target;

  /**
   * References to the views that received click listeners, kept only so unbind can remove those
   * listeners; they are separate from the activity's own fields, which unbind nulls first.
   */
  public View viewIvTopBack;

  public View viewLlRegisterMoney;

  public View viewLlDiamandMoney;

  public View viewLlVipMoney;

  public View viewBtnLianxi;

  public View viewBtnSure;

  /**
   * source is the root searched for every id; each lookup is required, so a missing id or a widget
   * of another type makes construction fail with a message built from the description string.
   */
  public ReFunActivity_ViewBinding(final ReFunActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure message says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners,
    // so a second tap on any bound view is dropped until the main thread runs the re-enable post.
    // The clicked view is passed on so onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    // Views that get no click handler go through findRequiredViewAsType, which does the lookup and
    // the cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // tvCashNum, tvContent, tvName, tvAliNum and tvCardNum are cast to EditText despite their tv
    // prefix, so the layout must put editable text views at these ids.
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", EditText.class);
    target.ivRegisterMoney = Utils.findRequiredViewAsType(source, R.id.iv_register_money, "field 'ivRegisterMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_register_money, "field 'llRegisterMoney' and method 'onViewClicked'");
    target.llRegisterMoney = Utils.castView(view, R.id.ll_register_money, "field 'llRegisterMoney'", LinearLayout.class);
    viewLlRegisterMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    target.ivDiamandMoney = Utils.findRequiredViewAsType(source, R.id.iv_diamand_money, "field 'ivDiamandMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_diamand_money, "field 'llDiamandMoney' and method 'onViewClicked'");
    target.llDiamandMoney = Utils.castView(view, R.id.ll_diamand_money, "field 'llDiamandMoney'", LinearLayout.class);
    viewLlDiamandMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    target.ivVipMoney = Utils.findRequiredViewAsType(source, R.id.iv_vip_money, "field 'ivVipMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_money, "field 'llVipMoney' and method 'onViewClicked'");
    target.llVipMoney = Utils.castView(view, R.id.ll_vip_money, "field 'llVipMoney'", LinearLayout.class);
    viewLlVipMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAliNum = Utils.findRequiredViewAsType(source, R.id.tv_aliNum, "field 'tvAliNum'", EditText.class);
    // Both CheckBox fields are bound only as fields; no change listener is attached to them here.
    target.cbAliTag = Utils.findRequiredViewAsType(source, R.id.cb_ali_tag, "field 'cbAliTag'", CheckBox.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", EditText.class);
    target.cbCardTag = Utils.findRequiredViewAsType(source, R.id.cb_card_tag, "field 'cbCardTag'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_lianxi, "field 'btnLianxi' and method 'onViewClicked'");
    target.btnLianxi = Utils.castView(view, R.id.btn_lianxi, "field 'btnLianxi'", Button.class);
    viewBtnLianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method use it
    // after this binding has dropped its reference.
    ReFunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and any activity code that
    // runs later sees null in these fields.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvCashNum = null;
    target.ivRegisterMoney = null;
    target.llRegisterMoney = null;
    target.ivDiamandMoney = null;
    target.llDiamandMoney = null;
    target.ivVipMoney = null;
    target.llVipMoney = null;
    target.tvContent = null;
    target.gvImage = null;
    target.tvName = null;
    target.tvAliNum = null;
    target.cbAliTag = null;
    target.tvCardNum = null;
    target.cbCardTag = null;
    target.btnLianxi = null;
    target.btnSure = null;

    // Each anonymous listener captured target, so removing it before dropping the view reference
    // leaves the views with no path back to the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewLlRegisterMoney.setOnClickListener(null);
    viewLlRegisterMoney = null;
    viewLlDiamandMoney.setOnClickListener(null);
    viewLlDiamandMoney = null;
    viewLlVipMoney.setOnClickListener(null);
    viewLlVipMoney = null;
    viewBtnLianxi.setOnClickListener(null);
    viewBtnLianxi = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
