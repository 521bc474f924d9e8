package unnamed;

/**
 * Sink for log messages, each with a priority, tag, text and optional throwable.
 */
public interface Logger6 {

    /**
     * Send a log message.
     *
     * @param priority  log priority
     * @param tag       log tag
     * @param msg       actual log content
     * @param throwable exception if there's any
     */
    void log(int priority, String tag, String msg, Throwable throwable);

}
