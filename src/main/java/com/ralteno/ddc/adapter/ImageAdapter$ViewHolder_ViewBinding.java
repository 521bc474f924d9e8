/*
 * Resolves the three child views of an inflated image-add row by id and assigns each, cast to its
 * expected type, to an ImageAdapter.ViewHolder when ButterKnife.bind runs in the holder's
 * constructor.
 */
package com.ralteno.ddc.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder holder, View view) {
        holder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", GlideImageView.class);
        holder.ivDelet = Utils.findRequiredViewAsType(view, R.id.iv_delet, "field 'ivDelet'", ImageView.class);
        holder.tvPicState = Utils.findRequiredViewAsType(view, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
    }

    /**
     * Holds no references of its own, so there is nothing to clear.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
