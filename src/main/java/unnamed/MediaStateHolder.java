/*
 * Mutable holder for a prepared flag, a DRM session and a format, which reset clears back to
 * defaults.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class MediaStateHolder {

    public boolean prepared;
    public DrmSession source;
    public Format format;

    public void reset() {
        this.prepared = false;
        this.source = null;
        this.format = null;
    }
}
