/*
 * Serializable profile of one app user, with public fields and getters and setters. Most accessors
 * pass values through unchanged, but getUserheads resolves the stored head image through
 * IconResolver on every read. isSign, isSmAll, job and signNum have no accessors and are read and
 * written only through the fields, so code that relies on the getters alone will not see them. No
 * setter validates or bounds its input.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

import unnamed.IconResolver;

public class AppUserBean implements Serializable {


    public int   age;
    /**
     * attention and fans are held as given. Their setters replace the value rather than adding to
     * it.
     */
    public int   attention;
    /**
     * Stored as an int, so the balance holds whole numbers only.
     */
    public int   balance; // 余额
    /**
     * Unlike userheads, bgImg is returned unresolved by getBgImg.
     */
    public String bgImg  ; // 背景图
    public String city;
    public String  cityCode ;
    public String constellation;
    public String cup      ;   // 杯型
    /**
     * diamondNum, expense and experience are plain int counters with no bounds or checks.
     */
    public int    diamondNum;
    public String  equipmentId;
    public int      expense;
    public int      experience;
    public int      fans    ;
    /**
     * id is a String, unlike the numeric counters, so compare it with equals rather than ==.
     */
    public String  id      ;
    public int      isCarPay;
    public int      isSign;
    public int      isSmAll;
    public String  job     ;  // 职业
    /**
     * This is the only long field, so its getter and setter take a long. An int would overflow for
     * large values.
     */
    public long    joinDate; // 加入时间
    /**
     * Latitude and longitude are kept as text, so they must be parsed before any distance or map
     * math.
     */
    public String  latitude;
    public int      loginCont;
    public String  longitude;
    public String  nick    ;
    public String  oneSend ;
    public String  personalized;
    /**
     * Kept as text, so leading zeros and any prefix survive.
     */
    public String  phoneNum;
    public String  province;
    public String  qq      ;
    public int      registerPay;
    public int      scale;
    public int      send;
    /**
     * sex is an int code. The class does not limit its range.
     */
    public int   sex     ;
    public String  token;
    /**
     * userState, userVideoState, vipState and wechatState are int flags, and the class leaves
     * their values to callers.
     */
    public int      userState;
    public int      userVideoState;
    public String  userheads;
    /**
     * vipLv and vipState are separate ints. Nothing here keeps the two consistent.
     */
    public int      vipLv; //vip等级
    public int      vipState;
    public String  wechatNum;
    public int      wechatState;
    public int signNum ;  // 签到天数



    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCup() {
        return cup;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCarPay() {
        return isCarPay;
    }

    public void setIsCarPay(int isCarPay) {
        this.isCarPay = isCarPay;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLoginCont() {
        return loginCont;
    }

    public void setLoginCont(int loginCont) {
        this.loginCont = loginCont;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }



    public String getNick() {

        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOneSend() {
        return oneSend;
    }

    public void setOneSend(String oneSend) {
        this.oneSend = oneSend;
    }

    public String getPersonalized() {
        return personalized;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getRegisterPay() {
        return registerPay;
    }

    public void setRegisterPay(int registerPay) {
        this.registerPay = registerPay;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }





    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getUserVideoState() {
        return userVideoState;
    }

    public void setUserVideoState(int userVideoState) {
        this.userVideoState = userVideoState;
    }

    /**
     * The stored value is not returned directly. It is passed through IconResolver.resolve, so the
     * getter and the setter are not symmetric.
     */
    public String getUserheads() {

        // Resolution runs on every call and is not cached. A null stored value is passed to
        // resolve as is.
        return  IconResolver.resolve(userheads);
    }

    /**
     * A caller that copies the getter's result back through this setter stores an already resolved
     * string, which getUserheads then resolves a second time.
     */
    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public int getVipLv() {
        return vipLv;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public int getWechatState() {
        return wechatState;
    }

    public void setWechatState(int wechatState) {
        this.wechatState = wechatState;
    }



}
