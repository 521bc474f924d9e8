package unnamed;

/**
 * The HTTP types {@link DefaultConnectionFactory} works with: a request and a factory making a
 * connection for it.
 */
public final class Http {

    private Http() {
    }

    /** A request to send over an {@link HttpConnection}. */
    public static class Request {
    }

    /** Makes the connection a request is sent over. */
    public abstract static class ConnectionFactory {

        public abstract HttpConnection createConnection(Request request);
    }
}
