/*
 * Task callback that, on a successful result, passes the result's value to the shared
 * StatsCollector's enableDot.
 */
package unnamed;

public class  ConversationCallback extends TaskDispatcher.Callback {
  public ConversationCallback(StatsCollector collector) {
  }
  @Override
  public void onResult(TaskResult result) {
    if (result.isSuccessful()) {
      StatsCollector.getInstance().enableDot(result.getValue());
    }
  }
}
