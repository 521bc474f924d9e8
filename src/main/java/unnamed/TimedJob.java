package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class TimedJob extends BasePlaybackGate {

    public Context context;
    public String prefKey;
    public int intervalMillis;
    public long lastRunTime;

    public TimedJob(Context context, int intervalMillis, String prefKey, BasePlaybackGate dependency) {
        super(dependency);

        this.intervalMillis = intervalMillis;
        this.prefKey = prefKey;
        this.context = context;
    }

    @Override
    public final void onCompleted(boolean success) {
        super.onCompleted(success);

        // Only successful runs are saved, so a failed run leaves the job expired and due again.
        if (success) {
            lastRunTime = System.currentTimeMillis();
            PrefsUtil.saveValue(context, prefKey, String.valueOf(lastRunTime));
        }
    }

    // The last run time is loaded from preferences once, then kept in memory.
    @Override
    public final boolean isExpired() {
        if (lastRunTime == 0) {
            String result = PrefsUtil.loadValue(context, prefKey);
            // With nothing stored the time stays 0, so the job counts as expired. A non-numeric
            // stored value makes parseLong throw.
            lastRunTime = !TextUtils.isEmpty(result) ? Long.parseLong(result) : 0;
        }

        return System.currentTimeMillis() - lastRunTime >= intervalMillis;
    }
}
