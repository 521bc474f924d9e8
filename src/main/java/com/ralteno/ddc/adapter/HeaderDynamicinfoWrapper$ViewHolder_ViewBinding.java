package com.ralteno.ddc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ddc.app.R;

import unnamed.ViewFinder;

public class HeaderDynamicinfoWrapper$ViewHolder_ViewBinding implements Unbinder {

  public HeaderDynamicinfoWrapper$ViewHolder_ViewBinding(HeaderDynamicinfoWrapper.ViewHolder target, View source) {
    target.civHeader = ViewFinder.find(source, R.id.iv_header, "field 'civHeader'", GlideImageView.class);
    target.ivCommentImage = ViewFinder.find(source, R.id.iv_comment_image, "field 'ivCommentImage'", ImageView.class);
    target.tvName = ViewFinder.find(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvAge = ViewFinder.find(source, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = ViewFinder.find(source, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
    target.ivDiancaiIcon = ViewFinder.find(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.ivDianzanIcon = ViewFinder.find(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
    target.tvDiancaiNum = ViewFinder.find(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.tvDianzanNum = ViewFinder.find(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.tvAddTime = ViewFinder.find(source, R.id.tv_time, "field 'tvAddTime'", TextView.class);
    target.tvHuifu = ViewFinder.find(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.tvDelete = ViewFinder.find(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // Uses the io.rong.callkit.R id, matching the annotation on tvContent.
    target.tvContent = ViewFinder.find(source, io.rong.callkit.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Leaves every field assigned; nothing is cleared on unbind.
   */
  @Override
  public void unbind() {
  }
}
