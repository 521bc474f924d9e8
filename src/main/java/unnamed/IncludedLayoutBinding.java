/*
 * Turns the included top-bar layout into a typed holder: inflate builds the view tree and hands
 * its root to bind, which looks up the back image and title by id and either returns the binding
 * or throws, naming the first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.client.app.R;

/**
 * Holds the views of included_layout (a top bar with back and title); the root is a LinearLayout.
 */
public final class IncludedLayoutBinding {
    public final LinearLayout rootView;

    public final ImageView back;

    public final TextView title;

    public IncludedLayoutBinding(LinearLayout rootView, ImageView back, TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the call returns the layout's own root, not the
        // parent; it is added by hand only when asked.
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedLayoutBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out to the single throw below, and id still holds the id just
        // tried, so the message names the missing view.
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new IncludedLayoutBinding((LinearLayout) rootView, back, title);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
