/*
 * Collects account, contact, profile and media values in one mutable object. Every field is
 * public, and most also have a getter and setter that only read or write that same field, so
 * direct access and accessor calls always see the same value. Nothing here validates, trims or
 * links values: strings start null and ints start 0, except sysNum, which starts as "7". Fields
 * with close meanings, such as phoneNum, phone and mobile, or sign and signature, are stored
 * apart, so setting one leaves the others unchanged.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    /**
     * 手机号
     */
    public String phoneNum;
    /**
     * Each of phoneNum, phone and mobile keeps its own value, and a fresh instance has all three
     * null until they are set.
     */
    public String phone;

    /**
     * getMobile and setMobile touch only this field, so code that fills phoneNum still reads null
     * here.
     */
    public String mobile;

    /**
     * 密码
     */
    public String password;

    /**
     * 验证码
     */
    public String checkCode;

    /**
     * 名字
     */
    public String name;

    /**
     * 认证头像
     */
    public String headKey;

    /**
     * 认证头像
     */
    public String headBucket;

    /**
     * 个人头像存储方式
     */
    public String userHeads;

    /**
     * 性别
     */
    public int sex;

    /**
     * 所在城市
     */
    public String city;

    /**
     * 身高
     */
    public String bodyHeight;

    /**
     * 所在省份
     */
    public String province;

    /**
     * 是否从事模特
     */
    public String isPractice;

    /**
     * 本服务配置号
     */
    public String sysNum = "7";

    /**
     * 设备ID
     */
    public String equipmentId;

    /**
     * 来源
     */
    public int comeFrom;

    /**
     * 年龄
     */
    public int age;

    /**
     * 个性签名
     */
    public String sign;

    /**
     * 推荐码
     */
    public String onlyId;

    /**
     * 微信号
     */
    public String wechatNum;

    /**
     * A plain string beside wechatNum; nothing ties its value to whether wechatNum is set.
     */
    public String wechatState;

    /**
     * QQ号
     */
    public String qq;

    /**
     * 语音
     */
    public String voice;

    /**
     * 语音时长
     */
    public String voiceTime;

    /**
     * Free-form text with no parsing or length limit in this class.
     */
    public String otherInfo;

    /**
     * 真实形象图
     */
    public String realPhoto;

    /**
     * 我能给你
     */
    public String makeFiendSkill;

    /**
     * 我要找
     */
    public String likeType;

    /**
     * 更多喜好
     */
    public String hobby;

    /**
     * 个性签名
     */
    public String signature;

    /**
     * 寻缘内容
     */
    public String ask;

    /**
     * 关注点
     */
    public String concern;

    /**
     * 学历
     */
    public String degree;

    /**
     * 领域
     */
    public String definition;

    /**
     * 形象关系
     */
    public String relationShip;

    /**
     * Has no getter or setter, like isPractice, onlyId, ask, concern, degree, definition and
     * relationShip, so code must use the public field directly, and tools that find properties
     * only through accessors will not see it.
     */
    public String circleTime;

    /**
     * Stored apart from idCardImgKey and idCardImgBucket; the class never derives one from the
     * others, so each must be set on its own.
     */
    public String idCardImg;

    public String idCardImgKey;

    public String idCardImgBucket;

    /**
     * Held as a string, so leading zeros and letters are kept as given; no format check happens
     * here.
     */
    public String cardNum;

    public String cardImg;

    /**
     * A string, not a date type; any text is accepted and nothing here parses it.
     */
    public String activityTime;

    public String myType;

    /**
     * 修正头像
     */
    public String xiaoImg;

    /**
     * voiceKey and voiceBucket form a pair, like headKey and headBucket or photoKey and
     * photoBucket; nothing keeps a pair in step, so updating one leaves the other as it was.
     */
    public String voiceKey;

    public String voiceBucket;

    public String getVoiceKey() {
        return voiceKey;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getIdCardImgKey() {
        return idCardImgKey;
    }

    public void setIdCardImgKey(String idCardImgKey) {
        this.idCardImgKey = idCardImgKey;
    }

    public String getIdCardImgBucket() {
        return idCardImgBucket;
    }

    public void setIdCardImgBucket(String idCardImgBucket) {
        this.idCardImgBucket = idCardImgBucket;
    }

    /**
     * Reads photoKey, which is declared further down; a field's position in the class does not
     * affect where it can be used.
     */
    public String getPhotoKey() {
        return photoKey;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public String getPhotoBucket() {
        return photoBucket;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    /**
     * 生活照Key
     */
    public String photoKey;

    /**
     * 生活照Bucket
     */
    public String photoBucket;

    /**
     * Separate from name; setNick leaves name untouched, and setName leaves nick untouched.
     */
    public String nick;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Returns the text exactly as set; the class does not hash or clear it, and because the field
     * is not transient it is written out when the object is serialized.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadKey() {
        return headKey;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public String getHeadBucket() {
        return headBucket;
    }

    public void setHeadBucket(String headBucket) {
        this.headBucket = headBucket;
    }

    /**
     * Returns 0 when never set, as int fields cannot be null; the same holds for age and comeFrom,
     * so an unset value and an explicit 0 look alike.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Height is text here, for example "170", while UserDescBean keeps bodyHeight as an int, so
     * copying across needs Integer.parseInt, which throws NumberFormatException on null or on
     * "170cm".
     */
    public String getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Reads sign only; signature carries the same comment but is a separate field with its own
     * accessors.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getWechatState() {
        return wechatState;
    }

    public void setWechatState(String wechatState) {
        this.wechatState = wechatState;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    /**
     * Returns "7" for any instance built with new and not changed since; setSysNum can replace it
     * with any string, including null.
     */
    public String getSysNum() {
        return sysNum;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public String getUserHeads() {
        return userHeads;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }
}
