/*
 * Custom RongCloud message content registered under the tag app:myppmessage. It carries a state, a
 * json string, fromUser and toUser strings, a gift string and two diamond counts. There are two
 * independent serialisations. encode and the byte[] constructor exchange UTF-8 JSON that may also
 * hold the base class's user and mentionedInfo. writeToParcel and the Parcel constructor copy only
 * the seven own fields, in a fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package com.ralteno.ddc.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;

/**
 * description:自定义消息类型
 */
@MessageTag(value = "app:myppmessage", flag = 16)
public class MyPPMessage extends MessageContent {
    public int state;
    public String json;
    public String fromUser;
    public String toUser;
    public String gift;
    public int diamond;//礼物钻石值
    public int giveDiamond;

    /**
     * Null bytes or a failed decode leave every field at its Java default (0 or null). Keys are
     * read in order, so a user value that is not an object throws at getJSONObject and skips
     * everything after it, leaving state, gift and the rest unset.
     */
    public MyPPMessage(byte[] bytes) {
        String jsonStr = null;
        if (bytes == null) {
            return;
        }
        try {
            jsonStr = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        if (jsonStr == null) {
            CommonUtils.log("jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("json")) {
                // json is assigned only when the key exists, so it stays null when absent.
                // optString below turns a missing fromUser, toUser or gift into an empty string,
                // and optInt turns missing numbers into 0.
                json = jsonObj.optString("json");
            }

            state = jsonObj.optInt("state");
            fromUser = jsonObj.optString("fromUser");
            toUser = jsonObj.optString("toUser");
            gift = jsonObj.optString("gift");
            diamond = jsonObj.optInt("diamond");
            giveDiamond = jsonObj.optInt("giveDiamond");

        } catch (JSONException e) {
            CommonUtils.log("JSONException " + e.getMessage());
        }
    }


    /**
     * Writes the same keys the byte[] constructor reads. org.json drops a key whose value is null,
     * so a null json field is omitted and decodes back to null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());

            jsonObj.put("state", state);
            jsonObj.put("json", json);
            jsonObj.put("fromUser", fromUser);
            jsonObj.put("toUser", toUser);
            jsonObj.put("gift", gift);
            jsonObj.put("diamond", diamond);
            jsonObj.put("giveDiamond", giveDiamond);

        } catch (JSONException e) {
            CommonUtils.log("JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prints only the seven own fields; user and mention info are left out.
     */
    @Override
    public String toString() {
        return "MyPPMessage{" +
                "state=" + state +
                ", json='" + json + '\'' +
                ", fromUser='" + fromUser + '\'' +
                ", toUser='" + toUser + '\'' +
                ", gift='" + gift + '\'' +
                ", diamond=" + diamond +
                ", giveDiamond=" + giveDiamond +
                '}';
    }

    /**
     * 给消息赋值。
     *
     * @param in 实现了Parcelable 接口的对象
     */

    public MyPPMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes: state, json, fromUser, toUser, gift,
        // diamond, giveDiamond. Adding or reordering a field means changing both methods together.
        this.state = ParcelUtils.readIntFromParcel(in);
        this.json = ParcelUtils.readFromParcel(in);
        this.fromUser = ParcelUtils.readFromParcel(in);
        this.toUser = ParcelUtils.readFromParcel(in);
        this.gift = ParcelUtils.readFromParcel(in);
        this.diamond = ParcelUtils.readIntFromParcel(in);
        this.giveDiamond = ParcelUtils.readIntFromParcel(in);
    }

    public static final Parcelable.Creator<MyPPMessage> CREATOR = new Parcelable.Creator<MyPPMessage>() {

        @Override
        public MyPPMessage createFromParcel(Parcel source) {
            return new MyPPMessage(source);
        }

        @Override
        public MyPPMessage[] newArray(int size) {
            return new MyPPMessage[size];
        }
    };

    /**
     * Zero, because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, state);
        ParcelUtils.writeToParcel(dest, json);
        ParcelUtils.writeToParcel(dest, fromUser);
        ParcelUtils.writeToParcel(dest, toUser);
        ParcelUtils.writeToParcel(dest, gift);
        ParcelUtils.writeToParcel(dest, diamond);
        ParcelUtils.writeToParcel(dest, giveDiamond);
    }
}
