/*
 * Drives playback of the file at dataPath through a PlaybackWorker and tracks progress in one int
 * state. play() builds and starts a worker and marks the state as preparing, then the worker is
 * expected to call onPrepared(), which moves to playing, requests audio focus and fires onStart.
 * pause, resume and stop act only from the states they accept, and each reports to the optional
 * callback. The focus listener pauses on a transient focus loss and resumes on regaining focus if
 * it was playing when focus went.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.io.File;

public class AudioRecorder {
    public PlaybackWorker worker = null;
    public String dataPath;
    // 1 = preparing, 2 = playing, 3 = paused, 4 = stopped, -1 = never started
    public int state = -1;
    public int timeoutMs;
    public int resumeState;
    public AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
    public PlaybackCallback callback;
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // resumeState records whether playback was running at the loss, so a player the user
            // had already paused is not restarted when focus returns.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (state == 2) {
                    resumeState = 2;
                }
                pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (resumeState == 2) {
                    resume();
                }
                // Cleared after every gain so that a later gain does not resume a second time.
                resumeState = 0;
            }
        }
    };

    public interface PlaybackCallback {
        void onStart();
        void onProgress(double progress, double total);
        void onComplete();
        void onStop(int reason);
        void onPause();
        void onResume();
    }

    public AudioRecorder setDataPath(String dataPath) {
        this.dataPath = dataPath;
        return this;
    }

    public int getState() {
        return this.state;
    }

    public AudioRecorder setTimeoutSeconds(int timeoutSeconds) {
        // For example, 5 seconds gives 5000 ms; the value is only handed to a worker in play(), so
        // changing it later affects the next start only.
        this.timeoutMs = timeoutSeconds * 1000;
        return this;
    }

    public void play() {
        int state = this.state;
        // A fresh worker is started unless playback is running or paused
        if (state == 0 ||
                state == 4 ||
                state == 1 ||
                state == -1) {
            // In state 1 an earlier worker is still preparing; it is stopped before being replaced
            // so that two workers do not run at once.
            if (state == 1 && worker != null) {
                try {
                    // A recorder stopped right after its start throws; it is released all the same.
                    worker.stopPlayback();
                } catch (RuntimeException e) {

                }
            }
            worker = new PlaybackWorker(new File(dataPath), this);
            worker.setCallback(callback);
            worker.setTimeoutMs(timeoutMs);
            worker.start();
            // Set before beginPlayback so that onPrepared, which requires state 1, can advance it
            // to playing.
            this.state = 1;
            worker.beginPlayback();
        } else if (state == 3) {
            resume();
        }
    }

    public void onPrepared() {
        // A prepare signal arriving in any other state, such as after stop, is ignored.
        if (state == 1) {
            this.state = 2;
            // Focus is requested only once playback is ready and abandoned only in stop().
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    public void pause() {
        if (worker != null && state == 2) {
            worker.pausePlayback();
            state = 3;
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void resume() {
        if (worker != null && state == 3) {
            worker.resumePlayback();
            state = 2;
            if (callback != null) {
                callback.onResume();
            }
        }
    }

    public void stop(int stopReason) {
        // Only a playing or paused player is stopped; in any other state this does nothing and no
        // callback fires.
        if (worker != null && (state == 2 || state == 3)) {
            worker.stopPlayback();
            audioManager.abandonAudioFocus(focusListener);
            this.state = 4;
            if (callback != null) {
                callback.onStop(stopReason);
            }
        }
    }
}
