package unnamed;

/**
 * A connection to baseUrl for one request, with its timeouts in milliseconds and whether it is
 * kept alive.
 */
public class HttpConnection {

    public final String baseUrl;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean keepAlive;
    public final Http.Request request;
    public ConnectionPolicy connectionPolicy;

    public HttpConnection(String baseUrl, int connectTimeout, int readTimeout, boolean keepAlive,
                          Http.Request request) {
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.keepAlive = keepAlive;
        this.request = request;
    }

    public void setConnectionPolicy(ConnectionPolicy connectionPolicy) {
        this.connectionPolicy = connectionPolicy;
    }
}
