/*
 * Builds one HttpConnection per request from a fixed base URL, two timeouts and a keep-alive flag.
 * It attaches the stored connection policy only when one was given. The two-argument constructor
 * uses 8000 for both timeouts and turns keep-alive off.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/**
 * A {@link Http.ConnectionFactory} for creating default {@link HttpConnection} instances.
 */
public final class DefaultConnectionFactory extends Http.ConnectionFactory {
    public final String           baseUrl;
    public final ConnectionPolicy connectionPolicy;
    public final int              connectTimeout;
    public final int              readTimeout;
    public final boolean          keepAlive;

    /**
     * Default Connect Timeout
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 8000;
    /**
     * Default Read Timeout
     */
    private static final int DEFAULT_READ_TIMEOUT    = 8000;

    public DefaultConnectionFactory(String baseUrl,
                                    ConnectionPolicy connectionPolicy) {
        this(baseUrl, connectionPolicy, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT, false);
    }

    public DefaultConnectionFactory(String baseUrl,
                                    ConnectionPolicy connectionPolicy,
                                    int connectTimeout, int readTimeout, boolean keepAlive) {
        // The base URL is the only argument checked for null. The policy may be null, and the
        // timeouts are stored without any range check.
        Assertions.checkNotNull(baseUrl);
        this.baseUrl = baseUrl;
        this.connectionPolicy = connectionPolicy;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.keepAlive = keepAlive;
    }

    @Override
    public HttpConnection createConnection(Http.Request request) {
        // Every call returns a new connection, so none is shared or reused between requests.
        HttpConnection connection = new HttpConnection(baseUrl, connectTimeout,
                readTimeout,
                keepAlive,
                request);
        // With a null policy, setConnectionPolicy is never called and the connection keeps
        // whatever state its own constructor gives it.
        if (connectionPolicy != null) {
            connection.setConnectionPolicy(connectionPolicy);
        }
        return connection;
    }
}
