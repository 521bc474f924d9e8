package unnamed;

import java.util.Queue;

/**
 * Stands for a DelegatingLogger until a backend is bound: each call becomes a MessageHolder whose
 * params are the message and its arguments, added to the queue for LoggerFactory to replay.
 */
public class QueueingLogger implements Logger {
    public final DelegatingLogger logger;
    public final Queue<MessageHolder> eventQueue;

    public QueueingLogger(DelegatingLogger logger, Queue<MessageHolder> eventQueue) {
        this.logger = logger;
        this.eventQueue = eventQueue;
    }

    public void record(Object... params) {
        MessageHolder event = new MessageHolder();
        event.setMessage(logger);
        event.setParams(params);
        eventQueue.add(event);
    }

    @Override
    public void debug(String message) {
        record(message);
    }

    @Override
    public void error(String message) {
        record(message);
    }

    @Override
    public void info(String message) {
        record(message);
    }

    @Override
    public void warn(String message) {
        record(message);
    }

    @Override
    public void trace(String message, Object arg) {
        record(message, arg);
    }

    @Override
    public void logFormatted(String message, Object arg1, Object arg2) {
        record(message, arg1, arg2);
    }

    @Override
    public void logThrowable(String message, Throwable ex) {
        record(message, ex);
    }
}
