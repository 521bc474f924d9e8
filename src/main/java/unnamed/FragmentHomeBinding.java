/*
 * View binding for the home layout. inflate builds the view tree and passes it to bind, which
 * looks up four required child views by id and keeps them with the root in final fields. bind
 * throws when any of them is absent and names the first missing id, so a returned binding never
 * holds a null field. The root is cast to CoordinatorLayout, so a layout with another root type
 * fails at that cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import net.ibhkfvu.cxlv.R;

/**
 * Holds the views of fragment_home; the root is a CoordinatorLayout.
 */
public final class FragmentHomeBinding {
    public final CoordinatorLayout rootView;

    public final ImageView searchButton;

    public final SlidingTabLayout tabLayout;

    public final LinearLayout topBar;

    public final ViewPager viewPager;

    public FragmentHomeBinding(CoordinatorLayout rootView,
                               ImageView searchButton,
                               SlidingTabLayout tabLayout,
                               LinearLayout topBar,
                               ViewPager viewPager) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root rather than the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.search_button;
            ImageView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            LinearLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentHomeBinding((CoordinatorLayout) rootView, searchButton, tabLayout,
                    topBar, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
