/*
 * Holds a counted, persisted message tagged app:custom_destroy. It carries user IDs, nicknames, a
 * play type, a media ID, URL and length, plus state and giftMoney. obtain builds a new instance
 * with content set to an empty string. encode writes the fields and any attached user info as
 * UTF-8 JSON, and the byte[] constructor reads them back by key. writeToParcel and the Parcel
 * constructor move the same nine fields plus user info in one shared order. state and giftMoney
 * appear in neither the JSON nor the parcel, so they exist only on the in-memory object.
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

@MessageTag(value = "app:custom_destroy", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CrazyAdventureMessage extends MessageContent {

    public String userid;
    public String content;
    public String rid;
    public String receiveNick;
    public String sendNick;
    /**
     * playType and mediaLength are the only ints that are encoded, and the decoder reads both with
     * getInt, so a payload that lacks either one stops decoding at that key.
     */
    public int playType;
    public String mediaId;
    public String mediaUrl;
    public int mediaLength;
    /**
     * state and giftMoney are changed only through their setters. encode, writeToParcel and both
     * decoding constructors skip them, so any decoded copy has state 0 and giftMoney null.
     */
    public int state;
    public String giftMoney;


    /**
     * The parameter order does not follow the field order: rid comes second and playType third.
     * state, giftMoney and user info are left unset.
     */
    public static CrazyAdventureMessage obtain(String userid, String rid, int playType, String receiveNick,
                                               String sendNick, String mediaId, String mediaUrl, int mediaLength) {

        CrazyAdventureMessage model = new CrazyAdventureMessage();
        model.userid = userid;
        // content is "" rather than null because put drops null values, and the byte[] constructor
        // would read the missing key back as null.
        model.content = "";
        model.rid = rid;
        model.playType = playType;
        model.receiveNick = receiveNick;
        model.sendNick = sendNick;
        model.mediaId = mediaId;
        model.mediaUrl = mediaUrl;
        model.mediaLength = mediaLength;
        return model;
    }


    /**
     * obtain fills this empty instance directly; decoding uses the byte[] and Parcel constructors.
     */
    public CrazyAdventureMessage() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getMediaLength() {
        return mediaLength;
    }

    public void setMediaLength(int mediaLength) {
        this.mediaLength = mediaLength;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    /**
     * Every String except content comes from the caller. Any that is null is dropped here and
     * decoded back as null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Keys are written in a different order from the one the decoder reads them in; a JSON
            // object is looked up by key, so this order does not affect the result.
            jsonObj.put("content", content);
            jsonObj.put("playType", playType);
            jsonObj.put("rid", rid);
            jsonObj.put("userid", userid);
            jsonObj.put("receiveNick", receiveNick);
            jsonObj.put("sendNick", sendNick);
            jsonObj.put("mediaId", mediaId);
            jsonObj.put("mediaUrl", mediaUrl);
            jsonObj.put("mediaLength", mediaLength);

            // The user key is present only when user info is attached, so the decoder's
            // has("user") check skips it otherwise.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            // After a JSONException the keys already added are still encoded, which can give a
            // partial payload.
            CommonUtils.logError("JSONException", e.getMessage());
        }


        try {
            // Every Java platform must support UTF-8, so in practice the null return below is not
            // reached.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fields are set in read order, and the object is still built when a key is missing. A
     * missing string key leaves its field null; after a missing int key only the fields read
     * before it are set. Null data throws a
     * NullPointerException outside the catch.
     */
    public CrazyAdventureMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Example: {"userid":"u1","rid":"r1","mediaLength":5} sets userid to u1, then
            // getInt("playType") throws. rid and mediaLength therefore stay null and 0 even though
            // their keys are present.
            this.setUserid(jsonObject.optString("userid", null));
            this.setPlayType(jsonObject.getInt("playType"));
            this.setContent(jsonObject.optString("content", null));
            this.setRid(jsonObject.optString("rid", null));
            this.setReceiveNick(jsonObject.optString("receiveNick", null));
            this.setSendNick(jsonObject.optString("sendNick", null));
            this.setMediaId(jsonObject.optString("mediaId", null));
            this.setMediaUrl(jsonObject.optString("mediaUrl", null));
            // getInt also converts a numeric string, so "mediaLength":"12" gives 12.
            this.setMediaLength(jsonObject.getInt("mediaLength"));

            // User info is restored only when its key exists and decoding reached this point.
            if (jsonObject.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

        } catch (JSONException e) {
            // Decoding failures are logged and swallowed, so the constructor still returns a
            // partly filled object.
            CommonUtils.logError("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order (userid, rid, playType, content and so on) differs from encode's key order,
        // but it must match the Parcel constructor's reads one for one.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, rid);
        ParcelUtils.writeToParcel(dest, playType);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, receiveNick);
        ParcelUtils.writeToParcel(dest, sendNick);
        ParcelUtils.writeToParcel(dest, mediaId);
        ParcelUtils.writeToParcel(dest, mediaUrl);
        ParcelUtils.writeToParcel(dest, mediaLength);

        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the message from a
     * Parcel.
     */
    public static final Parcelable.Creator<CrazyAdventureMessage> CREATOR = new Parcelable.Creator<CrazyAdventureMessage>() {

        @Override
        public CrazyAdventureMessage createFromParcel(Parcel source) {
            return new CrazyAdventureMessage(source);
        }

        @Override
        public CrazyAdventureMessage[] newArray(int size) {
            return new CrazyAdventureMessage[size];
        }
    };

    /**
     * The reads mirror writeToParcel's sequence; state and giftMoney are not in the parcel, so
     * they stay at 0 and null.
     */
    public CrazyAdventureMessage(Parcel in) {

        this.setUserid(ParcelUtils.readFromParcel(in));
        this.setRid(ParcelUtils.readFromParcel(in));
        this.setPlayType(ParcelUtils.readIntFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setReceiveNick(ParcelUtils.readFromParcel(in));
        this.setSendNick(ParcelUtils.readFromParcel(in));
        this.setMediaId(ParcelUtils.readFromParcel(in));
        this.setMediaUrl(ParcelUtils.readFromParcel(in));
        this.setMediaLength(ParcelUtils.readIntFromParcel(in));


        // User info is read last because writeToParcel writes it last.
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }
}
