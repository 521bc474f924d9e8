package unnamed;

import com.ralteno.ddc.bean.Albums;
import com.ralteno.ddc.bean.ArticleCommentBean;
import com.ralteno.ddc.bean.ArticleModel;
import com.ralteno.ddc.bean.ArticleTypeBean;
import com.ralteno.ddc.bean.BalanceBean;
import com.ralteno.ddc.bean.BaseArrayBean;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseListBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DiamondListBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.DynamicModel;
import com.ralteno.ddc.bean.GiftBean;
import com.ralteno.ddc.bean.IMAwardBean;
import com.ralteno.ddc.bean.IncomeDetailBean;
import com.ralteno.ddc.bean.LocationInfo;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.QuickMsgBean;
import com.ralteno.ddc.bean.RedPackInfoBean;
import com.ralteno.ddc.bean.RedPackTaskBean;
import com.ralteno.ddc.bean.RegisterBean;
import com.ralteno.ddc.bean.UserIncomeBean;
import com.ralteno.ddc.bean.UserVideosBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit Service Interface
 */
public interface AppApiService {
    @POST("article/getArticleLabelList")
    ApiCall<BaseObjectBean<ArrayList<ArticleTypeBean>>> getArticleLabelList();

    @POST("http://api.example/lv2/trends/getCommentByTrendsId")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getTrendsComments(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/attentionList/selectMyA")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyAttentionList(@Field("page") int page,
                                                               @Field("rows") int rows,
                                                               @Field("sign") String sign,
                                                               @Field("token") String token,
                                                               @Field("id") String id);

    @POST("http://api.example/lv2/appUser/addPosition")
    ApiCall<BaseObjectBean> addLocation(@Body LocationInfo requestBody);

    @GET("http://api.example/lv2/appUser/getLoginCode")
    ApiCall<BaseObjectBean<LoginBean>> fetchLoginCode(@Query("phone") String phone, @Query("sysNum") String sysNum);


