/*
 * Carries a call record as a counted, persisted message tagged app:custom_callrecord. It holds two
 * user IDs, a call type, a duration, gift money, a disconnect reason and an optional extra string.
 * obtain fills a new instance. encode writes the fields and any attached user info as UTF-8 JSON,
 * and the byte[] constructor reads them back under the same keys. writeToParcel and the Parcel
 * constructor copy the same fields plus user info in one fixed order, and Android rebuilds
 * instances through CREATOR.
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

@MessageTag(value = "app:custom_callrecord", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallMessage extends MessageContent {

    public String sendUserID;
    public String inviterUserID;
    /**
     * callType, duration and disconnectReason have no range checks here, so any int passes
     * unchanged through encode, both decoders and the parcel.
     */
    public int callType;
    public int duration;
    /**
     * giftMoney is a string, so it is encoded as a JSON string and read back with optString rather
     * than getInt.
     */
    public String giftMoney;
    public int disconnectReason;
    /**
     * Backs the getExtra/setExtra overrides below, so any call to those accessors through a
     * MessageContent reference reads and writes this field.
     */
    public String extra;


    /**
     * Leaves extra and user info unset; set them with setExtra and setUserInfo before encode if
     * they should travel with the message.
     */
    public static CallMessage obtain(String sendUserID, String inviterUserID, int callType, int duration, String giftMoney, int disconnectReason) {

        CallMessage model = new CallMessage();
        model.sendUserID = sendUserID;
        model.inviterUserID = inviterUserID;
        model.callType = callType;
        model.duration = duration;
        model.giftMoney = giftMoney;
        model.disconnectReason = disconnectReason;


        return model;
    }

    /**
     * Used by obtain to build an instance field by field; decoding goes through the byte[] and
     * Parcel constructors instead.
     */
    public CallMessage() {
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getInviterUserID() {
        return inviterUserID;
    }

    public void setInviterUserID(String inviterUserID) {
        this.inviterUserID = inviterUserID;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    public int getDisconnectReason() {
        return disconnectReason;
    }

    public void setDisconnectReason(int disconnectReason) {
        this.disconnectReason = disconnectReason;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Keys here must match the ones the byte[] constructor reads. JSONObject.put with a null value
     * removes the key, so a null sendUserID, inviterUserID or giftMoney is read back as null,
     * and a null extra is fine because the reader checks has("extra").
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sendUserID", this.sendUserID);
            jsonObj.put("inviterUserID", this.inviterUserID);
            jsonObj.put("callType", this.callType);
            jsonObj.put("duration", this.duration);
            jsonObj.put("giftMoney", this.giftMoney);
            jsonObj.put("disconnectReason", this.disconnectReason);
            jsonObj.put("extra", this.extra);

            // The user key is added only when user info is attached, which matches the decoder's
            // has("user") test.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            // On a JSONException the keys already added are still encoded below, so the payload
            // can be partial.
            CommonUtils.logError("JSONException", e.getMessage());
        }


        try {
            // Every Java platform must support UTF-8, so in practice the catch below and the null
            // return are not reached.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * data must be non-null, because new String(null, ...) throws a NullPointerException that is
     * not caught here. A missing string key leaves its field null. The first missing int key
     * throws, so earlier fields keep their values and later ones, including user, stay unset.
     * getInt also accepts numeric strings: "duration":"30" gives 30.
     */
    public CallMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.setSendUserID(jsonObject.optString("sendUserID", null));
            this.setInviterUserID(jsonObject.optString("inviterUserID", null));
            this.setCallType(jsonObject.getInt("callType"));
            this.setDuration(jsonObject.getInt("duration"));
            this.setGiftMoney(jsonObject.optString("giftMoney", null));
            this.setDisconnectReason(jsonObject.getInt("disconnectReason"));

            if (jsonObject.has("extra")) {
                this.setExtra(jsonObject.getString("extra"));
            }


            // Without a user key the inherited user info stays unset.
            if (jsonObject.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

        } catch (JSONException e) {
            // Malformed JSON or a missing int key ends decoding with only a log entry, so the
            // caller gets a partly filled object rather than an exception.
            CommonUtils.logError("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence must match the Parcel constructor read for read; swapping two lines would
        // make a string slot be read as an int.
        ParcelUtils.writeToParcel(dest, sendUserID);
        ParcelUtils.writeToParcel(dest, inviterUserID);
        ParcelUtils.writeToParcel(dest, callType);
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, giftMoney);
        ParcelUtils.writeToParcel(dest, disconnectReason);
        ParcelUtils.writeToParcel(dest, extra);

        ParcelUtils.writeToParcel(dest, this.getUserInfo());

    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the message from a
     * Parcel.
     */
    public static final Parcelable.Creator<CallMessage> CREATOR = new Parcelable.Creator<CallMessage>() {

        @Override
        public CallMessage createFromParcel(Parcel source) {
            return new CallMessage(source);
        }

        @Override
        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };

    /**
     * Each ParcelUtils read consumes the next slot, so the reads follow writeToParcel's order
     * exactly.
     */
    public CallMessage(Parcel in) {

        this.setSendUserID(ParcelUtils.readFromParcel(in));
        this.setInviterUserID(ParcelUtils.readFromParcel(in));
        this.setCallType(ParcelUtils.readIntFromParcel(in));
        this.setDuration(ParcelUtils.readIntFromParcel(in));
        this.setGiftMoney(ParcelUtils.readFromParcel(in));
        this.setDisconnectReason(ParcelUtils.readIntFromParcel(in));
        this.setExtra(ParcelUtils.readFromParcel(in));


        // User info is read last because writeToParcel writes it last.
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }
}
