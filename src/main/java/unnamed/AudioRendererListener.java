package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

/**
 * A listener for audio renderer events.
 */
public interface AudioRendererListener {
    /**
     * Dispatches events to a {@link AudioRendererListener} through a {@link Handler}.
     */
    final class Dispatcher {
        /**
         * Each dispatch method posts to this handler, so listener calls run later on the handler's
         * thread, in the order they were posted.
         */
        public final Handler handler;
        public final AudioRendererListener listener;
        public Dispatcher(Handler handler, AudioRendererListener listener) {
            // A handler is kept only when there is a listener. With no listener it stays null, so
            // every dispatch method below posts nothing.
            this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = listener;
        }
        public void dispatchEnabled(final DecoderCounters decoderCounters) {
            if (handler != null) {
                // The listener cannot be null here, because the handler is only non-null when a
                // listener was given.
                handler.post(() -> Util.castNonNull(listener).onAudioEnabled(decoderCounters));
            }
        }
        public void dispatchDecoderInitialized(final String decoderName,
                                               final long initializedTimestampMs, final long initializationDurationMs) {
            if (handler != null) {
                handler.post(
                        () ->
                                Util.castNonNull(listener)
                                        .onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }
        public void dispatchInputFormatChanged(final Format format) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener).onInputFormatChanged(format));
            }
        }
        public void dispatchDisabled(final DecoderCounters decoderCounters) {
            // The counters are brought up to date before posting and again inside the posted task,
            // just before the listener reads them on the handler's thread.
            decoderCounters.ensureUpdated();
            if (handler != null) {
                handler.post(
                        () -> {
                            decoderCounters.ensureUpdated();
                            Util.castNonNull(listener).onAudioDisabled(decoderCounters);
                        });
            }
        }
        public void dispatchUnderrun(final int bufferSize, final long bufferSizeMs,
                                     final long elapsedSinceLastFeedMs) {
            if (handler != null) {
                handler.post(
                        () ->
                                Util.castNonNull(listener).onUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
            }
        }
        /**
         * The session ID is captured by value when posted, so a later change does not alter what
         * this event reports.
         */
        public void dispatchSessionId(int sessionId) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener).onAudioSessionIdChanged(sessionId));
            }
        }
    }
    /**
     * Called when the renderer is enabled.
     *
     * @param decoderCounters {@link DecoderCounters} used by the renderer.
     */
    void onAudioEnabled(DecoderCounters decoderCounters);
    /**
     * Called when a decoder is initialized.
     *
     * @param decoderName The name of the decoder.
     * @param initializedTimestampMs The time at which initialization finished.
     * @param initializationDurationMs The time taken to initialize the decoder in
     *     milliseconds.
     */
    void onDecoderInitialized(String decoderName, long initializedTimestampMs,
                              long initializationDurationMs);
    /**
     * Called when the input format changes.
     *
     * @param format The new format.
     */
    void onInputFormatChanged(Format format);
    /**
     * Called when an underrun occurs.
     *
     * @param bufferSize The size of the buffer, in bytes.
     * @param bufferSizeMs The size of the buffer, in milliseconds.
     * @param elapsedSinceLastFeedMs The time since data was last fed.
     */
    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
    /**
     * Called when the renderer is disabled.
     *
     * @param counters {@link DecoderCounters} that were used by the renderer.
     */
    void onAudioDisabled(DecoderCounters counters);
    /**
     * Called when the audio session ID changes.
     *
     * @param audioSessionId The audio session ID.
     */
    void onAudioSessionIdChanged(int audioSessionId);
}
