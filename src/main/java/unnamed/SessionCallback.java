package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Takes a SeekMap listener, hands out a TrackOutput per id and type, and can be released.
 */
public interface SessionCallback extends ExtractorOutput {

    void setListener(SeekMap listener);

    TrackOutput obtainSession(int id, int type);

    void release();

    /** ExoPlayer's name for {@link #obtainSession}. */
    @Override
    default TrackOutput track(int id, int type) {
        return obtainSession(id, type);
    }

    /** ExoPlayer's name for {@link #release}. */
    @Override
    default void endTracks() {
        release();
    }

    /** ExoPlayer's name for {@link #setListener}. */
    @Override
    default void seekMap(SeekMap seekMap) {
        setListener(seekMap);
    }
}
