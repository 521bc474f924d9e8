/*
 * Uses each item's layout resource id as its view type. onCreateViewHolder inflates that layout
 * and lets a matching item build the holder. onBindViewHolder lets the item at the position bind
 * it. Items are copied into the adapter's own list at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over ListItems: each item's layout is its view type, and the item makes
 * and binds its own view holder.
 */
public class ListItemAdapter<T extends ListItem> extends RecyclerView.Adapter<ListItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public ListItemAdapter(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The holder is built by the first item with this layout, not necessarily the one later
        // bound to it, so holder construction must not depend on item data. If no item with this
        // layout remains, this throws.
        for (T item : items) {
            if (item.getLayoutId() == viewType) {
                return item.createViewHolder(view, (ListItemAdapter<ListItem>) this);
            }
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        // Routes to the payload version with an empty list, so each item handles full and partial
        // binds in one method.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        items.get(position).bindViewHolder((ListItemAdapter<ListItem>) this, holder, position, payloads);
    }
}
