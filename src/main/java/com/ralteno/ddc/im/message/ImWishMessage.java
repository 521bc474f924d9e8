/*
 * Defines a custom chat message content type that carries sender and receiver IDs and nicknames,
 * text, an image URL, a time, gift details, a state and an optional user. It travels in two forms.
 * encode turns the fields into a UTF-8 JSON object, and the byte[] constructor reads it back under
 * the same key names. writeToParcel and the Parcel constructor copy the same fields plus the user
 * info in one fixed order, so those two lists must stay in step. The obtain factories assign
 * fields directly, while both decoders go through the setters.
 */
package com.ralteno.ddc.im.message;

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
 * 愿望单消息
 */
@MessageTag(value = "app:custom_wish", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImWishMessage extends MessageContent {

    /**
     * 愿望ID 卡片消息ID
     */
    public String wishID;
    /**
     * 卡片消息类型
     */
    public int type;
    /**
     * 接收者ID
     **/
    public String receivedID;
    /**
     * 接收者昵称
     **/
    public String receiveNick;
    /**
     * 发送者ID
     **/
    public String sendUserID;
    /**
     * 发送者昵称
     **/
    public String sendNick;
    /**
     * 具体内容
     */
    public String content;
    /**
     * 图片
     */
    public String contentUrl;
    /**
     * 时间
     */
    public int time;
    /**
     * 礼物的ID
     */
    public String giftID;
    /**
     * 礼物的名字
     */
    public String giftName;
    /**
     * 礼物的图片
     */
    public String giftUrl;
    /**
     * 礼物的价格
     */
    public String giftPrice;
    /**
     * 当前状态
     */
    public int state;
    /**
     * 礼物金额
     */
    public String giftMoney;

    public String getWishID() {
        return wishID;
    }

    public void setWishID(String wishID) {
        this.wishID = wishID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReceivedID() {
        return receivedID;
    }

    public void setReceivedID(String receivedID) {
        this.receivedID = receivedID;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getGiftID() {
        return giftID;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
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
     * 构造函数，传入数据生成实例。
     *
     * @return 消息实例。
     */

    public static ImWishMessage obtain(String wishID, int type, String receivedID, String receiveNick, String sendUserID, String sendNick, String content, String contentUrl
            , int time, String giftID, String giftName, String giftUrl, String giftPrice, int state, String giftMoney) {

        // Fills every field, giftMoney included; the user info is not set here, so encode adds no
        // "user" key unless it is set later.
        ImWishMessage keyValueMessage = new ImWishMessage();
        keyValueMessage.wishID = wishID;
        keyValueMessage.type = type;
        keyValueMessage.receivedID = receivedID;
        keyValueMessage.receiveNick = receiveNick;
        keyValueMessage.sendUserID = sendUserID;
        keyValueMessage.sendNick = sendNick;
        keyValueMessage.content = content;
        keyValueMessage.contentUrl = contentUrl;
        keyValueMessage.time = time;
        keyValueMessage.giftID = giftID;
        keyValueMessage.giftName = giftName;
        keyValueMessage.giftUrl = giftUrl;
        keyValueMessage.giftPrice = giftPrice;
        keyValueMessage.state = state;
        keyValueMessage.giftMoney = giftMoney;
        return keyValueMessage;
    }

    /**
     * 构造函数，传入数据生成实例。
     *
     * @return 消息实例。
     */

    public static ImWishMessage obtain(String wishID, int type, String receivedID, String receiveNick, String sendUserID, String sendNick, String content, String contentUrl
            , int time, String giftID, String giftName, String giftUrl, String giftPrice, int state) {

        // Same as the fifteen-argument form but without giftMoney, which stays null, so encode
        // leaves out that key and a decoded copy also has it null.
        ImWishMessage keyValueMessage = new ImWishMessage();
        keyValueMessage.wishID = wishID;
        keyValueMessage.type = type;
        keyValueMessage.receivedID = receivedID;
        keyValueMessage.receiveNick = receiveNick;
        keyValueMessage.sendUserID = sendUserID;
        keyValueMessage.sendNick = sendNick;
        keyValueMessage.content = content;
        keyValueMessage.contentUrl = contentUrl;
        keyValueMessage.time = time;
        keyValueMessage.giftID = giftID;
        keyValueMessage.giftName = giftName;
        keyValueMessage.giftUrl = giftUrl;
        keyValueMessage.giftPrice = giftPrice;
        keyValueMessage.state = state;
        return keyValueMessage;
    }

    /**
     * The empty constructor backs both obtain factories, which then assign the fields one by one.
     */
    public ImWishMessage() {
    }

    /**
     * 按写入顺序从 Parcel 中读出所有字段，最后读出用户信息。
     */
    public ImWishMessage(Parcel in) {

        // Reads must match writeToParcel position by position: strings through readFromParcel and
        // the three ints type, time and state through readIntFromParcel. If two reads are swapped
        // or one is skipped, every later field receives another field's value.
        setWishID(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readIntFromParcel(in));
        setReceivedID(ParcelUtils.readFromParcel(in));
        setReceiveNick(ParcelUtils.readFromParcel(in));
        setSendUserID(ParcelUtils.readFromParcel(in));
        setSendNick(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setContentUrl(ParcelUtils.readFromParcel(in));
        setTime(ParcelUtils.readIntFromParcel(in));
        setGiftID(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in));
        setGiftUrl(ParcelUtils.readFromParcel(in));
        setGiftPrice(ParcelUtils.readFromParcel(in));
        setState(ParcelUtils.readIntFromParcel(in));
        setGiftMoney(ParcelUtils.readFromParcel(in));

        //读出用户信息
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }


    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the contract with the Parcel constructor. A new field written here
        // must be read there at the same position, and the user info stays last to match the final
        // read.
        ParcelUtils.writeToParcel(dest, wishID);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, receivedID);
        ParcelUtils.writeToParcel(dest, receiveNick);
        ParcelUtils.writeToParcel(dest, sendUserID);
        ParcelUtils.writeToParcel(dest, sendNick);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, contentUrl);
        ParcelUtils.writeToParcel(dest, time);
        ParcelUtils.writeToParcel(dest, giftID);
        ParcelUtils.writeToParcel(dest, giftName);
        ParcelUtils.writeToParcel(dest, giftUrl);
        ParcelUtils.writeToParcel(dest, giftPrice);
        ParcelUtils.writeToParcel(dest, state);
        ParcelUtils.writeToParcel(dest, giftMoney);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }


    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现了Parcelable接口的类对象是可以互相传递的。
     */
    public static final Creator<ImWishMessage> CREATOR = new Creator<ImWishMessage>() {

        public ImWishMessage createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in writeToParcel
            // order.
            return new ImWishMessage(source);
        }

        public ImWishMessage[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new ImWishMessage[size];
        }
    };


    /**
     * 使用getJSONObject获取对应的对象，使用getString()获取对应的值。
     *
     * @param data
     */
    public ImWishMessage(byte[] data) {

        // Only type and state are required; absent string keys leave their fields null, as do
        // absent time, giftMoney and user. A missing required key throws,
        // the catch ends decoding, and later fields keep their defaults, null or 0. For example, a
        // payload without "type" keeps only wishID, and every later field keeps its default.
        try {
            // The bytes are read as UTF-8, the same charset encode uses when producing them.
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setWishID(jsonObj.optString("wishID", null));
            setType(jsonObj.getInt("type"));
            setReceivedID(jsonObj.optString("receivedID", null));
            setReceiveNick(jsonObj.optString("receiveNick", null));
            setSendUserID(jsonObj.optString("sendUserID", null));
            setSendNick(jsonObj.optString("sendNick", null));
            setContent(jsonObj.optString("content", null));
            setContentUrl(jsonObj.optString("contentUrl", null));
            // time and giftMoney are guarded by has, so their absence does not stop decoding. A
            // "time" value that is present but cannot be read as an int still throws, and decoding
            // ends there with giftID and everything after it unset.
            if (jsonObj.has("time")) {
                setTime(jsonObj.getInt("time"));
            }
            if (jsonObj.has("giftMoney")) {
                // getString also accepts a non-string value and returns its text, so a numeric
                // 12.5 is stored as "12.5".
                setGiftMoney(jsonObj.getString("giftMoney"));
            }
            setGiftID(jsonObj.optString("giftID", null));
            setGiftName(jsonObj.optString("giftName", null));
            setGiftUrl(jsonObj.optString("giftUrl", null));
            setGiftPrice(jsonObj.optString("giftPrice", null));
            // state is the last required read. If it is missing, every field above is already
            // stored and only the user info is left unset.
            setState(jsonObj.getInt("state"));

            //从对象中拿出用户信息
            if (jsonObj.has("user")) {
                // getJSONObject throws if "user" is not a JSON object. The catch then leaves the
                // user info unset, while the fields already decoded keep their values.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // Decoding failures are only logged. The constructor still returns an object holding
            // whatever was set before the failure.
            CommonUtils.logError("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }


    /**
     * 返回表述当前序列化对象的byte[] 数组。
     */
    public byte[] encode() {
        // Key names must match the byte[] constructor. A null String field is not written at all,
        // so a message with, say, a null wishID encodes without that key and decodes with that
        // field left null.
        JSONObject jsonObj = new JSONObject();

        //写入你需要存储的信息json对象中去
        try {

            jsonObj.put("wishID", wishID);
            // The int fields type, time and state are always written, even when zero, so output
            // from encode always contains the two keys the decoder requires.
            jsonObj.put("type", type);
            jsonObj.put("receivedID", receivedID);
            jsonObj.put("receiveNick", receiveNick);
            jsonObj.put("sendUserID", sendUserID);
            jsonObj.put("sendNick", sendNick);
            jsonObj.put("content", content);
            jsonObj.put("contentUrl", contentUrl);
            jsonObj.put("time", time);
            jsonObj.put("giftID", giftID);
            jsonObj.put("giftName", giftName);
            jsonObj.put("giftUrl", giftUrl);
            jsonObj.put("giftPrice", giftPrice);
            jsonObj.put("giftMoney", giftMoney);
            jsonObj.put("state", state);

            // The user key is added only when the base class returns a JSON user; otherwise it is
            // absent and the decoder's has("user") check is false.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            // On failure the keys written so far are still serialized by the step below.
            CommonUtils.logError("JSONException", e.getMessage());
        }

        try {
            // Produces the UTF-8 bytes the byte[] constructor decodes; null is returned only if
            // the UTF-8 charset is reported unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
