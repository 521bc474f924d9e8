/*
 * Holds a counted, persisted message tagged app:custom_exchangepicture. It carries a sender ID,
 * nickname and icon, a sent and a received exchange URL, and an int state. obtain fills a new
 * instance. encode writes those six fields plus any attached user info as UTF-8 JSON, and the
 * byte[] constructor reads them back by the same keys. writeToParcel and the Parcel constructor
 * copy the same six fields and user info in one shared order, which both sides must keep in step.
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

@MessageTag(value = "app:custom_exchangepicture", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImExchangePicMessage extends MessageContent {


    public String sendUserID;
    public String sendNick;
    public String sendIcon;
    public String sendExchangeUrl;
    public String receivedExchangeUrl;
    /**
     * state is the only int field, and the decoder reads it with getInt, so it is the one key
     * whose absence stops decoding.
     */
    public int state;


    /**
     * encode drops null values, and the byte[] constructor reads each missing one back as null.
     */
    public static ImExchangePicMessage obtain(String sendUserID, String sendNick, String sendIcon,
                                              String sendExchangeUrl, String receivedExchangeUrl, int state) {

        // Fields are assigned directly rather than through the setters. User info is left unset,
        // so attach it before encode if it should travel.
        ImExchangePicMessage model = new ImExchangePicMessage();
        model.sendUserID = sendUserID;
        model.sendNick = sendNick;
        model.sendIcon = sendIcon;
        model.sendExchangeUrl = sendExchangeUrl;
        model.state = state;
        model.receivedExchangeUrl = receivedExchangeUrl;
        return model;
    }

    /**
     * obtain fills this empty instance; decoding uses the byte[] and Parcel constructors.
     */
    public ImExchangePicMessage() {
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public String getSendExchangeUrl() {
        return sendExchangeUrl;
    }

    public void setSendExchangeUrl(String sendExchangeUrl) {
        this.sendExchangeUrl = sendExchangeUrl;
    }

    public String getReceivedExchangeUrl() {
        return receivedExchangeUrl;
    }

    public void setReceivedExchangeUrl(String receivedExchangeUrl) {
        this.receivedExchangeUrl = receivedExchangeUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Key names must match the byte[] constructor's reads. Example: state 2 with a null sendIcon
     * encodes as JSON containing "state":2 and no sendIcon key.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sendUserID", sendUserID);
            jsonObj.put("sendNick", sendNick);
            jsonObj.put("sendIcon", sendIcon);
            jsonObj.put("sendExchangeUrl", sendExchangeUrl);
            jsonObj.put("state", state);
            jsonObj.put("receivedExchangeUrl", receivedExchangeUrl);
            // The user key is written only when user info is attached, which matches the decoder's
            // has("user") test.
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
     * Fields are set in read order. A missing string key leaves its field null. A missing state
     * throws, which leaves later fields and user unset, but the object is still built. Null data
     * throws a NullPointerException that is not caught.
     */
    public ImExchangePicMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.setSendUserID(jsonObject.optString("sendUserID", null));
            this.setSendNick(jsonObject.optString("sendNick", null));
            this.setSendIcon(jsonObject.optString("sendIcon", null));
            this.setSendExchangeUrl(jsonObject.optString("sendExchangeUrl", null));
            // Example: {"sendUserID":"a","receivedExchangeUrl":"x"} sets sendUserID to a, then
            // throws here. receivedExchangeUrl therefore stays null even though its key is
            // present.
            this.setState(jsonObject.getInt("state"));
            this.setReceivedExchangeUrl(jsonObject.optString("receivedExchangeUrl", null));


            // User info is restored only when its key exists and decoding got past state.
            if (jsonObject.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

        } catch (JSONException e) {
            // Failures are logged and swallowed, so the caller receives a partly filled object
            // rather than an exception.
            CommonUtils.logError("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence must match the Parcel constructor read for read; state sits fifth, between
        // the two URLs.
        ParcelUtils.writeToParcel(dest, sendUserID);
        ParcelUtils.writeToParcel(dest, sendNick);
        ParcelUtils.writeToParcel(dest, sendIcon);
        ParcelUtils.writeToParcel(dest, sendExchangeUrl);
        ParcelUtils.writeToParcel(dest, state);
        ParcelUtils.writeToParcel(dest, receivedExchangeUrl);

        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the message from a
     * Parcel.
     */
    public static final Parcelable.Creator<ImExchangePicMessage> CREATOR = new Parcelable.Creator<ImExchangePicMessage>() {

        @Override
        public ImExchangePicMessage createFromParcel(Parcel source) {
            return new ImExchangePicMessage(source);
        }

        @Override
        public ImExchangePicMessage[] newArray(int size) {
            return new ImExchangePicMessage[size];
        }
    };

    /**
     * Each ParcelUtils read consumes the next slot, following writeToParcel's order.
     */
    public ImExchangePicMessage(Parcel in) {

        this.setSendUserID(ParcelUtils.readFromParcel(in));
        this.setSendNick(ParcelUtils.readFromParcel(in));
        this.setSendIcon(ParcelUtils.readFromParcel(in));
        this.setSendExchangeUrl(ParcelUtils.readFromParcel(in));
        this.setState(ParcelUtils.readIntFromParcel(in));
        this.setReceivedExchangeUrl(ParcelUtils.readFromParcel(in));


        // User info is read last because writeToParcel writes it last.
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }
}
