package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.app.client.R;

/**
 * Holds the root of pay_model_item, one pay method row; the adapter finds the row views itself.
 */
public final class PayModelItemBinding {
    public final LinearLayout rootView;

    public PayModelItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PayModelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_model_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayModelItemBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new PayModelItemBinding((LinearLayout) rootView);
    }
}
