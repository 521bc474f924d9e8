/*
 * Queues subscriber and event pairs and drains them on one executor task at a time. post enqueues
 * a node and starts the task only when the running flag is clear, and run hands each node to the
 * event bus until the queue stays empty. The flag is set under this object's lock, which keeps a
 * second drain task from starting while one is active.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Event dispatcher
 */
public final class EventDispatcher implements Runnable, Poster {

    public final EventBus eventBus;
    public final NodeQueue queue;
    public volatile boolean running;

    public EventDispatcher(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new NodeQueue();
    }

    @Override
    public void post(Subscriber eventManager, Object event) {
        QueueNode node = QueueNode.obtain(eventManager, event);

        synchronized (this) {
            queue.enqueue(node);
            if (!running) {
                running = true;
                eventBus.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        QueueNode node = null;
        try {
            while (true) {
                if ((node = this.queue.dequeueTimed(1000)) == null) {
                    synchronized (this) {
                        // Rechecks under the lock that post uses, so an event enqueued after the
                        // timed wait came back empty but before running is cleared is still
                        // dispatched instead of waiting with no task to drain it.
                        if ((node = queue.dequeue()) == null) {
                            running = false;
                            break;
                        }
                    }
                }
                eventBus.dispatch(node);
            }
        } catch (InterruptedException e) {
            eventBus.getLogger().log(Level.WARNING,
                    Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Also clears the flag when the loop ends by interruption, so the next post starts a
            // fresh task.
            running = false;
        }
    }
}
