/*
 * Holds one post record plus the string and int fields that travel with it, as a plain
 * serializable data holder: no method here computes or validates anything. The outer object owns
 * at most one TrendsBean in trends. Callers fill or read both levels either through the public
 * fields or through the get/set pairs, which touch the same fields, so no call order is required.
 * Each media item in TrendsBean is spread over parallel string fields that share a prefix: the
 * value itself, a ...Key and a ...Bucket.
 */
package com.ralteno.ddc.bean;

import java.io.Serializable;

/**
 * Both this class and its nested TrendsBean implement Serializable, which Java serialization
 * requires of every non-transient object field it writes, so the trends reference is written along
 * with the outer object. No serialVersionUID is declared, so the JVM derives one from the class
 * shape; adding or removing a field typically makes earlier serialized instances fail to
 * deserialize with InvalidClassException.
 */
public class DynamicModel implements Serializable {
    /**
     * Null until set, and getTrends then returns null, so code reading post fields through it has
     * to check first.
     */
    public TrendsBean trends;
    /**
     * otherId is the only field in this outer class without a get/set pair, so it can be reached
     * only as a public field.
     */
    public String otherId;
    public String sign;
    /**
     * mobile is an int, so an unset value reads as 0 rather than null, unlike the String fields
     * around it.
     */
    public int mobile;
    public String appVersion;
    public String token;

    public TrendsBean getTrends() {
        return trends;
    }

    public void setTrends(TrendsBean trends) {
        this.trends = trends;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested, so instances can be created and serialized without a DynamicModel. Each
     * instance carries user, location, media and counter fields, and its accessors add nothing
     * beyond reading or writing one field.
     */
    public static class TrendsBean implements Serializable {
        public int age;
        /**
         * createTime is kept as a String, so no date parsing or format check happens here;
         * IntimacyBean in the same package stores its createTime as a long instead.
         */
        public String createTime;
        public String groupId;
        public String headImage;
        public String id;
        /**
         * Coordinates are stored as strings and passed through unchanged, so null or non-numeric
         * text is accepted and any numeric conversion is left to callers.
         */
        public String latitude;
        public String longitude;
        public String multimediaTime;
        /**
         * This class defines no constants for multimediaType or trendsType, so neither value is
         * checked against an allowed set here.
         */
        public int multimediaType;
        public String nick;
        public int sex;
        public String site;
        public int stampCount;
        public String trendsType;
        public String userId;
        public String city;
        public String province;
        public String video;
        public String voice;
        public String content;
        /**
         * image1 to image3 here and image4 further down form four image slots. Each slot, like
         * video and voice, has a matching ...Key and ...Bucket field below, and all three are set
         * independently, so nothing here keeps them consistent.
         */
        public String image1;
        public String image2;
        public String image3;

        public String image1Key;
        public String image2Key;
        public String image3Key;
        public String image4Key;
        public String videoKey;
        public String voiceKey;

        public String image1Bucket;
        public String image2Bucket;
        public String image3Bucket;
        public String image4Bucket;
        public String videoBucket;
        public String voiceBucket;

        /**
         * image4 is declared apart from image1 to image3, but field order affects neither its
         * accessors nor Java serialization, which matches fields by name.
         */
        public String image4;

        /**
         * The three counters below take whatever int is set, including negatives, and read 0 when
         * never set.
         */
        public int browseCount; //查看人数
        public int complaint; //是否被举报
        public int laudCount; //大拇指
        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public String getImage4() {
            return image4;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMultimediaTime() {
            return multimediaTime;
        }

        public void setMultimediaTime(String multimediaTime) {
            this.multimediaTime = multimediaTime;
        }

        public int getMultimediaType() {
            return multimediaType;
        }

        public void setMultimediaType(int multimediaType) {
            this.multimediaType = multimediaType;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getStampCount() {
            return stampCount;
        }

        public void setStampCount(int stampCount) {
            this.stampCount = stampCount;
        }

        public String getTrendsType() {
            return trendsType;
        }

        public void setTrendsType(String trendsType) {
            this.trendsType = trendsType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo() {
            return video;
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

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getComplaint() {
            return complaint;
        }

        public void setComplaint(int complaint) {
            this.complaint = complaint;
        }

        public int getLaudCount() {
            return laudCount;
        }

        public void setLaudCount(int laudCount) {
            this.laudCount = laudCount;
        }


        /**
         * The key and bucket accessors below mirror the media slots one for one; setting a key
         * leaves the matching bucket and media string untouched.
         */
        public String getImage1Key() {
            return image1Key;
        }

        public void setImage1Key(String image1Key) {
            this.image1Key = image1Key;
        }

        public String getImage2Key() {
            return image2Key;
        }

        public void setImage2Key(String image2Key) {
            this.image2Key = image2Key;
        }

        public String getImage3Key() {
            return image3Key;
        }

        public void setImage3Key(String image3Key) {
            this.image3Key = image3Key;
        }

        public String getImage4Key() {
            return image4Key;
        }

        public void setImage4Key(String image4Key) {
            this.image4Key = image4Key;
        }

        public String getVideoKey() {
            return videoKey;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        public String getVoiceKey() {
            return voiceKey;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }

        public String getImage1Bucket() {
            return image1Bucket;
        }

        public void setImage1Bucket(String image1Bucket) {
            this.image1Bucket = image1Bucket;
        }

        public String getImage2Bucket() {
            return image2Bucket;
        }

        public void setImage2Bucket(String image2Bucket) {
            this.image2Bucket = image2Bucket;
        }

        public String getImage3Bucket() {
            return image3Bucket;
        }

        public void setImage3Bucket(String image3Bucket) {
            this.image3Bucket = image3Bucket;
        }

        public String getImage4Bucket() {
            return image4Bucket;
        }

        public void setImage4Bucket(String image4Bucket) {
            this.image4Bucket = image4Bucket;
        }

        public String getVideoBucket() {
            return videoBucket;
        }

        public void setVideoBucket(String videoBucket) {
            this.videoBucket = videoBucket;
        }

        public String getVoiceBucket() {
            return voiceBucket;
        }

        public void setVoiceBucket(String voiceBucket) {
            this.voiceBucket = voiceBucket;
        }
    }
}
