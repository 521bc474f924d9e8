/*
 * Resolves the image, review-state label and is-me label of an inflated album row by id and
 * assigns each, type-checked, to a MyImageAdapter.ViewHolder when the holder calls
 * ButterKnife.bind.
 */
package com.ralteno.ddc.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class MyImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyImageAdapter$ViewHolder_ViewBinding(MyImageAdapter.ViewHolder holder, View view) {
        holder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", GlideImageView.class);
        holder.tvPicState = Utils.findRequiredViewAsType(view, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
        holder.tvIsMe = Utils.findRequiredViewAsType(view, R.id.tv_is_me, "field 'tvIsMe'", TextView.class);
    }

    /**
     * Keeps no state, so unbinding has nothing to do.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
