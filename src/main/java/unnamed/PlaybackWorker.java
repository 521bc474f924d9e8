/*
 * Records the microphone into file as AAC in an ADTS stream, on a dedicated thread. Recording
 * begins only after beginPlayback releases the latch. run then creates, prepares and starts the
 * MediaRecorder while holding the object's lock, and posts player.onPrepared to the main thread.
 * The synchronized pause, resume, stop and release methods share that lock, so none of them runs
 * while the recorder is being set up.
 */
package unnamed;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * AudioRecorder's worker: records the microphone into its file (AAC in an ADTS stream) on its own
 * thread. The thread waits up to timeoutMs for beginPlayback, then starts the recorder and tells
 * the player it is running; pause, resume and stop act on the recorder.
 */
public class PlaybackWorker extends Thread {
    public final File file;
    public final AudioRecorder player;
    public AudioRecorder.PlaybackCallback callback;
    public int timeoutMs;
    public MediaRecorder recorder;
    public final CountDownLatch begin = new CountDownLatch(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlaybackWorker(File file, AudioRecorder player) {
        super("PlaybackWorker");
        this.file = file;
        this.player = player;
    }

    public void setCallback(AudioRecorder.PlaybackCallback callback) {
        this.callback = callback;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void beginPlayback() {
        begin.countDown();
    }

    @Override
    public void run() {
        try {
            // A timeoutMs of zero or less waits up to Integer.MAX_VALUE ms, about 24.8 days. If
            // the wait times out, run returns without recording and onPrepared is never posted.
            if (!begin.await(timeoutMs > 0 ? timeoutMs : Integer.MAX_VALUE, TimeUnit.MILLISECONDS)) {
                return;
            }
            File dir = file.getParentFile();
            // Missing parent folders of the output path are created before the recorder is given
            // the file.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            synchronized (this) {
                recorder = new MediaRecorder();
                // MediaRecorder requires this setter order: source, format, encoder, then file.
                // Calling them out of order throws IllegalStateException, which the catch below
                // handles.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(file.getAbsolutePath());
                recorder.prepare();
                recorder.start();
            }
            mainHandler.post(player::onPrepared);
        } catch (InterruptedException | IOException | RuntimeException e) {
            CommonUtils.log("record error==>" + e.getMessage());
            // Frees a recorder that failed partway through setup, so later pause or stop calls do
            // nothing.
            releaseRecorder();
        }
    }

    public synchronized void pausePlayback() {
        if (recorder != null) {
            recorder.pause();
        }
    }

    public synchronized void resumePlayback() {
        if (recorder != null) {
            recorder.resume();
        }
    }

    public synchronized void stopPlayback() {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                // Runs even when stop throws, as it does when no audio data was recorded. The
                // exception still reaches the caller.
                releaseRecorder();
            }
        }
    }

    public synchronized void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            // Nulling the field makes every later call on this worker a no-op.
            recorder = null;
        }
    }
}
