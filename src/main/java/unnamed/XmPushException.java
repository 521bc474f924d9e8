package unnamed;

/**
 * The push connection's checked exception. It may wrap the throwable that caused it, which
 * ExceptionMapper prefers when it maps an error.
 */
public class XmPushException extends Exception {
    public Throwable wrappedThrowable;

    public XmPushException(String message) {
        super(message);
    }

    public XmPushException(Throwable wrappedThrowable) {
        super(wrappedThrowable);
        this.wrappedThrowable = wrappedThrowable;
    }

    public XmPushException(String message, Throwable wrappedThrowable) {
        super(message, wrappedThrowable);
        this.wrappedThrowable = wrappedThrowable;
    }

    public Throwable getWrappedThrowable() {
        return wrappedThrowable;
    }
}
