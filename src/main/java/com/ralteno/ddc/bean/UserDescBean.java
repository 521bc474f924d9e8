/*
 * Holds a user's descriptive and settings data as public fields, mixing strings with int flags and
 * counts. Only some fields have getters and setters, and those only read or write their own field.
 * The rest, such as degree, vipHide, positionHide and matchingOff, are reached as public fields.
 * Ints default to 0 and strings to null, so an unset flag reads as 0.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class UserDescBean implements Serializable {

    public String id;
    public String yanzhi;
    /**
     * Separate from xjRyToken below; each has its own accessors, and neither is derived from the
     * other.
     */
    public String ryToken;
    /**
     * invitedNum and invitedUse are independent ints; the class does not keep invitedUse at or
     * below invitedNum.
     */
    public int invitedNum;
    public int invitedUse;
    public String invitedUserId;
    /**
     * An int here, while RegisterBean stores bodyHeight as a String.
     */
    public int bodyHeight;
    public String education;
    public String xjRyToken;
    public int bodyWeight;
    /**
     * degree and education are separate strings; degree has no accessors and is read or written
     * directly.
     */
    public String degree;
    public int scoreLv;
    public String salary;
    /**
     * authIdCard through isAuth2 are ints that read 0 until set, and this class gives no meaning
     * to any of their values.
     */
    public int authIdCard;
    public int authVideo;
    public int authWechat;
    public int authCar;
    public int authRealPhoto;
    public int authVoice;
    /**
     * authHelloTxt and authHelloVoice, like sayHelloTxt and sayHelloVoice, have no getters or
     * setters, so property tools that look only at accessors will skip them.
     */
    public int authHelloTxt;
    public int authHelloVoice;
    public int isAuth2;
    /**
     * Whole numbers only; a fractional distance must be rounded or truncated before it is stored.
     */
    public int distance;
    public String invitationCode;
    public String label;
    public String sayHelloTxt;
    public String sayHelloVoice;
    /**
     * A count kept as a string, unlike the int counters above; turning it into a number needs
     * parsing, which throws NumberFormatException on null or on non-digit text.
     */
    public String newsCount;
    //从事模特
    public String isPractice;
    //形象关系
    public String relationShip;
    //寻缘内容
    public String ask;
    //关注点
    public String concern;
    public String definition;
    public String circleTime;
    /**
     * pushOn and pushDetail are independent, so setting pushOn to 0 leaves pushDetail as it was.
     */
    public int pushOn;
    public int pushDetail;
    /**
     * Of hide, vipHide and wealthHide, only hide has accessors; the other two, like positionHide,
     * are plain public fields.
     */
    public int hide;
    public int vipHide;
    public int wealthHide;
    /**
     * A String, unlike the int flags around it, and it starts null.
     */
    public String smType;
    //位置隐藏
    public int positionHide;

    //匹配开关
    public int matchingOff;

    public int getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(int bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public int getPushDetail() {
        return pushDetail;
    }

    public void setPushDetail(int pushDetail) {
        this.pushDetail = pushDetail;
    }

    public int getPushOn() {
        return pushOn;
    }

    public void setPushOn(int pushOn) {
        this.pushOn = pushOn;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(String newsCount) {
        this.newsCount = newsCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYanzhi() {
        return yanzhi;
    }

    public void setYanzhi(String yanzhi) {
        this.yanzhi = yanzhi;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public int getInvitedNum() {
        return invitedNum;
    }

    public void setInvitedNum(int invitedNum) {
        this.invitedNum = invitedNum;
    }

    public int getInvitedUse() {
        return invitedUse;
    }

    public void setInvitedUse(int invitedUse) {
        this.invitedUse = invitedUse;
    }

    public String getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(String invitedUserId) {
        this.invitedUserId = invitedUserId;
    }

    public int getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getXjRyToken() {
        return xjRyToken;
    }

    public void setXjRyToken(String xjRyToken) {
        this.xjRyToken = xjRyToken;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getAuthIdCard() {
        return authIdCard;
    }

    public void setAuthIdCard(int authIdCard) {
        this.authIdCard = authIdCard;
    }

    public int getAuthVideo() {
        return authVideo;
    }

    public void setAuthVideo(int authVideo) {
        this.authVideo = authVideo;
    }

    public int getAuthWechat() {
        return authWechat;
    }

    public void setAuthWechat(int authWechat) {
        this.authWechat = authWechat;
    }

    public int getAuthCar() {
        return authCar;
    }

    public void setAuthCar(int authCar) {
        this.authCar = authCar;
    }

    public int getAuthRealPhoto() {
        return authRealPhoto;
    }

    public void setAuthRealPhoto(int authRealPhoto) {
        this.authRealPhoto = authRealPhoto;
    }

    public int getAuthVoice() {
        return authVoice;
    }

    public void setAuthVoice(int authVoice) {
        this.authVoice = authVoice;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
