/*
 * Binds article_dialog's two views by id into final fields. inflate builds the layout and hands
 * its root to bind. bind looks up the close button and then the list, returning a binding with
 * both set or throwing on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.app.client.R;

/**
 * Holds the views of article_dialog: close button and the list of article types.
 */
public final class ArticleDialogBinding {
    public final LinearLayout rootView;

    public final ImageView closeView;

    public final RecyclerView recyclerView;

    public ArticleDialogBinding(LinearLayout rootView, ImageView closeView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArticleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attach is false, and addView below does the
        // attaching when asked.
        View root = inflater.inflate(R.layout.article_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleDialogBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.close_view;
            ImageView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws a
            // ClassCastException.
            return new ArticleDialogBinding((LinearLayout) rootView, closeView, recyclerView);
        }
        // For example, if close_view is absent, recycler_view is never looked up and the message
        // ends in id/close_view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
