/*
 * Holds a broad set of fields in one serializable object. The fields are public, and most have a
 * plain setter and getter, so callers can fill an instance either directly or through the
 * accessors. Every accessor only assigns or returns its field, with no checking, copying or
 * conversion, so both routes read and write the same storage. Three fields start with defaults
 * (sysNum, comeFrom and mobile) that each new instance carries until replaced; all other fields
 * start as null or zero. Nothing ties one field to another, so which fields carry meaning for a
 * given use depends on what the caller sets.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.AppBuildInfo;

/**
 * Because the class implements Serializable, every field here takes part in default Java
 * serialization, including the two List fields, and their lists and elements must be serializable
 * too for that to succeed. No constructor is declared, so the implicit no-argument constructor
 * runs the three field initializers at the bottom of the field list.
 */
public class BaseModel implements Serializable {
    public String action;
    public String activityTime;
    public String age;
    public String albumId;
    /**
     * Nothing here creates this list, so it stays null until something assigns it, and the model
     * never copies or inspects its entries.
     */
    public List<Albums> albums;
    public String appUserId;
    /**
     * Int fields such as this one start at 0 when never set, so reading 0 cannot tell "set to
     * zero" apart from "not set"; mobile is the only int field with a different starting value.
     */
    public int appVersion;
    /**
     * ask has no setter or getter and can only be reached through the public field, as with
     * circleTime, concern, definition, degree, isPractice, job, relationShip and smType.
     */
    public String ask;
    public String attentionId;
    /**
     * Measurements and amounts such as bodyHeight, bodyWeight, age and money are kept as String,
     * so no numeric parsing or range check happens here and any text the caller stores is kept as
     * given.
     */
    public String bodyHeight;
    public String bodyWeight;
    public String cardId;
    /**
     * cardImg, cardImgBucket and cardImgKey follow the same three-part naming as the image, video
     * and voice groups below; each part is set on its own, and nothing keeps the parts of a group
     * consistent with each other.
     */
    public String cardImg;
    public String cardImgBucket;
    public String cardImgKey;
    public String cardNum;
    public String careId;
    public String circleTime;
    public String city;
    public String code;
    public String commentId;
    /**
     * commentId and commontId are two separate fields with their own accessors; setting one leaves
     * the other untouched, so a caller must fill whichever one the consumer reads. The same holds
     * for packetId and packetsId, and for trendId and trendsId.
     */
    public String commontId;
    public String complainedId;
    public String complainedName;
    public String concern;
    public String condi;
    public String constellation;
    public String content;//消息内容
    public String contentNum;//内容数
    public String createTime;
    public String definition;
    public String degree;
    public String depict;
    public String detail;//详情
    public int device;
    public String dia;
    public String diamondNum;
    public String education;
    public String equipmentId;//设备号
    /**
     * This is an int field that happens to be named getType; its accessors are therefore
     * setGetType and getGetType.
     */
    public int getType;
    public String giftId;
    public String groupId;
    public String hobby;
    public String id;
    public String image;
    public String image1;
    public String image2;
    public String image3;
    public String imageAddr;
    public String imageBucket;
    public String imageKey;
    public String img;
    /**
     * The accessors keep this exact casing, setImgURl and getImgURl, and the field is independent
     * of image and img.
     */
    public String imgURl;
    public String initiatorId;
    public String initiatorName;
    public String isPractice;
    public String job;
    public String kind;
    public String label;
    public String likeType;
    public String makeFiendSkill;
    public String money;
    public String myType;
    public String name;
    public String nick;
    public String noticeClass;
    public String opToken;
    public String operator;
    public String otherId;
    public String otherInfo;
    public String packetId;
    public String packetsId;//红包Id
    /**
     * page, pageSize and rows are plain ints with no bounds, so zero or negative values are stored
     * exactly as given.
     */
    public int page;
    public int pageSize;
    public String parentId;
    /**
     * The setter stores the caller's list reference, so later changes made through that list are
     * visible through this model, and the getter hands the same list back.
     */
    public List<String> passiveId;
    public String password;
    public String phone;
    public int price;
    public String province;
    public String pwd;
    public String reason;
    public String relationShip;
    public String reportSource;
    public int rows;
    public String sayHelloContent;
    public int sex;
    public String sign;
    public String signature;
    public String smType;
    public int sortType;
    public int state;
    public String superId;
    public String targetId;
    public String token;
    public String transactionType;
    public String trendId;
    public String trendsId;
    public int trendsOrCard;
    public String type;
    public String userId;//用户ID
    public String video;
    public String videoBucket;
    public String videoId;
    public String videoKey;
    public String videoUserId;
    public String voice;
    public String voiceBucket;
    public String voiceKey;
    public String voiceTime;
    public String wechatUserId;
    public String xiaoImg;
    /**
     * Each new instance starts with "7" here; only setSysNum or a direct assignment changes it.
     */
    public String sysNum = "7";//系统号
    /**
     * The concatenation reads AppBuildInfo.comeFrom once, when the instance is created, and turns
     * it into a String, so later changes to that static value do not reach instances already
     * built.
     */
    public String comeFrom = "" + AppBuildInfo.comeFrom;
    /**
     * Starts at 2 for every new instance, unlike the other int fields, which start at 0.
     */
    public int mobile = 2;

