/*
 * Inflates or wraps the dialog_gift_logo layout and exposes its LinearLayout root, gift image and
 * price text as final fields. inflate always inflates without attaching and adds the root to the
 * parent itself when asked. It then hands the root to bind, which finds each required view and
 * fails at once with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.app.client.R;

/**
 * Holds the views of dialog_gift_logo: a gift picture and its price.
 */
public final class DialogGiftBinding {
    public final LinearLayout rootView;

    public final ImageView ivLogo;

    public final TextView tvPrice;

    public DialogGiftBinding(LinearLayout rootView, ImageView ivLogo, TextView tvPrice) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvPrice = tvPrice;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes the returned view the layout
        // itself rather than the parent, so bind searches the right tree.
        View root = inflater.inflate(R.layout.dialog_gift_logo, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGiftBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogGiftBinding((LinearLayout) rootView, ivLogo, tvPrice);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
