/*
 * Implements MainService by forwarding each call to the API object from
 * ApiClient.getInstance().getApi() and returning its Observable untouched, with no state or
 * transformation. Most methods pass the whole BaseModel. getPrice passes its two strings, and
 * refreshOnlineTime unpacks sign, token and userId.
 */
package com.ralteno.ddc.model;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.MainService;

public class MainModel implements MainService {
    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<BaseBean>> getdialogData(com.ralteno.ddc.bean.BaseModel basemodel) {
        // Dialog data is whatever the getAuthPower endpoint returns for this model.
        return ApiClient.getInstance().getApi().getAuthPower(basemodel);
    }


    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<BaseBean>> getVersion(com.ralteno.ddc.bean.BaseModel basemodel) {
        return ApiClient.getInstance().getApi().getVersion(basemodel);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<BaseBean>> getGlobal(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getGlobal(model);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<BaseBean>> getPrice(String symbol, String proportion) {
        return ApiClient.getInstance().getApi().getPrice(symbol, proportion);
    }

    /**
     * The home banner, recommend and same-city lists come from the circle-banner, overhead and
     * tong-city endpoints respectively.
     */
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<BaseBean>>> getHomeBannerList(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getCircleBanners(model);
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<BaseBean>>> getHomeRecommentList(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getOverheadList(model);
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<BaseBean>>> getSameCityList(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getTongCityList(model);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<BaseBean>> refreshOnlineTime(com.ralteno.ddc.bean.BaseModel baseModel) {
        // The model itself is not sent, only its sign, token and userId in that order, so those
        // three fields must be set before calling.
        return ApiClient.getInstance().getApi().refreshOnlineStatus(baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }
}
