package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * Adapter that can show one optional header view at adapter position 0, ahead of the rows taken
 * from data. Subclasses supply the row layout and bind each row in convert.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemHolder> {

    public List<T> data = new ArrayList<>();

    public int typeNormal = 0;
    public int typeHeader = 1;

    public OnItemClickListener itemClickListener;
    public Context context;
    public View headerView;

    /**
     * The list passed in is not stored. Rows start empty until setData, replaceData or addData is
     * called.
     */
    public BaseListAdapter(List<T> data) {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position, so with a header present the first data row has id 1,
        // not 0.
        return position;
    }

    public void addHeaderView(View header) {
        headerView = header;
        notifyItemInserted(0);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // When neither data nor a header is set, the list shows nothing.
        if(data == null && headerView == null) {
            return 0;
        }
        if(headerView == null) {
            return data.size();
        } else {
            // The header takes one extra slot, so 3 rows plus a header gives a count of 4.
            return data.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and only while headerView is set.
        if(headerView != null && position == 0) {
            return typeHeader;
        }
        return typeNormal;
    }

    public abstract void convert(ItemHolder holder, int position, T data);

    public abstract int getLayoutId();

    public class ItemHolder extends RecyclerView.ViewHolder {
        public SparseArray<View> views = new SparseArray<>();

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // Lookups are cached per holder. The first result for an id is stored, even if it is
            // null.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public View getItemView() {
            return itemView;
        }
    }

    //设置数据
    public void setData(List<T> list) {
        // The caller's list becomes the backing list, so later changes to it appear on the next
        // bind.
        this.data = list;
        notifyDataSetChanged();
    }

    public void replaceData(List<T> list) {
        // This copies into the current list. If setData installed a caller's list, that list is
        // cleared and refilled too.
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void setTextSafe(View view, String txt) {
        if (view instanceof TextView) {
            // Null, empty and the literal text "null" all show as empty text.
            if (TextUtils.isEmpty(txt) || txt.equals("null")) {
                txt = "";
            }
            ((TextView) view).setText(txt);
        }
    }

    public void setRoundText(View view, String txt) {
        if (view instanceof TextView) {
            ((RoundTextView) view).setText(txt);
        }
    }

    public void loadImageWithPlaceholder(View view, String url) {
        if (context != null) {
            ((GlideImageView) view).load(url, R.mipmap.zhanweitu_fang);
        }
    }

    public void loadThumbnail(View view, String url) {
        if (context != null) {
            ((GlideImageView) view).load(url + "?imageView2/3/q/70",
                    R.mipmap.zhanweitu_fang, 6);
        }
    }

    public void loadImageWithContext(View view, String url) {
        if (context != null) {
            ImageLoader.getInstance().load((Activity) context, (ImageView) view, url);
        }
    }

    public void loadImageWithActivity(View view, String url) {
        if (context != null) {
            ImageLoader.getInstance().load((Activity) context, (ImageView) view, url);
        }
    }

    public void loadGlideImage(GlideImageView view, String url) {
        if (context != null) {
            view.loadCircle(url);
        }
    }

    public void setImageResId(View view, int resId) {
        if (context != null) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    public void setVisibility2(View view, int visibility) {
        if (view != null) {
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if(getItemViewType(position) == typeHeader) {
            return;
        }
        if(data.size() < 1) {
            return;
        }
        // convert receives the data index, not the adapter position. With a header, adapter
        // position 3 maps to data index 2.
        final int dataPosition = getDataPosition(position);
        convert(holder, dataPosition, data.get(dataPosition));
    }

    // The header, if present, takes adapter position 0.
    public final int getDataPosition(int surfacePosition) {
        if(headerView != null) {
            return surfacePosition - 1;
        } else {
            return surfacePosition;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is set only once a holder has been created. Until then the image helpers do
        // nothing.
        context = parent.getContext();
        if(viewType == typeHeader) {
            return new ItemHolder(headerView);
        } else {
            View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            final ItemHolder holder = new ItemHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The listener gets the layout position, which counts the header slot. Use
                        // getDataPosition before indexing data.
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            return holder;
        }
    }

    //删除item
    public void removeItem(int position) {
        // position is a data index. Values at or above the size are ignored.
        if (position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyDataSetChanged();
    }

    //追加数据
    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    //设置点击
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //RecyclerView的点击事件监听器
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
