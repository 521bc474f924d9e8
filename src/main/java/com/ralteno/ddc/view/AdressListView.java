/*
 * Shows two lists for picking a place: provinces loaded from UserManager under a stored key, and
 * the cities of the chosen province. cityNames is one shared list backing the city adapter.
 * Clicking a province refills it in place and notifies the adapter. Clicking a city hands that
 * name to the registered getCitys listener.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AddressListAdapter;
import unnamed.BaseRecyclerAdapter;
import unnamed.CityAdapter;
import unnamed.UserManager;

public class AdressListView extends LinearLayout {
    public RecyclerView privnceView;
    public RecyclerView cityView;
    public AddressListAdapter provinceAdapter;
    public CityAdapter cityAdapter;

    public List<BaseBean> beans;
    public List<String> cityNames;
    /**
     * Optional; city clicks are ignored while it is null.
     */
    public getCitys cityListener;
    public LinearLayout popLayout;
    public Context context;

    public AdressListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AdressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AdressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The layout is inflated with no parent, so its root layout params are not applied. The whole
     * inflated tree then becomes this view's child.
     */
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.adress_list_layout, null);
        privnceView = view.findViewById(R.id.recycler_privnce_view);
        cityView = view.findViewById(R.id.recycler_city_view);
        popLayout= view.findViewById(R.id.ll_adress_layout_pop);
        privnceView.setLayoutManager(new LinearLayoutManager(context));

        cityView.setLayoutManager(new LinearLayoutManager(context));

        // Must exist before loadData, which fills it and gives it to the city adapter.
        cityNames = new ArrayList<>();

        loadData();
        addView(view);

    }

    public final void loadData() {
        beans = UserManager.getLoginInfoFromKey("xbapp_adress_loacal").getList();

        // The first province's cities are shown at start. The stored list must be non-empty, or
        // get(0) throws.
        cityNames.addAll(beans.get(0).getReal());
        provinceAdapter = new AddressListAdapter(beans);
        // The adapters keep no list given to their constructor: both lists are handed on here.
        provinceAdapter.setData(beans);
        privnceView.setAdapter(provinceAdapter);

        cityAdapter = new CityAdapter(cityNames);
        cityAdapter.setData(cityNames);
        cityView.setAdapter(cityAdapter);

        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Refilling in place keeps the city click handler below reading names from the
                // province currently shown.
                cityNames.clear();
                cityNames.addAll(beans.get(position).getReal());
                cityAdapter.notifyDataSetChanged();
            }
        });
        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (cityListener != null) {
                    cityListener.onCitySelected(cityNames.get(position));
                }
            }
        });


    }

    public void setGetCitys(getCitys cityListener) {
        this.cityListener = cityListener;
    }

    public void setGetPrivence(getPrivence pviListener) {

    }

    public interface getCitys {
        void onCitySelected(String s);
    }

    public interface getPrivence {

    }

}