    /**
     * Each setter below only assigns its argument, null included, with no validation, so calling
     * it has the same effect as writing the public field directly.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Stores the given list object itself, not a copy; passing null clears the albums.
     */
    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardImgBucket(String cardImgBucket) {
        this.cardImgBucket = cardImgBucket;
    }

    public void setCardImgKey(String cardImgKey) {
        this.cardImgKey = cardImgKey;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCareId(String careId) {
        this.careId = careId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The accessor pair for comeFrom is spelled with a lowercase f, so callers must use
     * setComefrom and getComefrom. This call overwrites the value captured from AppBuildInfo at
     * construction.
     */
    public void setComefrom(String comefrom) {
        this.comeFrom = comefrom;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommontId(String commontId) {
        this.commontId = commontId;
    }

    public void setComplainedId(String complainedId) {
        this.complainedId = complainedId;
    }

    public void setComplainedName(String complainedName) {
        this.complainedName = complainedName;
    }

    public void setCondi(String condi) {
        this.condi = condi;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public void setDiamondNum(String diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgURl(String imgURl) {
        this.imgURl = imgURl;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    /**
     * Replaces the starting value of 2; nothing restores that value afterwards.
     */
    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNoticeClass(String noticeClass) {
        this.noticeClass = noticeClass;
    }

    public void setOpToken(String opToken) {
        this.opToken = opToken;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketsId(String packetsId) {
        this.packetsId = packetsId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassiveId(List<String> passiveId) {
        this.passiveId = passiveId;
    }

    /**
     * password and pwd are independent fields: this setter does not touch pwd, and setPwd does not
     * touch password.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    /**
     * Passing null or another string here discards the starting "7" for this instance only, and no
     * later call restores it.
     */
    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public void setTrendsOrCard(int trendsOrCard) {
        this.trendsOrCard = trendsOrCard;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    /**
     * Each getter below returns its field as stored. That is null for unset String and List
     * fields, 0 for unset int fields other than mobile, and the list object itself rather than a
     * copy.
     */
    public String getAction() {

        return action;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getAge() {
        return age;
    }

    public String getAlbumId() {
        return albumId;
    }

    /**
     * Returns the same list instance that was set, so edits the caller makes to it change this
     * model's contents.
     */
    public List<Albums> getAlbums() {
        return albums;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getCardImgBucket() {
        return cardImgBucket;
    }

    public String getCardImgKey() {
        return cardImgKey;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCareId() {
        return careId;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the string captured from AppBuildInfo at construction, unless setComefrom or a
     * direct write has replaced it since.
     */
    public String getComefrom() {
        return comeFrom;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommontId() {
        return commontId;
    }

    public String getComplainedId() {
        return complainedId;
    }

    public String getComplainedName() {
        return complainedName;
    }

    public String getCondi() {
        return condi;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getContent() {
        return content;
    }

    public String getContentNum() {
        return contentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepict() {
        return depict;
    }

    public String getDetail() {
        return detail;
    }

    public int getDevice() {
        return device;
    }

    public String getDia() {
        return dia;
    }

    public String getDiamondNum() {
        return diamondNum;
    }

    public String getEducation() {
        return education;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    /**
     * The doubled "get" comes from the field itself being named getType.
     */
    public int getGetType() {
        return getType;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHobby() {
        return hobby;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImg() {
        return img;
    }

    public String getImgURl() {
        return imgURl;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    /**
     * Returns 2 on a fresh instance, since mobile is initialised to that value.
     */
    public int getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getMyType() {
        return myType;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getNoticeClass() {
        return noticeClass;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getPacketsId() {
        return packetsId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the stored list reference unchanged, or null if no list was ever assigned.
     */
    public List<String> getPassiveId() {
        return passiveId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getPwd() {
        return pwd;
    }

    public String getReason() {
        return reason;
    }

    public String getReportSource() {
        return reportSource;
    }

    public int getRows() {
        return rows;
    }

    public String getSayHelloContent() {
        return sayHelloContent;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getSignature() {
        return signature;
    }

    public int getSortType() {
        return sortType;
    }

    public int getState() {
        return state;
    }

    public String getSuperId() {
        return superId;
    }

    /**
     * Returns "7" on a fresh instance, or whatever setSysNum last stored, null included.
     */
    public String getSysNum() {
        return sysNum;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTrendId() {
        return trendId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public int getTrendsOrCard() {
        return trendsOrCard;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getVideoUserId() {
        return videoUserId;
    }

    public String getVoice() {
        return voice;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public String getVoiceKey() {
        return voiceKey;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public String getWechatUserId() {
        return wechatUserId;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }
}
