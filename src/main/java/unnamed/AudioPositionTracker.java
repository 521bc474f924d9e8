package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

/** Polls the playback buffer position. */
public final class AudioPositionTracker {

  /** Listener for position tracker events. */
  public interface PositionListener {

    /** Called when the frame position of a timestamp is too far from the expected position. */
    void onPositionFramesMismatch(long audioTimestampPositionFrames,
        long audioTimestampSystemTimeUs, long systemTimeUs, long playbackPositionUs);

    /**
     * Called when the system time at which the timestamp was generated is too far from the current system time.
     *
     * @param audioTimestampPositionFrames The frame position of the timestamp.
     * @param audioTimestampSystemTimeUs   The system time of the timestamp.
     * @param systemTimeUs                 The current system time.
     * @param playbackPositionUs           The current playback head position, in microseconds.
     */
    void onSystemTimeMismatch(long audioTimestampPositionFrames,
        long audioTimestampSystemTimeUs, long systemTimeUs, long playbackPositionUs);

    /** Called when the latency reported by the AudioTrack is implausibly large. */
    void onInvalidLatency(long latencyUs);

    /** Called when the AudioTrack has run out of data to play. */
    void onUnderrun(int bufferSize, long bufferSizeMs);
  }

  /** Latencies above this amount are reported as invalid and ignored. */
  private static final long MAX_LATENCY_US = 5_000_000;

  /**
   * AudioTrack timestamps are deemed spurious if they are offset from the system clock by more  than this amount.
   */
  private static final long MAX_AUDIO_TIMESTAMP_OFFSET_US = 5_000_000;

  private static final long MIN_PLAYHEAD_OFFSET_SAMPLE_INTERVAL_US = 30_000;
  private static final long MIN_LATENCY_SAMPLE_INTERVAL_US = 500_000;
  /**
   * Sentinel meaning "not set" for lastSystemTimeUs and pauseStartMs.
   */
  private static final long TIME_UNSET = Long.MIN_VALUE + 1;

  private static final int MAX_LATENCY_SAMPLES = 10;
  private static final long FORCE_RESET_WORKAROUND_TIMEOUT_MS = 200;

  public final PositionListener listener;
  public final long[] recentPositionDeltas;
  public boolean needsPassthroughWorkarounds;

  public Method getLatencyMethod;
  public long bufferDurationUs;
  public long resetPositionUs;
  public long smoothedPositionUs;
  public int sampleRate;
  public long lastPositionUs;
  public long lastSystemTimeUs;
  public long lastTimestampUpdateUs;
  public int latencySampleCount;
  public int sampleIndex;
  public AudioTrack audioTrack;
  /** Size of an output frame, in bytes. */
  public int outputFrameSize;
  public int bufferSizeBytes;
  public long lastLatencyCheckUs;
  public long latencyOffsetUs;
  public boolean isPassthrough;
  public long lastRawPosition;
  public long rawPositionWrapOffset;
  public long positionWrapCount;
  public PositionTimestamps timestamps;
  public long pauseStartMs;

  /**
   * Whether unplayed data was pending at the last stall check.
   */
  public boolean wasAboveThreshold;

  public AudioPositionTracker(PositionListener listener) {
    Assertions.checkNotNull(listener);
    this.listener = listener;
    if (Util.SDK_INT >= 18) {
      try {
        // Looked up once; if absent it stays null and latency is never queried.
        getLatencyMethod = AudioTrack.class.getMethod("getLatency");
      } catch (NoSuchMethodException e) {
        // There's no guarantee this method exists. Do nothing.
      }
    }
    recentPositionDeltas = new long[MAX_LATENCY_SAMPLES];
  }

  public static boolean isPassthroughWorkaround(int state) {
    // True only below SDK 23, and only for the values 5 and 6.
    return Util.SDK_INT < 23 && (state == 5 || state == 6);
  }

  /**
   * Resets the position tracker and drops its AudioTrack.
   */
  public void reset() {
    resetPositionState();
    audioTrack = null;
    timestamps = null;
  }

