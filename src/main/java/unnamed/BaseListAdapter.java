/*
 * Keeps an in-memory list of items for a RecyclerView adapter, reporting the list size as the item
 * count, plus an integer view type fixed at construction; subclasses supply view holders and
 * binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseListAdapter
 *
 * @description 简单RecyclerView Adapter的item容器.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public int viewType;

    /**
     * Constructor 构造函数.
     *
     * @param viewType 传入的整型值, 可通过{@link #getViewType()}取回.
     */
    public BaseListAdapter(int viewType) {
        this.viewType = viewType;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public int getViewType() {
        return viewType;
    }

    public void addItems(List<T> newItems) {
        if (newItems != null) items.addAll(newItems);
        // Runs even when newItems is null, so a null call still redraws every row.
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying; the caller must notify the adapter before the RecyclerView next
     * reads the list.
     */
    public void addItemsSilently(List<T> newItems) {
        if (newItems != null) items.addAll(newItems);
    }
}
