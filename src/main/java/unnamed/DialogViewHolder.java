/*
 * Wraps a dialog's root view, caches findViewById results per id in a SparseArray, and offers
 * chaining setters.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Gives the views of a CustomDialog's layout by id, each looked up once.
 */
public class DialogViewHolder {
    public final View itemView;
    public final SparseArray<View> views = new SparseArray<>();

    public DialogViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A null result is stored too, but get returns null again, so an id missing from the
        // layout is searched on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong type fails with ClassCastException where the
        // result is used.
        return (T) view;
    }

    public DialogViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    public DialogViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}
