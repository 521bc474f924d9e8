package unnamed;

/**
 * Hands out the Logger for a name.
 */
public interface LoggerProvider {
    Logger getLogger(String name);
}
