// Stand-in for AndroidVideoCache's com.danikula.videocache.GetRequest (com.danikula:videocache is on no registry).
package unnamed;

/** A GET request the proxy received. */
public final class HttpRequest {

    public final String uri;
    public final long rangeOffset;
    public final boolean partial;

    public HttpRequest(String uri, long rangeOffset, boolean partial) {
        this.uri = uri;
        this.rangeOffset = rangeOffset;
        this.partial = partial;
    }
}
