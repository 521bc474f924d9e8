package com.ralteno.ddc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ddc.app.R;

import unnamed.ViewFinder;

public class HeaderReplyWrapper$ViewHolder_ViewBinding implements Unbinder {

    public HeaderReplyWrapper$ViewHolder_ViewBinding(HeaderReplyWrapper.ViewHolder viewHolder, View view) {

        // The field is declared as ImageView, but loadAvatar casts it to GlideImageView, so the
        // layout view must be that class.
        viewHolder.civHeader = ViewFinder.findViewAsType(view, R.id.iv_header, "field 'civHeader'", ImageView.class);
        /*
            得到TextView
         */
        viewHolder.tvName = ViewFinder.findViewAsType(view, R.id.tv_user_name, "field 'tvName'", TextView.class);

        // tvAge uses the "gril" id and tvAgeBoy the "boy" id. onBindViewHolder shows tvAgeBoy only
        // when sex is 1.
        viewHolder.tvAge = ViewFinder.findViewAsType(view, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvAgeBoy = ViewFinder.findViewAsType(view, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvAddTime = ViewFinder.findViewAsType(view, R.id.tv_time, "field 'tvAddTime'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvHuifu = ViewFinder.findViewAsType(view, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvContent = ViewFinder.findViewAsType(view, io.rong.callkit.R.id.tv_content, "field 'tvContent'", TextView.class);
        /*
            得到ImageViews
         */
        viewHolder.ivDiancaiIcon = ViewFinder.findViewAsType(view, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
        /*
            得到ImageViews
         */
        viewHolder.ivDianzanIcon = ViewFinder.findViewAsType(view, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);

        // These counts are written as plain number text on every bind.
        viewHolder.tvDiancaiNum = ViewFinder.findViewAsType(view, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);

        viewHolder.tvDianzanNum = ViewFinder.findViewAsType(view, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    }

}
