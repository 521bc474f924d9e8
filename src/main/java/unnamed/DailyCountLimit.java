/*
 * Keeps a running count as a "date|count" string under storeKey and gates further work on it.
 * a(int) adds the given count to the stored count when the stored date part equals the string held
 * in today, otherwise restarts from the given count, and writes the result back. a() answers
 * whether that count is still below limit. b() reports maxCount, or defaultLimit when p.j(context)
 * is 1 or maxCount is not positive, and raises it to next's b() when next is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.loc.ao;
import com.loc.cj;
import com.loc.p;
import com.loc.y;

public final class DailyCountLimit extends cj {
    public Context context;
    public boolean enabled;
    /**
     * Both constructors run init, which overwrites this default with the given key.
     */
    public String storeKey = "iKey";
    public int maxCount;
    public int limit;
    public int defaultLimit = 0;
    // cj's own link to the next gate is package-private; no constructor here sets one.
    public cj next;

    public DailyCountLimit(Context context, boolean enabled, int maxCount, int limit, String storeKey) {
        init(context, enabled, maxCount, limit, storeKey, 0);
    }

    public DailyCountLimit(Context context, boolean enabled, int maxCount, int limit, String storeKey, int defaultLimit) {
        init(context, enabled, maxCount, limit, storeKey, defaultLimit);
    }

    public final void init(Context context, boolean enabled, int maxCount, int limit, String storeKey, int defaultLimit) {
        this.context = context;
        this.enabled = enabled;
        this.maxCount = maxCount;
        this.limit = limit;
        this.storeKey = storeKey;
        this.defaultLimit = defaultLimit;
    }

    // Stored value has the form "yyyyMMdd|count"
    @Override
    public final void a(int count) {
        if (p.j(context) == 1) return;
        String today = y.a(System.currentTimeMillis(), "yyyyMMdd");
        String stored = ao.a(context, storeKey);
        if (!TextUtils.isEmpty(stored)) {
            String[] parts = stored.split("\\|");
            if (parts == null || parts.length < 2) {
                // A value with no "|" part is removed, and the code falls through to store today
                // with only the given count.
                ao.b(context, storeKey);
            } else if (today.equals(parts[0])) {
                // On the same date counts add up: a stored 3 plus a count of 2 writes 5. A
                // different date drops the old count. A non-numeric count throws
                // NumberFormatException.
                count += Integer.parseInt(parts[1]);
            }
        }
        stored = today + "|" + count;
        ao.a(context, storeKey, stored);
    }

    @Override
    public final boolean a() {
        if (p.j(context) == 1) return true;
        if (!enabled) return false;
        String stored = ao.a(context, storeKey);
        if (TextUtils.isEmpty(stored)) {
            return true;
        } else {
            String[] parts = stored.split("\\|");
            if (parts != null && parts.length >= 2) {
                String date = parts[0];
                String today = y.a(System.currentTimeMillis(), "yyyyMMdd");
                // With limit 5, a stored 4 for today gives true and a stored 5 gives false. A
                // stored date other than today gives true whatever the count.
                return today.equals(date) ? limit > Integer.parseInt(parts[1]) : true;
            } else {
                ao.b(context, storeKey);
                return true;
            }

        }
    }

    @Override
    public final int b() {
        int state = p.j(context);
        int result = Integer.MAX_VALUE;
        if (state == 1 || maxCount <= 0) {
            // A defaultLimit of 0 leaves result at Integer.MAX_VALUE.
            result = (defaultLimit > 0 && defaultLimit < Integer.MAX_VALUE) ? defaultLimit : result;
        } else {
            result = maxCount;
        }
        return (next == null) ? result : Math.max(result, next.b());
    }
}
