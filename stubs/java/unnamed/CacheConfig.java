// Stand-in for AndroidVideoCache's com.danikula.videocache.Config (com.danikula:videocache is on no registry).
package unnamed;

import java.io.File;

/** Where and how the proxy caches: the cache folder and the stores a source uses. */
public final class CacheConfig {

    public final File cacheRoot;
    public final Object sourceInfoStorage;
    public final Object headerInjector;
    public final Object diskUsage;

    public CacheConfig(File cacheRoot, Object sourceInfoStorage, Object headerInjector, Object diskUsage) {
        this.cacheRoot = cacheRoot;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
        this.diskUsage = diskUsage;
    }

    /** The cache file of a URL: named by its hash, under the cache folder. */
    public File generateCacheFile(String url) {
        return new File(cacheRoot, Integer.toHexString(url.hashCode()));
    }
}
