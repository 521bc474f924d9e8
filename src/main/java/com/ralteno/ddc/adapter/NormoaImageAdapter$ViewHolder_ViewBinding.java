/*
 * Finds the image and two label views of an inflated album row by id and stores each, checked
 * against its expected type, in a NormoaImageAdapter.ViewHolder when the holder calls
 * ButterKnife.bind.
 */
package com.ralteno.ddc.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class NormoaImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NormoaImageAdapter$ViewHolder_ViewBinding(NormoaImageAdapter.ViewHolder holder, View view) {
        holder.givImage = Utils.findRequiredViewAsType(view, R.id.giv_image, "field 'givImage'", GlideImageView.class);
        holder.tvPicState = Utils.findRequiredViewAsType(view, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
        holder.tvIsMe = Utils.findRequiredViewAsType(view, R.id.tv_is_me, "field 'tvIsMe'", TextView.class);
    }

    /**
     * No references are held, so nothing is released.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
