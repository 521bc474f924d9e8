package unnamed;

/**
 * The LoggerProvider LoggerFactory falls back to when no binder is found: every name gets the no-op
 * logger.
 */
public class NoOpLoggerFactory implements LoggerProvider {
    @Override
    public Logger getLogger(String name) {
        return NoOpLogger.INSTANCE;
    }
}
