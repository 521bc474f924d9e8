/*
 * Acts as a DRM session that is permanently in error: it holds a non-null DrmSessionException and
 * offers no key status, media crypto or offline license data.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Map;
import java.util.UUID;

public final class NullResource<T extends ExoMediaCrypto> implements DrmSession {

    public final DrmSession.DrmSessionException source;

    public NullResource(DrmSession.DrmSessionException source) {
        // A null exception is rejected here, so getError never returns null.
        Assertions.checkNotNull(source);
        this.source = source;
    }

    @Override
    public DrmSession.DrmSessionException getError() {
        return source;
    }

    @Override
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public int getState() {
        // 1 is DrmSession.STATE_ERROR in ExoPlayer, consistent with the error held in source.
        return 1;
    }

    @Override
    public boolean playClearSamplesWithoutKeys() {
        return false;
    }

    /**
     * Acquire and release do nothing, so no reference count is kept and the session's state never
     * changes.
     */
    @Override
    public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {

    }

    @Override
    public T getMediaCrypto() {
        return null;
    }

    @Override
    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {

    }

    @Override
    public UUID getSchemeUuid() {
        return C.UUID_NIL;
    }

    @Override
    public byte[] getOfflineLicenseKeySetId() {
        return null;
    }
}
