/*
 * Holds typed references to the views of the activity_crazy_adventure_release layout. inflate
 * creates the view tree from that layout and hands it to bind. bind looks up every required child
 * by id and wraps the included layout in its own IncludedLayoutBinding. If any lookup returns
 * null, bind throws instead of building a partial binding, so every field is non-null once
 * construction succeeds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.client.app.R;

public final class ActivityCrazyAdventureReleaseBinding {
    public final ConstraintLayout rootView;

    public final EditText etContent;

    /**
     * Binding for the included sub-layout, built from the view with id in_layout.
     */
    public final IncludedLayoutBinding inLayout;

    public final LinearLayout llDiamond;

    public final LinearLayout llType;

    public final TextView tvDiamond;

    public final TextView tvSend;

    public final TextView tvTip;

    public final TextView tvType;

    public ActivityCrazyAdventureReleaseBinding(ConstraintLayout rootView, EditText etContent, IncludedLayoutBinding inLayout, LinearLayout llDiamond, LinearLayout llType, TextView tvDiamond, TextView tvSend, TextView tvTip, TextView tvType) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.inLayout = inLayout;
        this.llDiamond = llDiamond;
        this.llType = llType;
        this.tvDiamond = tvDiamond;
        this.tvSend = tvSend;
        this.tvTip = tvTip;
        this.tvType = tvType;
    }

    /**
     * Checks ids in a fixed order, and i is updated before each lookup. When a lookup fails, the
     * exception therefore names that id: a missing tv_send reports tv_send even though the earlier
     * views were found.
     */
    public static ActivityCrazyAdventureReleaseBinding bind(View rootView) {
        int i = R.id.et_content;
        EditText editText = (EditText) rootView.findViewById(R.id.et_content);
        if (editText != null) {
            i = R.id.in_layout;
            View inLayoutView = rootView.findViewById(R.id.in_layout);
            if (inLayoutView != null) {
                IncludedLayoutBinding inLayoutBinding = IncludedLayoutBinding.bind(inLayoutView);
                i = R.id.ll_diamond;
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_diamond);
                if (linearLayout != null) {
                    i = R.id.ll_type;
                    LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_type);
                    if (linearLayout2 != null) {
                        i = R.id.tv_diamond;
                        TextView textView = (TextView) rootView.findViewById(R.id.tv_diamond);
                        if (textView != null) {
                            i = R.id.tv_send;
                            TextView textView2 = (TextView) rootView.findViewById(R.id.tv_send);
                            if (textView2 != null) {
                                i = R.id.tv_tip;
                                TextView textView3 = (TextView) rootView.findViewById(R.id.tv_tip);
                                if (textView3 != null) {
                                    i = R.id.tv_type;
                                    TextView textView4 = (TextView) rootView.findViewById(R.id.tv_type);
                                    if (textView4 != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one or this throws
                                        // ClassCastException.
                                        return new ActivityCrazyAdventureReleaseBinding((ConstraintLayout) rootView, editText, inLayoutBinding, linearLayout, linearLayout2, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityCrazyAdventureReleaseBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the parent only supplies layout params, then
     * adds the view by hand. parent must be non-null when attachToParent is true, or addView
     * throws.
     */
    public static ActivityCrazyAdventureReleaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_crazy_adventure_release, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
