/*
 * Inflates or wraps the dialog_recharge layout and exposes the close button, diamond count, VIP
 * entry and a nested binding for the included content view. bind checks the views in the order
 * close button, content, diamond count, VIP entry. The first missing view stops the checks and
 * throws with its resource name.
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
 * Holds the views of dialog_recharge: diamonds, close, VIP entry and the included content.
 */
public final class DialogRechargeBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    /**
     * Built from the view with id content by IncludeRechargeDialogBinding.bind, so that binding's
     * own work runs in the middle of this bind.
     */
    public final IncludeRechargeDialogBinding content;

    public final TextView diamondNum;

    public final TextView vipEntry;

    public DialogRechargeBinding(LinearLayout rootView, ImageView closeButton, IncludeRechargeDialogBinding content, TextView diamondNum, TextView vipEntry) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.content = content;
        this.diamondNum = diamondNum;
        this.vipEntry = vipEntry;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRechargeBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content;
            View contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            // Reached only once content exists; the later views are checked after the nested
            // binding is made.
            IncludeRechargeDialogBinding content = IncludeRechargeDialogBinding.bind(contentView);

            id = R.id.diamond_num;
            TextView diamondNum = rootView.findViewById(id);
            if (diamondNum == null) {
                break missingId;
            }

            id = R.id.vip_entry;
            TextView vipEntry = rootView.findViewById(id);
            if (vipEntry == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root fails this cast.
            return new DialogRechargeBinding((LinearLayout) rootView, closeButton, content, diamondNum, vipEntry);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