  /** Sets the AudioTrack to poll. */
  public void configure(AudioTrack audioTrack, int throughCaps,
      int channelCount, int bufferSizeBytes) {
    this.audioTrack = audioTrack;
    // Byte counts are divided or multiplied by this value to convert between bytes and frames.
    this.outputFrameSize = Util.isEncodingLinearPcm(throughCaps)
        ? Util.getPcmFrameSize(throughCaps, channelCount) : channelCount;
    this.bufferSizeBytes = bufferSizeBytes;
    timestamps = new PositionTimestamps(audioTrack);
    // Must be set before bufferDurationUs is derived, since framesToDurationUs divides by it.
    sampleRate = audioTrack.getSampleRate();
    needsPassthroughWorkarounds = isPassthroughWorkaround(throughCaps);
    isPassthrough = Util.isEncodingLinearPcm(throughCaps);
    // For example, 17640 bytes / 4 = 4410 frames, which is 100000 us at 44100 Hz.
    bufferDurationUs = isPassthrough ? framesToDurationUs(bufferSizeBytes / outputFrameSize)
        : TIME_UNSET;
    lastRawPosition = 0;
    positionWrapCount = 0;
    rawPositionWrapOffset = 0;
    wasAboveThreshold = false;
    // While unset, positions are read from the track instead of being extrapolated.
    lastSystemTimeUs = TIME_UNSET;
    pauseStartMs = TIME_UNSET;
    latencyOffsetUs = 0;
  }

  /** Returns whether the AudioTrack is currently in the playing state. */
  public boolean isPlaying() {
    return Assertions.checkNotNull(audioTrack).getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
  }

  /** Returns whether written frames are still waiting to be played, or the track is stalled. */
  public boolean isPastPosition(long writtenFrames) {
    return writtenFrames > getPlaybackPosition() || isStalled();
  }

  /**
   * Resets the position smoothing and, unless a reset position is being extrapolated, the timestamps. Returns whether the timestamps were reset.
   */
  public boolean maybePause() {
    resetPositionState();
    // Timestamps are paused only when no reset position is being extrapolated.
    if (lastSystemTimeUs == TIME_UNSET) {
      Assertions.checkNotNull(timestamps).pause();
      return true;
    }
    return false;
  }

  /**
   * Returns whether the playhead has been stuck at zero for long enough that the AudioTrack should be reset.
   *
   * @see #isPlaying()
   */
  public boolean isStuckAfterPause(long writtenFrames) {
    // pauseStartMs is set in getPlaybackPosition when the head reads zero while playing; a reset
    // is due after 200 ms of that.
    return pauseStartMs != TIME_UNSET && writtenFrames > 0 && SystemClock.elapsedRealtime()
        - pauseStartMs >= FORCE_RESET_WORKAROUND_TIMEOUT_MS;
  }

  public boolean updateStallState(long writtenFrames) {
    Assertions.checkNotNull(audioTrack);

    int playState = audioTrack.getPlayState();
    if (needsPassthroughWorkarounds) {
      if (playState == AudioTrack.PLAYSTATE_PAUSED) {
        // The AudioTrack was paused, so no data counts as pending.
        wasAboveThreshold = false;
        return false;
      }
      if (playState == AudioTrack.PLAYSTATE_STOPPED && getPlaybackPosition() == 0) {
        // The AudioTrack has enabled the workaround and is now stopped.
        return false;
      }
    }

    boolean isAboveThreshold =  isPastPosition(writtenFrames);
    // True only on the poll where data goes from pending to not pending, so the underrun is
    // reported once per transition.
    boolean forceUnderrun = wasAboveThreshold && !isAboveThreshold;
    wasAboveThreshold = isAboveThreshold;

    // Invoke the underrun callback unless the AudioTrack has been stopped.
    if (forceUnderrun && playState != AudioTrack.PLAYSTATE_STOPPED && listener != null) {
      listener.onUnderrun(bufferSizeBytes, Uuids.usToMs(bufferDurationUs));
    }
    return true;
  }

  public void pauseTimestamps() {
      Assertions.checkNotNull(timestamps).pause();
  }

  /** Returns the free space in the AudioTrack buffer, in bytes. */
  public int getAvailableBufferSpace(long writtenBytes) {
    // Bytes written minus bytes played. For example, with 10000 written, 2000 frames played at 4
    // bytes per frame and a 4096-byte buffer, the result is 4096 - 2000 = 2096.
    int bytesSinceReset = (int) (writtenBytes - getPlaybackPosition() * outputFrameSize);
    return bufferSizeBytes - bytesSinceReset;
  }

  /**
   * Records the current position and time, so that later positions are extrapolated from them up to {@code positionUs}.
   */
  public void resetPosition(long positionUs) {
    lastPositionUs = getPlaybackPosition();
    lastSystemTimeUs = SystemClock.elapsedRealtime() * 1000;
    this.resetPositionUs = positionUs;
  }

