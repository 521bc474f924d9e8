/*
 * Binds one row of the diamond record list from item_diamond. inflate builds the row view from the
 * layout, optionally adds it to the parent, and hands it to bind. bind looks up the avatar,
 * content, diamond amount and time views in that order. It returns a holder with all four, or
 * throws naming the first missing id.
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
 * Holds the views of item_diamond: avatar, text, time and diamond amount of one record.
 */
public final class ItemDiamondBinding {
    public final LinearLayout rootView;

    public final ImageView ivAvatar;

    public final TextView tvContent;

    public final TextView tvDiaNum;

    public final TextView tvTime;

    public ItemDiamondBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvContent, TextView tvDiaNum, TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvDiaNum = tvDiaNum;
        this.tvTime = tvTime;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The row is always inflated with attachToParent false, so the parent's layout params apply
     * while the inflater returns the row itself rather than the parent. The optional addView then
     * attaches it by hand.
     */
    public static ItemDiamondBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diamond, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDiamondBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_dia_num;
            TextView tvDiaNum = rootView.findViewById(id);
            if (tvDiaNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The holder keeps the root cast to LinearLayout; a layout whose root is another type
            // fails here with ClassCastException.
            return new ItemDiamondBinding((LinearLayout) rootView, ivAvatar, tvContent, tvDiaNum, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
