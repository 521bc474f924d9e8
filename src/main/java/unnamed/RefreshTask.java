/*
 * A queued job that, when run, hands a TaskRunner wrapping itself to the owner's executor, but
 * only if the owner reports pending work.
 */
package unnamed;

public class RefreshTask extends JobQueue.Job {
    public final DownloadManager owner;

    public RefreshTask(DownloadManager engine) {
        owner = engine;
    }

    @Override
    public String getKey() {
        return "100888";
    }

    @Override
    public void run() {
        if (DownloadManager.getPendingCount(owner) > 0) {
            DownloadManager.getExecutor(owner).execute(new TaskRunner(this));
        }
    }
}
