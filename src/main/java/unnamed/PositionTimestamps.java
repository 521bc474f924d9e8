package unnamed;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

/**
 * Polls an AudioTrack's timestamps (API 19 and up) for {@link AudioPositionTracker}, as ExoPlayer's
 * package-private AudioTimestampPoller does. A timestamp first has to show up, then to advance,
 * before its system time is trusted; polling is fast while waiting and slow once it advances.
 */
public final class PositionTimestamps {

    private static final int STATE_INITIALIZING = 0;
    private static final int STATE_TIMESTAMP = 1;
    private static final int STATE_TIMESTAMP_ADVANCING = 2;
    private static final int STATE_NO_TIMESTAMP = 3;
    private static final int STATE_ERROR = 4;

    private static final int FAST_POLL_INTERVAL_US = 5_000;
    private static final int SLOW_POLL_INTERVAL_US = 10_000_000;
    private static final int ERROR_POLL_INTERVAL_US = 500_000;
    /** How long to wait for a first timestamp before deciding the track has none. */
    private static final int INITIALIZING_DURATION_US = 500_000;

    public final AudioTrack audioTrack;
    /** Null below API 19, where no timestamps are read. */
    public final AudioTimestamp audioTimestamp;

    public int state;
    public long initializeSystemTimeUs;
    public long sampleIntervalUs;
    public long lastTimestampSampleTimeUs;
    public long initialTimestampPositionFrames;
    public long rawPositionWrapCount;
    public long lastRawPositionFrames;
    public long lastPositionFrames;

    public PositionTimestamps(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.audioTimestamp = Util.SDK_INT >= 19 ? new AudioTimestamp() : null;
        pause();
    }

    /**
     * Reads a timestamp if the poll interval has passed since the last read at systemTimeUs, and
     * returns whether a new one was read.
     */
    public boolean hasNewTimestamp(long systemTimeUs) {
        if (audioTimestamp == null || systemTimeUs - lastTimestampSampleTimeUs < sampleIntervalUs) {
            return false;
        }
        lastTimestampSampleTimeUs = systemTimeUs;
        boolean updated = readTimestamp();
        switch (state) {
            case STATE_INITIALIZING:
                if (updated) {
                    if (audioTimestamp.nanoTime / 1000 >= initializeSystemTimeUs) {
                        // A first timestamp; whether it advances is not known yet.
                        initialTimestampPositionFrames = lastPositionFrames;
                        updateState(STATE_TIMESTAMP);
                    } else {
                        // Taken before the last reset, so it is dropped.
                        updated = false;
                    }
                } else if (systemTimeUs - initializeSystemTimeUs > INITIALIZING_DURATION_US) {
                    updateState(STATE_NO_TIMESTAMP);
                }
                break;
            case STATE_TIMESTAMP:
                if (updated) {
                    if (lastPositionFrames > initialTimestampPositionFrames) {
                        updateState(STATE_TIMESTAMP_ADVANCING);
                    }
                } else {
                    pause();
                }
                break;
            case STATE_TIMESTAMP_ADVANCING:
                if (!updated) {
                    pause();
                }
                break;
            case STATE_NO_TIMESTAMP:
                if (updated) {
                    pause();
                }
                break;
            default:
                // An error stays until pause or markTimestampUsed.
                break;
        }
        return updated;
    }

    /** The last timestamp was implausible: poll slowly until one is accepted. */
    public void rejectTimestamp() {
        updateState(STATE_ERROR);
    }

    /** The last timestamp was plausible; an error state starts over. */
    public void markTimestampUsed() {
        if (state == STATE_ERROR) {
            pause();
        }
    }

    public boolean hasTimestamp() {
        return state == STATE_TIMESTAMP || state == STATE_TIMESTAMP_ADVANCING;
    }

    /** Whether the timestamps advance, so that their system time can be extrapolated from. */
    public boolean hasValidSystemTime() {
        return state == STATE_TIMESTAMP_ADVANCING;
    }

    /** Starts over, waiting for a fresh timestamp (after a pause or a flush). */
    public void pause() {
        if (audioTimestamp != null) {
            updateState(STATE_INITIALIZING);
        }
    }

    public long getTimestampSystemTimeUs() {
        return audioTimestamp != null ? audioTimestamp.nanoTime / 1000 : C.TIME_UNSET;
    }

    public long getTimestampPositionFrames() {
        return audioTimestamp != null ? lastPositionFrames : C.POSITION_UNSET;
    }

    private void updateState(int state) {
        this.state = state;
        switch (state) {
            case STATE_INITIALIZING:
                lastTimestampSampleTimeUs = 0;
                initialTimestampPositionFrames = C.POSITION_UNSET;
                initializeSystemTimeUs = System.nanoTime() / 1000;
                sampleIntervalUs = FAST_POLL_INTERVAL_US;
                break;
            case STATE_TIMESTAMP:
                sampleIntervalUs = FAST_POLL_INTERVAL_US;
                break;
            case STATE_TIMESTAMP_ADVANCING:
            case STATE_NO_TIMESTAMP:
                sampleIntervalUs = SLOW_POLL_INTERVAL_US;
                break;
            default:
                sampleIntervalUs = ERROR_POLL_INTERVAL_US;
                break;
        }
    }

    @TargetApi(19)
    private boolean readTimestamp() {
        boolean updated = audioTrack.getTimestamp(audioTimestamp);
        if (updated) {
            long rawPositionFrames = audioTimestamp.framePosition;
            // The 32-bit frame position wraps around; each wrap adds 2^32 frames.
            if (lastRawPositionFrames > rawPositionFrames) {
                rawPositionWrapCount++;
            }
            lastRawPositionFrames = rawPositionFrames;
            lastPositionFrames = rawPositionFrames + (rawPositionWrapCount << 32);
        }
        return updated;
    }
}
