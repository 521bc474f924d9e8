/*
 * Declares the client calls as RxJava Observables, each emitting a BaseObjectBean wrapper. The
 * payload type is a LoginBean, a List of BaseBean, or, for setHelloTime and oneKeySayHi, none,
 * since those use the raw type. Most calls take a single BaseModel. login, getRegisterCode,
 * checkCode, getBanlance, getDiamondList, setHelloTime and oneKeySayHi take plain strings instead,
 * register takes a RegisterBean and getNick takes nothing.
 */
package unnamed;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RegisterBean;

import java.util.List;

/**
 * Endpoints for user, card, gift and payment calls. Every method returns an Observable of
 * BaseObjectBean; most take their parameters packed in one BaseModel.
 */
public interface UserApi {

    /**
     * Takes the type, id and password as three separate strings rather than a BaseModel; the
     * payload is a LoginBean.
     */
    Observable<BaseObjectBean<LoginBean>> login(String type, String id, String password);

    /**
     * The only call that takes a RegisterBean; like login, it yields a LoginBean payload.
     */
    Observable<BaseObjectBean<LoginBean>> register(RegisterBean bean);

    Observable<BaseObjectBean<LoginBean>> getRegisterCode(String card_mobile, String Type);

    Observable<BaseObjectBean<LoginBean>> checkCode(String type, String mobile, String code);

    /**
     * The sign, timestamp and token are passed as separate strings, so a caller must produce all
     * three itself rather than packing them in a BaseModel.
     */
    Observable<BaseObjectBean<LoginBean>> getBanlance(String sign, String timestamp, String token);

    Observable<BaseObjectBean<LoginBean>> uploadHeader(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updatePwdforget(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updateVideos(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> deletePic(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> deleteVideo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> uploadPics(BaseModel model);

    /**
     * Calls declared with List<BaseBean> payloads, like this one, hand back a list of generic
     * beans that callers must interpret per call.
     */
    Observable<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getGiftList(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> logOff(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getCardInfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updatePwd(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addblack(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> tuikuan(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addCash(BaseModel bm);

    Observable<BaseObjectBean<LoginBean>> checkNick(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> fabuCard(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> pic_pay(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> changeGift(BaseModel model);

    /**
     * Takes only a user_id string, unlike the other list calls, which take a BaseModel.
     */
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(String user_id);

    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getUserType(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getpic_byid(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel model);

    /**
     * Returns the raw BaseObjectBean, so its payload has no declared type and callers must cast to
     * read it.
     */
    Observable<BaseObjectBean> setHelloTime(String type, String token);

    Observable<BaseObjectBean<LoginBean>> setHide(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getUserTime(BaseModel model);

    /**
     * Takes no parameters at all; any user context must come from elsewhere.
     */
    Observable<BaseObjectBean<LoginBean>> getNick();

    Observable<BaseObjectBean<LoginBean>> yijianfankui(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> checkChart(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getDiamondToSpeak(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addCoin(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> complant(BaseModel model);

    /**
     * Like setHelloTime, it takes two strings and returns the raw BaseObjectBean with no declared
     * payload type.
     */
    Observable<BaseObjectBean> oneKeySayHi(String user_id,String token);

}
