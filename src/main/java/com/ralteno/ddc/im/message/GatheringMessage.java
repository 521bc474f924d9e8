/*
 * Holds a status message tagged app:custom_matching. It carries an int read flag plus a sender ID,
 * nickname and icon, a receiver ID, content and a send time, all kept as strings. encode writes
 * optional user and mention info plus these seven fields as UTF-8 JSON, and the byte[] constructor
 * reads them back with lenient opt getters. The Parcel pair copies only the seven fields in one
 * fixed order, so user and mention info survive a JSON round trip but not parceling.
 */
package com.ralteno.ddc.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;

@MessageTag(value = "app:custom_matching", flag = MessageTag.STATUS)
public class GatheringMessage extends MessageContent {


    /**
     * isRead is read with optInt, so a missing or non-numeric value decodes as 0.
     */
    public int isRead;
    public String sendUserID;
    public String sendNick;
    public String sendIcon;
    public String receivedID;
    public String content;
    public String sendTime;

    /**
     * Null data returns at once, leaving every field at its default.
     */
    public GatheringMessage(byte[] data) {

        String jsonStr = null;
        if (data == null) return;
        try {
            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // jsonStr stays null only if the UTF-8 decode threw, and UTF-8 is a charset every Java
        // platform must support.
        if (null == jsonStr) {
            CommonUtils.logError("jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // User and mention info are parsed first, so a non-object value under either key
            // throws here and leaves all seven fields unset.
            if (jsonObject.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            if (jsonObject.has("mentionedInfo"))
                this.setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            // sendUserID stays null when its key is absent, while the fields below fall back to ""
            // because optString without a fallback returns an empty string. So a null sendNick,
            // dropped by encode, comes back as "".
            if (jsonObject.has("sendUserID")) {
                this.sendUserID = jsonObject.optString("sendUserID");
            }
            this.isRead = jsonObject.optInt("isRead");
            this.sendNick = jsonObject.optString("sendNick");
            this.sendIcon = jsonObject.optString("sendIcon");
            this.receivedID = jsonObject.optString("receivedID");
            this.content = jsonObject.optString("content");
            this.sendTime = jsonObject.optString("sendTime");
        } catch (JSONException e) {
            CommonUtils.logError("JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The user and mentionedInfo keys are written only when that info is attached, which
            // matches the decoder's has checks.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            jsonObj.put("isRead", isRead);
            jsonObj.put("sendUserID", sendUserID);
            jsonObj.put("sendNick", sendNick);
            jsonObj.put("sendIcon", sendIcon);
            jsonObj.put("receivedID", receivedID);
            jsonObj.put("content", content);
            jsonObj.put("sendTime", sendTime);
        } catch (JSONException e) {
            CommonUtils.logError("JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the seven fields are written, in the order the Parcel constructor reads them; user
        // and mention info are left out.
        ParcelUtils.writeToParcel(dest, isRead);
        ParcelUtils.writeToParcel(dest, sendUserID);
        ParcelUtils.writeToParcel(dest, sendNick);
        ParcelUtils.writeToParcel(dest, sendIcon);
        ParcelUtils.writeToParcel(dest, receivedID);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, sendTime);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the message from a
     * Parcel.
     */
    public static final Parcelable.Creator<GatheringMessage> CREATOR = new Parcelable.Creator<GatheringMessage>() {

        @Override
        public GatheringMessage createFromParcel(Parcel source) {
            return new GatheringMessage(source);
        }

        @Override
        public GatheringMessage[] newArray(int size) {
            return new GatheringMessage[size];
        }
    };


    /**
     * Follows writeToParcel's order exactly; the inherited user and mention info stay unset on
     * this path.
     */
    public GatheringMessage(Parcel in) {
        this.isRead = ParcelUtils.readIntFromParcel(in);
        this.sendUserID = ParcelUtils.readFromParcel(in);
        this.sendNick = ParcelUtils.readFromParcel(in);
        this.sendIcon = ParcelUtils.readFromParcel(in);
        this.receivedID = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.sendTime = ParcelUtils.readFromParcel(in);

    }

    /**
     * Lists the seven fields for logging; a null string prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "GatheringMessage{" +
                "isRead=" + isRead +
                ", sendUserID='" + sendUserID + '\'' +
                ", sendNick='" + sendNick + '\'' +
                ", sendIcon='" + sendIcon + '\'' +
                ", receivedID='" + receivedID + '\'' +
                ", content='" + content + '\'' +
                ", sendTime='" + sendTime + '\'' +
                '}';
    }
}
