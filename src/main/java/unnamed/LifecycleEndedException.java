package unnamed;

/**
 * The lifecycle has ended.
 */
public class LifecycleEndedException extends BaseException {

    /**
     * Uses a default message when none is given.
     */
    public LifecycleEndedException() {
        this("Lifecycle has ended!");
    }

    public LifecycleEndedException(String msg) {
        super(msg);
    }
}
