// Stand-in for the RongCloud IM SDK (not served): the shared body of the message types the app only tells apart by type.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

abstract class TypeOnlyMessage extends MessageContent {

    @Override
    public byte[] encode() {
        return encodeWithExtra();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeExtraToParcel(dest);
    }
}
