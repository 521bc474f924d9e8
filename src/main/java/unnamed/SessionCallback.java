package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Takes a SeekMap listener, hands out a TrackOutput per id and type, and can be released.
 */
public interface SessionCallback {

    void setListener(SeekMap listener);

    TrackOutput obtainSession(int id, int type);

    void release();
}
