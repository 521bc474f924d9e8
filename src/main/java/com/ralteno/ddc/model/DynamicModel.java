package com.ralteno.ddc.model;

import com.ralteno.ddc.bean.BaseArrayBean;
import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiClient;
import unnamed.DynamicService;

/**
 * Requests for dynamics, comments, likes and coins. Each method fetches the API from the ApiClient
 * singleton on every call and returns the call it builds; nothing is cached here.
 */
public class DynamicModel implements DynamicService {
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicDefoult() {
        return ApiClient.getInstance().getApi().getDynamicDefault();
    }

    /**
     * bean.getType() must be non-null because equals is called on it, so a null type throws
     * NullPointerException.
     */
    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> dianzan(com.ralteno.ddc.bean.BaseModel bean) {

//        type 3为评论的点赞
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().dianzanComment(bean);
        }

        // Any type other than "3" likes the dynamic itself.
        return ApiClient.getInstance().getApi().dianzan(bean);
    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> openege(com.ralteno.ddc.bean.BaseModel bean) {
        return null;
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(com.ralteno.ddc.bean.BaseModel bean) {
        // Type "3" fetches comments by type and any other value gets the plain list. A null type
        // throws here.
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().getDynamicCommentDataByType(bean);

        } else {
            return ApiClient.getInstance().getApi().getDynamicCommentData(bean);

        }
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addCommtent(com.ralteno.ddc.bean.BaseModel bean) {
        // Type "3" posts a reply to a comment instead of a top-level comment.
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().addCommentReply(bean);

        }
        return ApiClient.getInstance().getApi().addCommtent(bean);

    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addDynamic(com.ralteno.ddc.bean.DynamicModel model) {
        return ApiClient.getInstance().getApi().addDynamic(model);
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addCoin(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().addCoin(bean);
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> deleteDynamic(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().deleteDynamic(bean);
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> dianzan_cance(com.ralteno.ddc.bean.BaseModel bean) {
        // Cancelling mirrors dianzan: type "3" goes to the comment endpoint, so a like and its
        // cancel must carry the same type.
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().dianzanCancelComment(bean);

        }
        return ApiClient.getInstance().getApi().dianzan_cance(bean);

    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getCoinlist(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getCoinList(bean);

    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicInfo(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getDynamicInfo(bean);

    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getBannerDate(model);

    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addDynamic2(com.ralteno.ddc.bean.DynamicModel model) {
        return ApiClient.getInstance().getApi().addDynamic(model);
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getCommentData(com.ralteno.ddc.bean.BaseModel bean) {
        // Unlike the other type checks, this one accepts a null type and treats it as not "3".
        if (bean.getType() != null && bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().getCommentDataByType(bean);
        } else {
            return ApiClient.getInstance().getApi().getCommentData(bean);
        }
    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDiainfoData(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getDiaInfo(bean);
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getCommentMsg(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getCommentMsg(bean);
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().xingGetTaTrends(bean);
    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDiamondToSpeak(com.ralteno.ddc.bean.BaseModel model) {
        // Only userId and otherId are sent; the other model fields are not passed.
        return ApiClient.getInstance().getApi().getDiamondToSpeak(model.getUserId(), model.getOtherId());
    }

    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> baoming(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().baoming(model);
    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getUserTalk(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getUserTalk();
    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getDynamicData(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getDynamicData(model);
    }
    @Override
    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicInfoEnter(com.ralteno.ddc.bean.BaseModel model) {
        // Only userId and trendsId are sent, not the model itself.
        return ApiClient.getInstance().getApi().getDynamicInfoEnter(model.getUserId(), model.getTrendsId());
    }

    public ApiCall<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicInfoLook(com.ralteno.ddc.bean.BaseModel model) {
        // Only userId and makeFiendSkill are sent, not the model itself.
        return ApiClient.getInstance().getApi().getDynamicInfoLook(model.getUserId(), model.getMakeFiendSkill());
    }

}
