/*
 * Binds SendGiftListActivity's nine view fields to views found under a root view, and sends clicks
 * on the back icon and the refresh button to onViewClicked. Each lookup fails if the id is absent
 * or the view has a different type, so the layout must carry all nine ids. The two clickable views
 * are also kept here so unbind can remove their listeners. unbind clears target first and throws
 * if it is called a second time.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class SendGiftListActivity_ViewBinding implements Unbinder {
    public SendGiftListActivity target;
    public View topBackView;
    public View refreshView;

    public SendGiftListActivity_ViewBinding(final SendGiftListActivity sendGiftListActivity, View view) {
        this.target = sendGiftListActivity;
        // Fetched as a plain View so that the same object serves both the cast field and the click
        // listener.
        View topBack = Utils.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        sendGiftListActivity.ivTopBack = Utils.castView(topBack, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.topBackView = topBack;
        topBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sendGiftListActivity.onViewClicked(v);
            }
        });
        sendGiftListActivity.tvTopTitle = Utils.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Unlike RijiJinengActivity's binding, tvTopRight gets a field here but no click listener.
        sendGiftListActivity.tvTopRight = Utils.findRequiredViewAsType(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        sendGiftListActivity.ivNodataIcon = Utils.findRequiredViewAsType(view, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        sendGiftListActivity.tvNodataTxt = Utils.findRequiredViewAsType(view, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View refresh = Utils.findRequiredView(view, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        sendGiftListActivity.btnRefresh = Utils.castView(refresh, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        this.refreshView = refresh;
        refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sendGiftListActivity.onViewClicked(v);
            }
        });
        sendGiftListActivity.llNodata = Utils.findRequiredViewAsType(view, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        // This layout uses the id recyclerview, while RijiJinengActivity's binding looks up
        // recycler_view, so each layout must match its own binding.
        sendGiftListActivity.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        sendGiftListActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SendGiftListActivity sendGiftListActivity = this.target;
        if (sendGiftListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the null check, before it can
        // reach the view fields, which are already null.
        this.target = null;
        sendGiftListActivity.ivTopBack = null;
        sendGiftListActivity.tvTopTitle = null;
        sendGiftListActivity.tvTopRight = null;
        sendGiftListActivity.ivNodataIcon = null;
        sendGiftListActivity.tvNodataTxt = null;
        sendGiftListActivity.btnRefresh = null;
        sendGiftListActivity.llNodata = null;
        sendGiftListActivity.recyclerview = null;
        sendGiftListActivity.refreshLayout = null;
        // Detaching the listeners drops their references to the activity before the stored views
        // are nulled.
        this.topBackView.setOnClickListener(null);
        this.topBackView = null;
        this.refreshView.setOnClickListener(null);
        this.refreshView = null;
    }
}
