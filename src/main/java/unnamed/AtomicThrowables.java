/*
 * Collects errors from concurrent sources in one AtomicReference without locks. addThrowable
 * appends by compare-and-set, wrapping any earlier error with the new one in a CompositeException.
 * takeError hands back the accumulated error (or null) and leaves the TERMINATED sentinel behind,
 * so later adds return false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.exceptions.CompositeException;

public final class AtomicThrowables {

    public static final Throwable TERMINATED = new TerminalThrowable();

    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        Throwable e;
        Throwable update;
        do {
            e = field.get();
            if (e == TERMINATED) {
                return false;
            }
            update = e == null ? exception : new CompositeException(e, exception);
        } while (!field.compareAndSet(e, update));
        return true;
    }

    public static Throwable takeError(AtomicReference<Throwable> field) {
        Throwable e = field.get();
        // Skips the swap once terminated, so repeat calls return TERMINATED itself rather than
        // null.
        if (e != TERMINATED) {
            e = field.getAndSet(TERMINATED);
        }
        return e;
    }

    public static final class TerminalThrowable extends Throwable {

        public TerminalThrowable() {
            super("No further exceptions");
        }

        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    }
}
