/*
 * Carries a shared post as an IM message whose fields travel two ways: encode turns them into
 * UTF-8 JSON bytes and the byte-array constructor reads them back, while writeToParcel and the
 * Parcel constructor (reached through CREATOR) copy them across process boundaries. Each pair has
 * to stay in step. JSON keys must match by name, and Parcel values must be read in exactly the
 * order they were written. The UserInfo inherited from MessageContent rides along as a nested
 * "user" object in JSON and as the last Parcel entry. Parse failures are logged rather than
 * thrown, so the fields not yet filled keep their defaults.
 */
package com.ralteno.ddc.ui.activity.group;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;

/**
 * The tag value is the type name the IM library uses to map a received message to this class, and
 * the flags mark it as counted and persisted. If the value changes, messages sent under the old
 * value would no longer map here.
 */
@MessageTag(value = "app:xbcustom_take_group", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DynamicInfoMessage extends MessageContent {
    public String id;                //动态id
    public String userid;          //发布人userid
    public int type;
    public String nick;            //昵称
    public String userheads;          //用户头像
    public String age;             //年龄
    public int sex;
    public int isAuth2;             //是否认证
    public int browseCount;        //浏览次数
    public int laudCount;          //点赞次数
    public int stampCount;
    public String city;             //城市
    public String image1;           //图片1
    public String image2;           //图片2
    public String image3;           //图片3
    public String image4;           //图片4
    public String image1IsMe;
    public String image2IsMe;
    public String image3IsMe;
    public String image4IsMe;
    public String video;           //视频
    public String site;             //地址
    public String content;
    /**
     * The class keeps extra in its own field. The getExtra and setExtra overrides below read and
     * write this field, and it travels in both the JSON and the Parcel.
     */
    public String extra;

    /**
     * Leaves every string null and every int 0. Encoding such a message writes only the six int
     * keys, plus "user" if the base class supplies one.
     */
    public DynamicInfoMessage() {
    }

    /**
     * Fills only userid, content, type and extra, and leaves the rest null or 0. For example,
     * obtain("u1", "hi", 2, null) encodes userid, content, type 2 and the other five int keys as
     * 0, with no extra key.
     */
    public static DynamicInfoMessage obtain(String userid, String content, int type, String extra) {

        DynamicInfoMessage model = new DynamicInfoMessage();
        model.userid = userid;
        model.content = content;
        model.type = type;
        model.extra = extra;
        return model;
    }

    /**
     * 消息的实际数据编码成byte数组。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json drops a key whose value is null, so any string field still null is left out
            // of the JSON. The byte-array constructor then leaves that field null.
            jsonObj.put("content", content);
            jsonObj.put("id", id);
            jsonObj.put("userid", userid);
            jsonObj.put("type", type);
            jsonObj.put("nick", nick);
            jsonObj.put("userheads", userheads);
            jsonObj.put("age", age);
            jsonObj.put("sex", sex);
            jsonObj.put("isAuth2", isAuth2);
            jsonObj.put("browseCount", browseCount);
            jsonObj.put("laudCount", laudCount);
            jsonObj.put("stampCount", stampCount);
            jsonObj.put("city", city);
            jsonObj.put("image1", image1);
            jsonObj.put("image2", image2);
            jsonObj.put("image3", image3);
            jsonObj.put("image4", image4);
            jsonObj.put("image1IsMe", image1IsMe);
            jsonObj.put("image2IsMe", image2IsMe);
            jsonObj.put("image3IsMe", image3IsMe);
            jsonObj.put("image4IsMe", image4IsMe);
            jsonObj.put("video", video);
            jsonObj.put("site", site);
            jsonObj.put("extra", extra);
            // The "user" key is written only when the base class returns a user object. The
            // byte-array constructor restores UserInfo only when that key is present.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            // A JSONException stops the puts at the failing one. Keys already added are still
            // serialized below, so the bytes can carry only some of the fields.
            CommonUtils.logError("JSONException", e.getMessage());
        }

        try {
            // The charset here must match the one the byte-array constructor decodes with. The
            // method falls through to return null only if that charset is unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }


    public String getAge() {
        return age;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the extra field declared in this class; setExtra below writes the same field.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage1IsMe() {
        return image1IsMe;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage2IsMe() {
        return image2IsMe;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage3IsMe() {
        return image3IsMe;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage4IsMe() {
        return image4IsMe;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public String getSite() {
        return site;
    }

    public int getStampCount() {
        return stampCount;
    }

    public int getType() {
        return type;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideo() {
        return video;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage1IsMe(String image1IsMe) {
        this.image1IsMe = image1IsMe;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage2IsMe(String image2IsMe) {
        this.image2IsMe = image2IsMe;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage3IsMe(String image3IsMe) {
        this.image3IsMe = image3IsMe;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage4IsMe(String image4IsMe) {
        this.image4IsMe = image4IsMe;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStampCount(int stampCount) {
        this.stampCount = stampCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Zero means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入到Parcel中。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // moving a line on one side only shifts every later value into the wrong field. Ints go
        // through the int overload and must be read back with readIntFromParcel at the same
        // position.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, nick);
        ParcelUtils.writeToParcel(dest, userheads);
        ParcelUtils.writeToParcel(dest, age);
        ParcelUtils.writeToParcel(dest, sex);
        ParcelUtils.writeToParcel(dest, isAuth2);
        ParcelUtils.writeToParcel(dest, browseCount);
        ParcelUtils.writeToParcel(dest, laudCount);
        ParcelUtils.writeToParcel(dest, stampCount);
        ParcelUtils.writeToParcel(dest, city);
        ParcelUtils.writeToParcel(dest, image1);
        ParcelUtils.writeToParcel(dest, image2);
        ParcelUtils.writeToParcel(dest, image3);
        ParcelUtils.writeToParcel(dest, image4);
        ParcelUtils.writeToParcel(dest, image1IsMe);
        ParcelUtils.writeToParcel(dest, image2IsMe);
        ParcelUtils.writeToParcel(dest, image3IsMe);
        ParcelUtils.writeToParcel(dest, image4IsMe);
        ParcelUtils.writeToParcel(dest, video);
        ParcelUtils.writeToParcel(dest, site);
        ParcelUtils.writeToParcel(dest, extra);
        // UserInfo goes last and is read last with UserInfo.class as its type.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Rebuilds a message from the bytes encode produced. If UTF-8 decoding fails, jsonStr stays
     * null and the constructor returns with every field at its default.
     */
    public DynamicInfoMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        if (jsonStr == null) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The keys must match those written in encode(). A missing string key leaves its field
            // null, and a missing or non-numeric int key leaves its field 0.
            setContent(jsonObj.optString("content", null));
            setId(jsonObj.optString("id", null));
            setUserid(jsonObj.optString("userid", null));
            setType(jsonObj.optInt("type"));
            setNick(jsonObj.optString("nick", null));
            setUserheads(jsonObj.optString("userheads", null));
            setAge(jsonObj.optString("age", null));
            setSex(jsonObj.optInt("sex"));
            setIsAuth2(jsonObj.optInt("isAuth2"));
            setBrowseCount(jsonObj.optInt("browseCount"));
            setLaudCount(jsonObj.optInt("laudCount"));
            setStampCount(jsonObj.optInt("stampCount"));
            setCity(jsonObj.optString("city", null));
            setImage1(jsonObj.optString("image1", null));
            setImage2(jsonObj.optString("image2", null));
            setImage3(jsonObj.optString("image3", null));
            setImage4(jsonObj.optString("image4", null));
            setImage1IsMe(jsonObj.optString("image1IsMe", null));
            setImage2IsMe(jsonObj.optString("image2IsMe", null));
            setImage3IsMe(jsonObj.optString("image3IsMe", null));
            setImage4IsMe(jsonObj.optString("image4IsMe", null));
            setVideo(jsonObj.optString("video", null));
            setSite(jsonObj.optString("site", null));
            setExtra(jsonObj.optString("extra", null));

            // The "user" key is optional. If it exists but is not an object, getJSONObject throws,
            // the catch below logs it, and every field set above is kept.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            // Logging instead of rethrowing means a malformed payload gives a partly filled or
            // empty message, not a failed construction.
            CommonUtils.logError("JSONException", e.getMessage());
        }

    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    public static final Parcelable.Creator<DynamicInfoMessage> CREATOR = new Parcelable.Creator<DynamicInfoMessage>() {

        @Override
        public DynamicInfoMessage[] newArray(int size) {
            return new DynamicInfoMessage[size];
        }

        // Delegates to the Parcel constructor, which must mirror writeToParcel field for field.
        @Override
        public DynamicInfoMessage createFromParcel(Parcel source) {
            return new DynamicInfoMessage(source);
        }
    };

    /**
     * 给message赋值的构造方法。
     */
    public DynamicInfoMessage(Parcel in) {
        // Reads in the exact order writeToParcel wrote: content first, the six ints through
        // readIntFromParcel at their matching positions, and UserInfo last.
        setContent(ParcelUtils.readFromParcel(in));//该类为工具类，对消息中属性进行序列化
        setId(ParcelUtils.readFromParcel(in));
        setUserid(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readIntFromParcel(in));
        setNick(ParcelUtils.readFromParcel(in));
        setUserheads(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setSex(ParcelUtils.readIntFromParcel(in));
        setIsAuth2(ParcelUtils.readIntFromParcel(in));
        setBrowseCount(ParcelUtils.readIntFromParcel(in));
        setLaudCount(ParcelUtils.readIntFromParcel(in));
        setStampCount(ParcelUtils.readIntFromParcel(in));
        setCity(ParcelUtils.readFromParcel(in));
        setImage1(ParcelUtils.readFromParcel(in));
        setImage2(ParcelUtils.readFromParcel(in));
        setImage3(ParcelUtils.readFromParcel(in));
        setImage4(ParcelUtils.readFromParcel(in));
        setImage1IsMe(ParcelUtils.readFromParcel(in));
        setImage2IsMe(ParcelUtils.readFromParcel(in));
        setImage3IsMe(ParcelUtils.readFromParcel(in));
        setImage4IsMe(ParcelUtils.readFromParcel(in));
        setVideo(ParcelUtils.readFromParcel(in));
        setSite(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
