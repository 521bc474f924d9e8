/*
 * Shows albums one per row with no add tile: each row loads the album photo and shows the is-me
 * label only when getIsMe() is 1. Views are recycled through a ViewHolder stored in the row's tag,
 * and replaceData refills the shared list in place.
 */
package com.ralteno.ddc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteno.ddc.bean.Albums;
import com.sunfusheng.GlideImageView;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class NormoaImageAdapter extends BaseAdapter {

    public List<Albums> data;
    public Context context;

    public NormoaImageAdapter(Context context, List<Albums> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds only when no recycled row is offered; otherwise the holder is taken
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_normoa_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.givImage.load(data.get(position).getPhoto());
        // Both states are set explicitly so a recycled row does not keep the label from a previous
        // album.
        if (data.get(position).getIsMe() == 1) {
            holder.tvIsMe.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsMe.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void replaceData(List<Albums> data) {
        // When no list is held the call does nothing, including no redraw.
        if (this.data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder{
        @BindView(R.id.giv_image)
        public GlideImageView givImage;
        @BindView(R.id.tv_pic_state)
        public TextView tvPicState;
        @BindView(R.id.tv_is_me)
        public TextView tvIsMe;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
