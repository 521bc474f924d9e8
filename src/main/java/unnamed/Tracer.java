package unnamed;

/**
 * Receives log entries with their level, thread and time; SilentLogger drops them, AppLogger's
 * file tracer writes them.
 */
public abstract class Tracer {

    public abstract void log(int priority, Thread currentThread, long timestamp, String tag, String message, Throwable thrown);
}
