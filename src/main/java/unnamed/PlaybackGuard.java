/*
 * a() returns true when p.j on the stored context returns 1, or whenever forced is set.
 */
package unnamed;

import android.content.Context;

import com.loc.cj;
import com.loc.p;

public final class PlaybackGuard extends cj {
    public Context context;
    public boolean forced = false;

    public PlaybackGuard(Context mContext) {
        this.context = mContext;
        forced = false;
    }

    @Override public final boolean a() {
        return p.j(context) == 1 || forced;
    }
}
