/*
 * Implements DynamicService as a stateless pass-through. Each method fetches the API object
 * through ApiClient.getInstance().getApi() when it is called and returns that endpoint's
 * Observable without subscribing, mapping or caching it. Likes, unlikes, replies, comment lists
 * and new comments are routed by the request's type field: "3" picks a card-comment endpoint and
 * other values pick the trends one. A few methods unpack ids from the BaseModel into separate
 * arguments instead of sending the whole object.
 */
package com.ralteno.ddc.model;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseArrayBean;
import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.DynamicService;

public class DynamicModel implements DynamicService {
    /**
     * No request object is taken, so the trends-content endpoint is called with no arguments.
     */
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicDefoult() {
        return ApiClient.getInstance().getApi().getSmTrendsContent();
    }

    /**
     * The type is checked by calling equals on getType(), so the type must be non-null or a
     * NullPointerException is thrown before any request is built. Type "3" goes to
     * likeCardComment.
     */
    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> dianzan(com.ralteno.ddc.bean.BaseModel bean) {

//        type 3为评论的点赞
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().likeCardComment(bean);
        }

        // Every non-null type other than "3", for example "1" or "2", reaches the API's own
        // dianzan endpoint.
        return ApiClient.getInstance().getApi().dianzan(bean);
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> openege(com.ralteno.ddc.bean.BaseModel bean) {
        return null;
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(com.ralteno.ddc.bean.BaseModel bean) {
        // Type "3" loads card replies and any other type loads trends comment replies. As in
        // dianzan, the type must be non-null.
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().getCardReplies(bean);

        } else {
            return ApiClient.getInstance().getApi().getTrendsCommentReplies(bean);

        }
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addCommtent(com.ralteno.ddc.bean.BaseModel bean) {
        // The early return means a type-"3" comment is sent only to addCardComment and never also
        // to addCommtent.
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().addCardComment(bean);

        }
        return ApiClient.getInstance().getApi().addCommtent(bean);

    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addDynamic(com.ralteno.ddc.bean.DynamicModel model) {
        return ApiClient.getInstance().getApi().addDynamic(model);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addCoin(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().addCoin(bean);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> deleteDynamic(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().deleteTrends(bean);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> dianzan_cance(com.ralteno.ddc.bean.BaseModel bean) {
        // This mirrors dianzan. A like and its cancellation must carry the same type, "3" or not,
        // to reach matching card or trends endpoints.
        if (bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().unlikeCardComment(bean);

        }
        return ApiClient.getInstance().getApi().dianzan_cance(bean);

    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getCoinlist(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getTrendsCoinList(bean);

    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicInfo(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getDynamicInfo(bean);

    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getTrendsNotices(model);

    }

    /**
     * Sends exactly the same request as addDynamic. The only difference is that this method is not
     * declared as an interface override.
     */
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> addDynamic2(com.ralteno.ddc.bean.DynamicModel model) {
        return ApiClient.getInstance().getApi().addDynamic(model);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getCommentData(com.ralteno.ddc.bean.BaseModel bean) {
        // This is the only method here that tests the type for null first. A null or non-"3" type
        // loads trends comments, while "3" loads card comments.
        if (bean.getType() != null && bean.getType().equals("3")) {
            return ApiClient.getInstance().getApi().getCardComments(bean);
        } else {
            return ApiClient.getInstance().getApi().getTrendsComments(bean);
        }
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDiainfoData(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getRedPacketDetail(bean);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getCommentMsg(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().getCommentMsg(bean);
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(com.ralteno.ddc.bean.BaseModel bean) {
        return ApiClient.getInstance().getApi().xingGetTaTrends(bean);
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDiamondToSpeak(com.ralteno.ddc.bean.BaseModel model) {
        // Only userId and otherId are taken from the model and passed as two separate arguments.
        // Other fields of the model are not sent.
        return ApiClient.getInstance().getApi().payDiamondToSpeak(model.getUserId(), model.getOtherId());
    }

    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> baoming(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().baoming(model);
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getUserTalk(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getWhoChatList();
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<List<DynamicBean>>> getDynamicData(com.ralteno.ddc.bean.BaseModel model) {
        return ApiClient.getInstance().getApi().getXingTrends(model);
    }
    @Override
    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicInfoEnter(com.ralteno.ddc.bean.BaseModel model) {
        // Sends only the model's userId and trendsId, in that order.
        return ApiClient.getInstance().getApi().enterTrends(model.getUserId(), model.getTrendsId());
    }

    public Observable<com.ralteno.ddc.bean.BaseObjectBean<DynamicBean>> getDynamicInfoLook(com.ralteno.ddc.bean.BaseModel model) {
        // Sends userId together with getMakeFiendSkill() as the second argument.
        return ApiClient.getInstance().getApi().peekTrends(model.getUserId(), model.getMakeFiendSkill());
    }

}
