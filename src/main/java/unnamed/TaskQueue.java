package unnamed;

/**
 * A queue of tasks.
 */
public interface TaskQueue<T> {

  /**
   * Adds a task to the queue.
   *
   * @param unit a task.
   * @return true if the task was successfully added to the queue.
   */
  boolean offer(T unit);

  /**
   * Removes and returns the next task from the queue.
   *
   * @return The next task.
   * @throws Throwable Depends on the task implementation.
   */
  T poll() throws Throwable;

  /** Clears any pending tasks from the queue. */
  void clear();

  /** Returns true if the queue is empty. */
  boolean isEmpty();

}
