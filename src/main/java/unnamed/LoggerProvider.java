package unnamed;

/**
 * Hands out the Logger4 for a name.
 */
public interface LoggerProvider {
    Logger4 getLogger(String name);
}
