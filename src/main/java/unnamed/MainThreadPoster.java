/*
 * Static helpers that hand work to one shared TaskExecutor, wrapping plain runnables in
 * RunnableTask first.
 */
package unnamed;

public class MainThreadPoster {

    public static TaskExecutor handler = new TaskExecutor(true,20);

    public static void post(Runnable runnable){
        handler.execute(new RunnableTask(runnable));
    }

    public static void postDelayed(TaskExecutor.Task msg,long delayMillis){
        handler.executeDelayed(msg,delayMillis);
    }
    public static void postTask(TaskExecutor.Task msg){
        handler.execute(msg);
    }
}
