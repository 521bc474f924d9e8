package com.ralteno.ddc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the backend returns it at login and on the profile pages. It is kept, serialized, in
 * the SharedPreferences file xb_app_sp.
 */
public class LoginBean implements Serializable {

    public AppUserBean appUser;
    public UserDescBean userDesc;
    public List<UserVideosBean> userVideos;
    public List<Albums> albums;
    public UserCardBean userQrCode;
    public int isPay;
    /** 0 hides the WeChat and Alipay channels of the fourth-party payment in the pay dialog. */
    public int isFourthWxPay;
    public int isFourthAliPay;
    /** The order answer of a payment: its id, the Alipay order string, the H5 pay page. */
    public String indentId;
    public String orderString;
    public String mwebUrl;
    /** Provinces with their cities (BaseBean province/real), as stored under "xbapp_adress_loacal". */
    public List<BaseBean> list;
    /** Set when the user may offer a wish in chat (the chat's fl icon). */
    public String sid;

    /** The balance answer (drawCash/getBalance): money and diamonds. */
    public String money;
    public int dia;
    /** A gift shown by GiftDialog: its price in diamonds and its picture. */
    public int price;
    public String image;
    /** The free album and contact views left (sayHelloTime/userGetSayHelloTime). */
    public int freeWatchAlbum;
    public int freeWatchWechat;
    /** On another user's page (xingBarOtherPage): 1 when the viewer follows that user. */
    public int isAttention;
    /** A user card (makeFriendCard/getACard): the card with its owner's profile fields. */
    public String cardId;
    public String nick;
    public String userheads;
    public int sex;
    public int age;
    public int isAuth2;
    public String img;
    public String codeImg;
    public String xiaoImg;
    public String voice;
    public int voiceTime;
    public String bodyHeight;
    public String bodyWeight;
    public String hobby;
    public String myType;
    public String likeType;
    public String makeFiendSkill;
    public String addr;
    public String signature;
    public String activityTime;
    public String otherInfo;

    public AppUserBean getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    public UserDescBean getUserDesc() {
        return userDesc;
    }

    public List<UserVideosBean> getUserVideos() {
        return userVideos;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public UserCardBean getUserQrCode() {
        return userQrCode;
    }

    public int getIsPay() {
        return isPay;
    }

    public List<BaseBean> getList() {
        return list;
    }

    public String getMwebUrl() {
        return mwebUrl;
    }

    public String getMoney() {
        return money;
    }

    public int getDia() {
        return dia;
    }

    public int getFreeWatchAlbum() {
        return freeWatchAlbum;
    }

    public int getFreeWatchWechat() {
        return freeWatchWechat;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getCardId() {
        return cardId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public String getImg() {
        return img;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getHobby() {
        return hobby;
    }

    public String getMyType() {
        return myType;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public String getAddr() {
        return addr;
    }

    public String getSignature() {
        return signature;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getOtherInfo() {
        return otherInfo;
    }
}
