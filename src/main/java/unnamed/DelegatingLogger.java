/*
 * Logger proxy that sends every Logger call to the logger picked by resolveDelegate. That is the
 * installed delegate once setDelegate has run; before then it is a shared no-op logger or a lazily
 * built QueueingLogger over eventQueue. Event objects go separately through log, which reaches the
 * delegate by reflection only when the delegate has a public log(EventCallback) method. Identity
 * is the name alone.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

public class DelegatingLogger implements Logger {
    public final String name;
    /**
     * Volatile so a delegate set on one thread is seen by callers on other threads; null means not
     * yet set.
     */
    public volatile Logger delegate;
    public Queue<MessageHolder> eventQueue;
    public QueueingLogger fallbackLogger;
    public Method logMethod;
    public final boolean useNoOpLogger;
    /**
     * Null until isDelegateEventAware first runs; it then holds the lookup result.
     */
    public Boolean hasLogMethodCache;

    public DelegatingLogger(String name, Queue<MessageHolder> eventQueue, boolean useNoOpLogger) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNoOpLogger = useNoOpLogger;
    }

    public final Logger getFallbackLogger() {
        // Created on first use and reused afterwards, so all fallback calls share one instance.
        if (this.fallbackLogger == null) {
            this.fallbackLogger = new QueueingLogger(this, this.eventQueue);
        }
        return this.fallbackLogger;
    }

    @Override
    public void debug(String message) {
        resolveDelegate().debug(message);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Needs an exact class match, so a subclass is never equal to this class. hashCode uses
        // the same name field to stay consistent.
        if (obj == null || DelegatingLogger.class != obj.getClass()) return false;
        DelegatingLogger other = (DelegatingLogger) obj;
        return this.name.equals(other.name);
    }

    @Override
    public void error(String message) {
        resolveDelegate().error(message);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public void info(String message) {
        resolveDelegate().info(message);
    }

    @Override
    public void warn(String message) {
        resolveDelegate().warn(message);
    }

    @Override
    public void trace(String message, Object arg) {
        resolveDelegate().trace(message, arg);
    }

    public boolean isDelegateNop() {
        return this.delegate instanceof NoOpLogger;
    }

    public String getName() {
        return name;
    }

    public boolean isDelegateEventAware() {
        // The reflective lookup runs once; later calls return the cached answer.
        if (this.hasLogMethodCache != null) {
            return this.hasLogMethodCache;
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", new Class[]{EventCallback.class});
            this.hasLogMethodCache = true;
        } catch (NoSuchMethodException e) {
            this.hasLogMethodCache = false;
        }
        return this.hasLogMethodCache;
    }

    public boolean isDelegateNull() {
        return this.delegate == null;
    }

    @Override
    public void logFormatted(String field, Object arg1, Object arg2) {
        resolveDelegate().logFormatted(field, arg1, arg2);
    }

    public void log(EventCallback event) {
        // Events are dropped when the delegate has no log(EventCallback) method, and reflection
        // failures are swallowed.
        if (isDelegateEventAware()) {
            try {
                this.logMethod.invoke(this.delegate, new Object[]{event});
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // ignored
            }
        }
    }

    @Override
    public void logThrowable(String message, Throwable ex) {
        resolveDelegate().logThrowable(message, ex);
    }

    public void setDelegate(Logger delegate) {
        this.delegate = delegate;
    }

    // Uses the delegate once set; until then either the no-op logger or a queueing fallback.
    public Logger resolveDelegate() {
        // Reads the volatile field once, so the null check and the return see the same value.
        Logger delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        }
        if (this.useNoOpLogger) {
            return NoOpLogger.INSTANCE;
        }
        return getFallbackLogger();
    }
}
