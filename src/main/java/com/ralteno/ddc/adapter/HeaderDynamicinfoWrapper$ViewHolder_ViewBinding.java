/*
 * Connects each view field of HeaderDynamicinfoWrapper.ViewHolder to a child of the row view by
 * resource id. ButterKnife.bind in the holder's constructor finds this class by name and runs its
 * constructor.
 */
package com.ralteno.ddc.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ddc.app.R;


public class HeaderDynamicinfoWrapper$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Each lookup uses findOptionalViewAsType, so an id missing from the row leaves that field null
   * instead of throwing. The quoted string names the field in the error raised if the view found
   * has the wrong type.
   */
  public HeaderDynamicinfoWrapper$ViewHolder_ViewBinding(HeaderDynamicinfoWrapper.ViewHolder target, View source) {
    target.civHeader = Utils.findOptionalViewAsType(source, R.id.iv_header, "field 'civHeader'", GlideImageView.class);
    target.ivCommentImage = Utils.findOptionalViewAsType(source, R.id.iv_comment_image, "field 'ivCommentImage'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findOptionalViewAsType(source, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findOptionalViewAsType(source, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
    target.ivDiancaiIcon = Utils.findOptionalViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.ivDianzanIcon = Utils.findOptionalViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
    target.tvDiancaiNum = Utils.findOptionalViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.tvDianzanNum = Utils.findOptionalViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.tvAddTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvAddTime'", TextView.class);
    target.tvHuifu = Utils.findOptionalViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.tvDelete = Utils.findOptionalViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // This id is taken from the io.rong.callkit library's R class, not from net.ddc.app.R.
    target.tvContent = Utils.findOptionalViewAsType(source, io.rong.callkit.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Unbinding does nothing here, so the holder's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
