/*
 * Binds include_recharge by id lookup. bind checks empty_view, then model_recycler, then
 * money_recycler. It returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id not found.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.app.client.R;

/**
 * Holds the views of include_recharge: the package grid, its empty view and the pay methods.
 */
public final class IncludeRechargeBinding {
    public final LinearLayout rootView;

    public final LinearLayout emptyView;

    public final RecyclerView modelRecycler;

    public final RecyclerView moneyRecycler;

    public IncludeRechargeBinding(LinearLayout rootView, LinearLayout emptyView, RecyclerView modelRecycler, RecyclerView moneyRecycler) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.modelRecycler = modelRecycler;
        this.moneyRecycler = moneyRecycler;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order matters only for the error. If empty_view is present but both recyclers are
     * missing, the message names model_recycler, because it is checked first.
     */
    public static IncludeRechargeBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.model_recycler;
            RecyclerView modelRecycler = rootView.findViewById(id);
            if (modelRecycler == null) {
                break missingId;
            }

            id = R.id.money_recycler;
            RecyclerView moneyRecycler = rootView.findViewById(id);
            if (moneyRecycler == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException when the layout's root is
            // another view type, even though every child was found.
            return new IncludeRechargeBinding((LinearLayout) rootView, emptyView, modelRecycler, moneyRecycler);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
