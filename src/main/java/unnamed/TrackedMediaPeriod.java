/*
 * Declares a media period that a caller prepares with a callback, fills with streams through
 * selectTracks and then drives by position. Driving it means seeking, discarding buffer, reading
 * discontinuities and, through SequenceableLoader, continuing loads. Every position parameter and
 * result here is in microseconds, as the Us suffixes mark.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.io.IOException;

public interface TrackedMediaPeriod extends SequenceableLoader {

    /**
     * Narrows the loader callback to this period type and adds onPrepared to report that prepare
     * has finished.
     */
    interface PrepareCallback extends SequenceableLoader.Callback<TrackedMediaPeriod> {

        void onPrepared(TrackedMediaPeriod trackedMediaPeriod);
    }

    long adjustSeekPosition(long positionUs, SeekParameters seekParameters);

    boolean continueLoading(long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    TrackGroupArray getTrackGroups();

    boolean isLoading();

    void maybeThrowPrepareError() throws IOException;

    void prepare(PrepareCallback callback, long positionUs);

    long readDiscontinuityUs();

    void reevaluateBuffer(long positionUs);

    long seekToUs(long positionUs);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);
}
