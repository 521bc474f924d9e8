package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RegisterBean;

import java.util.List;

/**
 * Endpoints for user, card, gift and payment calls. Every method returns an ApiCall of
 * BaseObjectBean; most take their parameters packed in one BaseModel.
 */
public interface UserApi {

    /**
     * Login is the one call that takes its credentials as three separate strings rather than a
     * BaseModel.
     */
    ApiCall<BaseObjectBean<LoginBean>> login(String type, String id, String password);

    ApiCall<BaseObjectBean<LoginBean>> register(RegisterBean bean);

    ApiCall<BaseObjectBean<LoginBean>> getRegisterCode(String card_mobile, String Type);

    ApiCall<BaseObjectBean<LoginBean>> checkCode(String type, String mobile, String code);

    /**
     * Takes sign, timestamp and token as separate strings, so the caller must supply all three.
     */
    ApiCall<BaseObjectBean<LoginBean>> getBanlance(String sign, String timestamp, String token);

    ApiCall<BaseObjectBean<LoginBean>> uploadHeader(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> updatePwdforget(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> updateVideos(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> deletePic(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> deleteVideo(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> uploadPics(BaseModel model);

    /**
     * List-returning calls carry BaseBean items, so callers cast each element to its concrete
     * type.
     */
    ApiCall<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getGiftList(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> logOff(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getCardInfo(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> updatePwd(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> addblack(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> tuikuan(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> checkNick(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> fabuCard(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> pic_pay(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> changeGift(BaseModel model);

    /**
     * Takes only a user id, with no token or BaseModel.
     */
    ApiCall<BaseObjectBean<List<BaseBean>>> getDiamondList(String user_id);

    ApiCall<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getUserType(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getpic_byid(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> seachUserlist(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getUserJineng(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel model);

    ApiCall<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel model);

    /**
     * The result type is raw BaseObjectBean, so its payload is untyped; the same holds for
     * oneKeySayHi.
     */
    ApiCall<BaseObjectBean> setHelloTime(String type, String token);

    ApiCall<BaseObjectBean<LoginBean>> setHide(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getUserTime(BaseModel model);

    /**
     * The only call with no parameters at all.
     */
    ApiCall<BaseObjectBean<LoginBean>> getNick();

    ApiCall<BaseObjectBean<LoginBean>> yijianfankui(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> checkChart(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> getDiamondToSpeak(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> addCoin(BaseModel model);

    ApiCall<BaseObjectBean<LoginBean>> complant(BaseModel model);

    ApiCall<BaseObjectBean> oneKeySayHi(String user_id,String token);

}
