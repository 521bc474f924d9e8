/*
 * Declares the client-side contract for a remote HTTP API as a Retrofit service interface:
 * Retrofit builds the implementation at runtime, and each method describes one request whose reply
 * is parsed into a BaseObjectBean wrapper and handed back through an RxJava 2 Observable. Requests
 * carry their data as form fields (@Field or @FieldMap), as one object serialized into the body
 * (@Body), as GET query parameters, or not at all. Most paths are absolute URLs that override the
 * builder's base URL, while the rest are relative and resolve against it. The interface holds no
 * state, so tokens, signatures and user ids are passed in on each call that needs them.
 */
package unnamed;

import io.reactivex.Observable;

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
    /**
     * Relative path with no parameters: Retrofit resolves it against the base URL set on the
     * builder, which must end in a slash, and sends the POST with an empty body.
     */
    @POST("article/getArticleLabelList")
    Observable<BaseObjectBean<ArrayList<ArticleTypeBean>>> getArticleLabelList();

    /**
     * The whole BaseModel is handed to the converter registered on the Retrofit instance, so which
     * keys reach the server depends on what the caller set on the model and on how that converter
     * treats unset fields.
     */
    @POST("http://api.example/lv2/trends/getCommentByTrendsId")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsComments(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("http://api.example/attentionList/selectMyA")
    Observable<BaseObjectBean<List<BaseBean>>> getMyAttentionList(@Field("page") int page,
                                                               @Field("rows") int rows,
                                                               @Field("sign") String sign,
                                                               @Field("token") String token,
                                                               @Field("id") String id);

    /**
     * The response is a raw BaseObjectBean with no type argument, so the payload is not bound to
     * any bean and callers get it untyped.
     */
    @POST("http://api.example/lv2/appUser/addPosition")
    Observable<BaseObjectBean> addLocation(@Body LocationInfo requestBody);

    /**
     * GET request: phone and sysNum are URL-encoded into the query string, and a null argument is
     * left out of the query instead of being sent empty. getModifyCode and fetchRegisterCode take
     * the same two parameters against other paths.
     */
    @GET("http://api.example/lv2/appUser/getLoginCode")
    Observable<BaseObjectBean<LoginBean>> fetchLoginCode(@Query("phone") String phone, @Query("sysNum") String sysNum);


    /**
     * Same body type and payload shape as getTrendsComments. Only the path differs, so one
     * BaseModel-building routine can serve both.
     */
    @POST("http://api.example/lv2/trends/getReplyForTrendsComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsCommentReplies(@Body BaseModel requestBody);

    /**
     * Sends the keys password and password2. resetAppUserPassword posts to another path and names
     * the first key password1, so the two calls are not interchangeable even though their Java
     * signatures match.
     */
    @FormUrlEncoded
    @POST("http://api.example/xj/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> resetPassword(@Field("phone") String phone,
                                                     @Field("checkCode") String checkCode,
                                                     @Field("password") String password,
                                                     @Field("password2") String password2,
                                                     @Field("sysNum") String sysNum,
                                                     @Field("sign") String sign);

    /**
     * The HashMap is given to the converter as the body, so its keys become the request's
     * top-level names. The relative path resolves against the base URL. getRedPacketDetail posts
     * to the same path segments under an absolute URL with a BaseModel body and a DynamicBean
     * payload.
     */
    @POST("lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<RedPackInfoBean>> getRedPacketInfoByMap(@Body HashMap<String, Object> map);

    /**
     * getUserList posts to the miFriends2 path and getSmFriends to miFriendsSm with a map body.
     * Keep the three paths distinct when editing.
     */
    @POST("http://api.example/lv2/appUser/miFriends3")
    Observable<BaseObjectBean<List<BaseBean>>> getMiFriends(@Body BaseModel requestBody);

    /**
     * The payload is declared as LoginBean, as for many calls here, so that bean's fields decide
     * what the parsed reply keeps.
     */
    @FormUrlEncoded
    @POST("http://api.example/album/getTaAlbum")
    Observable<BaseObjectBean<LoginBean>> getOtherAlbum(@Field("sign") String sign,
                                                     @Field("token") String token,
                                                     @Field("userId") String userId,
                                                     @Field("otherId") String otherId);

    @POST("http://api.example/appUser/getMyFriend")
    Observable<BaseObjectBean<List<BaseBean>>> getMyFriends(@Body BaseModel requestBody);

    /**
     * The payload is declared as String, so the converter must read the server's data value as a
     * single string.
     */
    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/getPrice")
    Observable<BaseObjectBean<String>> getGiftPrice(@Field("giftId") String giftId,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * Shares the gift/selectAll path with getGiftListPaged. This call takes explicit page, rows,
     * token and userId and reads a LoginBean, while the other takes a free field map and reads a
     * BaseListBean of GiftBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/gift/selectAll")
    Observable<BaseObjectBean<LoginBean>> getGiftList(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    @POST("http://api.example/lv2/appUser/regVerificationPhone")
    Observable<BaseObjectBean<LoginBean>> verifyPhone(@Body BaseModel requestBody);

    /**
     * No parameters, so the POST goes out with an empty body.
     */
    @POST("http://api.example//trends/whoChat")
    Observable<BaseObjectBean<List<DynamicBean>>> getWhoChatList();

    /**
     * removeAttentionByMap posts to a relative attentionList/remove with a field map and an Object
     * payload. This variant fixes the four keys and leaves the payload untyped.
     */
    @FormUrlEncoded
    @POST("http://api.example/attentionList/remove")
    Observable<BaseObjectBean> removeAttention(@Field("sign") String sign,
                                            @Field("token") String token,
                                            @Field("attentionId") String attentionId,
                                            @Field("id") String id);

    /**
     * The same path is declared again as speakWithDiamond with the same two fields. The two differ
     * only in the payload type, DynamicBean here and LoginBean there.
     */
    @FormUrlEncoded
    @POST("http://api.example/sayHelloTime/diamondToSpeak")
    Observable<BaseObjectBean<DynamicBean>> payDiamondToSpeak(@Field("userId") String userId,
                                                           @Field("otherId") String otherId);

    @POST("http://api.example/lv2/makeFriendCard/getReplyForCardComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getCardReplies(@Body BaseModel requestBody);

    /**
     * Same five form keys and int page and rows as getMyAttentionList. The two differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("http://api.example/attentionList/selectAMy")
    Observable<BaseObjectBean<List<BaseBean>>> getFollowersList(@Field("page") int page,
                                                             @Field("rows") int rows,
                                                             @Field("sign") String sign,
                                                             @Field("token") String token,
                                                             @Field("id") String id);

    /**
     * With Retrofit's standard RxJava 2 adapter the Observable is cold, so nothing is sent until
     * subscription and each new subscription sends a new request. Repeated refreshes therefore
     * need repeated subscriptions.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUserOnline/refresh")
    Observable<BaseObjectBean<BaseBean>> refreshOnlineStatus(@Field("sign") String sign,
                                                          @Field("token") String token,
                                                          @Field("userId") String userId);

    /**
     * Map body on a relative path. The keys the server expects are set by the caller, not declared
     * here.
     */
    @POST("lv2/makeFriendCard/getTrendsLabelList")
    Observable<BaseObjectBean<ArrayList<BaseBean>>> getTrendsLabels(@Body HashMap<String, Object> map);

    /**
     * Shares the appUser/getMyBudget path with getMyBudget. This one sends a map and reads an
     * ArrayList of UserIncomeBean, while that one sends a BaseModel and reads a List of BaseBean.
     */
    @POST("http://api.example/appUser/getMyBudget")
    Observable<BaseObjectBean<ArrayList<UserIncomeBean>>> getMyBudgetIncome(@Body HashMap<String, Object> map);

    /**
     * getDiaIncom posts to the same appUserDiaConsRecord2 path with a BaseModel body and a List of
     * BaseBean payload.
     */
    @POST("http://api.example/lv2/diaConsRecord/appUserDiaConsRecord2")
    Observable<BaseObjectBean<ArrayList<DiamondListBean>>> getDiamondRecords(@Body HashMap<String, Object> map);

    /**
     * Counterpart of likeCardComment. Both send a BaseModel and read a DynamicBean, differing in
     * path.
     */
    @POST("http://api.example/lv2/makeFriendCard/unLaudCardComment")
    Observable<BaseObjectBean<DynamicBean>> unlikeCardComment(@Body BaseModel requestBody);

    @FormUrlEncoded
    @POST("lv2/diaConsRecord/getDiaIncome")
    Observable<BaseObjectBean<IncomeDetailBean>> getDiamondIncome(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("http://api.example/gift/selectAll")
    Observable<BaseObjectBean<BaseListBean<GiftBean>>> getGiftListPaged(@FieldMap HashMap<String, Object> map);

    /**
     * Sends phone, checkCode and sign as form fields. The reply is parsed as LoginBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/checkPhone")
    Observable<BaseObjectBean<LoginBean>> checkPhoneCode(@Field("phone") String phone,
                                                      @Field("checkCode") String checkCode,
                                                      @Field("sign") String sign);

    @POST("http://api.example/lv2/appUser/miFriendsSm")
    Observable<BaseObjectBean<ArrayList<BaseBean>>> getSmFriends(@Body HashMap<String, Object> map);

    /**
     * Differs from resetPassword in its path and in naming the first password key password1. Both
     * send six fields in the same order.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> resetAppUserPassword(@Field("phone") String phone,
                                                            @Field("checkCode") String checkCode,
                                                            @Field("password1") String password1,
                                                            @Field("password2") String password2,
                                                            @Field("sysNum") String sysNum,
                                                            @Field("sign") String sign);

    /**
     * payTrendsCoin declares the same path and body type but reads LoginBean. Here the payload is
     * parsed as DynamicBean.
     */
    @POST("http://api.example/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<DynamicBean>> addCoin(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/addComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent(@Body BaseModel requestBody);

    /**
     * Sends a DynamicModel instead of a BaseModel. addAccompanyTrends posts the same model type to
     * a relative path.
     */
    @POST("http://api.example/lv2/trends/addTrends2")
    Observable<BaseObjectBean<DynamicBean>> addDynamic(@Body DynamicModel requestBody);

    /**
     * Declared identically to addOrder_wx: same path, body type and payload. Any difference
     * between the two requests comes only from the BaseModel contents the caller fills in.
     */
    @POST("http://api.example/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(@Body BaseModel requestBody);

    @POST("http://api.example/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_wx(@Body BaseModel requestBody);

    /**
     * Six string form fields. addAuthImage uses the same layout with image keys to another path.
     */
    @FormUrlEncoded
    @POST("http://api.example/authRealPhoto/addPhoto")
    Observable<BaseObjectBean<LoginBean>> addAuthPhoto(@Field("photoAddr") String photoAddr,
                                                    @Field("photoBucket") String photoBucket,
                                                    @Field("photoKey") String photoKey,
                                                    @Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    /**
     * Five string form fields, including mobile as text. The reply is parsed as LoginBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/exchange")
    Observable<BaseObjectBean<LoginBean>> exchangeGift(@Field("giftId") String giftId,
                                                    @Field("mobile") String mobile,
                                                    @Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/addCardEnroll")
    Observable<BaseObjectBean<DynamicBean>> baoming(@Body BaseModel requestBody);

    /**
     * page and rows are Strings here rather than ints, so the caller formats them and they are
     * sent verbatim. A null value drops that field from the form.
     */
    @FormUrlEncoded
    @POST("http://api.example/visitor/record")
    Observable<BaseObjectBean<List<BaseBean>>> getVisitorRecords(@Field("page") String page,
                                                              @Field("rows") String rows,
                                                              @Field("sign") String sign,
                                                              @Field("token") String token,
                                                              @Field("type") String type,
                                                              @Field("userId") String userId);

    /**
     * Declared payload is Object, so the converter chooses its runtime representation and callers
     * must cast or inspect it.
     */
    @POST("lv2/redPackets/addWishList")
    Observable<BaseObjectBean<Object>> addWishList(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/authIdCard/addAuthIdCard")
    Observable<BaseObjectBean<LoginBean>> cardRenzhen(@Body BaseModel requestBody);

    @POST("http://api.example/complaint/addComplaint")
    Observable<BaseObjectBean<LoginBean>> complant(@Body BaseModel requestBody);

    /**
     * Raw BaseObjectBean again: the caller gets the wrapper with an untyped payload.
     */
    @POST("http://api.example/lv2/diaConsRecord/diaToMoney")
    Observable<BaseObjectBean> convertDiamondToMoney(@Body BaseModel requestBody);

    /**
     * Paged like the attention lists: int page and rows, plus sign, token and id as text.
     */
    @FormUrlEncoded
    @POST("http://api.example/blackList/selectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getBlackList(@Field("page") int page,
                                                         @Field("rows") int rows,
                                                         @Field("sign") String sign,
                                                         @Field("token") String token,
                                                         @Field("id") String id);

    @POST("http://api.example/userVideo/deleteUserVideo")
    Observable<BaseObjectBean<LoginBean>> deleteVideo(@Body BaseModel requestBody);

    /**
     * dianzan and dianzan_cance post the same BaseModel type to laudTrendsComment and
     * unLaudTrendsComment and both read a DynamicBean.
     */
    @POST("http://api.example/lv2/trends/laudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/unLaudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(@Body BaseModel requestBody);

    /**
     * The Java parameter is nickname, but the wire key is nick. The annotation string, not the
     * parameter name, decides the key.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/checkNick")
    Observable<BaseObjectBean<LoginBean>> checkNickname(@Field("nick") String nickname);

    /**
     * Relative-path variant taking a field map. addAttentionFull posts to an absolute
     * attentionList/add with four fixed keys and a raw payload.
     */
    @FormUrlEncoded
    @POST("attentionList/add")
    Observable<BaseObjectBean<Object>> addAttention(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("attentionList/remove")
    Observable<BaseObjectBean<Object>> removeAttentionByMap(@FieldMap HashMap<String, Object> map);

    /**
     * appVersion and mobile are ints, sent as decimal text. The other four arguments are strings.
     */
    @FormUrlEncoded
    @POST("http://api.example/lv2/album/xingBarGetTaAlbum")
    Observable<BaseObjectBean<LoginBean>> getXingBarOtherAlbum(@Field("sign") String sign,
                                                            @Field("token") String token,
                                                            @Field("userId") String userId,
                                                            @Field("appVersion") int appVersion,
                                                            @Field("mobile") int mobile,
                                                            @Field("otherId") String otherId);

    @POST("http://api.example/lv2/makeFriendCard/sendMyCard")
    Observable<BaseObjectBean<LoginBean>> fabuCard(@Body BaseModel requestBody);

    /**
     * Sends only userId. The payload is untyped.
     */
    @FormUrlEncoded
    @POST("http://api.example/lv2/diaConsRecord/getToDayDia")
    Observable<BaseObjectBean> getTodayDiamond(@Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/getACard")
    Observable<BaseObjectBean<LoginBean>> getCardInfo(@Body BaseModel requestBody);

    @POST("http://api.example/userMassageList/getCommentList")
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(@Body BaseModel requestBody);

    /**
     * Same path as getDiamondRecords but with a BaseModel body and a List of BaseBean payload.
     */
    @POST("http://api.example/lv2/diaConsRecord/appUserDiaConsRecord2")
    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(@Body BaseModel requestBody);

    /**
     * Sends only userId as a form field. The result is a List of BaseBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/androidDiamondPackage/newSelectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(@Field("userId") String userId);

    @POST("http://api.example/lv2/trends/xingGetTrendsById")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(@Body BaseModel requestBody);

    /**
     * BaseModel body with a single BaseBean payload.
     */
    @POST("http://api.example/globalConfig/get")
    Observable<BaseObjectBean<BaseBean>> getGlobal(@Body BaseModel requestBody);

    /**
     * No parameters and an empty POST body. The result is parsed as LoginBean.
     */
    @POST("http://api.example/trends/getRandNick")
    Observable<BaseObjectBean<LoginBean>> getNick();

    /**
     * Sends sign and userId without a token field.
     */
    @FormUrlEncoded
    @POST("http://api.example/lv2/androidPrice/get")
    Observable<BaseObjectBean<BaseBean>> getPrice(@Field("sign") String sign,
                                               @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/getSkillTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/miFriends2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel requestBody);

    @POST("http://api.example/sayHelloTime/userGetSayHelloTime")
    Observable<BaseObjectBean<LoginBean>> getUserTime(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/makeFriendCard/getLikeTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserType(@Body BaseModel requestBody);

    /**
     * BaseModel body. The reply is a single BaseBean.
     */
    @POST("http://api.example/appVersion/getLastVersion")
    Observable<BaseObjectBean<BaseBean>> getVersion(@Body BaseModel requestBody);

    /**
     * Relative path with a map body, reading an ArrayList of DynamicBean. addAccompanyTrends
     * writes to a neighbouring path with a DynamicModel.
     */
    @POST("lv2/trends/getAccompanyTrends")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getAccompanyTrends(@Body HashMap<String, Object> map);

    @POST("http://api.example/sayHello/getOneSayHello")
    Observable<BaseObjectBean<List<BaseBean>>> getOneSayHello(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/getOverHead")
    Observable<BaseObjectBean<List<BaseBean>>> getOverheadList(@Body BaseModel requestBody);

    @POST("http://api.example/userMassageList/getTongCity")
    Observable<BaseObjectBean<List<BaseBean>>> getTongCityList(@Body BaseModel requestBody);

    /**
     * unlikeArticleComment posts to unLaudArticleComment with the same map-body, Object-payload
     * shape.
     */
    @POST("article/laudArticleComment")
    Observable<BaseObjectBean<Object>> likeArticleComment(@Body HashMap<String, Object> map);

    @POST("http://api.example/appUser/logOff")
    Observable<BaseObjectBean<LoginBean>> logOff(@Body BaseModel requestBody);

    @POST("lv2/redPackets/addRedPackets")
    Observable<BaseObjectBean<Object>> addRedPackets(@Body HashMap<String, Object> map);

    /**
     * A single userId form field.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/getImage")
    Observable<BaseObjectBean<BaseBean>> getUserImage(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("http://api.example/authHeadImage/addImage")
    Observable<BaseObjectBean<LoginBean>> addAuthImage(@Field("imageAddr") String imageAddr,
                                                    @Field("imageBucket") String imageBucket,
                                                    @Field("imageKey") String imageKey,
                                                    @Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    @POST("http://api.example/lv2/kefu/getCustom")
    Observable<BaseObjectBean<LoginBean>> getKefuCustom(@Body BaseModel requestBody);

    @POST("http://api.example/sayHello/queryCanChat")
    Observable<BaseObjectBean<LoginBean>> queryCanChat(@Body BaseModel requestBody);

    /**
     * Shares the xingGetTaTrends path with xingGetTaTrends. This one sends a map and reads an
     * ArrayList, that one a BaseModel and a List, both of DynamicBean.
     */
    @POST("http://api.example/lv2/trends/xingGetTaTrends")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getXingTaTrendsByMap(@Body HashMap<String, Object> map);

    /**
     * Relative path, map body and untyped Object payload, like the other lv2/appUser award calls
     * in this interface.
     */
    @POST("lv2/appUser/getClockInAward")
    Observable<BaseObjectBean<Object>> getClockInAward(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/makeFriendCard/getCommentByCardId")
    Observable<BaseObjectBean<List<DynamicBean>>> getCardComments(@Body BaseModel requestBody);

    @POST("lv2/appUser/updateVipInfo")
    Observable<BaseObjectBean<Object>> updateVipInfo(@Body HashMap<String, Object> map);

    @POST("http://api.example/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<LoginBean>> payTrendsCoin(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/autoAuthRealPhoto")
    Observable<BaseObjectBean<LoginBean>> autoAuthRealPhoto(@Body BaseModel requestBody);

    /**
     * A relative path with a BaseModel body. The payload is read as a plain String.
     */
    @POST("indent/addFourthPay")
    Observable<BaseObjectBean<String>> addFourthPayment(@Body BaseModel requestBody);

    /**
     * hide is passed as a String and sent as given.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUserDesc/setHide")
    Observable<BaseObjectBean<LoginBean>> setHideStatus(@Field("sign") String sign,
                                                     @Field("token") String token,
                                                     @Field("userId") String userId,
                                                     @Field("hide") String hide);

    /**
     * Map body. The payload is parsed into IMAwardBean.
     */
    @POST("lv2/appUser/inquireSMAward")
    Observable<BaseObjectBean<IMAwardBean>> inquireSmAward(@Body HashMap<String, Object> map);

    /**
     * Four string form fields, with id first.
     */
    @FormUrlEncoded
    @POST("http://api.example/album/deleteAlbum")
    Observable<BaseObjectBean<LoginBean>> deleteAlbum(@Field("id") String id,
                                                   @Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/chatEnrollCard")
    Observable<BaseObjectBean<LoginBean>> chatEnrollCard(@Body BaseModel requestBody);

    /**
     * The payload element is the nested type BaseArrayBean.BannerBean.
     */
    @POST("http://api.example/trendsNotice/appGetTrendsNotice")
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getTrendsNotices(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/circleBanner/getCircleBanners")
    Observable<BaseObjectBean<List<BaseBean>>> getCircleBanners(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/getTrendsCoinList")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsCoinList(@Body BaseModel requestBody);

    /**
     * Same path and fields as getBalance. This one parses the payload as LoginBean, that one as
     * BalanceBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/drawCash/getBalance")
    Observable<BaseObjectBean<LoginBean>> getDrawCashBalance(@Field("token") String token,
                                                          @Field("userId") String userId,
                                                          @Field("sign") String sign);

    /**
     * The wire key is makeFiendSkill, as written in the annotation, while the Java parameter is
     * named skill. Changing the key string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("http://api.example/trends/peekOne")
    Observable<BaseObjectBean<DynamicBean>> peekTrends(@Field("userId") String userId,
                                                                 @Field("makeFiendSkill") String skill);

    @POST("http://api.example/userVideo/addUserVideo")
    Observable<BaseObjectBean<LoginBean>> addUserVideo(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/xingBarMyPage")
    Observable<BaseObjectBean<LoginBean>> getXingBarMyPage(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/smGetTrends")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getSmTrends(@Body HashMap<String, Object> map);

    @POST("article/smGetArticle")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getSmArticles(@Body HashMap<String, Object> map);

    /**
     * Seven string form fields encoded in this order, with password sent as an ordinary form value
     * in the request body.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/passwordLogin")
    Observable<BaseObjectBean<LoginBean>> loginWithPassword(@Field("equipmentId") String equipmentId,
                                                         @Field("phone") String phone,
                                                         @Field("sign") String sign,
                                                         @Field("type") String type,
                                                         @Field("comeFrom") String comeFrom,
                                                         @Field("sysNum") String sysNum,
                                                         @Field("password") String password);

    @POST("http://api.example/lv2/appUser/getAuthPower")
    Observable<BaseObjectBean<BaseBean>> getAuthPower(@Body BaseModel requestBody);

    @POST("http://api.example/sayHello/firstSayHello")
    Observable<BaseObjectBean<LoginBean>> sendFirstSayHello(@Body BaseModel requestBody);

    /**
     * Same paging layout as the attention lists, with userId as the last key.
     */
    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/sended")
    Observable<BaseObjectBean<List<BaseBean>>> getSentGifts(@Field("page") int page,
                                                         @Field("rows") int rows,
                                                         @Field("sign") String sign,
                                                         @Field("token") String token,
                                                         @Field("userId") String userId);

    @POST("http://api.example/lv2/appUser/seeTaContact")
    Observable<BaseObjectBean<BaseBean>> seeTaContact(@Body BaseModel requestBody);

    /**
     * Whole-model body. The reply is parsed as LoginBean.
     */
    @POST("http://api.example/lv2/appUser/phoneOneLogin")
    Observable<BaseObjectBean<LoginBean>> phoneOneLogin(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/trends/xingGetTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> getXingTrends(@Body BaseModel requestBody);

    /**
     * Relative path without the lv2 segment used by most other relative calls, so it resolves to a
     * different prefix under the same base URL.
     */
    @POST("appUser/smRelation")
    Observable<BaseObjectBean<Object>> getSmRelation(@Body HashMap<String, Object> map);

    @POST("article/addBrowse")
    Observable<BaseObjectBean<Object>> addArticleBrowse(@Body HashMap<String, Object> map);

    /**
     * Declares sign before rows, so the form is encoded as page, sign, rows, token, userId. That
     * order differs from getSentGifts.
     */
    @FormUrlEncoded
    @POST("http://api.example/manGiftDepot/myGift")
    Observable<BaseObjectBean<List<BaseBean>>> getMyGifts(@Field("page") int page,
                                                       @Field("sign") String sign,
                                                       @Field("rows") int rows,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);

    /**
     * Two form fields. The payload is untyped.
     */
    @FormUrlEncoded
    @POST("http://api.example/sayHello/jingLiaoToUser")
    Observable<BaseObjectBean> oneKeySayHi(@Field("userId") String userId,
                                        @Field("otherId") String otherId);

    @POST("lv2/appUser/getLuckyBagAward")
    Observable<BaseObjectBean<Object>> getLuckyBagAward(@Body HashMap<String, Object> map);

    /**
     * deleteCardComment posts the same body type to a makeFriendCard path and reads the same
     * BaseBean payload.
     */
    @POST("http://api.example/lv2/trends/deleteComment")
    Observable<BaseObjectBean<BaseBean>> deleteTrendsComment(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/xingBarOtherPage")
    Observable<BaseObjectBean<LoginBean>> getXingBarOtherPage(@Body BaseModel requestBody);

    @POST("lv2/diaConsRecord/getMoneyByCall")
    Observable<BaseObjectBean<MoneyByCallBean>> getMoneyByCall(@Body HashMap<String, Object> map);

    /**
     * addTrendsAction sends the same five keys in the same order to addAction. Only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("http://api.example/trendsUserAction/deleteAction")
    Observable<BaseObjectBean> deleteTrendsAction(@Field("action") String action,
                                               @Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("trendsId") String trendsId,
                                               @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/addFriendCardComment")
    Observable<BaseObjectBean<DynamicBean>> addCardComment(@Body BaseModel requestBody);

    /**
     * No parameters, relative path and an empty body.
     */
    @POST("trends/getSMTrendsContent")
    Observable<BaseObjectBean<DynamicBean>> getSmTrendsContent();

    /**
     * state is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/setUserHello")
    Observable<BaseObjectBean> setUserHello(@Field("userId") String userId,
                                         @Field("state") int state);

    @POST("http://api.example/sayHello/diaUnlockSayHello")
    Observable<BaseObjectBean<LoginBean>> unlockSayHelloWithDiamond(@Body BaseModel requestBody);

    /**
     * No parameters, empty body on a relative path. The reply is parsed as LoginBean.
     */
    @POST("appUser/getSmRelationGiftId")
    Observable<BaseObjectBean<LoginBean>> getSmRelationGiftId();

    @POST("http://api.example/lv2/diaConsRecord/seeTaWechat")
    Observable<BaseObjectBean> seeTaWechat(@Body BaseModel requestBody);

    /**
     * Map body. The payload is RedPackTaskBean, the same type addRedPacketMedia returns.
     */
    @POST("lv2/redPackets/grabMediaRedEnvelope")
    Observable<BaseObjectBean<RedPackTaskBean>> grabRedEnvelope(@Body HashMap<String, Object> map);

    /**
     * Five string form fields, including initiatorId.
     */
    @FormUrlEncoded
    @POST("http://api.example/trends/updateComplaint")
    Observable<BaseObjectBean> updateTrendsComplaint(@Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("trendsId") String trendsId,
                                                  @Field("sysNum") String sysNum,
                                                  @Field("initiatorId") String initiatorId);

    @FormUrlEncoded
    @POST("http://api.example/trendsUserAction/addAction")
    Observable<BaseObjectBean> addTrendsAction(@Field("action") String action,
                                            @Field("sign") String sign,
                                            @Field("token") String token,
                                            @Field("trendsId") String trendsId,
                                            @Field("userId") String userId);

    /**
     * Sends sysNum in addition to the fields addBlack uses, so the two calls do not share one key
     * set.
     */
    @FormUrlEncoded
    @POST("http://api.example/blackList/delete")
    Observable<BaseObjectBean> deleteBlack(@Field("sign") String sign,
                                        @Field("blackId") String blackId,
                                        @Field("token") String token,
                                        @Field("sysNum") String sysNum,
                                        @Field("id") String id);

    @POST("lv2/redPackets/untieWishList")
    Observable<BaseObjectBean<Object>> untieWishList(@Body HashMap<String, Object> map);

    /**
     * Relative path with a BaseModel body. setSayHello posts the same body type to an absolute
     * appUser/setSayHello.
     */
    @POST("appUser/setSayHelloSM")
    Observable<BaseObjectBean> setSmSayHello(@Body BaseModel requestBody);

    @POST("article/addComment")
    Observable<BaseObjectBean<Object>> addArticleComment(@Body HashMap<String, Object> map);

    /**
     * userId and trendsId as form fields. The reply is parsed as DynamicBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/trends/enterOne")
    Observable<BaseObjectBean<DynamicBean>> enterTrends(@Field("userId") String userId,
                                                   @Field("trendsId") String trendsId);

    /**
     * No parameters. The reply is a List of BaseBean.
     */
    @POST("http://api.example/sysUser/getCus")
    Observable<BaseObjectBean<List<BaseBean>>> getCustomList();

    /**
     * Thirteen string form fields in this order. payImage1 to payImage3 are separate keys, and any
     * of them passed as null is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("http://api.example/backMoney/add")
    Observable<BaseObjectBean<LoginBean>> addBackMoney(@Field("sign") String sign,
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
    Observable<BaseObjectBean> setSayHello(@Body BaseModel requestBody);

    /**
     * GET with phone and sysNum in the query string, the same pair fetchLoginCode uses.
     */
    @GET("http://api.example/lv2/appUser/getModifyCode")
    Observable<BaseObjectBean<LoginBean>> getModifyCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    /**
     * Field order differs from loginWithPassword: checkCode comes first and comeFrom last.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/checkCodeLogin")
    Observable<BaseObjectBean<LoginBean>> loginWithCheckCode(@Field("checkCode") String checkCode,
                                                          @Field("equipmentId") String equipmentId,
                                                          @Field("phone") String phone,
                                                          @Field("sign") String sign,
                                                          @Field("type") String type,
                                                          @Field("sysNum") String sysNum,
                                                          @Field("comeFrom") String comeFrom);

    /**
     * Sends an ArticleModel as the body, a model type no other call here uses.
     */
    @POST("article/addArticle")
    Observable<BaseObjectBean<Object>> addArticle(@Body ArticleModel model);

    @POST("lv2/redPackets/addRedPacketMedia")
    Observable<BaseObjectBean<RedPackTaskBean>> addRedPacketMedia(@Body HashMap<String, Object> map);

    @POST("lv2/trends/accompanyTrends")
    Observable<BaseObjectBean<DynamicBean>> addAccompanyTrends(@Body DynamicModel requestBody);

    @POST("http://api.example/lv2/visitor/myVisitorOtherRecord")
    Observable<BaseObjectBean<List<BaseBean>>> getMyVisitorOtherRecords(@Body BaseModel requestBody);

    /**
     * Same path and fields as getDrawCashBalance, but the payload is bound to BalanceBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/drawCash/getBalance")
    Observable<BaseObjectBean<BalanceBean>> getBalance(@Field("token") String token,
                                                    @Field("userId") String userId,
                                                    @Field("sign") String sign);

    @POST("article/unLaudArticleComment")
    Observable<BaseObjectBean<Object>> unlikeArticleComment(@Body HashMap<String, Object> map);

    /**
     * Absolute counterpart of addAttention, with the four keys spelled out and a raw payload.
     */
    @FormUrlEncoded
    @POST("http://api.example/attentionList/add")
    Observable<BaseObjectBean> addAttentionFull(@Field("sign") String sign,
                                       @Field("token") String token,
                                       @Field("attentionId") String attentionId,
                                       @Field("id") String id);

    /**
     * Six string form fields, ending with nick.
     */
    @FormUrlEncoded
    @POST("http://api.example/gift/buy")
    Observable<BaseObjectBean> buyGift(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("giftId") String giftId,
                                    @Field("targetId") String targetId,
                                    @Field("userId") String userId,
                                    @Field("nick") String nick);

    /**
     * The payload is a List of Albums.
     */
    @FormUrlEncoded
    @POST("http://api.example/album/getMyAlbum")
    Observable<BaseObjectBean<List<Albums>>> getMyAlbums(@Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);

    @POST("http://api.example/lv2/makeFriendCard/getUserQrCodePush")
    Observable<BaseObjectBean<LoginBean>> getUserQrCodePush(@Body BaseModel requestBody);

    /**
     * Absolute counterpart of getRedPacketInfoByMap, with a BaseModel body and a DynamicBean
     * payload.
     */
    @POST("http://api.example/lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<DynamicBean>> getRedPacketDetail(@Body BaseModel requestBody);

    /**
     * Untyped payload. getTaVideos posts to a userVideo path of the same final name and reads a
     * List of UserVideosBean.
     */
    @POST("http://api.example/lv2/diaConsRecord/viewTaVideo")
    Observable<BaseObjectBean> viewTaVideoWithDiamond(@Body BaseModel requestBody);

    @POST("lv2/appUser/updateTodayLot")
    Observable<BaseObjectBean<Object>> updateTodayLot(@Body HashMap<String, Object> map);

    /**
     * Same path and fields as payDiamondToSpeak, with the payload parsed as LoginBean instead of
     * DynamicBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/sayHelloTime/diamondToSpeak")
    Observable<BaseObjectBean<LoginBean>> speakWithDiamond(@Field("userId") String userId, @Field("otherId") String otherId);

    /**
     * deleteArticleAction posts the same map-body, Object-payload shape to article/deleteAction.
     */
    @POST("article/addAction")
    Observable<BaseObjectBean<Object>> addArticleAction(@Body HashMap<String, Object> map);

    /**
     * No parameters. The reply is a single DynamicBean.
     */
    @POST("http://api.example/trends/getDiaryContent")
    Observable<BaseObjectBean<DynamicBean>> getDiaryContent();

    /**
     * Same four fields and field order as getGiftList, on the gift/selectVip path.
     */
    @FormUrlEncoded
    @POST("http://api.example/gift/selectVip")
    Observable<BaseObjectBean<LoginBean>> getVipGifts(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    /**
     * Eight string form fields. Unlike addBackMoney it has no type, backContent or image keys.
     */
    @FormUrlEncoded
    @POST("http://api.example/drawCash/add")
    Observable<BaseObjectBean<LoginBean>> addDrawCash(@Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId,
                                                   @Field("contentNum") String contentNum,
                                                   @Field("kind") String kind,
                                                   @Field("mobile") String mobile,
                                                   @Field("money") String money,
                                                   @Field("name") String name);

    /**
     * Map body. The payload is an ArrayList of QuickMsgBean.
     */
    @POST("sayHello/getAutoSayHelloInfo")
    Observable<BaseObjectBean<ArrayList<QuickMsgBean>>> getAutoSayHelloInfo(@Body HashMap<String, Object> map);

    /**
     * Three form fields: sign, token and userId. The payload is untyped.
     */
    @FormUrlEncoded
    @POST("http://api.example/appUser/viptime")
    Observable<BaseObjectBean> pppo(@Field("sign") String sign,
                                 @Field("token") String token,
                                 @Field("userId") String userId);


    /**
     * GET with the same phone and sysNum query parameters as fetchLoginCode.
     */
    @GET("http://api.example/lv2/appUser/getRegisterCode")
    Observable<BaseObjectBean<LoginBean>> fetchRegisterCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    @POST("http://api.example/lv2/makeFriendCard/deleteCardComment")
    Observable<BaseObjectBean<BaseBean>> deleteCardComment(@Body BaseModel requestBody);

    /**
     * The body is a RegisterBean rather than a BaseModel, so registration fields come from that
     * bean's properties.
     */
    @POST("http://api.example/lv2/appUser/register")
    Observable<BaseObjectBean<LoginBean>> register(@Body RegisterBean requestBody);

    /**
     * Four form keys with blackId second. deleteBlack adds sysNum.
     */
    @FormUrlEncoded
    @POST("http://api.example/blackList/add")
    Observable<BaseObjectBean<LoginBean>> addBlack(@Field("sign") String sign,
                                                @Field("blackId") String blackId,
                                                @Field("token") String token,
                                                @Field("id") String id);

    @POST("http://api.example/lv2/makeFriendCard/getCardById")
    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(@Body BaseModel requestBody);

    /**
     * Two form fields, userId and otherId, the same pair as the diamondToSpeak calls.
     */
    @FormUrlEncoded
    @POST("http://api.example/sayHelloTime/speakToTimer")
    Observable<BaseObjectBean> setHelloTime(@Field("userId") String userId,
                                         @Field("otherId") String otherId);

    /**
     * The BaseModel form of appUser/getMyBudget. getMyBudgetIncome is the map form.
     */
    @POST("http://api.example/appUser/getMyBudget")
    Observable<BaseObjectBean<List<BaseBean>>> getMyBudget(@Body BaseModel requestBody);

    @POST("http://api.example/trends/deleteTrends")
    Observable<BaseObjectBean<DynamicBean>> deleteTrends(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/makeFriendCard/userSetCard")
    Observable<BaseObjectBean<LoginBean>> updateCardinfo(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/updateUserInfo")
    Observable<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel requestBody);

    /**
     * Album upload goes as one BaseModel body, not as form fields.
     */
    @POST("http://api.example/album/addAlbum")
    Observable<BaseObjectBean<LoginBean>> uploadPics(@Body BaseModel requestBody);

    @POST("article/deleteAction")
    Observable<BaseObjectBean<Object>> deleteArticleAction(@Body HashMap<String, Object> map);

    /**
     * Relative path with a map body. The payload is an ArrayList of ArticleCommentBean.
     */
    @POST("article/getCommentByArticleId")
    Observable<BaseObjectBean<ArrayList<ArticleCommentBean>>> getArticleComments(@Body HashMap<String, Object> map);

    @POST("http://api.example/userVideo/viewTaVideo")
    Observable<BaseObjectBean<List<UserVideosBean>>> getTaVideos(@Body BaseModel requestBody);

    /**
     * The BaseModel form of the xingGetTaTrends path. getXingTaTrendsByMap is the map form.
     */
    @POST("http://api.example/lv2/trends/xingGetTaTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(@Body BaseModel requestBody);

    @POST("http://api.example/lv2/appUser/updateBgImage")
    Observable<BaseObjectBean<LoginBean>> updateBgImage(@Body BaseModel requestBody);

    @POST("http://api.example/feedback/addFeedback")
    Observable<BaseObjectBean<LoginBean>> yijianfankui(@Body BaseModel requestBody);

    /**
     * Counterpart of unlikeCardComment, with the same body and payload types.
     */
    @POST("http://api.example/lv2/makeFriendCard/laudCardComment")
    Observable<BaseObjectBean<DynamicBean>> likeCardComment(@Body BaseModel requestBody);

}
