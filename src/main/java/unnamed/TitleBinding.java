/*
 * Binds the three views of the title bar layout to typed fields and fails fast when any of them is
 * absent. bind looks up each id under rootView in turn. It then either wraps the views in a
 * TitleBinding or throws, naming the first id it could not find; getRoot returns the root it was
 * given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ibhkfvu.cxlv.R;

/**
 * Holds the views of include_title (back, title, right text); the root is a LinearLayout.
 */
public final class TitleBinding {
    public final LinearLayout rootView;

    public final ImageView ivBack;

    public final TextView tvRight;

    public final TextView tvTitle;

    public TitleBinding(LinearLayout rootView, ImageView ivBack, TextView tvRight, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout: the cast in the return throws ClassCastException otherwise,
     * even when all three views are found.
     */
    public static TitleBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleBinding((LinearLayout) rootView, ivBack, tvRight, tvTitle);
        }
        // Reached only through a break, so id still holds the failed lookup; getResourceName turns
        // it into the resource's name, e.g. the name of tv_right when only that view is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
