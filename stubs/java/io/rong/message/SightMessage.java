// Stand-in for the RongCloud IM SDK (not served): a short video message; the app only tells it apart by type.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "kit:sight", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SightMessage extends TypeOnlyMessage {

    public static final Parcelable.Creator<SightMessage> CREATOR = new Parcelable.Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return readExtraFromParcel(new SightMessage(), in);
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
