/*
 * Forwards list-change events to a RecyclerView adapter, turning each insert, remove, move or
 * change callback into the matching adapter notification. This lets the adapter redraw only the
 * affected rows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class  AdapterUpdateCallback implements ListUpdateListener {
    public final RecyclerView.Adapter adapter;

    public AdapterUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through unchanged, so the adapter's bind code can use it for a
        // partial update.
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
