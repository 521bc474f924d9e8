/*
 * Holds one flat, serializable record of values the app receives and displays: profile details for
 * the user and for another party, prices, VIP and payment states, notice and pop-up text, media
 * lists, and a set of integer switches named after app stores and channels. Callers fill it
 * through its setters or its public fields and read it back through the getters. Most getters
 * return the stored field unchanged. Four image getters pass the raw string through IconResolver
 * on every call. The private writeObject and readObject hooks replace Java's default handling of
 * headerUri, writing it as a trailing string after the ordinary fields and parsing it back on
 * read.
 */
package com.ralteno.ddc.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.IconResolver;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and it runs the three
 * field initializers near the end of the field list. No serialVersionUID is declared either, so
 * Java serialization computes one from the class shape. Adding, removing or renaming a field
 * changes that value, and streams written before such a change then fail to read.
 */
public class BaseBean implements Serializable {
    /**
     * Keeps its capitalised name. Its accessors are getTrendsId and setTrendsId, and the setter
     * assigns it without "this." because the parameter name differs only in case.
     */
    public String TrendsId;
    public String WXKey;
    /**
     * Every int field without an initializer starts at 0, and every String, List or Uri field
     * starts at null. A value of 0 therefore looks the same as a value that was never set, and
     * callers cannot tell the two apart from this class.
     */
    public int action;
    public int activity2002Max;
    public int activity2002Min;
    public int activityGet;
    public int activityPrice;
    /**
     * 年龄
     */
    public String age;
    public int albumGet;
    public int albumNum;
    public int aliPayState;
    public int authRealPhoto;
    public int authState;
    public String authTime;
    public int authVideo;
    public int autoSayHelloTime;
    public int baiDu;
    public int bannerType;
    public int billOn;
    public int bullyingScreen;
    /**
     * The only boolean field. Following the bean convention, its getter is isCheck rather than
     * getCheck.
     */
    public boolean check;
    /**
     * 位置
     */
    public String city;
    public String concern;
    public int connect;
    public String content;
    public int contentType;
    public int count;
    /**
     * createTime and authTime are stored as Strings. onlineTime, updateTime and visitorTime are
     * longs. Code that compares or sorts these times has to handle the two forms separately,
     * because this class converts neither one.
     */
    public String createTime;
    public int day2Vip;
    /**
     * Has no getter or setter, unlike most fields here, so it is read and written only through the
     * public field.
     */
    public String definition;
    public int dia;
    public int diaNum;
    public int diamondNum;
    public int diamondToDay2Vip;
    public int diamondToMonthVip;
    public int diamondToQuarterVip;
    /**
     * 距离
     */
    public int distance;
    public int frameOn;
    public String giftImage;
    public String giftName;
    public int giftToDiamond;
    public int giftToMoney;
    public int giveNum;
    public int globalScale;
    public int groupDate;
    public int halfMonthVip;
    public int halfMonthVipFreeDia;
    public int halfYearVip;
    /**
     * 头像
     */
    public String headImage;
    /**
     * android.net.Uri does not implement Serializable. Default serialization of a non-null value
     * here would throw NotSerializableException. The field is not transient, so writeObject clears
     * it for the default write and sends its text form afterwards, and readObject rebuilds it.
     */
    public Uri headerUri;
    public int height;
    /**
     * 聊天提示1
     */
    public String hint1;
    /**
     * 聊天提示2
     */
    public String hint2;
    public String hobby;
    /**
     *华为
     */
    public int huaWei;
    /**
     * id, userId, otherId, parentId and TrendsId are separate String fields with their own
     * accessors. Setting one never changes another.
     */
    public String id;
    public String image;
    public String img;
    public String imgBucket;
    public String imgKey;
    public String inviteStr1;
    public int isAuthIdCard;
    public int isAuthIdCardinfo;
    public int isAutoAuth;
    public int isForce;
    public int isFourthAliPay;
    public int isFourthWxPay;
    public int isMutual;
    public int isOpenStart;
    public int isPopup;
    public int isRegisterPic;
    public int isUpdate;
    public int isVipActivity;
    public int isVipJoinDa;
    public int isVipRelation;
    public int isVipTrends;
    public String job;
    public String label;
    public int laudCount;
    public int lookWechat;
    public int lookWechatDia;
    public int lookWechatVip;
    public int lookWechatVipDia;
    public int lookWomenPhoto;
    public int lookWomenPhotoDia;
    public int lookWomenPhotoVip;
    public int lookWomenPhotoVipDia;
    public String manHowPlay;
    public String mayunUserStrCall;
    public String mayunUserStrCallBack;
    /**
     *魅族
     */
    public int meiZu;
    public int messageMergeNan;
    public int messageMergeNn;
    public int minDraw;
    public int minGroupDate;
    /**
     * money is a String, while price, the call prices and the activity prices are ints. A caller
     * that needs arithmetic on money must parse it, and this class does no parsing.
     */
    public String money;
    public int monthVip;
    public int monthVipFreeDia;
    public String msgContent;
    public String msgType;
    public String name;
    public int newRegisterRed;
    public int newVipRed;
    /**
     * 用户昵称
     */
    public String nick;
    public int noticeType;
    public String noticeUrl;
    /**
     * A long, so it is stored and returned without narrowing. getOnlineTime returns exactly what
     * setOnlineTime stored.
     */
    public long onlineTime;
    public int openDaTing;
    /**
     * 对方年龄
     */
    public String otherAge;
    /**
     * 对方头像
     */
    public String otherHead;
    /**
     * 对方uid
     */
    public String otherId;
    /**
     * 对方昵称
     */
    public String otherNick;
    /**
     * 对方性别
     */
    public int otherSex;
    public int otherTag;
    public String parentId;
    public int payState;
    public String popupContent;
    public String popupWechat;
    public String position;
    public int positionHide;
    public int price;
    /**
     * 省份
     */
    public String province;
    public String qiniuDomainName;
    public String qqnum;
    public int quarterVip;
    public int quarterVipFreeDia;
    /**
     * Declared as List, so default serialization works only when the list object actually stored
     * here is itself serializable. Its elements are Strings and serialize without trouble.
     */
    public List<String> real;
    public String regBgImg;
    public String regBgImgStr;
    public int registerMoney;
    public int registerOrVip;
    public int renew1Month;
    public String replyNick;
    public int replyNum;
    public String sayHelloContent;
    public int sayHelloPrice;
    public int sayHelloSwitch;
    public int scoreLv;
    public String seekRelation;
    /**
     * 用户性别
     */
    public int sex;
    public int showBiao;
    /**
     * 签名
     */
    public String signature;
    public String smType;
    public int stampCount;
    /**
     * 返回状态码
     */
    public int state;
    public int svip;
    public String sysUserName;
    /**
     * 更新标题
     */
    public String title;
    public int todayCount;
    /**
     * Has no getter or setter in this class. Unlike real and video, it is declared as ArrayList,
     * so any value assigned must be an ArrayList or a subclass of it.
     */
    public ArrayList<String> trendImages;
    public String tyVipFreeDia;
    public String typeStr;
    /**
     * The accessors getUnlockChatPirice and setUnlockChatPirice repeat this spelling. Renaming the
     * field means renaming both of them together.
     */
    public int unlockChatPirice;
    public long updateTime;
    public String url;
    public String useH5RegImg;
    /**
     * 头像
     */
    public String userHand;
    /**
     用户头像
     */
    public String userHeads;
    /**
     * 用户id
     */
    public String userId;
    public int userVideo;
    public int userVideoDia;
    public int userVideoVip;
    public int userVideoVipDia;
    /**
     * Differs from userHeads only in the case of one letter, and each field has its own getter and
     * setter. Both getters resolve through IconResolver, but a value set through one field is
     * never visible through the other.
     */
    public String userheads;
    public String version;
    /**
     * Handled like real. The getter returns and the setter stores the same list object, with no
     * copy made.
     */
    public List<String> video;
    /**
     * 视频通话价格
     */
    public int videoCallPrice;
    public int videoGet;
    public String vipBannerImg;
    public int vipBuyGiftFree;
    public int vipDayNum1;
    public int vipDayNum2;
    public int vipDayNum3;
    public int vipHide;
    public int vipLv;
    public String vipPrivilegeImg;
    public int vipState;
    public int vipWomenDrawRmb;
    public long visitorTime;
    /**
     * 语音通话价格
     */
    public int voiceCallPrice;
    public int wanDouJia;
    public int wealthHide;
    public int wealthOrCharm;
    /**
     *官网
     */
    public int webOfficial;
    /**
     *其他渠道
     */
    public int webOther;
    public int wechatGet;
    public String wechatNum;
    public int wechatPayState;
    public int wechatState;
    public String why;
    public int womenDrawRmb;
    public String womenHowPlay;
    public String xiaoImg;
    /**
     *小米
     */
    public int xiaoMi;
    public int yearVip;
    /**
     *360
     */
    public int ying360;
    /**
     *Oppo
     */
    public int yingOppo;
    /**
     *其他
     */
    public int yingOther;
    /**
     *Vivo
     */
    public int yingVivo;
    /**
     *应用宝
     */
    public int yingYongBao;
    /**
     * Starts at 1 when a BaseBean is built with its constructor. A setter call or a direct field
     * write replaces it. An instance rebuilt by Java deserialization takes its value from the
     * stream instead.
     */
    public int isRegisterMoney = 1;
    /**
     * Defaults to 2, not 0 or 1, when constructed. getIsFollowVip returns 2 until setIsFollowVip
     * or a direct write changes it.
     */
    public int isFollowVip = 2;
    /**
     * Defaults to 1 like isRegisterMoney. It has no accessors, so it is reachable only as a public
     * field.
     */
    public int isVipBistro = 1;

