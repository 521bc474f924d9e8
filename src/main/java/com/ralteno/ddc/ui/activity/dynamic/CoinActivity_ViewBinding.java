/*
 * Connects a CoinActivity to its inflated views. The constructor finds each required view in
 * source by id, casts it to the field's type and stores it on the activity, and three of them also
 * get click listeners that forward to onViewClicked. Those clickable views are kept in this
 * object's fields so unbind can detach their listeners after nulling the activity's view fields.
 * unbind may run once, and a second call throws.
 */
package com.ralteno.ddc.ui.activity.dynamic;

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


public class CoinActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public CoinActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the same views are also stored on the
     * target.
     */
    public View ivTopBackView;
    public View btnRefreshView;
    public View llToubiLayoutView;

    public CoinActivity_ViewBinding(CoinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method from the
        // description string, if the id is absent from the layout. castView throws likewise if the
        // view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The debouncing listener ignores further taps until the main loop has moved on, so a
        // double tap does not run finish or a coin submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a listener are found and cast in one step.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        // Taps on ll_toubi_layout lead to the self-check and submitCoin in CoinActivity.
        view = Utils.findRequiredView(source, R.id.ll_toubi_layout, "field 'llToubiLayout' and method 'onViewClicked'");
        target.llToubiLayout = Utils.castView(view, R.id.ll_toubi_layout, "field 'llToubiLayout'", LinearLayout.class);
        llToubiLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the activity's fields are nulled;
        // a null here means unbind already ran.
        CoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's callbacks see null views, which its tvTopTitle and
        // refreshLayout null checks rely on.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvCoinNum = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.llToubiLayout = null;

        // Listeners are removed from the kept views so they no longer reference the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
        llToubiLayoutView.setOnClickListener(null);
        llToubiLayoutView = null;
    }
}
