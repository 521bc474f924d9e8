// Stand-in for the RongCloud IM SDK (not served): a short video message; the app only tells it apart by type.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "kit:sight", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SightMessage extends MessageContent {

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            // putOpt only fails on non-finite numbers
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<SightMessage> CREATOR = new Parcelable.Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            SightMessage message = new SightMessage();
            message.setExtra(ParcelUtils.readFromParcel(in));
            message.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
            return message;
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