    /**
     * Getters from here on return the field exactly as stored, apart from getHeadImage,
     * getUserHand, getUserHeads and getUserheads. Nothing is computed, defaulted or checked, so
     * null Strings and Lists come back as null.
     */
    public int getAction() {
        return action;
    }

    public int getActivity2002Max() {
        return activity2002Max;
    }

    public int getActivity2002Min() {
        return activity2002Min;
    }

    public int getActivityGet() {
        return activityGet;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    /**
     * Returns the age as the String it was given. Any numeric check or comparison has to parse it
     * first.
     */
    public String getAge() {
        return age;
    }

    public int getAlbumGet() {
        return albumGet;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public int getAliPayState() {
        return aliPayState;
    }

    public int getAuthRealPhoto() {
        return authRealPhoto;
    }

    public int getAuthState() {
        return authState;
    }

    public String getAuthTime() {
        return authTime;
    }

    public int getAuthVideo() {
        return authVideo;
    }

    public int getAutoSayHelloTime() {
        return autoSayHelloTime;
    }

    public int getBaiDu() {
        return baiDu;
    }

    public int getBannerType() {
        return bannerType;
    }

    public int getBillOn() {
        return billOn;
    }

    public int getBullyingScreen() {
        return bullyingScreen;
    }

    public String getCity() {
        return city;
    }

    public int getConnect() {
        return connect;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDay2Vip() {
        return day2Vip;
    }

    public int getDia() {
        return dia;
    }

    public int getDiaNum() {
        return diaNum;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getDiamondToDay2Vip() {
        return diamondToDay2Vip;
    }

    public int getDiamondToMonthVip() {
        return diamondToMonthVip;
    }

    public int getDiamondToQuarterVip() {
        return diamondToQuarterVip;
    }

    /**
     * An int, unlike the String city, province and position. A fresh bean reports 0 here.
     */
    public int getDistance() {
        return distance;
    }

    public int getFrameOn() {
        return frameOn;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftToDiamond() {
        return giftToDiamond;
    }

    public int getGiftToMoney() {
        return giftToMoney;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public int getGlobalScale() {
        return globalScale;
    }

    public int getGroupDate() {
        return groupDate;
    }

    public int getHalfMonthVip() {
        return halfMonthVip;
    }

    public int getHalfMonthVipFreeDia() {
        return halfMonthVipFreeDia;
    }

    public int getHalfYearVip() {
        return halfYearVip;
    }

    // image paths are passed through IconResolver before use
    public String getHeadImage() {
        // The field itself keeps the raw string, and setHeadImage stores it raw. Code that reads
        // headImage directly gets the unresolved value, while this getter returns IconResolver's
        // result, computed again on each call.
        return IconResolver.resolve(headImage);
    }

    public Uri getHeaderUri() {
        return headerUri;
    }

    public int getHeight() {
        return height;
    }

    public String getHint1() {
        return hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public int getHuaWei() {
        return huaWei;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getImgBucket() {
        return imgBucket;
    }

    public String getImgKey() {
        return imgKey;
    }

    public String getInviteStr1() {
        return inviteStr1;
    }

    public int getIsAuthIdCard() {
        return isAuthIdCard;
    }

    public int getIsAuthIdCardinfo() {
        return isAuthIdCardinfo;
    }

    public int getIsAutoAuth() {
        return isAutoAuth;
    }

    /**
     * Returns 2 for a bean that was constructed and never given another value, because of the
     * field initializer.
     */
    public int getIsFollowVip() {
        return isFollowVip;
    }

    public int getIsMutual() {
        return isMutual;
    }

    public int getIsOpenStart() {
        return isOpenStart;
    }

    public int getIsPopup() {
        return isPopup;
    }

    /**
     * Returns 1 for a freshly constructed bean, because of the field initializer.
     */
    public int getIsRegisterMoney() {
        return isRegisterMoney;
    }

    public int getIsRegisterPic() {
        return isRegisterPic;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getIsVipActivity() {
        return isVipActivity;
    }

    public int getIsVipJoinDa() {
        return isVipJoinDa;
    }

    public int getIsVipRelation() {
        return isVipRelation;
    }

    public int getIsVipTrends() {
        return isVipTrends;
    }

    public String getJob() {
        return job;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public int getLookWechat() {
        return lookWechat;
    }

    public int getLookWechatDia() {
        return lookWechatDia;
    }

    public int getLookWechatVip() {
        return lookWechatVip;
    }

    public int getLookWechatVipDia() {
        return lookWechatVipDia;
    }

    public int getLookWomenPhoto() {
        return lookWomenPhoto;
    }

    public int getLookWomenPhotoDia() {
        return lookWomenPhotoDia;
    }

    public int getLookWomenPhotoVip() {
        return lookWomenPhotoVip;
    }

    public int getLookWomenPhotoVipDia() {
        return lookWomenPhotoVipDia;
    }

    public String getManHowPlay() {
        return manHowPlay;
    }

    public String getMayunUserStrCall() {
        return mayunUserStrCall;
    }

    public String getMayunUserStrCallBack() {
        return mayunUserStrCallBack;
    }

    public int getMeiZu() {
        return meiZu;
    }

    public int getMinDraw() {
        return minDraw;
    }

    public int getMinGroupDate() {
        return minGroupDate;
    }

    /**
     * Returns the String form exactly as stored, with no formatting or parsing.
     */
    public String getMoney() {
        return money;
    }

    public int getMonthVip() {
        return monthVip;
    }

    public int getMonthVipFreeDia() {
        return monthVipFreeDia;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public int getNewRegisterRed() {
        return newRegisterRed;
    }

    public int getNewVipRed() {
        return newVipRed;
    }

    public String getNick() {
        return nick;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public int getOpenDaTing() {
        return openDaTing;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public int getOtherTag() {
        return otherTag;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getPopupWechat() {
        return popupWechat;
    }

    public String getPosition() {
        return position;
    }

    public int getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getQiniuDomainName() {
        return qiniuDomainName;
    }

    public String getQqnum() {
        return qqnum;
    }

    public int getQuarterVip() {
        return quarterVip;
    }

    public int getQuarterVipFreeDia() {
        return quarterVipFreeDia;
    }

    /**
     * Returns the stored list object itself. Adding to or removing from the result changes what
     * this bean holds and what it later serializes.
     */
    public List<String> getReal() {
        return real;
    }

    public String getRegBgImg() {
        return regBgImg;
    }

    public String getRegBgImgStr() {
        return regBgImgStr;
    }

    public int getRegisterMoney() {
        return registerMoney;
    }

    public int getRegisterOrVip() {
        return registerOrVip;
    }

    public int getRenew1Month() {
        return renew1Month;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getSayHelloContent() {
        return sayHelloContent;
    }

    public int getSayHelloPrice() {
        return sayHelloPrice;
    }

    public int getSayHelloSwitch() {
        return sayHelloSwitch;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public int getSex() {
        return sex;
    }

    public int getStampCount() {
        return stampCount;
    }

    public int getState() {
        return state;
    }

    public int getSvip() {
        return svip;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public String getTitle() {
        return title;
    }

    public int getTodayCount() {
        return todayCount;
    }

    /**
     * Reads the capitalised TrendsId field. The Java bean name derived from this getter is
     * trendsId, which differs in case from the field.
     */
    public String getTrendsId() {
        return TrendsId;
    }

    public String getTyVipFreeDia() {
        return tyVipFreeDia;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getUnlockChatPirice() {
        return unlockChatPirice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUseH5RegImg() {
        return useH5RegImg;
    }

    public String getUserHand() {
        // Resolves userHand through IconResolver on each call. The field keeps whatever
        // setUserHand last stored.
        return IconResolver.resolve(userHand);
    }

    public String getUserHeads() {
        // Resolves the camel-case userHeads field. It does not fall back to the lower-case
        // userheads field when this one is empty.
        return IconResolver.resolve(userHeads);
    }

    public String getUserId() {
        return userId;
    }

    public int getUserVideo() {
        return userVideo;
    }

    public int getUserVideoDia() {
        return userVideoDia;
    }

    public int getUserVideoVip() {
        return userVideoVip;
    }

    public int getUserVideoVipDia() {
        return userVideoVipDia;
    }

    public String getUserheads() {
        // Resolves the lower-case userheads field, which is separate from userHeads.
        return IconResolver.resolve(userheads);
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the stored list object itself, so changes made through the result show up in this
     * bean.
     */
    public List<String> getVideo() {
        return video;
    }

    public int getVideoCallPrice() {
        return videoCallPrice;
    }

    public int getVideoGet() {
        return videoGet;
    }

    public String getVipBannerImg() {
        return vipBannerImg;
    }

    public int getVipBuyGiftFree() {
        return vipBuyGiftFree;
    }

    public int getVipDayNum1() {
        return vipDayNum1;
    }

    public int getVipDayNum2() {
        return vipDayNum2;
    }

    public int getVipDayNum3() {
        return vipDayNum3;
    }

    public int getVipLv() {
        return vipLv;
    }

    public String getVipPrivilegeImg() {
        return vipPrivilegeImg;
    }

    public int getVipState() {
        return vipState;
    }

    public int getVipWomenDrawRmb() {
        return vipWomenDrawRmb;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public int getVoiceCallPrice() {
        return voiceCallPrice;
    }

    /**
     * Getter for the upper-case WXKey field. Like getTrendsId, it keeps the field's odd
     * capitalisation in the method name.
     */
    public String getWXKey() {
        return WXKey;
    }

    public int getWanDouJia() {
        return wanDouJia;
    }

    public int getWebOfficial() {
        return webOfficial;
    }

    public int getWebOther() {
        return webOther;
    }

    public int getWechatGet() {
        return wechatGet;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public int getWechatPayState() {
        return wechatPayState;
    }

    public int getWechatState() {
        return wechatState;
    }

    public int getWomenDrawRmb() {
        return womenDrawRmb;
    }

    public String getWomenHowPlay() {
        return womenHowPlay;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public int getXiaoMi() {
        return xiaoMi;
    }

    public int getYearVip() {
        return yearVip;
    }

    public int getYing360() {
        return ying360;
    }

    public int getYingOppo() {
        return yingOppo;
    }

    public int getYingOther() {
        return yingOther;
    }

    public int getYingVivo() {
        return yingVivo;
    }

    public int getYingYongBao() {
        return yingYongBao;
    }

    /**
     * Uses the is prefix because check is a primitive boolean. A fresh bean returns false.
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * Setters from here on assign their argument directly. None of them checks ranges, nulls or
     * negatives, so a negative price or count is stored as given.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setActivity2002Max(int activity2002Max) {
        this.activity2002Max = activity2002Max;
    }

    public void setActivity2002Min(int activity2002Min) {
        this.activity2002Min = activity2002Min;
    }

    public void setActivityGet(int activityGet) {
        this.activityGet = activityGet;
    }

    public void setActivityPrice(int activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlbumGet(int albumGet) {
        this.albumGet = albumGet;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public void setAliPayState(int aliPayState) {
        this.aliPayState = aliPayState;
    }

    public void setAuthRealPhoto(int authRealPhoto) {
        this.authRealPhoto = authRealPhoto;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setAuthVideo(int authVideo) {
        this.authVideo = authVideo;
    }

    public void setAutoSayHelloTime(int autoSayHelloTime) {
        this.autoSayHelloTime = autoSayHelloTime;
    }

    public void setBaiDu(int baiDu) {
        this.baiDu = baiDu;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBillOn(int billOn) {
        this.billOn = billOn;
    }

    public void setBullyingScreen(int bullyingScreen) {
        this.bullyingScreen = bullyingScreen;
    }

    /**
     * Stores the flag that isCheck reports. This and isCheck are the only accessors that read or
     * write the boolean field.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConnect(int connect) {
        this.connect = connect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDay2Vip(int day2Vip) {
        this.day2Vip = day2Vip;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public void setDiaNum(int diaNum) {
        this.diaNum = diaNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setDiamondToDay2Vip(int diamondToDay2Vip) {
        this.diamondToDay2Vip = diamondToDay2Vip;
    }

    public void setDiamondToMonthVip(int diamondToMonthVip) {
        this.diamondToMonthVip = diamondToMonthVip;
    }

    public void setDiamondToQuarterVip(int diamondToQuarterVip) {
        this.diamondToQuarterVip = diamondToQuarterVip;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFrameOn(int frameOn) {
        this.frameOn = frameOn;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftToDiamond(int giftToDiamond) {
        this.giftToDiamond = giftToDiamond;
    }

    public void setGiftToMoney(int giftToMoney) {
        this.giftToMoney = giftToMoney;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public void setGlobalScale(int globalScale) {
        this.globalScale = globalScale;
    }

    public void setGroupDate(int groupDate) {
        this.groupDate = groupDate;
    }

    public void setHalfMonthVip(int halfMonthVip) {
        this.halfMonthVip = halfMonthVip;
    }

    public void setHalfMonthVipFreeDia(int halfMonthVipFreeDia) {
        this.halfMonthVipFreeDia = halfMonthVipFreeDia;
    }

    public void setHalfYearVip(int halfYearVip) {
        this.halfYearVip = halfYearVip;
    }

    /**
     * Stores the raw string. Resolution happens only when getHeadImage is called, so setting and
     * then getting can return a different string.
     */
    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Accepts any Uri, or null. During serialization only its toString text is kept, and
     * readObject rebuilds it with Uri.parse.
     */
    public void setHeaderUri(Uri headerUri) {
        this.headerUri = headerUri;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public void setHuaWei(int huaWei) {
        this.huaWei = huaWei;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgBucket(String imgBucket) {
        this.imgBucket = imgBucket;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public void setInviteStr1(String inviteStr1) {
        this.inviteStr1 = inviteStr1;
    }

    public void setIsAuthIdCard(int isAuthIdCard) {
        this.isAuthIdCard = isAuthIdCard;
    }

    public void setIsAuthIdCardinfo(int isAuthIdCardinfo) {
        this.isAuthIdCardinfo = isAuthIdCardinfo;
    }

    public void setIsAutoAuth(int isAutoAuth) {
        this.isAutoAuth = isAutoAuth;
    }

    /**
     * Overwrites the default of 2. Passing 0 here cannot be told apart afterwards from a bean
     * whose field was set to 0 in any other way.
     */
    public void setIsFollowVip(int isFollowVip) {
        this.isFollowVip = isFollowVip;
    }

    public void setIsMutual(int isMutual) {
        this.isMutual = isMutual;
    }

    public void setIsOpenStart(int isOpenStart) {
        this.isOpenStart = isOpenStart;
    }

    public void setIsPopup(int isPopup) {
        this.isPopup = isPopup;
    }

    /**
     * Overwrites the constructor default of 1 for isRegisterMoney. This field is separate from
     * registerMoney, which has its own setter.
     */
    public void setIsRegisterMoney(int isRegisterMoney) {
        this.isRegisterMoney = isRegisterMoney;
    }

    public void setIsRegisterPic(int isRegisterPic) {
        this.isRegisterPic = isRegisterPic;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setIsVipActivity(int isVipActivity) {
        this.isVipActivity = isVipActivity;
    }

    public void setIsVipJoinDa(int isVipJoinDa) {
        this.isVipJoinDa = isVipJoinDa;
    }

    public void setIsVipRelation(int isVipRelation) {
        this.isVipRelation = isVipRelation;
    }

    public void setIsVipTrends(int isVipTrends) {
        this.isVipTrends = isVipTrends;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public void setLookWechat(int lookWechat) {
        this.lookWechat = lookWechat;
    }

    public void setLookWechatDia(int lookWechatDia) {
        this.lookWechatDia = lookWechatDia;
    }

    public void setLookWechatVip(int lookWechatVip) {
        this.lookWechatVip = lookWechatVip;
    }

    public void setLookWechatVipDia(int lookWechatVipDia) {
        this.lookWechatVipDia = lookWechatVipDia;
    }

    public void setLookWomenPhoto(int lookWomenPhoto) {
        this.lookWomenPhoto = lookWomenPhoto;
    }

    public void setLookWomenPhotoDia(int lookWomenPhotoDia) {
        this.lookWomenPhotoDia = lookWomenPhotoDia;
    }

    public void setLookWomenPhotoVip(int lookWomenPhotoVip) {
        this.lookWomenPhotoVip = lookWomenPhotoVip;
    }

    public void setLookWomenPhotoVipDia(int lookWomenPhotoVipDia) {
        this.lookWomenPhotoVipDia = lookWomenPhotoVipDia;
    }

    public void setManHowPlay(String manHowPlay) {
        this.manHowPlay = manHowPlay;
    }

    public void setMayunUserStrCall(String mayunUserStrCall) {
        this.mayunUserStrCall = mayunUserStrCall;
    }

    public void setMayunUserStrCallBack(String mayunUserStrCallBack) {
        this.mayunUserStrCallBack = mayunUserStrCallBack;
    }

    public void setMeiZu(int meiZu) {
        this.meiZu = meiZu;
    }

    public void setMinDraw(int minDraw) {
        this.minDraw = minDraw;
    }

    public void setMinGroupDate(int minGroupDate) {
        this.minGroupDate = minGroupDate;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMonthVip(int monthVip) {
        this.monthVip = monthVip;
    }

    public void setMonthVipFreeDia(int monthVipFreeDia) {
        this.monthVipFreeDia = monthVipFreeDia;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewRegisterRed(int newRegisterRed) {
        this.newRegisterRed = newRegisterRed;
    }

    public void setNewVipRed(int newVipRed) {
        this.newVipRed = newVipRed;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setOpenDaTing(int openDaTing) {
        this.openDaTing = openDaTing;
    }

    public void setOtherAge(String otherAge) {
        this.otherAge = otherAge;
    }

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    public void setOtherTag(int otherTag) {
        this.otherTag = otherTag;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public void setPopupWechat(String popupWechat) {
        this.popupWechat = popupWechat;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQiniuDomainName(String qiniuDomainName) {
        this.qiniuDomainName = qiniuDomainName;
    }

    public void setQqnum(String qqnum) {
        this.qqnum = qqnum;
    }

    public void setQuarterVip(int quarterVip) {
        this.quarterVip = quarterVip;
    }

    public void setQuarterVipFreeDia(int quarterVipFreeDia) {
        this.quarterVipFreeDia = quarterVipFreeDia;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it. Later changes the caller
     * makes to that list are seen by this bean and by its serialized form.
     */
    public void setReal(List<String> real) {
        this.real = real;
    }

    public void setRegBgImg(String regBgImg) {
        this.regBgImg = regBgImg;
    }

    public void setRegBgImgStr(String regBgImgStr) {
        this.regBgImgStr = regBgImgStr;
    }

    public void setRegisterMoney(int registerMoney) {
        this.registerMoney = registerMoney;
    }

    public void setRegisterOrVip(int registerOrVip) {
        this.registerOrVip = registerOrVip;
    }

    public void setRenew1Month(int renew1Month) {
        this.renew1Month = renew1Month;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public void setSayHelloPrice(int sayHelloPrice) {
        this.sayHelloPrice = sayHelloPrice;
    }

    public void setSayHelloSwitch(int sayHelloSwitch) {
        this.sayHelloSwitch = sayHelloSwitch;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStampCount(int stampCount) {
        this.stampCount = stampCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSvip(int svip) {
        this.svip = svip;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    /**
     * The parameter is spelled trendsId and the field TrendsId, so the plain assignment already
     * targets the field without needing "this.".
     */
    public void setTrendsId(String trendsId) {
        TrendsId = trendsId;
    }

    public void setTyVipFreeDia(String tyVipFreeDia) {
        this.tyVipFreeDia = tyVipFreeDia;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUnlockChatPirice(int unlockChatPirice) {
        this.unlockChatPirice = unlockChatPirice;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseH5RegImg(String useH5RegImg) {
        this.useH5RegImg = useH5RegImg;
    }

    /**
     * Stores the raw value. getUserHand is where IconResolver is applied.
     */
    public void setUserHand(String userHand) {
        this.userHand = userHand;
    }

    /**
     * Writes only the camel-case userHeads field. setUserheads is the setter for the lower-case
     * field.
     */
    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserVideo(int userVideo) {
        this.userVideo = userVideo;
    }

    public void setUserVideoDia(int userVideoDia) {
        this.userVideoDia = userVideoDia;
    }

    public void setUserVideoVip(int userVideoVip) {
        this.userVideoVip = userVideoVip;
    }

    public void setUserVideoVipDia(int userVideoVipDia) {
        this.userVideoVipDia = userVideoVipDia;
    }

    /**
     * Writes only the lower-case userheads field. getUserheads reads it back through IconResolver.
     */
    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Stores the caller's list object itself, as setReal does.
     */
    public void setVideo(List<String> video) {
        this.video = video;
    }

    public void setVideoCallPrice(int videoCallPrice) {
        this.videoCallPrice = videoCallPrice;
    }

    public void setVideoGet(int videoGet) {
        this.videoGet = videoGet;
    }

    public void setVipBannerImg(String vipBannerImg) {
        this.vipBannerImg = vipBannerImg;
    }

    public void setVipBuyGiftFree(int vipBuyGiftFree) {
        this.vipBuyGiftFree = vipBuyGiftFree;
    }

    public void setVipDayNum1(int vipDayNum1) {
        this.vipDayNum1 = vipDayNum1;
    }

    public void setVipDayNum2(int vipDayNum2) {
        this.vipDayNum2 = vipDayNum2;
    }

    public void setVipDayNum3(int vipDayNum3) {
        this.vipDayNum3 = vipDayNum3;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public void setVipPrivilegeImg(String vipPrivilegeImg) {
        this.vipPrivilegeImg = vipPrivilegeImg;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setVipWomenDrawRmb(int vipWomenDrawRmb) {
        this.vipWomenDrawRmb = vipWomenDrawRmb;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public void setVoiceCallPrice(int voiceCallPrice) {
        this.voiceCallPrice = voiceCallPrice;
    }

    /**
     * The parameter has the same name as the field, so "this." is required here. Without it the
     * assignment would only set the parameter to itself.
     */
    public void setWXKey(String WXKey) {
        this.WXKey = WXKey;
    }

    public void setWanDouJia(int wanDouJia) {
        this.wanDouJia = wanDouJia;
    }

    public void setWebOfficial(int webOfficial) {
        this.webOfficial = webOfficial;
    }

    public void setWebOther(int webOther) {
        this.webOther = webOther;
    }

    public void setWechatGet(int wechatGet) {
        this.wechatGet = wechatGet;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public void setWechatPayState(int wechatPayState) {
        this.wechatPayState = wechatPayState;
    }

    public void setWechatState(int wechatState) {
        this.wechatState = wechatState;
    }

    public void setWomenDrawRmb(int womenDrawRmb) {
        this.womenDrawRmb = womenDrawRmb;
    }

    public void setWomenHowPlay(String womenHowPlay) {
        this.womenHowPlay = womenHowPlay;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public void setXiaoMi(int xiaoMi) {
        this.xiaoMi = xiaoMi;
    }

    public void setYearVip(int yearVip) {
        this.yearVip = yearVip;
    }

    public void setYing360(int ying360) {
        this.ying360 = ying360;
    }

    public void setYingOppo(int yingOppo) {
        this.yingOppo = yingOppo;
    }

    public void setYingOther(int yingOther) {
        this.yingOther = yingOther;
    }

    public void setYingVivo(int yingVivo) {
        this.yingVivo = yingVivo;
    }

    public void setYingYongBao(int yingYongBao) {
        this.yingYongBao = yingYongBao;
    }

    /**
     * Java serialization calls this in place of the default write. All ordinary fields go out
     * through defaultWriteObject with headerUri forced to null, and then exactly one extra object
     * follows: the Uri's text, or null. readObject must read that trailing object in the same
     * position, so the two methods have to change together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Keeps the caller's Uri in a local so it can be restored, because the field is cleared
        // for the default write.
        Uri uri = headerUri;
        // Without this step, defaultWriteObject would try to write the Uri object and fail with
        // NotSerializableException whenever headerUri is non-null.
        headerUri = null;
        try {
            // Writes every non-static, non-transient field in default form, including the lists,
            // the three initialized flags and the now-null headerUri slot.
            out.defaultWriteObject();
        } finally {
            // Runs even if defaultWriteObject throws. The bean therefore still holds its original
            // Uri after a failed write, and other code never sees the temporary null.
            headerUri = uri;
        }
        // Writes a String, or null when no Uri was set, as optional data after the default fields.
        // For example, a Uri whose toString is "content-value" is written as that String, and
        // readObject parses it back.
        out.writeObject(uri == null ? null : uri.toString());
    }

    /**
     * Java serialization calls this in place of the default read. It restores the ordinary fields
     * first and then tries to read the trailing Uri text that writeObject appends.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must come before the extra read, matching the order used in writeObject. After it,
        // headerUri is null because it was written as null.
        in.defaultReadObject();
        try {
            // Reads the trailing object. An OptionalDataException occurs when the next item in the
            // stream is primitive data or the end of the custom data block rather than an object.
            // The cast throws ClassCastException, which is not caught here, if the object read is
            // not a String.
            String uri = (String) in.readObject();
            // A null String leaves headerUri null. Any other value is parsed back into a Uri, so
            // for a non-null Uri the round trip goes through toString and Uri.parse.
            headerUri = uri == null ? null : Uri.parse(uri);
        } catch (OptionalDataException e) {
            // Streams written without the trailing header Uri value keep the field as read.
        }
    }
}