  /**
   * Returns the playback head position converted to microseconds.
   */
  public long getPlaybackPositionUs() {
    return framesToDurationUs(getPlaybackPosition());
  }

  /**
   * Returns the current playback position in frames.
   */
  public long getPlaybackPosition() {
    AudioTrack audioTrack = Assertions.checkNotNull(this.audioTrack);
    final int selectedRate = sampleRate;
    if (lastSystemTimeUs != TIME_UNSET) {
      // Extrapolate from the recorded position at the sample rate, capped at the reset position.
      long elapsed = ((SystemClock.elapsedRealtime() * 1000) - lastSystemTimeUs) * selectedRate / 1_000_000;
      // Never returns more than the frame count of resetPositionUs.
      return Math.min(resetPositionUs * selectedRate / 1_000_000, lastPositionUs + elapsed);
    }

    int audioTrackState = audioTrack.getPlayState();
    if (audioTrackState == AudioTrack.PLAYSTATE_STOPPED) {
      // The audioTrack hasn't been started.
      return 0;
    }

    // The head position is an int; masking reads it as unsigned 32 bits, 0 to 4294967295.
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    if (needsPassthroughWorkarounds) {
      // The playback head position may jump back to zero while paused; keep counting from the last position.
      if (audioTrackState == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        rawPositionWrapOffset = lastRawPosition;
      }
      rawPlaybackHeadPosition += rawPositionWrapOffset;
    }
    if (Util.SDK_INT <= 29) {
      // Only on SDK 29 and below: a zero reading while playing is treated as stuck, not as a wrap.
      if (rawPlaybackHeadPosition == 0 && lastRawPosition > 0 && audioTrackState == AudioTrack.PLAYSTATE_PLAYING) {
        // The playhead went back to zero while playing; report the last position and remember when this started.
        if (pauseStartMs == TIME_UNSET) {
          pauseStartMs = SystemClock.elapsedRealtime();
        }
        return lastRawPosition;
      } else {
          pauseStartMs = TIME_UNSET;
      }
    }

    // A drop below the previous value counts as one wrap. For example, going from 4294967000 to
    // 100 returns 100 + 4294967296.
    if (lastRawPosition > rawPlaybackHeadPosition) {
      // The value must have wrapped around.
      positionWrapCount++;
    }
    lastRawPosition = rawPlaybackHeadPosition;
    return rawPlaybackHeadPosition + (positionWrapCount << 32);
  }

  public long getPosition(boolean sourceEnded) {
    AudioTrack audioTrack = Assertions.checkNotNull(this.audioTrack);
    if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
      updateLatencyEstimate();
    }

