/*
 * TextView that counts up from 0 to a target value and shows each step through a DecimalFormat.
 * animateTo computes a per-step increment on a pooled thread and posts it to a Handler.
 * handleMessage shows the current value, adds the increment and posts itself again until the
 * target is reached, then shows the exact target. frames sets how many steps the count takes.
 */
package com.ralteno.ddc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("AppCompatCustomView")
public class RunningTextView extends TextView {

    private int frames = 30;

    private ExecutorService executor;

    /**
     * Running value shown by the handler; reset to 0 by each animateTo.
     */
    private double currentValue = 0;

    private double targetValue;

    private DecimalFormat format;

    public RunningTextView(Context context) {
        super(context);
        initialize();
    }

    private Handler handler;

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public int getFrames() {
        return frames;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public void animateTo(double value) {
        // Zero skips the animation and shows a plain "0" rather than the formatted pattern.
        if (value == 0) {
            this.setText("0");
            return;
        }
        // A call made while a count is still running resets these fields, and any message chain
        // still queued carries on with its own step but reads the new values.
        this.targetValue = value;
        currentValue = 0;
        executor.execute(new Runnable() {
            @Override public void run() {
                Message message = handler.obtainMessage();
                // For example, 100 over 30 frames gives about 3.333 per step; a target of 0.2
                // gives 0.0067, which is raised to 0.01, so the count takes 20 steps. A negative
                // target is also raised to 0.01, so after one step it jumps straight to the
                // target, such as "-05.00" for -5.
                double valueSplit = targetValue / frames;
                if (valueSplit < 0.01) {
                    valueSplit = 0.01;
                }
                message.obj = valueSplit;
                handler.sendMessage(message);
            }
        });
    }

    private void initialize() {
        executor = Executors.newCachedThreadPool();
        // The default pattern pads to two integer digits, so 3.5 is shown as "03.50".
        format = new DecimalFormat("00.00");
        // A Handler built without a Looper binds to the thread that constructs the view, normally
        // the UI thread, so setText runs there.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Text is set before adding the step, so the first frame shows 00.00 and the final
                // frame shows the target exactly rather than the overshoot.
                RunningTextView.this.setText(format.format(currentValue).toString());
                currentValue += Double.parseDouble(msg.obj.toString());
                if (currentValue < targetValue) {
                    // The next step is posted immediately with no delay, so the count's speed
                    // depends on how fast the message queue drains rather than on a timer.
                    Message message = handler.obtainMessage();
                    message.obj = msg.obj;
                    handler.sendMessage(message);
                } else {
                    RunningTextView.this.setText(format.format(targetValue).toString());
                }
            }
        };
    }

    public void setFormat(String pattern) {
        this.format = new DecimalFormat(pattern);
    }
}
