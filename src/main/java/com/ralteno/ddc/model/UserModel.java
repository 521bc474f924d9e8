/*
 * Turns user actions such as login, password reset, profile and album edits, list queries, gifts,
 * orders, greetings and verification into calls on the user API object from
 * ApiClient.getInstance(). Each method either passes the whole BaseModel through or unpacks chosen
 * getters into positional arguments, and returns the resulting Observable without subscribing to
 * it. No request is started here; whoever subscribes triggers it and gets the BaseObjectBean
 * response. The class keeps no fields, so its methods share no state and need no set call order
 * among themselves.
 */
package com.ralteno.ddc.model;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RegisterBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AppBuildInfo;
import unnamed.SignUtils;
import unnamed.UserApi;

/**
 * Because it has no fields, nothing survives between calls; each forwarding method looks up the
 * API object again through ApiClient.getInstance() rather than caching it.
 */
public class UserModel implements UserApi {
    /**
     * Apart from eq_id, the fixed strings "2" and "7" and the build's version code are sent. The
     * version code is turned into a string by appending "". Their positions must match the
     * loginWithPassword parameter list exactly, since nothing here names them.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> login(String phone, String pwd, String eq_id) {
        // The sign is SignUtils.sign of eq_id followed by pwd, in that order. Swapping the
        // order or changing either value changes the sign. eq_id is also sent on its own as the
        // last argument.
        return ApiClient.getInstance().userApi().loginWithPassword(phone, pwd,
                SignUtils.sign(eq_id + pwd), "2", AppBuildInfo.versionCode + "", "7", eq_id);
    }

    /**
     * The sign is not computed here as in login but taken ready-made from the model. bm.getPwd()
     * fills both the third and fourth arguments, so the two password fields sent always hold the
     * same value.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> updatePwd(BaseModel bm) {
        return ApiClient.getInstance().userApi().resetPassword(bm.getPhone(),
                bm.getCode(), bm.getPwd(), bm.getPwd(), bm.getSysNum(), bm.getSign());
    }

    /**
     * Same argument layout as updatePwd, but it goes to resetAppUserPassword and sends the fixed
     * "7" where updatePwd sends bm.getSysNum().
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> updatePwdforget(BaseModel bm) {
        return ApiClient.getInstance().userApi().resetAppUserPassword(bm.getPhone(),
                bm.getCode(), bm.getPwd(), bm.getPwd(), "7", bm.getSign());
    }

    /**
     * The whole model is handed over, so which of its fields reach the server is decided by the
     * logOff declaration in the API, not here.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> logOff(BaseModel bm) {
        return ApiClient.getInstance().userApi().logOff(bm);
    }


    /**
     * Only the nickname is read from the model; no sign, token or user id goes with this request.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>>  checkNick(BaseModel bm) {
        return ApiClient.getInstance().userApi().checkNickname( bm.getNick() );
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel bm){
        return ApiClient.getInstance().userApi().updateUserInfo(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> uploadPics(BaseModel bm){
        return ApiClient.getInstance().userApi().uploadPics(bm);
    }

    /**
     * Argument order is sign, token, userId, otherId; pic_pay below sends these same four values,
     * with appVersion and mobile placed before otherId, to a different endpoint.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>>  getpic_byid(BaseModel bm) {
        return ApiClient.getInstance().userApi().getOtherAlbum(bm.getSign(),bm.getToken(),bm.getUserId(),bm.getOtherId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> pic_pay(BaseModel bm) {
        return ApiClient.getInstance().userApi().getXingBarOtherAlbum(bm.getSign(), bm.getToken(),
                  bm.getUserId(), bm.getAppVersion(), bm.getMobile(), bm.getOtherId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>>  getMyinfo(BaseModel bm) {
        return ApiClient.getInstance().userApi().getXingBarMyPage(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel bm){
        return ApiClient.getInstance().userApi().addOrder_alipy(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel bm){
        return ApiClient.getInstance().userApi().addOrder_wx(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>>  deleteVideo(BaseModel bm){
        return ApiClient.getInstance().userApi().deleteVideo(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>>  getCardInfo(BaseModel bm){
        return ApiClient.getInstance().userApi().getCardInfo(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>>  getUserTime(BaseModel bm){
        return ApiClient.getInstance().userApi().getUserTime(bm);
    }

    /**
     * The endpoint is picked from the build's version code at call time. Only a version code of
     * exactly 15 routes to getMiFriends, and any other value goes to getUserList. Both return the
     * same list type, so callers cannot tell which one answered.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel bm){
        if(AppBuildInfo.versionCode==15){
            return ApiClient.getInstance().userApi().getMiFriends(bm);
        }else {
            return ApiClient.getInstance().userApi().getUserList(bm);
        }
    }

    /**
     * Unlike the other paged lists in this class, no sign is sent, only page, rows, token and user
     * id.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel bm) {
        return ApiClient.getInstance().userApi().getVipGifts(bm.getPage(),bm.getRows(),bm.getToken(),bm.getUserId());
    }


    /**
     * Takes the three credentials as separate strings instead of a BaseModel and passes them on in
     * the same order.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>>  getBanlance(String Sign, String Token, String Userid){
        return ApiClient.getInstance().userApi().getDrawCashBalance(Sign,Token,Userid);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>>  getUserType(BaseModel bm){
        return ApiClient.getInstance().userApi().getUserType(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getRegisterCode(String phone, String type) {
        return ApiClient.getInstance().userApi().fetchRegisterCode( phone, type );
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> checkCode(String phone, String code, String type) {
        return ApiClient.getInstance().userApi().checkPhoneCode( phone, code, type );
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> register(RegisterBean bean) {
        return ApiClient.getInstance().userApi().register( bean );
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateVideos(BaseModel bm){
        return ApiClient.getInstance().userApi().addUserVideo(bm);
    }



    /**
     * Sends page, rows, sign, token, userId in that order; selectMyFans, getSendGiftData and
     * getBlackList use the same five-value order, while getMyGiftList does not.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel bm) {
       return ApiClient.getInstance().userApi().getMyAttentionList( bm.getPage(),bm.getRows(),bm.getSign(),bm.getToken(),bm.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel bm) {
        return ApiClient.getInstance().userApi().getFollowersList( bm.getPage(),bm.getRows(),bm.getSign(),bm.getToken(),bm.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel bm) {
        return ApiClient.getInstance().userApi().getMyFriends( bm );
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel bm) {
        return ApiClient.getInstance().userApi().getSentGifts( bm.getPage(),
                bm.getRows(),
                bm.getSign(),
                bm.getToken(),
                bm.getUserId()
        );
    }



    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel bm) {
        return ApiClient.getInstance().userApi().getBlackList( bm.getPage(),
                bm.getRows(),bm.getSign(),bm.getToken(),bm.getUserId());


    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>>  getUserJineng(BaseModel bm){
        return ApiClient.getInstance().userApi().getUserJineng(bm);
    }

    /**
     * Sends just the user id and the other user's id, with no sign or token.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>>  getDiamondToSpeak(BaseModel bm) {
        return ApiClient.getInstance().userApi().speakWithDiamond(bm.getUserId(),bm.getOtherId());
    }

    /**
     * Returns a raw BaseObjectBean with no type argument, as oneKeySayHi, setHelloTime and
     * setSayHello also do, so callers receive no typed payload from these greeting calls.
     */
    public Observable<BaseObjectBean> setHi(String token, int number){
        return ApiClient.getInstance().userApi().setUserHello(token,number );
    }

