/*
 * Forwards VIP price, VIP time and own-page requests to the user API object from
 * ApiClient.getInstance(), returning each Observable without subscribing to it.
 */
package com.ralteno.ddc.model;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import unnamed.ApiClient;
import unnamed.VipApi;

public class VipModel implements VipApi {


    @Override
    public Observable<BaseObjectBean<BaseBean>> getPrice(String price, String sysNum) {
        return ApiClient.getInstance().userApi().getPrice( price,sysNum );
    }
    /**
     * Only sign, token and user id are read from the model.
     */
    @Override
    public Observable<BaseObjectBean> getViptime(BaseModel model) {
        return ApiClient.getInstance().userApi().pppo(model.getSign(),model.getToken(),model.getUserId());
    }

    /**
     * Makes the same getXingBarMyPage request as UserModel.getMyinfo.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model) {
        return ApiClient.getInstance().userApi().getXingBarMyPage(model);
    }

}
