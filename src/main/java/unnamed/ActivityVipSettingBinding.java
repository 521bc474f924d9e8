/*
 * Binds activity_vip_setting's views by id into final fields. Both inflate overloads end in bind,
 * which looks up the toolbar include, the greeting row, the four switches and the label in that
 * order. The first view not found stops the lookups and throws, so a returned binding always has
 * all eight fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import net.app.client.R;

/**
 * Holds the views of activity_vip_setting: the title bar, the privacy switches and the greeting entry.
 */
public final class ActivityVipSettingBinding {
    public final LinearLayout rootView;

    public final TitleBinding inToolbar;

    public final LinearLayout layoutHi;

    public final Switch switchMatchingOff;

    public final Switch switchPositionHide;

    public final Switch switchVipHide;

    public final Switch switchWealthHide;

    public final TextView tvHideLabel;

    public ActivityVipSettingBinding(LinearLayout rootView, TitleBinding inToolbar, LinearLayout layoutHi, Switch switchMatchingOff, Switch switchPositionHide, Switch switchVipHide, Switch switchWealthHide, TextView tvHideLabel) {
        this.rootView = rootView;
        this.inToolbar = inToolbar;
        this.layoutHi = layoutHi;
        this.switchMatchingOff = switchMatchingOff;
        this.switchPositionHide = switchPositionHide;
        this.switchVipHide = switchVipHide;
        this.switchWealthHide = switchWealthHide;
        this.tvHideLabel = tvHideLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVipSettingBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from its layout attributes until
        // some parent adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityVipSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so LayoutParams come from the layout's
        // attributes while the root stays detached until the addView below.
        View root = inflater.inflate(R.layout.activity_vip_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipSettingBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break names the view that was missing.
        missingId:
        {
            id = R.id.in_toolbar;
            View inToolbarView = rootView.findViewById(id);
            if (inToolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout, so TitleBinding binds that view rather than the
            // root.
            TitleBinding inToolbar = TitleBinding.bind(inToolbarView);

            id = R.id.layout_hi;
            LinearLayout layoutHi = rootView.findViewById(id);
            if (layoutHi == null) {
                break missingId;
            }

            id = R.id.switch_matching_off;
            Switch switchMatchingOff = rootView.findViewById(id);
            if (switchMatchingOff == null) {
                break missingId;
            }

            id = R.id.switch_position_hide;
            Switch switchPositionHide = rootView.findViewById(id);
            if (switchPositionHide == null) {
                break missingId;
            }

            id = R.id.switch_vip_hide;
            Switch switchVipHide = rootView.findViewById(id);
            if (switchVipHide == null) {
                break missingId;
            }

            id = R.id.switch_wealth_hide;
            Switch switchWealthHide = rootView.findViewById(id);
            if (switchWealthHide == null) {
                break missingId;
            }

            id = R.id.tv_hide_label;
            TextView tvHideLabel = rootView.findViewById(id);
            if (tvHideLabel == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws a
            // ClassCastException.
            return new ActivityVipSettingBinding((LinearLayout) rootView, inToolbar, layoutHi, switchMatchingOff, switchPositionHide, switchVipHide, switchWealthHide, tvHideLabel);
        }
        // The message carries the full resource name of the first missing view. For example, if
        // switch_vip_hide is absent, the later lookups never run and the name ends in
        // id/switch_vip_hide.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
