/*
 * Holds the views of the gift_panel layout. inflate inflates the layout and hands its root to
 * bind, which looks up nine views by id and stores them with the root in final fields. bind fails
 * at once with a NullPointerException naming the first id it cannot find. So a layout edit that
 * drops or renames one of these views shows up when the panel is inflated rather than at a later
 * use. The root is cast to FrameLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.ibhkfvu.cxlv.R;

/**
 * Holds the views of gift_panel (the chat's gift panel); the root is a FrameLayout.
 */
public final class GiftPanelBinding {
    public final FrameLayout rootView;

    /**
     * Found under id action_button.
     */
    public final TextView actionButton;

    public final EditText count;

    /**
     * Found under id view_cover.
     */
    public final View coverView;

    /**
     * Found under id ll_diamond_balance.
     */
    public final LinearLayout diamondBalance;

    public final TextView diamondText;

    public final RecyclerView giftRecycler;

    public final RecyclerView pageRecycler;

    public final LinearLayout panel;

    /**
     * Found under id tv_send_gift.
     */
    public final TextView sendButton;

    public GiftPanelBinding(FrameLayout rootView, TextView actionButton, EditText count, View coverView,
                            LinearLayout diamondBalance, TextView diamondText, RecyclerView giftRecycler,
                            RecyclerView pageRecycler, LinearLayout panel, TextView sendButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.count = count;
        this.coverView = coverView;
        this.diamondBalance = diamondBalance;
        this.diamondText = diamondText;
        this.giftRecycler = giftRecycler;
        this.pageRecycler = pageRecycler;
        this.panel = panel;
        this.sendButton = sendButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static GiftPanelBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater has no LayoutParams to build, so layout_ attributes on the
        // layout's root are ignored.
        return inflate(inflater, null, false);
    }

    public static GiftPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with false, so the returned view is the layout's root rather than the
        // parent. It is then attached by hand so that bind still receives that root.
        View root = inflater.inflate(R.layout.gift_panel, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GiftPanelBinding bind(View rootView) {
        // Keeps the id of the last lookup for the error message below.
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.action_button;
            TextView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.count;
            EditText count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.view_cover;
            View coverView = rootView.findViewById(id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.ll_diamond_balance;
            LinearLayout diamondBalance = rootView.findViewById(id);
            if (diamondBalance == null) {
                break missingId;
            }

            id = R.id.diamond_text;
            TextView diamondText = rootView.findViewById(id);
            if (diamondText == null) {
                break missingId;
            }

            id = R.id.gift_recycler;
            RecyclerView giftRecycler = rootView.findViewById(id);
            if (giftRecycler == null) {
                break missingId;
            }

            id = R.id.page_recycler;
            RecyclerView pageRecycler = rootView.findViewById(id);
            if (pageRecycler == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = rootView.findViewById(id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            TextView sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new GiftPanelBinding((FrameLayout) rootView, actionButton, count, coverView, diamondBalance,
                    diamondText, giftRecycler, pageRecycler, panel, sendButton);
        }
        // Reached only through a break. getResourceName gives the full id name, such as
        // package:id/count.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
