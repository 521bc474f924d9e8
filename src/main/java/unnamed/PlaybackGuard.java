package unnamed;

import android.content.Context;

public final class PlaybackGuard extends BasePlaybackGate {
    public Context context;
    public boolean forced = false;

    public PlaybackGuard(Context mContext) {
        this.context = mContext;
        forced = false;
    }

    /**
     * Blocked when the device state is 1 or forced is set.
     */
    @Override public final boolean isBlocked() {
        return DeviceInfo.getDeviceState(context) == 1 || forced;
    }
}
