/*
 * Holds typed references to the views of the fragment_diary layout. inflate inflates the layout
 * and, if asked, adds it to a parent, then hands the root to bind. bind finds each required child
 * by ID and either builds the binding or throws a NullPointerException naming the first ID it
 * could not find. rootView and rootLayout end up as the same RelativeLayout object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;

public final class DiaryFragmentBinding {
    /**
     * Same object as rootLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;

    public final LinearLayout llBottom;

    public final LinearLayout llRandom;

    public final LinearLayout llRelease;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rootLayout;

    public final TextView tvRandom;

    public DiaryFragmentBinding(RelativeLayout rootView,
                                LinearLayout llBottom,
                                LinearLayout llRandom,
                                LinearLayout llRelease,
                                RecyclerView recyclerView,
                                SmartRefreshLayout refreshLayout,
                                RelativeLayout rootLayout,
                                TextView tvRandom) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llRandom = llRandom;
        this.llRelease = llRelease;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.tvRandom = tvRandom;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout parameters that depend on a parent are not resolved for the root.
     */
    public static DiaryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Always inflates unattached, because inflating with attach set returns the parent rather
        // than the layout root, which bind needs. The root is then added by hand.
        View root = inflater.inflate(R.layout.fragment_diary, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiaryFragmentBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // naming the view that was missing.
        missingId:
        {
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_random;
            LinearLayout llRandom = rootView.findViewById(id);
            if (llRandom == null) {
                break missingId;
            }

            id = R.id.ll_release;
            LinearLayout llRelease = rootView.findViewById(id);
            if (llRelease == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, otherwise this cast throws a
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_random;
            TextView tvRandom = rootView.findViewById(id);
            if (tvRandom == null) {
                break missingId;
            }

            return new DiaryFragmentBinding((RelativeLayout) rootView, llBottom, llRandom, llRelease,
                    recyclerView, refreshLayout, rootLayout, tvRandom);
        }
        // getResourceName gives the full package:type/entry name, which makes the exception point
        // to the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