    @Override
    public Observable<BaseObjectBean> oneKeySayHi(String token, String id){
        return ApiClient.getInstance().userApi().oneKeySayHi(token,id );
    }

    @Override
    public Observable<BaseObjectBean>  setHelloTime(String day, String Bearer){
        return ApiClient.getInstance().userApi().setHelloTime(day,Bearer);
    }

    public Observable<BaseObjectBean<List<BaseBean>>> getIncom(BaseModel bm) {
        return ApiClient.getInstance().userApi().getMyBudget(bm);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>>  seachUserlist(BaseModel bm){
        return ApiClient.getInstance().userApi().seachUserlist(bm);
    }

    /**
     * This writes into the caller's model before sending: comefrom is overwritten with the version
     * code as a string, and that change stays on the object after the call returns.
     */
    public Observable<BaseObjectBean<LoginBean>>  phoneOneLogin(BaseModel model){
        model.setComefrom( AppBuildInfo.versionCode+"" );
        return ApiClient.getInstance().userApi().phoneOneLogin( model );
    }
    public Observable<BaseObjectBean<LoginBean>>  getChartCardinfo(BaseModel model){
        return ApiClient.getInstance().userApi().getUserQrCodePush( model );
    }
    /**
     * Argument order is code, equipmentId, phone, sign, type, then the fixed "7" and the version
     * code string. Any change to the loginWithCheckCode parameters must keep this order in step.
     */
    public Observable<BaseObjectBean<LoginBean>>  checkCodeLogin(BaseModel model){
        return ApiClient.getInstance().userApi().loginWithCheckCode( model.getCode(),
                model.getEquipmentId(),model.getPhone(),model.getSign(),model.getType(),"7",AppBuildInfo.versionCode+"" );
    }

    /**
     * The parameter named code is passed as the second argument of fetchLoginCode, right after
     * phone.
     */
    public Observable<BaseObjectBean<LoginBean>>  getCodeLogin(String phone,String code ){
        return ApiClient.getInstance().userApi().fetchLoginCode( phone,code );
    }
    /**
     * Besides the usual sign, token and user id, the model's action value is sent last.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>>  setHide(BaseModel model ){
        return ApiClient.getInstance().userApi().setHideStatus( model.getSign(),
                model.getToken(),model.getUserId(),model.getAction() );
    }


    @Override
    public Observable<BaseObjectBean<LoginBean>> addCoin(BaseModel bm) {
        return ApiClient.getInstance().userApi().payTrendsCoin(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel bm) {
        return ApiClient.getInstance().userApi().getXingBarOtherPage(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel bm) {
        return ApiClient.getInstance().userApi().updateCardinfo(bm);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getNick() {
        return ApiClient.getInstance().userApi().getNick();
    }

    public Observable<BaseObjectBean<LoginBean>>  getVideo(BaseModel model){
        return null;
    }

    /**
     * The target id goes second, between sign and token, and the caller's own user id goes last.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> addblack(BaseModel model) {
        return ApiClient.getInstance().userApi().addBlack(model.getSign(),
                model.getTargetId(),model.getToken(),model.getUserId());
    }

    /**
     * Thirteen positional values are sent. Mobile is turned into a string by appending "", and up
     * to three images are always passed as three separate slots, whether or not each one is set.
     * contentNum, kind, money and name are the same fields addCash sends.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> tuikuan(BaseModel model) {
        return ApiClient.getInstance().userApi().addBackMoney(model.getSign(),
                model.getToken(),model.getContentNum(),model.getKind(),model.getUserId(),model.getMobile()+"",model.getMoney(),model.getName(),
                model.getType(),model.getContent(),model.getImage1(),model.getImage2(),model.getImage3());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> complant(BaseModel model) {
        return ApiClient.getInstance().userApi().complant(model);
    }

    /**
     * Note the order page, sign, rows, which differs from the page, rows, sign order of the other
     * paged lists. Swapping sign and rows here would send each value in the other's place.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel model) {
        return ApiClient.getInstance().userApi().getMyGifts(model.getPage(),
                model.getSign(),model.getRows(),
                model.getToken(),model.getUserId());
    }

    /**
     * Mobile is turned into a string by appending "" before it is sent, as in tuikuan.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> changeGift(BaseModel model) {
        return ApiClient.getInstance().userApi().exchangeGift(model.getGiftId(),
                model.getMobile()+"",model.getSign(),model.getToken(),model.getUserId());
    }

    /**
     * Takes a plain string rather than a BaseModel and passes it through unchanged.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(String model) {
        return ApiClient.getInstance().userApi().getDiamondList(model);
    }
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel model) {
        return ApiClient.getInstance().userApi().getDiaIncom(model);
    }

    /**
     * Like getVipGiftList, this sends no sign, only page, rows, token and user id.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getGiftList(BaseModel model) {
        return ApiClient.getInstance().userApi().getGiftList(model.getPage(),
                model.getRows(),model.getToken(),model.getUserId());
    }

    /**
     * Only the phone number is read from the model; the fixed "7" is sent with it.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel model) {
        return ApiClient.getInstance().userApi().getModifyCode(model.getPhone(),"7");
    }

    /**
     * The id of the album entry goes first, ahead of the sign, token and user id.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> deletePic(BaseModel model) {
        return ApiClient.getInstance().userApi().deleteAlbum(model.getId(),model.getSign(),model.getToken(),model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> fabuCard(BaseModel model) {
        return ApiClient.getInstance().userApi().fabuCard(model);
    }

    /**
     * Makes exactly the same getMyGifts request, with the same argument order, as getMyGiftList.
     */
    public Observable<BaseObjectBean<List<BaseBean>>> getMyGift(BaseModel model) {
        return ApiClient.getInstance().userApi().getMyGifts(model.getPage(),
                model.getSign(),model.getRows(),
                model.getToken(),model.getUserId());
    }

    /**
     * Page and rows are turned into strings by concatenation before sending, while the paged calls
     * above pass them unchanged. Type is placed before userId.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel model) {
        return ApiClient.getInstance().userApi().getVisitorRecords(""+model.getPage(),""+model.getRows(),
                model.getSign(),model.getToken(),
                model.getType(),model.getUserId());
    }
    @Override
    public Observable<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel model) {
        return ApiClient.getInstance().userApi().cardRenzhen(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel model) {
        return ApiClient.getInstance().userApi().getMyVisitorOtherRecords(model);
    }
    @Override
    public Observable<BaseObjectBean<LoginBean>> yijianfankui(BaseModel model) {
        return ApiClient.getInstance().userApi().yijianfankui(model);
    }

    /**
     * Sends the image address, bucket and key followed by sign, token and user id. subRengzhen
     * sends the same six values in the same order, but to addAuthPhoto.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> uploadHeader(BaseModel model) {
        return ApiClient.getInstance().userApi().addAuthImage(model.getImageAddr(),model.getImageBucket(),model.getImageKey(),model.getSign(),model.getToken(),model.getUserId());
    }

    public Observable<BaseObjectBean> setSayHello(BaseModel bm) {
        return ApiClient.getInstance().userApi().setSayHello( bm );
    }

    public Observable<BaseObjectBean<LoginBean>> firstSayHello(BaseModel bm) {
        return ApiClient.getInstance().userApi().sendFirstSayHello( bm );
    }

    public Observable<BaseObjectBean<LoginBean>> registerCheck(BaseModel bm) {
        return ApiClient.getInstance().userApi().verifyPhone(bm);
    }
    public Observable<BaseObjectBean<LoginBean>> sendMsgToServer(BaseModel bm) {
        return (Observable) ApiClient.getInstance().userApi().setSmSayHello( bm );
    }
    public Observable<BaseObjectBean<List<BaseBean>>> getHelloUser(BaseModel model) {
        return ApiClient.getInstance().userApi().getOneSayHello(model );
    }
    /**
     * The fixed "2" sits between kind and money. The other values come from the same model fields
     * that tuikuan reads.
     */
    public Observable<BaseObjectBean<LoginBean>> addCash(BaseModel bm) {
        return ApiClient.getInstance().userApi().addDrawCash(bm.getSign(),bm.getToken(),bm.getUserId(),
                bm.getContentNum(),bm.getKind(),"2",bm.getMoney(),bm.getName());
    }

    public Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(BaseModel model) {
        return ApiClient.getInstance().userApi().chatEnrollCard( model );
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> checkChart(BaseModel model) {
        return ApiClient.getInstance().userApi().queryCanChat( model );
    }

    public Observable<BaseObjectBean<LoginBean>> diaOpenChart(BaseModel model) {
        return ApiClient.getInstance().userApi().unlockSayHelloWithDiamond( model  );
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel bm) {
        return ApiClient.getInstance().userApi().updateBgImage( bm );
    }

    public Observable<BaseObjectBean<LoginBean>> face_renzheng(BaseModel bm) {
        return ApiClient.getInstance().userApi().autoAuthRealPhoto( bm );
    }

    public Observable<BaseObjectBean<LoginBean>> subRengzhen(BaseModel model) {
        return ApiClient.getInstance().userApi().addAuthPhoto(model.getImageAddr(),model.getImageBucket(),
                model.getImageKey(),model.getSign(),model.getToken(),model.getUserId());
    }
}
