/*
 * Carries a gift notice as an IM message with title, content, image, sender and recipient nick and
 * header, giftMoney and an optional svgaUrl. encode writes these as UTF-8 JSON, after turning
 * [/u<hex>] tokens in title and content into the characters they name. The byte-array constructor
 * reads that JSON back, while writeToParcel and the Parcel constructor copy the raw fields in one
 * shared order. The inherited extra and UserInfo travel in both forms.
 */
package com.ralteno.ddc.ui.activity.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value maps received messages of this type name to this class. The flags mark the message
 * as counted and persisted.
 */
@MessageTag(value = "app:xbcustom_gift_msg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftMessage extends MessageContent {
    public static final String TAG = "GiftMessage";

    public String title;
    public String content;
    public String imgUrl;
    public String giftMoney;
    public String sendNick;
    public String sendHeader;
    public String toNick;
    public String toHeader;
    public String svgaUrl;

    /**
     * Sets every field except svgaUrl, which stays null and is left out of encode until setSvgaUrl
     * gives it text. The argument order differs from the field order: giftMoney comes last.
     */
    public GiftMessage(String title, String content, String imgUrl, String sendNick, String sendHeader, String toNick, String toHeader, String giftMoney) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.sendNick = sendNick;
        this.sendHeader = sendHeader;
        this.toNick = toNick;
        this.toHeader = toHeader;
        this.giftMoney = giftMoney;
    }

    /**
     * Replaces each [/u<hex>] token with the character for that code point, and appendTail copies
     * the text after the last token unchanged. For example, "Hi[/u41]" becomes "HiA" because 0x41
     * is 65. quoteReplacement stops a produced $ or \ being read as a group reference. A null
     * argument makes matcher throw, so encode needs both title and content set.
     */
    private String getExpression(String title) {
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(title);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String value = matcher.group(1);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(toExpressionChar(value)));
        }
        matcher.appendTail(sb);
        sb.toString();
        return sb.toString();
    }

    public static GiftMessage obtain(String title, String content, String imgUrl, String sendNick, String sendHeader, String toNick, String toHeader, String giftMoney) {

        return new GiftMessage(title, content, imgUrl, sendNick, sendHeader, toNick, toHeader, giftMoney);
    }

    /**
     * Parses the hex digits as a code point. A value above 0x7FFFFFFF throws
     * NumberFormatException, and one above 0x10FFFF makes toChars throw IllegalArgumentException;
     * encode catches neither. Code points above 0xFFFF come back as a surrogate pair of two chars.
     */
    private String toExpressionChar(String value) {
        int index = Integer.parseInt(value, 16);
        char[] chars = Character.toChars(index);
        return String.valueOf(chars);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Only title and content are expanded. getSearchableWord and the Parcel keep the raw
            // text with the tokens in place.
            jsonObj.put("title", getExpression(getTitle()));
            jsonObj.put("content", getExpression(getContent()));
            // The field is imgUrl but its JSON key is imageUri, and the byte-array constructor
            // reads the same key.
            jsonObj.put("imageUri", getImgUrl());
            jsonObj.put("giftMoney", getGiftMoney());
            jsonObj.put("sendNick", getSendNick());
            jsonObj.put("sendHeader", getSendHeader());
            jsonObj.put("toNick", getToNick());
            jsonObj.put("toHeader", getToHeader());
            // svgaUrl is omitted when null or empty. A decoded message without it gets an empty
            // string, not null.
            if (!TextUtils.isEmpty(getSvgaUrl())) {
                jsonObj.put("svgaUrl", getSvgaUrl());
            }
            jsonObj.put("extra", getExtra());
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A JSONException is swallowed here. Keys put before it are still serialized below.
            e.getMessage();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // An empty array, not null, is returned if UTF-8 encoding is unavailable.
        return new byte[0];
    }

    public String getContent() {
        return content;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public List<String> getSearchableWord() {
        // Offers the raw title and content for search and skips either one if it is null. Tokens
        // are not expanded here, unlike in encode.
        List<String> wordList = new ArrayList<>();
        if (title != null) {
            wordList.add(title);
        }
        if (content != null) {
            wordList.add(content);
        }
        return wordList;
    }

    public String getSendHeader() {
        return sendHeader;
    }

    public String getSendNick() {
        return sendNick;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getToHeader() {
        return toHeader;
    }

    public String getToNick() {
        return toNick;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSendHeader(String sendHeader) {
        this.sendHeader = sendHeader;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToHeader(String toHeader) {
        this.toHeader = toHeader;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, giftMoney);
        ParcelUtils.writeToParcel(dest, sendNick);
        ParcelUtils.writeToParcel(dest, sendHeader);
        ParcelUtils.writeToParcel(dest, toNick);
        ParcelUtils.writeToParcel(dest, toHeader);
        ParcelUtils.writeToParcel(dest, svgaUrl);
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public GiftMessage() {
    }

    public GiftMessage(byte[] data) {
        // Decodes with the platform default charset, which is UTF-8 on Android and so matches
        // encode.
        String jsonStr = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString without a fallback returns "" for a missing key. Absent fields therefore
            // come back as empty strings, not null as in DynamicInfoMessage.
            setTitle(jsonObj.optString("title"));
            setContent(jsonObj.optString("content"));
            setImgUrl(jsonObj.optString("imageUri"));
            // giftMoney is set only when its key is present and not JSON null; otherwise it stays
            // null.
            if (!jsonObj.isNull("giftMoney")) {
                setGiftMoney(jsonObj.optString("giftMoney"));
            }
            setSendNick(jsonObj.optString("sendNick"));
            setSendHeader(jsonObj.optString("sendHeader"));
            setToNick(jsonObj.optString("toNick"));
            setToHeader(jsonObj.optString("toHeader"));
            setSvgaUrl(jsonObj.optString("svgaUrl"));
            setExtra(jsonObj.optString("extra"));
            // UserInfo is restored only when a "user" object was encoded.
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // Parse errors are swallowed, so fields set before the failure keep their values and
            // the rest stay null.
            e.getMessage();
        }
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }
    };

    /**
     * Reads in writeToParcel's order, with extra and then UserInfo last. Any change to one side's
     * order must be made on the other too.
     */
    public GiftMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setImgUrl(ParcelUtils.readFromParcel(in));
        setGiftMoney(ParcelUtils.readFromParcel(in));
        setSendNick(ParcelUtils.readFromParcel(in));
        setSendHeader(ParcelUtils.readFromParcel(in));
        setToNick(ParcelUtils.readFromParcel(in));
        setToHeader(ParcelUtils.readFromParcel(in));
        setSvgaUrl(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
