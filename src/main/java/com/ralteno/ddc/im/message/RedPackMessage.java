/*
 * Defines a chat message content type that holds a user ID, an rid, an int play type, text and a
 * sender nickname, plus an optional user. encode and the byte[] constructor exchange these as
 * UTF-8 JSON under the keys userid, playType, content, rid and sendNick. writeToParcel and the
 * Parcel constructor copy them in a fixed order of their own, with the user info last. Each pair
 * must agree on keys or on order, and the JSON, parcel and obtain orders all differ.
 */
package com.ralteno.ddc.im.message;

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
 * The tag string names this content type for the messaging library, and the flags mark it as
 * counted and persisted.
 */
@MessageTag(value = "app:custom_redpackets", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPackMessage extends MessageContent {
    public String userid;
    public String rid;
    public int playType;
    public String content;

    public String sendNick;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The nick accessors read and write sendNick, the value stored under the JSON key "sendNick".
     */
    public String getNick() {
        return sendNick;
    }

    public void setNick(String sendNick) {
        this.sendNick = sendNick;
    }


    /**
     * 构造函数，传入数据生成实例。
     *
     * @return 消息实例。
     */
    public static RedPackMessage obtain(String userid, String content,String rid,int playType,String nick) {
        // Arguments arrive as userid, content, rid, playType, nick, an order unlike the JSON and
        // parcel orders. The user info is not set here.
        RedPackMessage model = new RedPackMessage();
        model.userid= userid;
        model.content = content;
        model.rid = rid;
        model.playType = playType;
        model.sendNick = nick;
        return model;
    }

    public RedPackMessage() {
    }

    /**
     * Only playType is required and user is optional. They are read in the order userid,
     * playType, content, rid, sendNick. A missing string key leaves its field null. A missing
     * playType aborts the rest: userid is set while content, rid and the nick stay null.
     */
    public RedPackMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setUserid(jsonObj.optString("userid", null));
            setPlayType(jsonObj.getInt("playType"));
            setContent(jsonObj.optString("content", null));
            setRid(jsonObj.optString("rid", null));
            setNick(jsonObj.optString("sendNick", null));


            if (jsonObj.has("user")) {
                // A "user" value that is not an object throws here, and the catch keeps the fields
                // already set.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            CommonUtils.logError("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }


    /**
     * 返回表述当前序列化对象的byte数组。
     */
    public byte[] encode() {
        // A null field is dropped by put, so the byte[] constructor leaves that field null when
        // reading the result.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("content", this.content);
            // playType is always written, so output from encode always carries the key the decoder
            // requires.
            jsonObj.put("playType", this.playType);
            jsonObj.put("rid", this.rid);
            jsonObj.put("userid", this.userid);
            jsonObj.put("sendNick", this.sendNick);
            // The user key appears only when the base class returns a JSON user.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            CommonUtils.logError("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现了Parcelable接口的类对象是可以互相传递的。
     */
    public static final Parcelable.Creator<RedPackMessage> CREATOR = new Parcelable.Creator<RedPackMessage>() {

        @Override
        public RedPackMessage createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads in writeToParcel order.
            return new RedPackMessage(source);
        }

        @Override
        public RedPackMessage[] newArray(int size) {
            return new RedPackMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    public int describeContents() {
        // Zero means no special objects such as file descriptors are in the parcel.
        return 0;
    }


    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this exact order: userid, rid, playType, content,
        // sendNick, then user info. playType is the only int among them.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, rid);
        ParcelUtils.writeToParcel(dest, playType);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, sendNick);

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    /**
     * 读出所有域的值，注意顺序。
     *
     * @param in
     */
    public RedPackMessage(Parcel in) {
        // Mirrors writeToParcel. Reading playType with readIntFromParcel in the third position
        // keeps the following string reads aligned.
        setUserid(ParcelUtils.readFromParcel(in));
        setRid(ParcelUtils.readFromParcel(in));
        setPlayType(ParcelUtils.readIntFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setNick(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


}
