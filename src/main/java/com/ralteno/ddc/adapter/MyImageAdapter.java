/*
 * Backs the user's own album grid, with an optional leading camera tile for adding photos. When
 * mode is 0 and fewer than maxCount albums are held, row 0 is the tile and row n shows data[n -
 * 1]; otherwise rows map straight to data. Each bound photo shows its image, an is-me label when
 * getIsMe() is 1, and a badge for its review state from getPhotoState(). Clicks and long presses
 * reach the listener fields as data indices, using the same tile test as getCount and getItem.
 */
package com.ralteno.ddc.adapter;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 我的相册
 */

public class MyImageAdapter extends BaseAdapter {

    /**
     * Shared by reference with the caller; replaceData empties and refills this same list.
     */
    public List<Albums> data;
    public Context context;

    /**
     * With 12 albums or more the camera tile is dropped, so every row is an album.
     */
    public int maxCount = 12;
    public int mode = 0; // 0 添加
    public ItemClickListener itemClickListener;
    public AddClickListener addListener;
    public ItemLongClickListener longClickListener;

    public MyImageAdapter(Context context, List<Albums> data, int mode) {
        this.context = context;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Example: 5 albums in mode 0 give 6 rows; 12 albums give 12.
        if (data != null && data.size() < maxCount && mode == 0) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (data != null && data.size() < maxCount && mode == 0) {
            if (data.size() > 0) {
                // Rows after the tile are shifted back by one, so row 1 returns data[0].
                return data.get(position - 1);
            } else {
                return null;
            }
        } else {
            if (data != null) {
                return data.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set every label's visibility because the row view may be recycled from a
        // different album or from the tile.
        if (data.size() < maxCount && mode == 0) {
            if (position == 0) {
                //添加按钮
                holder.img.setImageResource(R.mipmap.btn_camera);
                holder.tvPicState.setVisibility(View.GONE);
                holder.tvIsMe.setVisibility(View.GONE);
            } else {
                // An is-me flag of exactly 1 shows the label; any other value hides it.
                if (data.get(position-1).getIsMe() == 1){
                    holder.tvIsMe.setVisibility(View.VISIBLE);
                }else {
                    holder.tvIsMe.setVisibility(View.GONE);
                }
                holder.img.load(data.get(position - 1).getPhoto());
                // State 0 shows an under-review badge, 1 hides the badge, 2 shows a rejected badge
                // in a different colour; other values change nothing here.
                switch (data.get(position - 1).getPhotoState()) {
                    case 0:
                        holder.tvPicState.setText("审核中");
                        holder.tvPicState.setBackgroundColor(Color.parseColor("#8678FE"));
                        holder.tvPicState.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.tvPicState.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.tvPicState.setText("审核未通过");
                        holder.tvPicState.setBackgroundColor(Color.parseColor("#E22B60"));
                        holder.tvPicState.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else {
            // Without the tile, row n is data[n] directly.
            holder.img.load(data.get(position).getPhoto());
            if (data.get(position).getIsMe() == 1){
                holder.tvIsMe.setVisibility(View.VISIBLE);
            }else {
                holder.tvIsMe.setVisibility(View.GONE);
            }
            switch (data.get(position).getPhotoState()) {
                case 0:
                    holder.tvPicState.setText("审核中");
                    holder.tvPicState.setBackgroundColor(Color.parseColor("#8678FE"));
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.tvPicState.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvPicState.setText("审核未通过");
                    holder.tvPicState.setBackgroundColor(Color.parseColor("#E22B60"));
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The long press skips the tile and reports the data index; returning false lets the
        // normal click still fire when the finger lifts.
        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if ((mode != 0 || data.size() >= maxCount || position != 0) && longClickListener != null) {
                    if (mode == 0 && data.size() < maxCount){
                        longClickListener.onItemLongClick(position - 1);
                    }else {
                        longClickListener.onItemLongClick(position);
                    }
                }
                return false;
            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 counts as the camera tile only while mode is 0 and the list is below
                // maxCount, both checked at click time.
                if (mode == 0 && data.size() < maxCount && position == 0) {
                    if (addListener != null)
                        addListener.onAddClick();
                } else if (mode == 0 && data.size() < maxCount) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position - 1);
                } else {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.img)
        public GlideImageView img;
        @BindView(R.id.tv_pic_state)
        public TextView tvPicState;

        @BindView(R.id.tv_is_me)
        public TextView tvIsMe;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears the held list first, then copies in the new albums and redraws the grid.
     */
    public void replaceData(List<Albums> data) {
        if (this.data != null) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Without an add listener, tapping the camera tile does nothing.
     */
    public void setAddListener(AddClickListener addListener) {
        this.addListener = addListener;
    }

    public interface AddClickListener {
        void onAddClick();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Without a listener set, long presses do nothing.
     */
    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

}
