// Stand-in for the RongCloud IM SDK (not served): a location message (latitude, longitude and place name).
package io.rong.imlib.location.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "kit:location", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;

    /**
     * This stub takes no thumbnail image URI, unlike the SDK's LocationMessage.obtain, which takes
     * one as a fourth argument; only latitude, longitude and place name are kept.
     */
    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public byte[] encode() {
        return encodeWithExtra("lat", lat, "lng", lng, "poi", poi);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        ParcelUtils.writeToParcel(dest, poi);
        writeExtraToParcel(dest);
    }

    public static final Parcelable.Creator<LocationMessage> CREATOR = new Parcelable.Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel in) {
            return readExtraFromParcel(obtain(in.readDouble(), in.readDouble(), ParcelUtils.readFromParcel(in)), in);
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}
