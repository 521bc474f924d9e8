/*
 * Backs a grid of picked media for a post, with an optional leading add tile. When mode is 0 and
 * fewer than maxCount items are held, row 0 is the add tile and every other row shows data[row -
 * 1]; otherwise rows map directly to data. getCount, getItem, getView and the click handlers each
 * repeat that same test, so they must stay in step. Taps on the tile, an image or its delete icon,
 * and long presses, reach the listener fields as data indices, and replaceData refills the shared
 * list and redraws.
 */
package com.ralteno.ddc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;

/**
 * 发布信息添加的图片展示Adapter
 */
public class ImageAdapter extends BaseAdapter {

    /**
     * The caller's list itself, kept by reference; replaceData clears and refills it in place.
     */
    public List<LocalMedia> data;
    public Context context;

    /**
     * Once data holds this many items the add tile disappears and row numbers stop being shifted
     * by one; setMaxCount changes it but does not redraw.
     */
    public int maxCount = 9;
    /**
     * Any value other than 0 disables the add tile whatever the list size.
     */
    public int mode = 0; //0 添加
    public AddClickListener addListener;
    public ItemDeleteListener deleteListener;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener longClickListener;

    public ImageAdapter(Context context, List<LocalMedia> data, int mode) {
        this.context = context;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Example with maxCount 9: 3 items give 4 rows (tile plus 3), while 9 items give 9 rows.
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
                // Skips the add tile at row 0, so row 2 returns data[1].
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
            convertView = View.inflate(context, R.layout.item_image_add, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of every child it uses, because a recycled convertView
        // may still show the delete icon or badge from its previous row.
        if (data.size() < maxCount && mode == 0) {
            if (position == 0) {
                //添加按钮
                holder.img.setImageResource(R.drawable.ic_release_dynamic_add_img);
                holder.ivDelet.setVisibility(View.GONE);
                holder.tvPicState.setVisibility(View.GONE);
            } else {
                holder.ivDelet.setVisibility(View.VISIBLE);
                holder.img.load(data.get(position - 1).getPath());
                // The mime type text is shown as a badge only when it is non-empty and shorter
                // than 5 characters; a value such as image/png (9 characters) hides it.
                if (TextUtils.isEmpty(data.get(position - 1).getMimeType()) || data.get(position - 1).getMimeType().length() >= 5) {
                    holder.tvPicState.setVisibility(View.GONE);
                } else {
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    holder.tvPicState.setText(data.get(position - 1).getMimeType());
                }
            }
        } else {
            holder.ivDelet.setVisibility(View.VISIBLE);
            holder.img.load(data.get(position).getPath());
            if (TextUtils.isEmpty(data.get(position).getMimeType()) || data.get(position).getMimeType().length() >= 5) {
                holder.tvPicState.setVisibility(View.GONE);
            } else {
                holder.tvPicState.setVisibility(View.VISIBLE);
                holder.tvPicState.setText(data.get(position).getMimeType());
            }
        }

        // A new listener is attached on every bind so it captures this call's position; the index
        // shift is decided from the list size at click time.
        holder.ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    if (mode == 0 && data.size() < maxCount){
                        CommonUtils.log("onclllll===> "+position);
                        // Row 3 under the add tile deletes data[2].
                        deleteListener.onItemDelete(position - 1);
                    }else {
                        deleteListener.onItemDelete(position);
                    }
                }
            }
        });

        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long presses on the add tile are ignored; returning false leaves the press
                // unconsumed, so the click listener can still fire on release.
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
                // Row 0 with the tile showing starts the add flow; other rows report their data
                // index, shifted by one only while the tile is present.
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
        @BindView(R.id.iv_delet)
        public ImageView ivDelet;
        @BindView(R.id.tv_pic_state)
        public TextView tvPicState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears the held list before copying the new items, then asks the view to redraw all rows.
     */
    public void replaceData(List<LocalMedia> data) {
        if (this.data != null) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setAddListener(AddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Takes effect on the next getCount or redraw, as nothing is refreshed here.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface AddClickListener {
        void onAddClick();
    }

    public interface ItemDeleteListener {
        void onItemDelete(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

}