    // Check if we should use a timestamp for position estimation.
    long nowUs = System.nanoTime() / 1000;
    PositionTimestamps timestamps = Assertions.checkNotNull(this.timestamps);
    if (timestamps.hasTimestamp()) {
      // Calculate the position from the timestamp, advanced by the time elapsed since it.
      long timestampPositionFrames = timestamps.getTimestampPositionFrames();
      long timestampPositionUs = framesToDurationUs(timestampPositionFrames);
      if (!timestamps.hasValidSystemTime()) {
        return timestampPositionUs;
      }
      // The timestamp position is advanced by the wall time elapsed since it was taken.
      long elapsedSinceTimestampUs = nowUs - timestamps.getTimestampSystemTimeUs();
      return timestampPositionUs + elapsedSinceTimestampUs;
    } else {
      long positionUs;
      if (latencySampleCount == 0) {
        // No playhead offset has been sampled yet.
        positionUs = getPlaybackPositionUs();
      } else {
        // Extrapolate using the smoothed playhead offset.
        positionUs = nowUs + smoothedPositionUs;
      }
      // Latency is subtracted only while the source has not ended.
      if (!sourceEnded) {
        positionUs -= latencyOffsetUs;
      }
      return positionUs;
    }
  }

  public long framesToDurationUs(long positionFrames) {
    // Multiplying before dividing keeps precision. For example, 48000 frames at 48000 Hz gives
    // 1000000 us.
    return (positionFrames * 1_000_000L) / sampleRate;
  }

  public void resetPositionState() {
    smoothedPositionUs = 0;
    sampleIndex = latencySampleCount = 0;
    lastTimestampUpdateUs = 0;
  }

  /**
   * Samples the offset between the playback position and the system clock and keeps a running average of the recent samples.
   */
  public void updateLatencyEstimate() {
    long position = getPlaybackPositionUs();
    // A zero position means playback has not advanced; no sample is taken.
    if (position == 0) return;

    long systemTime = System.nanoTime() / 1000;
    // At most one offset sample every 30 ms.
    if (systemTime - lastTimestampUpdateUs >= MIN_PLAYHEAD_OFFSET_SAMPLE_INTERVAL_US) {
      // Record a new offset sample.
      recentPositionDeltas[sampleIndex] = position - systemTime;
      // Ring buffer of 10 samples; once full, the oldest is overwritten.
      sampleIndex = (sampleIndex + 1) % MAX_LATENCY_SAMPLES;
      if (latencySampleCount < MAX_LATENCY_SAMPLES) latencySampleCount++;

      lastTimestampUpdateUs = systemTime;
      // Recompute the average of the recorded samples.
      smoothedPositionUs = 0;
      // Each sample is divided before summing, so truncation applies per sample. For example, 5
      // and 6 with a count of 2 give 2 + 3 = 5.
      for (int j = 0; j < latencySampleCount; j++)
        smoothedPositionUs += recentPositionDeltas[j] / latencySampleCount;
    }

    // With passthrough workarounds, drift and latency checks are skipped.
    if (needsPassthroughWorkarounds) return;

    checkTimestampDrift(systemTime, position);
    maybeUpdateLatency(systemTime);
  }

  /**
   * Updates the latency using AudioTrack's getLatency method, found by reflection.
   */
  public void maybeUpdateLatency(long nowUs) {
    if (isPassthrough && getLatencyMethod != null
        && nowUs - lastLatencyCheckUs >= MIN_LATENCY_SAMPLE_INTERVAL_US) {
      try {
        // Compute the audio track latency, excluding the latency due to the buffer.
        Integer latencyMs = (Integer) getLatencyMethod.invoke(Assertions.checkNotNull(audioTrack));
        Util.castNonNull(latencyMs);
        // For example, 150 ms latency minus a 100000 us buffer gives 50000 us.
        long latencyDurationUs = latencyMs * 1000L - bufferDurationUs;
        // The latency should never be negative.
        latencyDurationUs = Math.max(latencyDurationUs, 0);
        latencyOffsetUs = latencyDurationUs;
        // Reject latencies that are implausibly large.
        if (latencyDurationUs > MAX_LATENCY_US) {
          listener.onInvalidLatency(latencyDurationUs);
          // Latencies above 5 s are reported, and no offset is applied.
          latencyOffsetUs = 0;
        }
      } catch (Exception e) {
        // After any failure the method is never tried again on this instance; the check time is
        // still updated.
        getLatencyMethod = null; // Stop using the method once it fails.
      }
      lastLatencyCheckUs = nowUs;
    }
  }

  public void checkTimestampDrift(long systemTimeUs, long positionUs) {
    PositionTimestamps timestamps = Assertions.checkNotNull(this.timestamps);
    if (!timestamps.hasNewTimestamp(systemTimeUs)) {
      return;
    }
    long audioTimestampSystemTimeUs = timestamps.getTimestampSystemTimeUs();
    long audioTimestampPositionFrames = timestamps.getTimestampPositionFrames();
    // The absolute difference rejects offsets in either direction.
    long audioSystemTimeOffsetUs = Math.abs(audioTimestampSystemTimeUs - systemTimeUs);

    // A timestamp whose time or position is too far from the expected values is rejected.
    if (audioSystemTimeOffsetUs > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
      listener.onSystemTimeMismatch(audioTimestampPositionFrames, audioTimestampSystemTimeUs, systemTimeUs, positionUs);
      timestamps.rejectTimestamp();
    } else if (Math.abs(
        framesToDurationUs(audioTimestampPositionFrames) - positionUs) > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
      listener.onPositionFramesMismatch(audioTimestampPositionFrames, audioTimestampSystemTimeUs, systemTimeUs, positionUs);
      timestamps.rejectTimestamp();
    } else {
      // The timestamp looks good so we accept this one.
      timestamps.markTimestampUsed();
    }
  }

  public boolean isStalled() {
    // A stall is detected only when passthrough workarounds are needed.
    if (!needsPassthroughWorkarounds)
      return false;

    Assertions.checkNotNull(audioTrack);
    return audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED && getPlaybackPosition() == 0;
  }

}
