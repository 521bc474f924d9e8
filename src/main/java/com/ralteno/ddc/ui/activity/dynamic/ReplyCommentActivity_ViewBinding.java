/*
 * Wires ReplyCommentActivity to its layout: the constructor finds each required view in source by
 * id, casts it to the field's type and stores it on the activity, and gives the close, header and
 * send views debounced click listeners that all forward to onViewClicked. Those three views are
 * also kept here so unbind can remove their listeners. unbind nulls every injected field and can
 * succeed only once per binding.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class ReplyCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds it null and throws.
   */
  public ReplyCommentActivity activity;

  /**
   * This and the next two views are kept only so unbind can detach the click listeners set on
   * them.
   */
  public View closeView;

  public View headerView;

  public View sendView;

  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.activity = target;

    View parentCloseView;
    // findRequiredView fails with an error built from the description text when the id is absent
    // from source, so the layout has to contain every id bound here.
    parentCloseView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(parentCloseView, R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.closeView = parentCloseView;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous one, so close, header and send each fire at most once per such
    // burst.
    parentCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    View parentHeaderView;
    parentHeaderView = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(parentHeaderView, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    this.headerView = parentHeaderView;
    parentHeaderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields take no listener, so each is looked up and cast in a single step.
    target.cvHeaderTag = Utils.findRequiredViewAsType(source, R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSexGril = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_gril, "field 'tvUserSexGril'", TextView.class);
    target.tvUserSexBoy = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_boy, "field 'tvUserSexBoy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View parentSendView;
    parentSendView = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(parentSendView, R.id.btn_send, "field 'btnSend'", Button.class);
    this.sendView = parentSendView;
    parentSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llRpTag = Utils.findRequiredViewAsType(source, R.id.ll_rp_tag, "field 'llRpTag'", LinearLayout.class);
    target.tvDiancaiNum = Utils.findRequiredViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.ivDiancaiIcon = Utils.findRequiredViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.tvDianzanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.ivDianzanIcon = Utils.findRequiredViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyCommentActivity target = activity;
    // Calling unbind twice throws here because activity was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // From here on the activity's views are null, which is what its null checks on tvContent and
    // refreshLayout guard against.
    target.ivClose = null;
    target.tvTitle = null;
    target.ivHeader = null;
    target.cvHeaderTag = null;
    target.tvUserName = null;
    target.tvUserSexGril = null;
    target.tvUserSexBoy = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvHuifu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;
    target.tvDelete = null;
    target.llRpTag = null;
    target.tvDiancaiNum = null;
    target.ivDiancaiIcon = null;
    target.tvDianzanNum = null;
    target.ivDianzanIcon = null;

    // Detaching the listeners stops a late click from reaching onViewClicked on the activity after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
