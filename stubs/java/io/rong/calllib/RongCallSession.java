// Stand-in for the RongCloud Call SDK (not served): one call's media type and the time it was answered (0 while not answered).
package io.rong.calllib;

public class RongCallSession {
    private final RongCallCommon.CallMediaType mediaType;
    private final long activeTime;

    public RongCallSession(RongCallCommon.CallMediaType mediaType, long activeTime) {
        this.mediaType = mediaType;
        this.activeTime = activeTime;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getActiveTime() {
        return activeTime;
    }
}
