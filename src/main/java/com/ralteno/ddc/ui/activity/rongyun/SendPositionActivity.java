/*
 * Lets the user pick a location and hands it back to the calling screen. The AMap map is given
 * this activity as its location source. Enabling my-location makes the map call activate, which
 * starts a high-accuracy AMapLocationClient; its fixes arrive in onLocationChanged and update the
 * shared latitude, longitude, cityCode and poiName fields. Those fields, together with pageNum,
 * drive searchPois: an asynchronous search for points of interest within 10000 m that replaces the
 * list on page 1 and appends on later pages. Tapping a row or the top-right button calls
 * returnLocation, which sends the chosen point back as RESULT_OK extras and finishes.
 */
package com.ralteno.ddc.ui.activity.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.base.Baseapplicton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.BaseListAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SendPositionActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(io.rong.callkit.R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    public MyLocationStyle locationStyle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each activity lifecycle call forwarded. Here it gets the saved state so
        // the map can restore itself.
        map.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行map.onResume()，实现地图生命周期管理
        map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state alongside the activity's.
        map.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_postion_layout;
    }

    /**
     * Sets up the title bar, the map and the list. Every callback registered here resets or
     * advances pageNum before calling searchPois, so the page number is set before each request.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        intent.getDoubleExtra("lat", 0);
        intent.getDoubleExtra("lng", 0);
        intent.getStringExtra("cityCode");
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("发送");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        tvTopTitle.setText("位置选择");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // Reuses a map instance that is already held.
        if (aMap == null) {
            aMap = map.getMap();
        }
        // The map starts at zoom level 12 until a fix moves it.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        // With this set, enabling my-location below makes the map call activate, and disabling it
        // calls deactivate.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
         locationStyle = new MyLocationStyle();
        locationStyle.interval(2000);//根据时间间隔，持续定位
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
        locationStyle.showMyLocation(true);
        // Each new position the map reports reloads the list from page 1 around that point. It
        // uses the cityCode stored by the latest onLocationChanged.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                try {
                    pageNum = 1;
                    searchPois(cityCode, location.getLatitude(), location.getLongitude());
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        });
        // The adapter must exist before any search result arrives, because the result callback
        // writes its rows into it.
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 around the last stored coordinates.
                pageNum = 1;
                try {
                    searchPois(cityCode, latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. The callback appends the rows because pageNum
                // is no longer 1.
                pageNum++;
                try {
                    searchPois(cityCode, latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        });
        // The search box is hidden, so the list shows only the nearby points found around the
        // location.
        llSearch.setVisibility(View.GONE);
    }
    public AMap aMap;
    /**
     * The map's callback for drawing the user's position. It is non-null only between activate and
     * deactivate, and onLocationChanged ignores fixes while it is null.
     */
    public OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * The location client is created only on the first activation; a later activate while a client
     * exists just swaps the listener. If construction throws, locationClient stays null, so the
     * next activate tries again.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Because this activity is the client's listener, its fixes arrive in
            // onLocationChanged.
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }
    /**
     * Clears the listener first so a late fix is ignored. Then it stops, destroys and drops the
     * client, so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
    /**
     * Both stay 0.0 until the first successful fix or a row tap. returnLocation treats 0,0 with no
     * name as having no location.
     */
    public double latitude,longitude;
    public String cityCode = "";
    /**
     * Text sent back as the "poi" extra: street plus POI name from a fix, or the row title when a
     * row is picked.
     */
    public String poiName;
    /**
     * Accepts a fix only while the map's listener is set and the fix has error code 0. On an error
     * it shows a toast with the code and message and keeps the previous coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                CommonUtils.showToast("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                return;
            }
            // Passes the fix to the map so it moves its position marker, then stores the fix's
            // values.
            locationChangedListener.onLocationChanged(aMapLocation);
             latitude = aMapLocation.getLatitude();
             cityCode = aMapLocation.getCityCode();
             longitude = aMapLocation.getLongitude();
             poiName = aMapLocation.getStreet()+aMapLocation.getPoiName();
            // The list reloads from page 1 around the new point only when the combined name is
            // non-empty.
            if(!TextUtils.isEmpty(poiName)){
                pageNum = 1;
                try {
                    searchPois(cityCode, latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        }
    }
   // 高德地图poi搜索
    public int pageNum = 1;

    /**
     * Created in initAdapter. The search callback reads and fills its items.
     */
    public BaseListAdapter<PoiItem> adapter;

    /**
     * Builds a query with an empty keyword and type, limited to cityCode, asking for page pageNum
     * at 20 results per page. The query is bounded by a 10000 m circle around the given point and
     * runs asynchronously. A null cityCode skips the search.
     */
    public final void searchPois(final String cityCode, final double latitude, final double longitude) throws AMapException {
        if(cityCode==null){
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(this, query);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000);
        poiSearch.setBound(bound);

        // The result arrives later on this listener. pageNum is read at that moment, and it
        // decides whether the rows replace or extend the list.
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                CommonUtils.showToast("onPoiItemSearched===========" + poiItem.toString());
            }
            @Override
            public void onPoiSearched(final PoiResult poiResult, int i) {
                CommonUtils.showToast("onPoiSearched===========" + poiResult);
                // A failed search (e.g. no network) brings a null result: it counts as no rows.
                List<PoiItem> pois = poiResult != null ? poiResult.getPois() : null;
                if (pageNum == 1) {
                    // Page 1 replaces the rows. The single notifyDataSetChanged at the end redraws
                    // the list for both branches.
                    adapter.getItems().clear();
                    adapter.addItemsSilently(pois);
                } else {
                    if (pois != null) {
                        adapter.addItems(pois);
                    }
                }
                // A page shorter than 20 is treated as the last one. For example, 13 items passes
                // false to setEnableLoadMore and shows the all-loaded toast, while 20 items, or a null list,
                // passes true.
                if (pois != null && pois.size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                    showToast("数据已全部加载");
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Both indicators are finished because the callback does not know whether a
                // refresh or a load-more requested this page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    /**
     * Each row shows the POI title, its distance with an "m" suffix (350 becomes "350m"), and the
     * city, district and snippet joined without separators.
     */
    public final void initAdapter() {
        adapter = new BaseListAdapter<PoiItem>(R.layout.item_choose_location) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PoiViewHolder poiViewHolder  = (PoiViewHolder) holder;
                final PoiItem item = getItems().get(position);
                poiViewHolder.tvName.setText(item.getTitle());
                poiViewHolder.tvDistance.setText(item.getDistance()+"m");
                poiViewHolder.tvAddress.setText(item.getCityName()+item.getAdName()+item.getSnippet());
                // Picking a row overwrites the stored point and name with the row's values and
                // returns right away, without waiting for the top-right button.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        latitude = item.getLatLonPoint().getLatitude();
                        longitude = item.getLatLonPoint().getLongitude();
                        poiName = item.getTitle();
                        returnLocation();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The value of getViewType() is used as the layout resource to inflate, with an
                // inflater taken from the application context.
                return new PoiViewHolder(LayoutInflater.from(Baseapplicton.getContext()).inflate(getViewType(), parent, false));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Looks up the row's views once per holder, so binding only has to set text.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAddressIco;
        public TextView tvName,tvDistance,tvAddress;

        public PoiViewHolder(View view) {
            super(view);
            ivAddressIco = (ImageView) view.findViewById(R.id.iv_address_ico);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
        }
    }
    /**
     * Builds an AMap static-map image URL centred and marked at the point. Longitude comes before
     * latitude, so lat 1.5 and lng 2.5 give location=2.5,1.5 and markers=mid,,A:2.5,1.5, at zoom
     * 16, scale 2 and size 408*240.
     */
    public final String buildStaticMapUrl(double lat, double lng) {
        return new StringBuilder().append("http://restapi.amap.com/v3/staticmap?")
                .append("location=").append(lng).append(",").append(lat)
                .append("&zoom=16&scale=2")
                .append("&size=").append(408).append("*").append(240)
                .append("&markers=mid,,A:").append(lng).append(",").append(lat)
                .append("&key=").append("YOUR_AMAP_WEB_KEY")
                .toString();
    }

    /**
     * The map is destroyed before super.onDestroy. The location client is destroyed here as well
     * if deactivate has not already cleared it.
     */
    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行map.onDestroy()，实现地图生命周期管理
        map.onDestroy();
        if(locationClient!=null){
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
    /**
     * Back leaves without a result. The top-right send button returns the current selection.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                returnLocation();
                break;
        }
    }

    /**
     * Refuses only when latitude and longitude are both exactly 0 and poiName is empty, as happens
     * with no fix and no row picked; it then shows a toast and stays open. Otherwise it sends the
     * extras thumb, lat, lng and poi back with RESULT_OK.
     */
    public final void returnLocation() {
        if (latitude == 0 && longitude == 0&&TextUtils.isEmpty(poiName)) {
            showToast(getString(io.rong.imkit.R.string.rc_location_temp_failed));
        } else {
            Intent intent = new Intent();
            intent.putExtra("thumb", buildStaticMapUrl(latitude, longitude));
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            intent.putExtra("poi", poiName);
            setResult(Activity.RESULT_OK, intent);
            SendPositionActivity.this.finish();
        }
    }

}
