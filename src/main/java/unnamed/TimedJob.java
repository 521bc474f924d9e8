/*
 * Treats a job as due once intervalMillis has passed since its last successful run. Each success
 * stamps the current time and passes it to ao.a under prefKey; the due check reads it back from
 * there.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.loc.ao;
import com.loc.cj;

public final class TimedJob extends cj {

    public Context context;
    public String prefKey;
    public int intervalMillis;
    public long lastRunTime;

    public TimedJob(Context context, int intervalMillis, String prefKey, cj dependency) {
        super(dependency);

        this.intervalMillis = intervalMillis;
        this.prefKey = prefKey;
        this.context = context;
    }

    @Override
    public final void a(boolean success) {
        super.a(success);

        if (success) {
            lastRunTime = System.currentTimeMillis();
            ao.a(context, prefKey, String.valueOf(lastRunTime));
        }
    }

    // The last run time is loaded from preferences once, then kept in memory.
    @Override
    public final boolean a() {
        // Zero doubles as not loaded, so an empty or zero stored value repeats this lookup on
        // every check.
        if (lastRunTime == 0) {
            String result = ao.a(context, prefKey);
            lastRunTime = !TextUtils.isEmpty(result) ? Long.parseLong(result) : 0;
        }

        return System.currentTimeMillis() - lastRunTime >= intervalMillis;
    }
}
