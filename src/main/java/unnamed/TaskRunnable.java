/*
 * Wraps a Task as a Runnable whose run simply calls task.run.
 */
package unnamed;

public class TaskRunnable implements Runnable {

    public final Task task;

    public TaskRunnable(DownloadManager sdm, Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
