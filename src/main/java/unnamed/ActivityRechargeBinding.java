/*
 * Binds the recharge screen's layout into typed view references. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up each required child by id, wraps each
 * included layout in its own binding object and stores everything in final fields. If any view is
 * absent, bind throws a NullPointerException naming the resource of the first id it could not
 * find, so a layout edit that drops or renames one of these views fails on the first inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.app.client.R;

/**
 * 充值页面的视图绑定
 **/
public final class ActivityRechargeBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to RelativeLayout, so the layout's root
     * must be one.
     */
    public final RelativeLayout rootView;

    public final IncludeHeadBinding inHead;

    public final IncludeRechargeBinding inRecharge;

    public final TitleBinding inTitle;

    public final ImageFilterView ivChargeVip;

    public final SmartRefreshLayout refreshLayout;

    public final TextView tvSubmit;

    public ActivityRechargeBinding(RelativeLayout rootView, IncludeHeadBinding inHead,
            IncludeRechargeBinding inRecharge, TitleBinding inTitle, ImageFilterView ivChargeVip,
            SmartRefreshLayout refreshLayout, TextView tvSubmit) {
        this.rootView = rootView;
        this.inHead = inHead;
        this.inRecharge = inRecharge;
        this.inTitle = inTitle;
        this.ivChargeVip = ivChargeVip;
        this.refreshLayout = refreshLayout;
        this.tvSubmit = tvSubmit;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params;
        // attaching is done explicitly below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRechargeBinding bind(View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that was not
        // found, and the code after the block reports it.
        missingId: {
            id = R.id.in_head;
            View inHead = rootView.findViewById(id);
            if (inHead != null) {
                // Each included layout is turned into its own binding object before the next
                // lookup.
                IncludeHeadBinding binding_inHead = IncludeHeadBinding.bind(inHead);
                id = R.id.in_recharge;
                View inRecharge = rootView.findViewById(id);
                if (inRecharge != null) {
                    IncludeRechargeBinding binding_inRecharge = IncludeRechargeBinding.bind(inRecharge);
                    id = R.id.in_title;
                    View inTitle = rootView.findViewById(id);
                    if (inTitle != null) {
                        TitleBinding binding_inTitle = TitleBinding.bind(inTitle);
                        id = R.id.iv_charge_vip;
                        ImageFilterView ivChargeVip = (ImageFilterView) rootView.findViewById(id);
                        if (ivChargeVip == null) {
                            break missingId;
                        }

                        id = R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
                        if (refreshLayout == null) {
                            break missingId;
                        }

                        id = R.id.tv_submit;
                        TextView tvSubmit = (TextView) rootView.findViewById(id);
                        if (tvSubmit == null) {
                            break missingId;
                        }

                        return new ActivityRechargeBinding((RelativeLayout) rootView, binding_inHead,
                                binding_inRecharge, binding_inTitle, ivChargeVip, refreshLayout, tvSubmit);
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
