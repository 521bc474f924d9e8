/*
 * Shares one ProxyServer per cache key among overlapping serve calls. The first call creates the
 * server, each call raises a counter, and when the count falls to zero the server is shut down and
 * dropped, so a later call builds a fresh one. Cache progress reaches registered listeners on the
 * main thread through MainThreadNotifier.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.util.Preconditions;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SharedLoader {
    public final CacheConfig config;
    public final CacheListener mainListener;
    public final String cacheKey;
    public volatile ProxyServer delegate;
    /**
     * This copy-on-write list is shared with the notifier, so dispatch iterates a snapshot while
     * listeners are added or removed.
     */
    public final List<CacheListener> listeners = new CopyOnWriteArrayList<CacheListener>();
    public final AtomicInteger refCount = new AtomicInteger(0);

    public SharedLoader(String cacheKey, CacheConfig config) {
        Preconditions.checkNotNull(cacheKey);
        this.cacheKey = cacheKey;
        Preconditions.checkNotNull(config);
        this.config = config;
        this.mainListener = new MainThreadNotifier(cacheKey, this.listeners);
    }

    public void serve(final HttpRequest request, Socket socket) throws ProxyException, IOException {
        // Creation and increment happen under one lock, so release cannot shut down and clear the
        // delegate between them.
        synchronized (this) {
            ensureDelegate();
            refCount.incrementAndGet();
        }

        try {
            // Incremented under the same lock as the delegate setup, and the finally release
            // always pairs with it, even when processRequest throws.
            delegate.processRequest(request, socket);
        } finally {
            release();
        }
    }

    public final synchronized void ensureDelegate() throws ProxyException {
        delegate = delegate == null ? createDelegate() : delegate;
    }

    public int getRefCount() {
        return refCount.get();
    }

    /**
     * The cache file comes from config.generateCacheFile for this key and uses config.diskUsage.
     * The server is wired to mainListener before any request reaches it.
     */
    public final ProxyServer createDelegate() throws ProxyException {

        ServerConfig serverConfig = new ServerConfig(cacheKey,
                config.sourceInfoStorage, config.headerInjector);

        FileCache cacheindex = new FileCache(config.generateCacheFile(cacheKey), config.diskUsage);
        ProxyServer server = new ProxyServer(serverConfig, cacheindex);
        server.registerCacheListener(mainListener);
        return server;
    }

    public final synchronized void release() {
        // Example: two overlapping serve calls raise the count to 2; the first release leaves 1,
        // and the second reaches 0 and shuts the server down.
        if (refCount.decrementAndGet() <= 0) {
            delegate.shutdown();
            delegate = null;
        }
    }

    public static final class MainThreadNotifier extends Handler implements CacheListener {
        public final String key;
        public final List<CacheListener> listeners;

        public MainThreadNotifier(String key, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.key = key;
            this.listeners = listeners;
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener cacheListener : listeners) {
                // Uses the key stored at construction, not the one passed to onCacheAvailable.
                cacheListener.onCacheAvailable((File) msg.obj, key, msg.arg1);
            }
        }

        @Override
        public void onCacheAvailable(File file, String key, int percentsAvailable) {
            // Packs the percentage into arg1 and the file into obj, so handleMessage runs on the
            // main looper whatever thread calls this.
            android.os.Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = file;
            sendMessage(message);
        }
    }
}
