/*
 * Carries one row of several list screens as a flat Serializable record of public fields, most
 * with a plain getter and setter that store and return the value unchanged. Only getHeadImage,
 * getHeadImage1, getHeadImage2, getVideo and getImage1 to getImage4 differ: they pass the stored
 * string through IconResolver.resolve on every read, while the field itself stays raw.
 * redPacketsDetails nests a list of the same type, so one bean can hold child rows. With only the
 * implicit constructor and no checks, every field starts as null, 0 or false until set.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.IconResolver;

/**
 * 动态列表bean、约拍bean、活动列表bean、名片列表bean
 */

public class DynamicBean implements Serializable {
    /**
     * The class declares no serialVersionUID, so Java derives one from the class shape. Adding,
     * removing or retyping any field changes it, and bytes serialized by an older build then fail
     * to deserialize with InvalidClassException.
     */
    public String id; //发布id
    public String userId; //用户id
    public String nick; //用户昵称
    public String userheads;    //用户头像
    public String name;
    public String parentId;
    public String headImage;
    public String updateTime;
    /**
     * coinCount and stampCount are Strings, unlike the int counters further down, so any
     * arithmetic needs the caller to parse them first.
     */
    public String coinCount; //钻石总数
    public String stampCount;//印章总数
    public int vipLv; //VIP等级
    public int vipState; //VIP状态
    public int age; //年龄
    public int msgType;
    /**
     * wealthHide and wealthOrCharm have no getter or setter and are reached only through the
     * public fields.
     */
    public int wealthHide; //财富隐藏
    public int wealthOrCharm;
    public String city;    //城市
    public String province;
    public int sex; //性别
    public int scoreLv;
    public int action;
    public String groupName;
    public String groupId;
    public String msgContent;
    public int distance; //距离
    public String carBrandImg; //认证车品牌
    public String site; //发表地点
    /**
     * Flag-like values here and below are ints, not booleans. Nothing limits them to 0 or 1, so
     * any stored int is returned as is.
     */
    public int isOnline; //是否在线
    /**
     * Kept as a String, unlike the int flags around it.
     */
    public String likeType; //是否点赞
    public String headImage1;
    public String headImage2;
    public int image1IsMe; //图片一对创建者是否是当前用户的判断 0 1
    public int image2IsMe;
    public int image3IsMe;
    public int image4IsMe;
    public int isAuth2;    //是否显示认证信息
    public int coinNum; //还剩多少赏钻
    public String cardId; //约拍发布id
    public String job;
    public String content;
    public String cardImg;
    public String cardSite;
    public String cardVoice; //约拍发布语音
    public String packetId; //领取红包id
    public int receivePrice; //领取红包价格
    public int receiveNum; //领取红包数量
    public int num;
    public int multimediaType;
    public int multimediaTime;
    public String cardVoiceTime; //约拍发布语音时长
    /**
     * The only long field. updateTime, activityTime and cardVoiceTime are Strings and
     * multimediaTime is an int, so each time value keeps its own form.
     */
    public long createTime;
    public int count;
    public String myType; //发布类型
    /**
     * smType has no accessor pair, unlike myType beside it.
     */
    public String smType;
    public int isCoin; //红包是否金币
    public String articleType; //文章分类标签
    public String image;
    /**
     * isTop has no getter or setter; only the public field exposes it.
     */
    public int isTop; //是否头条
    public int isGet;
    /**
     * Serializing this bean also serializes this list. The list implementation and every element
     * must be serializable, or writing throws NotSerializableException. Elements are DynamicBean,
     * so nesting can repeat to any depth.
     */
    public List<DynamicBean> redPacketsDetails;
    public String activityTime;   //活动发布时间、约拍发布时间、动态发布时间
    public int replyNum; //有多少人回复
    public int trendsType;
    public int packetsType; //红包类型
    /**
     * trendId and trendsId are separate fields with separate accessors. Nothing here copies one
     * into the other, so a bean may have either, both or neither set.
     */
    public String trendId;   //动态id、约拍id、活动id、名片id
    public String trendsId;
    /**
     * commontNum is a String and is distinct from the int commentNum further down; each has its
     * own getter and setter.
     */
    public String commontNum;
    public String img;
    public String video;
    public String voice;
    public String voiceBucket;
    public String otherInfo;
    public String otherInfoAuthState; //审核状态
    public String otherId;
    public String otherNick;
    public String otherHead;
    public String otherAge;
    public int otherSex;
    public String makeFiendSkill; //交友技能
    public String replyNick;
    /**
     * The only boolean field; its getter uses the JavaBeans is-prefix form, isAttention, rather
     * than getAttention.
     */
    public boolean attention;
    public String label;
    public String headline;    //活动标题
    /**
     * definition has no getter or setter, unlike headline and the other activity fields.
     */
    public String definition;  //活动定义
    public int enrollTimes;    //活动报名次数
    public int browseCount;    //活动浏览次数
    public int laudCount;  //活动点赞次数
    public int redState;   //红包状态，是否已领取
    public String image1;
    public String image2;
    public String image3;
    public String image4;
    public int commentNum; //活动评论数
    public int price;  //红包金额
    public int height;
    public int isEnroll;   //是否报名
    public int isMe;

