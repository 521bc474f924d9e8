package unnamed;

/**
 * Work that a {@link DeferredCallTask} runs later, on whichever thread runs the task.
 */
public interface DeferredCallTarget {
    void onDeferredCall();

    static void runDeferred(DeferredCallTarget target) {
        target.onDeferredCall();
    }
}
