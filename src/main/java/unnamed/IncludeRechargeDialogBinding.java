/*
 * Binds include_recharge_dialog. bind finds gift_recycler_view and then pay_model_recycler_view
 * under the given root. It wraps them with the root in a holder whose fields never change, or
 * throws a NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.app.client.R;

/**
 * Holds the views of include_recharge_dialog: the package grid and the pay methods.
 */
public final class IncludeRechargeDialogBinding {
    public final LinearLayout rootView;

    public final RecyclerView giftRecyclerView;

    public final RecyclerView payModelRecyclerView;

    public IncludeRechargeDialogBinding(LinearLayout rootView, RecyclerView giftRecyclerView, RecyclerView payModelRecyclerView) {
        this.rootView = rootView;
        this.giftRecyclerView = giftRecyclerView;
        this.payModelRecyclerView = payModelRecyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a view already inflated from the layout. It inflates nothing and adds no listeners, so
     * both recyclers come back exactly as the layout left them.
     */
    public static IncludeRechargeDialogBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.gift_recycler_view;
            RecyclerView giftRecyclerView = rootView.findViewById(id);
            if (giftRecyclerView == null) {
                break missingId;
            }

            id = R.id.pay_model_recycler_view;
            RecyclerView payModelRecyclerView = rootView.findViewById(id);
            if (payModelRecyclerView == null) {
                break missingId;
            }

            return new IncludeRechargeDialogBinding((LinearLayout) rootView, giftRecyclerView, payModelRecyclerView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable without looking the number up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
