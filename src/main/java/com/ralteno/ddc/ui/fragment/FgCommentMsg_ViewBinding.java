/*
 * Looks up the comment-message fragment's views in an inflated layout and writes them into its
 * public fields. It also wires the refresh button's click to the fragment's no-argument
 * onViewClicked. unbind detaches that listener, and the viewRefresh field doubles as the bound or
 * released flag.
 */
package com.ralteno.ddc.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class FgCommentMsg_ViewBinding implements Unbinder {
    /**
     * Holds the refresh button while bound; null means unbind has already run.
     */
    public View viewRefresh;

    public FgCommentMsg_ViewBinding(final FgCommentMsg target, View source) {
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // The button is fetched untyped so that the same instance can be cast for the field and
        // kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The fragment's handler takes no argument, because this is the only click bound
                // here.
                target.onViewClicked();
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", RoundTextView.class);
        target.llNeedOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_need_open_vip, "field 'llNeedOpenVip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind call finds viewRefresh null and throws.
        if (viewRefresh == null) throw new IllegalStateException("Bindings already cleared.");

        // unbind detaches only the button's listener here; the fragment's view fields keep the
        // values the constructor assigned.
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
