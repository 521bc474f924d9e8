/*
 * Job-scheduler service that, for each started job, posts a message carrying the job parameters to
 * a handler that only prints a line.
 */
package com.ralteno.ddc.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            System.out.println("-------> AliveJobService");
            return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters params) {
        Message m = Message.obtain(mHandler, 1, params);
        mHandler.sendMessage(m);
        // Returning true marks the job as still running; jobFinished is never called here, so it
        // runs until the system stops it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        mHandler.removeMessages(1);
        // Drops any pending message, and false asks the system not to reschedule the job.
        return false;
    }
}
