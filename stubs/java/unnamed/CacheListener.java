// Stand-in for AndroidVideoCache's com.danikula.videocache.CacheListener (com.danikula:videocache is on no registry).
package unnamed;

import java.io.File;

/** Told how much of a cached file is available. */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
