package unnamed;

/**
 * A service that {@link ServiceRegistry} keeps under a name.
 */
public interface RegisteredService {
}
