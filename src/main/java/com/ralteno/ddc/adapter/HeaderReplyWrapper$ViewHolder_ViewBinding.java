/*
 * Looks up each child view of one reply row by resource id and stores it in the matching public
 * field of HeaderReplyWrapper.ViewHolder, so the adapter can fill the row without searching again.
 * Utils.findRequiredViewAsType throws when an id is absent from the view or the view has another
 * type, and the quoted field name goes into that error message.
 */
package com.ralteno.ddc.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ddc.app.R;


public class HeaderReplyWrapper$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Reached from ButterKnife.bind in the ViewHolder constructor, once per holder. The header
     * view skips that call, so only the other row views must contain these ids.
     */
    public HeaderReplyWrapper$ViewHolder_ViewBinding(HeaderReplyWrapper.ViewHolder viewHolder, View view) {

        viewHolder.civHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'civHeader'", ImageView.class);
        /*
            得到TextView
         */
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvName'", TextView.class);

        // tvAge and tvAgeBoy both hold the age; onBindViewHolder shows one and hides the other
        // according to the reply's sex value.
        viewHolder.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvAgeBoy = Utils.findRequiredViewAsType(view, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvAddTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvAddTime'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvHuifu = Utils.findRequiredViewAsType(view, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
        /*
            得到TextView
         */
        viewHolder.tvContent = Utils.findRequiredViewAsType(view, io.rong.callkit.R.id.tv_content, "field 'tvContent'", TextView.class);
        /*
            得到ImageViews
         */
        viewHolder.ivDiancaiIcon = Utils.findRequiredViewAsType(view, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
        /*
            得到ImageViews
         */
        viewHolder.ivDianzanIcon = Utils.findRequiredViewAsType(view, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);

        viewHolder.tvDiancaiNum = Utils.findRequiredViewAsType(view, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);

        viewHolder.tvDianzanNum = Utils.findRequiredViewAsType(view, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The binding keeps no reference to the holder, so there is nothing to clear.
    }
}
