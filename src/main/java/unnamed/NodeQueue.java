/*
 * FIFO queue linked through each QueueNode's next field, with every method synchronized on the
 * queue. enqueue appends and wakes waiting threads via notifyAll. dequeue returns the head, or
 * null when the queue is empty.
 */
package unnamed;

public final class NodeQueue {
    public QueueNode head;
    public QueueNode tail;

    public synchronized QueueNode dequeue() {
        QueueNode elem = head;
        if (head != null) {
            head = head.next;
            if (head == null)
                tail = null;
        }
        return elem;
    }

    public synchronized void enqueue(QueueNode elem) {
        if (elem == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = elem;
            tail = elem;
        } else if (head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            head = tail = elem;
        }
        notifyAll();
    }

    public synchronized QueueNode dequeueTimed(int timeout) throws InterruptedException {
        // Waits once, so it can still return null if the wait times out or another consumer takes
        // the node first. A timeout of 0 waits until notified.
        if (head == null)
            wait(timeout);
        return dequeue();
    }
}
