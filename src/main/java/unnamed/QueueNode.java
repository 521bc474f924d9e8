package unnamed;

/**
 * A node of NodeQueue (as EventBus's PendingPost): it links to the node queued after it.
 */
public final class QueueNode {
    public QueueNode next;
}
