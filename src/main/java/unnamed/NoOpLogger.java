package unnamed;

/**
 * A Logger that drops every call; DelegatingLogger uses it when messages before binding are to be
 * discarded.
 */
public final class NoOpLogger implements Logger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void debug(String message) {
    }

    @Override
    public void error(String message) {
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void warn(String message) {
    }

    @Override
    public void trace(String message, Object arg) {
    }

    @Override
    public void logFormatted(String message, Object arg1, Object arg2) {
    }

    @Override
    public void logThrowable(String message, Throwable ex) {
    }
}
