package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

/** A DeferrableSurface which will immediately wrap an already acquired surface */
public final class SurfaceWrapper extends DeferrableSurface {
    public final Surface mSurface;

    public SurfaceWrapper(Surface surface) {
        mSurface = surface;
    }

    @Override
    public ListenableFuture<Surface> getSurfaceAsync() {
        // Returns a future that is already complete, holding the surface given to the constructor.
        return Futures.immediateFuture(mSurface);
    }
}
