/*
 * Runnable that, when run, hands its stored target to the static DeferredCallTarget.runDeferred.
 */
package unnamed;

public class DeferredCallTask implements Runnable {
    public final DeferredCallTarget target;
    public DeferredCallTask(DeferredCallTarget target) {
        this.target = target;
    }

    public void run() {
        DeferredCallTarget.runDeferred(this.target);
    }
}
