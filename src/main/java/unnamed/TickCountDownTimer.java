/*
 * Counts down from the given time. On every tick it saves the remaining milliseconds under a fixed
 * key before passing them to the tick callback, and it calls the finish callback at the end.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

public class TickCountDownTimer extends CountDownTimer {
    public TickCallback tickCallback;
    public FinishCallback finishCallback;
    public TickCountDownTimer(long millisInFuture, long countDownInterval, Context context, TickCallback tickCallback, FinishCallback finishCallback) {
        super(millisInFuture, countDownInterval);
        this.tickCallback = tickCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The value is stored before the callback runs, so the saved remaining time is current
        // even if the callback throws.
        UserManager.putValue("TIME_TAG_COUNT", millisUntilFinished);
        tickCallback.onTick2(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        finishCallback.onFinished();
    }

    public interface TickCallback{
        void onTick2(long millisUntilFinished);
    }
    public interface FinishCallback{
        void onFinished();
    }
}
