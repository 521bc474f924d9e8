// Stand-in for CameraX's androidx.camera.core.impl.DeferrableSurface (camera-core is not served).
package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

/** A surface that may be provided later; the future completes with it. */
public abstract class DeferrableSurface {
    public abstract ListenableFuture<Surface> getSurfaceAsync();
}
