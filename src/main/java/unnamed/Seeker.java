package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * A {@link SeekMap} over MP3 data that also maps byte positions back to times (ExoPlayer's
 * package-private mp3 Seeker).
 */
public interface Seeker extends SeekMap {

    /** Returns the time in microseconds for the byte position. */
    long getTimeUs(long position);

    /** Returns the position just after the end of the data, or -1 if it is unknown. */
    long getDataEndPosition();
}
