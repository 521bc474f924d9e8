// Stand-in for the RongCloud Call SDK (not served): call media types and the reasons a call ended, as ints for messages.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO;

        public int getValue() {
            return ordinal();
        }

        public static CallMediaType valueOf(int value) {
            return value >= 0 && value < values().length ? values()[value] : null;
        }
    }

    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, BUSY_LINE, NO_RESPONSE, NETWORK_ERROR, INIT_VIDEO_ERROR, SERVICE_NOT_OPENED,
        OTHER_DEVICE_HAD_ACCEPTED, REJECTED_BY_BLACKLIST,
        REMOTE_CANCEL, REMOTE_REJECT, REMOTE_HANGUP, REMOTE_BUSY_LINE, REMOTE_NO_RESPONSE, REMOTE_NETWORK_ERROR,
        REMOTE_ENGINE_UNSUPPORTED;

        public int getValue() {
            return ordinal();
        }

        public static CallDisconnectedReason valueOf(int value) {
            return value >= 0 && value < values().length ? values()[value] : null;
        }
    }
}
