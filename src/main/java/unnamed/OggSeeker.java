package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

/**
 * Seeks in an Ogg stream (ExoPlayer's package-private ogg OggSeeker, with this tree's method names).
 */
public interface OggSeeker {

    /** Returns a seek map for the stream, or null if it cannot be built yet. */
    SeekMap getSeekMap();

    /** Starts seeking towards the granule (or time) given. */
    void seekTo(long timeUs);

    /**
     * Reads from the input while seeking: a non-negative value is the next position to read from,
     * and -(granule + 2) ends a seek at that granule; -1 means nothing to do.
     */
    long read(ExtractorInput input) throws IOException, InterruptedException;
}
