/*
 * Binds the include_head layout. bind looks up each required child by id in a fixed order. It
 * returns a binding holding all of them, or throws naming the first one missing. The fields are
 * set once in the constructor and never change.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.app.client.R;

/**
 * Holds the views of include_head: the cash balance and the diamond count.
 */
public final class IncludeHeadBinding {
    public final LinearLayout rootView;

    public final TextView balanceText;

    public final DiamondView diamondView;

    public IncludeHeadBinding(LinearLayout rootView, TextView balanceText, DiamondView diamondView) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.diamondView = diamondView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root itself must be a LinearLayout, or the cast on return throws ClassCastException.
     * findViewById searches the root's whole subtree, so the children may sit at any depth.
     */
    public static IncludeHeadBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.balance_text;
            TextView balanceText = rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.diamond_view;
            DiamondView diamondView = rootView.findViewById(id);
            if (diamondView == null) {
                break missingId;
            }

            return new IncludeHeadBinding((LinearLayout) rootView, balanceText, diamondView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
