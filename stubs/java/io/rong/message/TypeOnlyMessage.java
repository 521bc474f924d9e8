// Stand-in for the RongCloud IM SDK (not served): the shared body of the message types the app only tells apart by type.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

abstract class TypeOnlyMessage extends MessageContent {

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

    static <T extends TypeOnlyMessage> T readFromParcel(T message, Parcel in) {
        message.setExtra(ParcelUtils.readFromParcel(in));
        message.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        return message;
    }
}
