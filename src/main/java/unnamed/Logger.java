package unnamed;

/**
 * A named logger as LoggerFactory hands them out: one method per level, plus a message with two
 * arguments and a message with a throwable.
 */
public interface Logger {
    void debug(String message);

    void error(String message);

    void info(String message);

    void warn(String message);

    void trace(String message, Object arg);

    void logFormatted(String message, Object arg1, Object arg2);

    void logThrowable(String message, Throwable ex);
}