    @POST("http://api.example/lv2/trends/getReplyForTrendsComment")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getTrendsCommentReplies(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/xj/appUser/forgetPassword")
    ApiCall<BaseObjectBean<LoginBean>> resetPassword(@Field("phone") String phone,
                                                     @Field("checkCode") String checkCode,
                                                     @Field("password") String password,
                                                     @Field("password2") String password2,
                                                     @Field("sysNum") String sysNum,
                                                     @Field("sign") String sign);

    @POST("lv2/redPackets/getRedPacketInfo")
    ApiCall<BaseObjectBean<RedPackInfoBean>> getRedPacketInfoByMap(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/appUser/miFriends3")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMiFriends(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/album/getTaAlbum")
    ApiCall<BaseObjectBean<LoginBean>> getOtherAlbum(@Field("sign") String sign,
                                                     @Field("token") String token,
                                                     @Field("userId") String userId,
                                                     @Field("otherId") String otherId);

    @POST("http://api.example/appUser/getMyFriend")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyFriends(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/getPrice")
    ApiCall<BaseObjectBean<String>> getGiftPrice(@Field("giftId") String giftId,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/gift/selectAll")
    ApiCall<BaseObjectBean<LoginBean>> getGiftList(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    @POST("http://api.example/lv2/appUser/regVerificationPhone")
    ApiCall<BaseObjectBean<LoginBean>> verifyPhone(@Body BaseModel requestBody);

    @POST("http://api.example//trends/whoChat")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getWhoChatList();

    @FormUrlEncoded
    @POST("http://api.example/attentionList/remove")
    ApiCall<BaseObjectBean> removeAttention(@Field("sign") String sign,
                                            @Field("token") String token,
                                            @Field("attentionId") String attentionId,
                                            @Field("id") String id);

    @FormUrlEncoded
    @POST("http://api.example/sayHelloTime/diamondToSpeak")
    ApiCall<BaseObjectBean<DynamicBean>> payDiamondToSpeak(@Field("userId") String userId,
                                                           @Field("otherId") String otherId);

    @POST("http://api.example/lv2/makeFriendCard/getReplyForCardComment")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCardReplies(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/attentionList/selectAMy")
    ApiCall<BaseObjectBean<List<BaseBean>>> getFollowersList(@Field("page") int page,
                                                             @Field("rows") int rows,
                                                             @Field("sign") String sign,
                                                             @Field("token") String token,
                                                             @Field("id") String id);

    @FormUrlEncoded
    @POST("http://api.example/appUserOnline/refresh")
    ApiCall<BaseObjectBean<BaseBean>> refreshOnlineStatus(@Field("sign") String sign,
                                                          @Field("token") String token,
                                                          @Field("userId") String userId);

    @POST("lv2/makeFriendCard/getTrendsLabelList")
    ApiCall<BaseObjectBean<ArrayList<BaseBean>>> getTrendsLabels(@Body HashMap<String, Object> map);

    @POST("http://api.example/appUser/getMyBudget")
    ApiCall<BaseObjectBean<ArrayList<UserIncomeBean>>> getMyBudgetIncome(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/diaConsRecord/appUserDiaConsRecord2")
    ApiCall<BaseObjectBean<ArrayList<DiamondListBean>>> getDiamondRecords(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/makeFriendCard/unLaudCardComment")
    ApiCall<BaseObjectBean<DynamicBean>> unlikeCardComment(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("lv2/diaConsRecord/getDiaIncome")
    ApiCall<BaseObjectBean<IncomeDetailBean>> getDiamondIncome(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/gift/selectAll")
    ApiCall<BaseObjectBean<BaseListBean<GiftBean>>> getGiftListPaged(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/appUser/checkPhone")
    ApiCall<BaseObjectBean<LoginBean>> checkPhoneCode(@Field("phone") String phone,
                                                      @Field("checkCode") String checkCode,
                                                      @Field("sign") String sign);

    @POST("http://api.example/lv2/appUser/miFriendsSm")
    ApiCall<BaseObjectBean<ArrayList<BaseBean>>> getSmFriends(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/appUser/forgetPassword")
    ApiCall<BaseObjectBean<LoginBean>> resetAppUserPassword(@Field("phone") String phone,
                                                            @Field("checkCode") String checkCode,
                                                            @Field("password1") String password1,
                                                            @Field("password2") String password2,
                                                            @Field("sysNum") String sysNum,
                                                            @Field("sign") String sign);

    @POST("http://api.example/lv2/trends/trendsCoin")
    ApiCall<BaseObjectBean<DynamicBean>> addCoin(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/addComment")
    ApiCall<BaseObjectBean<DynamicBean>> addCommtent(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/addTrends2")
    ApiCall<BaseObjectBean<DynamicBean>> addDynamic(@Body DynamicModel requestBody);

    @POST("http://api.example/indent/add")
    ApiCall<BaseObjectBean<LoginBean>> addOrder_alipy(@Body BaseModel requestBody);

    @POST("http://api.example/indent/add")
    ApiCall<BaseObjectBean<LoginBean>> addOrder_wx(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/authRealPhoto/addPhoto")
    ApiCall<BaseObjectBean<LoginBean>> addAuthPhoto(@Field("photoAddr") String photoAddr,
                                                    @Field("photoBucket") String photoBucket,
                                                    @Field("photoKey") String photoKey,
                                                    @Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/exchange")
    ApiCall<BaseObjectBean<LoginBean>> exchangeGift(@Field("giftId") String giftId,
                                                    @Field("mobile") String mobile,
                                                    @Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/addCardEnroll")
    ApiCall<BaseObjectBean<DynamicBean>> baoming(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/visitor/record")
    ApiCall<BaseObjectBean<List<BaseBean>>> getVisitorRecords(@Field("page") String page,
                                                              @Field("rows") String rows,
                                                              @Field("sign") String sign,
                                                              @Field("token") String token,
                                                              @Field("type") String type,
                                                              @Field("userId") String userId);

    @POST("lv2/redPackets/addWishList")
    ApiCall<BaseObjectBean<Object>> addWishList(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/authIdCard/addAuthIdCard")
    ApiCall<BaseObjectBean<LoginBean>> cardRenzhen(@Body BaseModel requestBody);

    @POST("http://api.example/complaint/addComplaint")
    ApiCall<BaseObjectBean<LoginBean>> complant(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/diaConsRecord/diaToMoney")
    ApiCall<BaseObjectBean> convertDiamondToMoney(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/blackList/selectAll")
    ApiCall<BaseObjectBean<List<BaseBean>>> getBlackList(@Field("page") int page,
                                                         @Field("rows") int rows,
                                                         @Field("sign") String sign,
                                                         @Field("token") String token,
                                                         @Field("id") String id);

    @POST("http://api.example/userVideo/deleteUserVideo")
    ApiCall<BaseObjectBean<LoginBean>> deleteVideo(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/laudTrendsComment")
    ApiCall<BaseObjectBean<DynamicBean>> dianzan(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/unLaudTrendsComment")
    ApiCall<BaseObjectBean<DynamicBean>> dianzan_cance(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/appUser/checkNick")
    ApiCall<BaseObjectBean<LoginBean>> checkNickname(@Field("nick") String nickname);

    @FormUrlEncoded
    @POST("attentionList/add")
    ApiCall<BaseObjectBean<Object>> addAttention(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("attentionList/remove")
    ApiCall<BaseObjectBean<Object>> removeAttentionByMap(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/lv2/album/xingBarGetTaAlbum")
    ApiCall<BaseObjectBean<LoginBean>> getXingBarOtherAlbum(@Field("sign") String sign,
                                                            @Field("token") String token,
                                                            @Field("userId") String userId,
                                                            @Field("appVersion") int appVersion,
                                                            @Field("mobile") int mobile,
                                                            @Field("otherId") String otherId);

    @POST("http://api.example/lv2/makeFriendCard/sendMyCard")
    ApiCall<BaseObjectBean<LoginBean>> fabuCard(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/lv2/diaConsRecord/getToDayDia")
    ApiCall<BaseObjectBean> getTodayDiamond(@Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/getACard")
    ApiCall<BaseObjectBean<LoginBean>> getCardInfo(@Body BaseModel requestBody);

    @POST("http://api.example/userMassageList/getCommentList")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCommentMsg(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/diaConsRecord/appUserDiaConsRecord2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getDiaIncom(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/androidDiamondPackage/newSelectAll")
    ApiCall<BaseObjectBean<List<BaseBean>>> getDiamondList(@Field("userId") String userId);

    @POST("http://api.example/lv2/trends/xingGetTrendsById")
    ApiCall<BaseObjectBean<DynamicBean>> getDynamicInfo(@Body BaseModel requestBody);

    @POST("http://api.example/globalConfig/get")
    ApiCall<BaseObjectBean<BaseBean>> getGlobal(@Body BaseModel requestBody);

    @POST("http://api.example/trends/getRandNick")
    ApiCall<BaseObjectBean<LoginBean>> getNick();

    @FormUrlEncoded
    @POST("http://api.example/lv2/androidPrice/get")
    ApiCall<BaseObjectBean<BaseBean>> getPrice(@Field("sign") String sign,
                                               @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/getSkillTypeList2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getUserJineng(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/miFriends2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel requestBody);

    @POST("http://api.example/sayHelloTime/userGetSayHelloTime")
    ApiCall<BaseObjectBean<LoginBean>> getUserTime(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/makeFriendCard/getLikeTypeList2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getUserType(@Body BaseModel requestBody);

    @POST("http://api.example/appVersion/getLastVersion")
    ApiCall<BaseObjectBean<BaseBean>> getVersion(@Body BaseModel requestBody);

    @POST("lv2/trends/getAccompanyTrends")
    ApiCall<BaseObjectBean<ArrayList<DynamicBean>>> getAccompanyTrends(@Body HashMap<String, Object> map);

    @POST("http://api.example/sayHello/getOneSayHello")
    ApiCall<BaseObjectBean<List<BaseBean>>> getOneSayHello(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/getOverHead")
    ApiCall<BaseObjectBean<List<BaseBean>>> getOverheadList(@Body BaseModel requestBody);

    @POST("http://api.example/userMassageList/getTongCity")
    ApiCall<BaseObjectBean<List<BaseBean>>> getTongCityList(@Body BaseModel requestBody);

    @POST("article/laudArticleComment")
    ApiCall<BaseObjectBean<Object>> likeArticleComment(@Body HashMap<String, Object> map);

    @POST("http://api.example/appUser/logOff")
    ApiCall<BaseObjectBean<LoginBean>> logOff(@Body BaseModel requestBody);

    @POST("lv2/redPackets/addRedPackets")
    ApiCall<BaseObjectBean<Object>> addRedPackets(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/appUser/getImage")
    ApiCall<BaseObjectBean<BaseBean>> getUserImage(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/authHeadImage/addImage")
    ApiCall<BaseObjectBean<LoginBean>> addAuthImage(@Field("imageAddr") String imageAddr,
                                                    @Field("imageBucket") String imageBucket,
                                                    @Field("imageKey") String imageKey,
                                                    @Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    @POST("http://api.example/lv2/kefu/getCustom")
    ApiCall<BaseObjectBean<LoginBean>> getKefuCustom(@Body BaseModel requestBody);

    @POST("http://api.example/sayHello/queryCanChat")
    ApiCall<BaseObjectBean<LoginBean>> queryCanChat(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/xingGetTaTrends")
    ApiCall<BaseObjectBean<ArrayList<DynamicBean>>> getXingTaTrendsByMap(@Body HashMap<String, Object> map);

    @POST("lv2/appUser/getClockInAward")
    ApiCall<BaseObjectBean<Object>> getClockInAward(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/makeFriendCard/getCommentByCardId")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCardComments(@Body BaseModel requestBody);

    @POST("lv2/appUser/updateVipInfo")
    ApiCall<BaseObjectBean<Object>> updateVipInfo(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/trends/trendsCoin")
    ApiCall<BaseObjectBean<LoginBean>> payTrendsCoin(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/autoAuthRealPhoto")
    ApiCall<BaseObjectBean<LoginBean>> autoAuthRealPhoto(@Body BaseModel requestBody);

    @POST("indent/addFourthPay")
    ApiCall<BaseObjectBean<String>> addFourthPayment(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/appUserDesc/setHide")
    ApiCall<BaseObjectBean<LoginBean>> setHideStatus(@Field("sign") String sign,
                                                     @Field("token") String token,
                                                     @Field("userId") String userId,
                                                     @Field("hide") String hide);

    @POST("lv2/appUser/inquireSMAward")
    ApiCall<BaseObjectBean<IMAwardBean>> inquireSmAward(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/album/deleteAlbum")
    ApiCall<BaseObjectBean<LoginBean>> deleteAlbum(@Field("id") String id,
                                                   @Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/chatEnrollCard")
    ApiCall<BaseObjectBean<LoginBean>> chatEnrollCard(@Body BaseModel requestBody);

    @POST("http://api.example/trendsNotice/appGetTrendsNotice")
    ApiCall<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getTrendsNotices(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/circleBanner/getCircleBanners")
    ApiCall<BaseObjectBean<List<BaseBean>>> getCircleBanners(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/getTrendsCoinList")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getTrendsCoinList(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/drawCash/getBalance")
    ApiCall<BaseObjectBean<LoginBean>> getDrawCashBalance(@Field("token") String token,
                                                          @Field("userId") String userId,
                                                          @Field("sign") String sign);

    @FormUrlEncoded
    @POST("http://api.example/trends/peekOne")
    ApiCall<BaseObjectBean<DynamicBean>> peekTrends(@Field("userId") String userId,
                                                                 @Field("makeFiendSkill") String skill);

    @POST("http://api.example/userVideo/addUserVideo")
    ApiCall<BaseObjectBean<LoginBean>> addUserVideo(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/xingBarMyPage")
    ApiCall<BaseObjectBean<LoginBean>> getXingBarMyPage(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/smGetTrends")
    ApiCall<BaseObjectBean<ArrayList<DynamicBean>>> getSmTrends(@Body HashMap<String, Object> map);

    @POST("article/smGetArticle")
    ApiCall<BaseObjectBean<ArrayList<DynamicBean>>> getSmArticles(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/appUser/passwordLogin")
    ApiCall<BaseObjectBean<LoginBean>> loginWithPassword(@Field("equipmentId") String equipmentId,
                                                         @Field("phone") String phone,
                                                         @Field("sign") String sign,
                                                         @Field("type") String type,
                                                         @Field("comeFrom") String comeFrom,
                                                         @Field("sysNum") String sysNum,
                                                         @Field("password") String password);

    @POST("http://api.example/lv2/appUser/getAuthPower")
    ApiCall<BaseObjectBean<BaseBean>> getAuthPower(@Body BaseModel requestBody);

    @POST("http://api.example/sayHello/firstSayHello")
    ApiCall<BaseObjectBean<LoginBean>> sendFirstSayHello(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/sended")
    ApiCall<BaseObjectBean<List<BaseBean>>> getSentGifts(@Field("page") int page,
                                                         @Field("rows") int rows,
                                                         @Field("sign") String sign,
                                                         @Field("token") String token,
                                                         @Field("userId") String userId);

    @POST("http://api.example/lv2/appUser/seeTaContact")
    ApiCall<BaseObjectBean<BaseBean>> seeTaContact(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/phoneOneLogin")
    ApiCall<BaseObjectBean<LoginBean>> phoneOneLogin(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/xingGetTrends")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getXingTrends(@Body BaseModel requestBody);

    @POST("appUser/smRelation")
    ApiCall<BaseObjectBean<Object>> getSmRelation(@Body HashMap<String, Object> map);

    @POST("article/addBrowse")
    ApiCall<BaseObjectBean<Object>> addArticleBrowse(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/myGift")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyGifts(@Field("page") int page,
                                                       @Field("sign") String sign,
                                                       @Field("rows") int rows,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/sayHello/jingLiaoToUser")
    ApiCall<BaseObjectBean> oneKeySayHi(@Field("userId") String userId,
                                        @Field("otherId") String otherId);

    @POST("lv2/appUser/getLuckyBagAward")
    ApiCall<BaseObjectBean<Object>> getLuckyBagAward(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/trends/deleteComment")
    ApiCall<BaseObjectBean<BaseBean>> deleteTrendsComment(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/xingBarOtherPage")
    ApiCall<BaseObjectBean<LoginBean>> getXingBarOtherPage(@Body BaseModel requestBody);

    @POST("lv2/diaConsRecord/getMoneyByCall")
    ApiCall<BaseObjectBean<MoneyByCallBean>> getMoneyByCall(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/trendsUserAction/deleteAction")
    ApiCall<BaseObjectBean> deleteTrendsAction(@Field("action") String action,
                                               @Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("trendsId") String trendsId,
                                               @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/addFriendCardComment")
    ApiCall<BaseObjectBean<DynamicBean>> addCardComment(@Body BaseModel requestBody);

    @POST("trends/getSMTrendsContent")
    ApiCall<BaseObjectBean<DynamicBean>> getSmTrendsContent();

    @FormUrlEncoded
    @POST("http://api.example/appUser/setUserHello")
    ApiCall<BaseObjectBean> setUserHello(@Field("userId") String userId,
                                         @Field("state") int state);

    @POST("http://api.example/sayHello/diaUnlockSayHello")
    ApiCall<BaseObjectBean<LoginBean>> unlockSayHelloWithDiamond(@Body BaseModel requestBody);

    @POST("appUser/getSmRelationGiftId")
    ApiCall<BaseObjectBean<LoginBean>> getSmRelationGiftId();

    @POST("http://api.example/lv2/diaConsRecord/seeTaWechat")
    ApiCall<BaseObjectBean> seeTaWechat(@Body BaseModel requestBody);

    @POST("lv2/redPackets/grabMediaRedEnvelope")
    ApiCall<BaseObjectBean<RedPackTaskBean>> grabRedEnvelope(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/trends/updateComplaint")
    ApiCall<BaseObjectBean> updateTrendsComplaint(@Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("trendsId") String trendsId,
                                                  @Field("sysNum") String sysNum,
                                                  @Field("initiatorId") String initiatorId);

    @FormUrlEncoded
    @POST("http://api.example/trendsUserAction/addAction")
    ApiCall<BaseObjectBean> addTrendsAction(@Field("action") String action,
                                            @Field("sign") String sign,
                                            @Field("token") String token,
                                            @Field("trendsId") String trendsId,
                                            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/blackList/delete")
    ApiCall<BaseObjectBean> deleteBlack(@Field("sign") String sign,
                                        @Field("blackId") String blackId,
                                        @Field("token") String token,
                                        @Field("sysNum") String sysNum,
                                        @Field("id") String id);

    @POST("lv2/redPackets/untieWishList")
    ApiCall<BaseObjectBean<Object>> untieWishList(@Body HashMap<String, Object> map);

    @POST("appUser/setSayHelloSM")
    ApiCall<BaseObjectBean> setSmSayHello(@Body BaseModel requestBody);

    @POST("article/addComment")
    ApiCall<BaseObjectBean<Object>> addArticleComment(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/trends/enterOne")
    ApiCall<BaseObjectBean<DynamicBean>> enterTrends(@Field("userId") String userId,
                                                   @Field("trendsId") String trendsId);

    @POST("http://api.example/sysUser/getCus")
    ApiCall<BaseObjectBean<List<BaseBean>>> getCustomList();

    @FormUrlEncoded
    @POST("http://api.example/backMoney/add")
    ApiCall<BaseObjectBean<LoginBean>> addBackMoney(@Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("contentNum") String contentNum,
                                                    @Field("kind") String kind,
                                                    @Field("userId") String userId,
                                                    @Field("mobile") String mobile,
                                                    @Field("money") String money,
                                                    @Field("name") String name,
                                                    @Field("type") String type,
                                                    @Field("backContent") String backContent,
                                                    @Field("payImage1") String payImage1,
                                                    @Field("payImage2") String payImage2,
                                                    @Field("payImage3") String payImage3);

    @POST("http://api.example/appUser/setSayHello")
    ApiCall<BaseObjectBean> setSayHello(@Body BaseModel requestBody);

    @GET("http://api.example/lv2/appUser/getModifyCode")
    ApiCall<BaseObjectBean<LoginBean>> getModifyCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    @FormUrlEncoded
    @POST("http://api.example/appUser/checkCodeLogin")
    ApiCall<BaseObjectBean<LoginBean>> loginWithCheckCode(@Field("checkCode") String checkCode,
                                                          @Field("equipmentId") String equipmentId,
                                                          @Field("phone") String phone,
                                                          @Field("sign") String sign,
                                                          @Field("type") String type,
                                                          @Field("sysNum") String sysNum,
                                                          @Field("comeFrom") String comeFrom);

    @POST("article/addArticle")
    ApiCall<BaseObjectBean<Object>> addArticle(@Body ArticleModel model);

    @POST("lv2/redPackets/addRedPacketMedia")
    ApiCall<BaseObjectBean<RedPackTaskBean>> addRedPacketMedia(@Body HashMap<String, Object> map);

    @POST("lv2/trends/accompanyTrends")
    ApiCall<BaseObjectBean<DynamicBean>> addAccompanyTrends(@Body DynamicModel requestBody);

    @POST("http://api.example/lv2/visitor/myVisitorOtherRecord")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyVisitorOtherRecords(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/drawCash/getBalance")
    ApiCall<BaseObjectBean<BalanceBean>> getBalance(@Field("token") String token,
                                                    @Field("userId") String userId,
                                                    @Field("sign") String sign);

    @POST("article/unLaudArticleComment")
    ApiCall<BaseObjectBean<Object>> unlikeArticleComment(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/attentionList/add")
    ApiCall<BaseObjectBean> addAttentionFull(@Field("sign") String sign,
                                       @Field("token") String token,
                                       @Field("attentionId") String attentionId,
                                       @Field("id") String id);

    @FormUrlEncoded
    @POST("http://api.example/gift/buy")
    ApiCall<BaseObjectBean> buyGift(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("giftId") String giftId,
                                    @Field("targetId") String targetId,
                                    @Field("userId") String userId,
                                    @Field("nick") String nick);

    @FormUrlEncoded
    @POST("http://api.example/album/getMyAlbum")
    ApiCall<BaseObjectBean<List<Albums>>> getMyAlbums(@Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/getUserQrCodePush")
    ApiCall<BaseObjectBean<LoginBean>> getUserQrCodePush(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/redPackets/getRedPacketInfo")
    ApiCall<BaseObjectBean<DynamicBean>> getRedPacketDetail(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/diaConsRecord/viewTaVideo")
    ApiCall<BaseObjectBean> viewTaVideoWithDiamond(@Body BaseModel requestBody);

    @POST("lv2/appUser/updateTodayLot")
    ApiCall<BaseObjectBean<Object>> updateTodayLot(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/sayHelloTime/diamondToSpeak")
    ApiCall<BaseObjectBean<LoginBean>> speakWithDiamond(@Field("userId") String userId, @Field("otherId") String otherId);

    @POST("article/addAction")
    ApiCall<BaseObjectBean<Object>> addArticleAction(@Body HashMap<String, Object> map);

    @POST("http://api.example/trends/getDiaryContent")
    ApiCall<BaseObjectBean<DynamicBean>> getDiaryContent();

    @FormUrlEncoded
    @POST("http://api.example/gift/selectVip")
    ApiCall<BaseObjectBean<LoginBean>> getVipGifts(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/drawCash/add")
    ApiCall<BaseObjectBean<LoginBean>> addDrawCash(@Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId,
                                                   @Field("contentNum") String contentNum,
                                                   @Field("kind") String kind,
                                                   @Field("mobile") String mobile,
                                                   @Field("money") String money,
                                                   @Field("name") String name);

    @POST("sayHello/getAutoSayHelloInfo")
    ApiCall<BaseObjectBean<ArrayList<QuickMsgBean>>> getAutoSayHelloInfo(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/appUser/viptime")
    ApiCall<BaseObjectBean> pppo(@Field("sign") String sign,
                                 @Field("token") String token,
                                 @Field("userId") String userId);


    @GET("http://api.example/lv2/appUser/getRegisterCode")
    ApiCall<BaseObjectBean<LoginBean>> fetchRegisterCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    @POST("http://api.example/lv2/makeFriendCard/deleteCardComment")
    ApiCall<BaseObjectBean<BaseBean>> deleteCardComment(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/register")
    ApiCall<BaseObjectBean<LoginBean>> register(@Body RegisterBean requestBody);

    @FormUrlEncoded
    @POST("http://api.example/blackList/add")
    ApiCall<BaseObjectBean<LoginBean>> addBlack(@Field("sign") String sign,
                                                @Field("blackId") String blackId,
                                                @Field("token") String token,
                                                @Field("id") String id);

    @POST("http://api.example/lv2/makeFriendCard/getCardById")
    ApiCall<BaseObjectBean<List<BaseBean>>> seachUserlist(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/sayHelloTime/speakToTimer")
    ApiCall<BaseObjectBean> setHelloTime(@Field("userId") String userId,
                                         @Field("otherId") String otherId);

    @POST("http://api.example/appUser/getMyBudget")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyBudget(@Body BaseModel requestBody);

    @POST("http://api.example/trends/deleteTrends")
    ApiCall<BaseObjectBean<DynamicBean>> deleteTrends(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/makeFriendCard/userSetCard")
    ApiCall<BaseObjectBean<LoginBean>> updateCardinfo(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/updateUserInfo")
    ApiCall<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel requestBody);

    @POST("http://api.example/album/addAlbum")
    ApiCall<BaseObjectBean<LoginBean>> uploadPics(@Body BaseModel requestBody);

    @POST("article/deleteAction")
    ApiCall<BaseObjectBean<Object>> deleteArticleAction(@Body HashMap<String, Object> map);

    @POST("article/getCommentByArticleId")
    ApiCall<BaseObjectBean<ArrayList<ArticleCommentBean>>> getArticleComments(@Body HashMap<String, Object> map);

    @POST("http://api.example/userVideo/viewTaVideo")
    ApiCall<BaseObjectBean<List<UserVideosBean>>> getTaVideos(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/xingGetTaTrends")
    ApiCall<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/updateBgImage")
    ApiCall<BaseObjectBean<LoginBean>> updateBgImage(@Body BaseModel requestBody);

    @POST("http://api.example/feedback/addFeedback")
    ApiCall<BaseObjectBean<LoginBean>> yijianfankui(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/makeFriendCard/laudCardComment")
    ApiCall<BaseObjectBean<DynamicBean>> likeCardComment(@Body BaseModel requestBody);

}
