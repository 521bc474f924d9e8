/*
 * Binds FgGiftData's views by id and routes the refresh button's clicks to onViewClicked through a
 * debouncing listener. It must run before the fragment touches any of these fields.
 */
package com.ralteno.ddc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FgGiftData_ViewBinding implements Unbinder {

    public FgGiftData_ViewBinding(final FgGiftData target, View source) {
        // The findRequired lookups throw if the layout lacks the id, so every view here must exist
        // in the fragment's layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        // Keeps a reference to the button that holds the click listener.
        btnRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewInstance) {
                target.onViewClicked();
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    public View btnRefreshView;

    @Override
    public void unbind() {
    }
}
