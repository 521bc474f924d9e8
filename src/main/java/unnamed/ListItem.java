package unnamed;

import android.view.View;

import java.util.List;

/**
 * An item of a ListItemAdapter: it names its row layout, makes the row's view holder and binds
 * itself to it.
 */
public interface ListItem<VH extends ListItemViewHolder> {

    int getLayoutId();

    VH createViewHolder(View view, ListItemAdapter<ListItem> adapter);

    void bindViewHolder(ListItemAdapter<ListItem> adapter, VH holder, int position, List<Object> payloads);
}
