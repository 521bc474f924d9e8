package unnamed;

/**
 * A policy an {@link HttpConnection} follows; {@link DefaultConnectionFactory} hands it to every
 * connection it makes.
 */
public interface ConnectionPolicy {
}
