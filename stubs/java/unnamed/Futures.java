// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.Futures (camera-core is not served).
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class Futures {
    /** A future that is already complete with value. */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        ResolvableFuture<V> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
