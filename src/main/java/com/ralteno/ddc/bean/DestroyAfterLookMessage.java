/*
 * Defines a chat message type tagged app:custom_destroy_after that carries userid, content, rid
 * and an int type, plus the sender UserInfo inherited from MessageContent. It has two separate
 * wire forms. encode writes a UTF-8 JSON object that the byte[] constructor parses back.
 * writeToParcel writes fields in a fixed order that CREATOR and the Parcel constructor read back.
 * A field added to one form must be added to the other by hand.
 */
package com.ralteno.ddc.bean;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;

/**
 * 阅后即焚bean
 */
@MessageTag(value = "app:custom_destroy_after", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)

public class DestroyAfterLookMessage extends MessageContent {
    public String userid;  //用户id
    public String content; //发送的内容
    public String rid;
    public int type;   //阅后即焚的内容类型
    /**
     * Leaves every field at its default, null or 0 for type; obtain uses it and then assigns all
     * four fields.
     */
    public DestroyAfterLookMessage() {
    }
    /**
     * Copies the arguments with no checks, so a null string stays null and encode later leaves it
     * out of the JSON.
     */
    public static DestroyAfterLookMessage obtain(String userid, String content, String rid, int type) {
        DestroyAfterLookMessage destroy = new DestroyAfterLookMessage();
        destroy.userid = userid;
        destroy.content = content;
        destroy.rid = rid;
        destroy.type = type;
        return destroy;
    }
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys must match the names the byte[] constructor reads. put with a null value stores
            // nothing, so a null field is absent from the JSON, and decoding reads it back as null.
            jsonObject.put("content", content);
            jsonObject.put("type", type);
            jsonObject.put("rid", rid);
            jsonObject.put("userid", userid);
            // Only a non-null result is written under "user", the key the byte[] constructor tests
            // with has before parsing it.
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            // Only logged; encode goes on and returns the keys that were added before the failure.
            CommonUtils.log("JSONException", e.getMessage());
        }
        try {
            // Every Java platform must support UTF-8, so the catch branch and the null return
            // below are not reached in practice.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    public String getContent() {
        return content;
    }
    public String getRid() {
        return rid;
    }
    public int getType() {
        return type;
    }
    public String getUserid() {
        return userid;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setRid(String rid) {
        this.rid = rid;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes userid, rid, type, content, then user info; the Parcel constructor reads in this
        // exact order, so reordering either side shifts every later field.
        ParcelUtils.writeToParcel(parcel, userid);
        ParcelUtils.writeToParcel(parcel, rid);
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }
    /**
     * Android looks up this public static CREATOR field to rebuild the message from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<DestroyAfterLookMessage> CREATOR = new Creator<DestroyAfterLookMessage>() {
        @Override
        public DestroyAfterLookMessage createFromParcel(Parcel source) {
            return new DestroyAfterLookMessage(source);
        }

        @Override
        public DestroyAfterLookMessage[] newArray(int size) {
            return new DestroyAfterLookMessage[size];
        }
    };

    /**
     * A null data array makes the String constructor throw NullPointerException, which neither
     * catch block handles.
     */
    public DestroyAfterLookMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Fields are set in this order. A missing string key leaves that field null. A missing
            // type makes getInt throw, and the error is only logged. type and every later field
            // keep their defaults: null, or 0 for type.
            setUserid(jsonObject.optString("userid", null));
            setType(jsonObject.getInt("type"));
            setContent(jsonObject.optString("content", null));
            setRid(jsonObject.optString("rid", null));
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            CommonUtils.log("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }
    public DestroyAfterLookMessage(Parcel parcel) {
        setUserid(ParcelUtils.readFromParcel(parcel));
        setRid(ParcelUtils.readFromParcel(parcel));
        setType(ParcelUtils.readIntFromParcel(parcel));
        setContent(ParcelUtils.readFromParcel(parcel));
        // User info is read last, matching its position in writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }
}
