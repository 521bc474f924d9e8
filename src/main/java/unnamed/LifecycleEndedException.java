/*
 * OutsideScopeException for an ended lifecycle; the no-argument constructor supplies a default
 * message.
 */
package unnamed;

import com.uber.autodispose.OutsideScopeException;

/**
 * The lifecycle has ended.
 */
public class LifecycleEndedException extends OutsideScopeException {

    public LifecycleEndedException() {
        this("Lifecycle has ended!");
    }

    public LifecycleEndedException(String msg) {
        super(msg);
    }
}
