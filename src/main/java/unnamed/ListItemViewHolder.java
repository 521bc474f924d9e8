package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a ListItem's row; a tap on the row goes to the adapter's item click listener.
 */
public class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ListItemAdapter adapter;

    public ListItemViewHolder(View itemView, ListItemAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (adapter.onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onItemClickListener.onItemClick(v, position);
            }
        });
    }
}
