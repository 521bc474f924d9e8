// Stand-in for AndroidVideoCache's com.danikula.videocache.ProxyCacheException (com.danikula:videocache is on no registry).
package unnamed;

/** A failure of the caching proxy. */
public class ProxyException extends Exception {

    public ProxyException(String message) {
        super(message);
    }

    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