    /**
     * Accessor pairs run from here to the end of the class. Each plain one reads or writes its
     * field directly with no check, so setters accept null strings and any int, and getters return
     * whatever was set last.
     */
    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Passes headImage through IconResolver.resolve on every call. The setter and the public
     * field keep the raw value, so code that reads the field directly gets it unresolved.
     */
    public String getHeadImage() {
        return IconResolver.resolve(headImage);
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * describe is declared below this pair rather than with the other fields; Java lets methods
     * use a field declared later in the class.
     */
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Declared among the methods, but like every other String field it starts as null.
     */
    public String describe;

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public String getStampCount() {
        return stampCount;
    }

    public void setStampCount(String stampCount) {
        this.stampCount = stampCount;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getCarBrandImg() {
        return carBrandImg;
    }

    public void setCarBrandImg(String carBrandImg) {
        this.carBrandImg = carBrandImg;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    /**
     * Resolves headImage1 on every read, as getHeadImage does for headImage, so the result can
     * differ from the public field.
     */
    public String getHeadImage1() {
        return IconResolver.resolve(headImage1);
    }

    public void setHeadImage1(String headImage1) {
        this.headImage1 = headImage1;
    }

    /**
     * Same as getHeadImage1, applied to headImage2.
     */
    public String getHeadImage2() {
        return IconResolver.resolve(headImage2);
    }

    public void setHeadImage2(String headImage2) {
        this.headImage2 = headImage2;
    }

    public int getImage1IsMe() {
        return image1IsMe;
    }

    public void setImage1IsMe(int image1IsMe) {
        this.image1IsMe = image1IsMe;
    }

    public int getImage2IsMe() {
        return image2IsMe;
    }

    public void setImage2IsMe(int image2IsMe) {
        this.image2IsMe = image2IsMe;
    }

    public int getImage3IsMe() {
        return image3IsMe;
    }

    public void setImage3IsMe(int image3IsMe) {
        this.image3IsMe = image3IsMe;
    }

    public int getImage4IsMe() {
        return image4IsMe;
    }

    public void setImage4IsMe(int image4IsMe) {
        this.image4IsMe = image4IsMe;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * content and msgContent are separate Strings, each with its own pair; setting one leaves the
     * other unchanged.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getCardSite() {
        return cardSite;
    }

    public void setCardSite(String cardSite) {
        this.cardSite = cardSite;
    }

    public String getCardVoice() {
        return cardVoice;
    }

    public void setCardVoice(String cardVoice) {
        this.cardVoice = cardVoice;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public int getReceivePrice() {
        return receivePrice;
    }

    public void setReceivePrice(int receivePrice) {
        this.receivePrice = receivePrice;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public int getMultimediaTime() {
        return multimediaTime;
    }

    public void setMultimediaTime(int multimediaTime) {
        this.multimediaTime = multimediaTime;
    }

    public String getCardVoiceTime() {
        return cardVoiceTime;
    }

    public void setCardVoiceTime(String cardVoiceTime) {
        this.cardVoiceTime = cardVoiceTime;
    }

    /**
     * Returns the raw long with no unit conversion or check.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public int getIsCoin() {
        return isCoin;
    }

    public void setIsCoin(int isCoin) {
        this.isCoin = isCoin;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     * It is null until set.
     */
    public List<DynamicBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen by this bean.
     */
    public void setRedPacketsDetails(List<DynamicBean> redPacketsDetails) {
        this.redPacketsDetails = redPacketsDetails;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getTrendsType() {
        return trendsType;
    }

    public void setTrendsType(int trendsType) {
        this.trendsType = trendsType;
    }

    public int getPacketsType() {
        return packetsType;
    }

    public void setPacketsType(int packetsType) {
        this.packetsType = packetsType;
    }

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public String getCommontNum() {
        return commontNum;
    }

    public void setCommontNum(String commontNum) {
        this.commontNum = commontNum;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Passes video through IconResolver.resolve. getVoice and getVoiceBucket return their
     * stored values unchanged.
     */
    public String getVideo() {
        return IconResolver.resolve(video);
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    /**
     * otherAge is a String while age is an int; setting one does not touch the other.
     */
    public String getOtherAge() {
        return otherAge;
    }

    public void setOtherAge(String otherAge) {
        this.otherAge = otherAge;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getOtherInfoAuthState() {
        return otherInfoAuthState;
    }

    public void setOtherInfoAuthState(String otherInfoAuthState) {
        this.otherInfoAuthState = otherInfoAuthState;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * enrollTimes, browseCount and laudCount change only through their setters or public fields;
     * nothing here increments them.
     */
    public int getEnrollTimes() {
        return enrollTimes;
    }

    public void setEnrollTimes(int enrollTimes) {
        this.enrollTimes = enrollTimes;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    /**
     * Returns the stored int only; nothing here links redState to isGet or packetsType.
     */
    public int getRedState() {
        return redState;
    }

    public void setRedState(int redState) {
        this.redState = redState;
    }

    /**
     * image1 to image4 pass through IconResolver.resolve. getImage, getImg, getCardImg,
     * getUserheads, getOtherHead and getCarBrandImg return stored values unchanged.
     */
    public String getImage1() {
        return IconResolver.resolve(image1);
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return IconResolver.resolve(image2);
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return IconResolver.resolve(image3);
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return IconResolver.resolve(image4);
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * price and receivePrice are separate ints; neither getter derives one from the other or from
     * receiveNum.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Like every int getter here, returns the last int set, or 0 if it was never set; the field
     * comment's yes/no reading is not enforced.
     */
    public int getIsEnroll() {
        return isEnroll;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }
}
