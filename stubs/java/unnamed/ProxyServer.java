// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCache (com.danikula:videocache is on no registry).
package unnamed;

import java.io.IOException;
import java.net.Socket;

/** Serves one URL's requests from its cache file, reading the source as needed. */
public final class ProxyServer {

    public final ServerConfig source;
    public final FileCache cache;
    public CacheListener listener;

    public ProxyServer(ServerConfig source, FileCache cache) {
        this.source = source;
        this.cache = cache;
    }

    public void registerCacheListener(CacheListener cacheListener) {
        this.listener = cacheListener;
    }

    /** The stand-in has no proxy to serve through. */
    public void processRequest(HttpRequest request, Socket socket) throws ProxyException, IOException {
        throw new ProxyException("No caching proxy for " + source.url);
    }

    public void shutdown() {
        listener = null;
    }
}
