/*
 * Binds activity_gathering's views by id into final fields. inflate builds the layout and passes
 * its root to bind, which finds the header include and the RecyclerView and wraps them. bind
 * either returns a binding with every field set or throws, so callers never get a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.ibhkfvu.cxlv.R;

/**
 * Holds the views of activity_gathering (the match messages list); the root is a LinearLayout.
 */
public final class ActivityGatheringBinding {
    public final LinearLayout rootView;

    public final IncludedLayoutBinding header;

    public final RecyclerView recyclerView;

    public ActivityGatheringBinding(LinearLayout rootView, IncludedLayoutBinding header, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGatheringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGatheringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets LayoutParams made from
        // its layout attributes but stays detached; when attaching is asked for, addView below
        // does it.
        View root = inflater.inflate(R.layout.activity_gathering, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGatheringBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.header;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            // The header is an included layout, so its own binding is built from that view rather
            // than from the root.
            IncludedLayoutBinding header = IncludedLayoutBinding.bind(headerView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws a
            // ClassCastException here.
            return new ActivityGatheringBinding((LinearLayout) rootView, header, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
