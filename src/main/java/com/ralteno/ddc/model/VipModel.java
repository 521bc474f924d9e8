package com.ralteno.ddc.model;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import unnamed.ApiCall;
import unnamed.ApiClient;
import unnamed.UserApi2;

/**
 * The VIP calls go through the same userApi() service that UserModel uses.
 */
public class VipModel implements UserApi2 {


    @Override
    public ApiCall<BaseObjectBean<BaseBean>> getPrice(String price, String sysNum) {
        return ApiClient.getInstance().userApi().getPrice( price,sysNum );
    }
    @Override
    public ApiCall<BaseObjectBean> getViptime(BaseModel model) {
        return ApiClient.getInstance().userApi().fetchVipTime(model.getSign(),model.getToken(),model.getUserId());
    }

    @Override
    public ApiCall<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model) {
        // This issues the same request as UserModel.getMyinfo.
        return ApiClient.getInstance().userApi().fetchMyInfo(model);
    }

}
