/*
 * Maps byte positions to playback time at a constant bitrate, taking the bitrate and frame size
 * from the given header parser and reporting no data end position.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap;

public final class TimeRange extends ConstantBitrateSeekMap implements Seeker {

    public TimeRange(long earliest, long latest, Mp3HeaderParser mp3HeaderParser) {
        super(earliest, latest, mp3HeaderParser.bitrate, mp3HeaderParser.frameSize);
    }

    // The end position is not known.
    @Override
    public long getDataEndPosition() {
        return -1L;
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }
}
