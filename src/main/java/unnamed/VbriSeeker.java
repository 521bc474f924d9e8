package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;

/**
 * Seeker for variable bitrate MP3 data, built from a VBRI header.
 */
public final class VbriSeeker implements Seeker {

    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long dataEnd;

    public VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEnd) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
    }

    /**
     * Returns an instance constructed from data contained in a VBRI header.
     *
     * @param dataEndPosition The position in the stream of the end of the data.
     * @param position        The position (byte offset) of the start of the data.
     * @param mpegAudioHeader The MPEG audio header associated with the data.
     * @param vbriHeader      The VBRI header.
     * @return An instance constructed from data contained in a VBRI header, or null if the VBRI header
     *     was invalid.
     */
    public static VbriSeeker create(
            long dataEndPosition,
            long position,
            Mp3HeaderParser mpegAudioHeader,
            ParsableByteArray vbriHeader) {
        // The header's read position must be at its start. The fields before the frame count are
        // skipped.
        vbriHeader.skipBytes(10);
        int numFrames = vbriHeader.readInt();
        if (numFrames <= 0) {
            return null;
        }

        int sampleRate = mpegAudioHeader.sampleRate;
        // Duration is frames × samples per frame / sample rate, using 1152 samples at 32 kHz and
        // above and 576 below. For example, 1000 frames at 44100 Hz give about 26.12 s.
        long durationUs =
                Util.scaleLargeTimestamp(
                        numFrames,
                        1000000L * (sampleRate >= 32000 ? 1152 : 576),
                        sampleRate);
        int numEntries = vbriHeader.readUnsignedShort();
        int scale = vbriHeader.readUnsignedShort();
        int entrySize = vbriHeader.readUnsignedShort();
        vbriHeader.skipBytes(2);

        // No seek position may fall inside the header frame itself, so positions are clamped to at
        // least its end.
        long minPosition = position + mpegAudioHeader.frameSize;
        long[] timesUs = new long[numEntries];
        long[] positions = new long[numEntries];
        for (int index = 0; index < numEntries; index++) {
            // Entries are spaced evenly in time. For example, 100 entries over 10 s place entry 3
            // at 0.3 s.
            timesUs[index] = (index * durationUs) / numEntries;
            positions[index] = Math.max(position, minPosition);

            int segmentSize;
            switch (entrySize) {
                case 1:
                    segmentSize = vbriHeader.readUnsignedByte();
                    break;
                case 2:
                    segmentSize = vbriHeader.readUnsignedShort();
                    break;
                case 3:
                    segmentSize = vbriHeader.readUnsignedInt24();
                    break;
                case 4:
                    segmentSize = vbriHeader.readUnsignedIntToInt();
                    break;
                default:
                    // An entry width outside 1 to 4 bytes invalidates the whole header.
                    return null;
            }

            // Segment sizes are stored in units of scale bytes.
            position += segmentSize * scale;
        }

        // -1 means the end of the data is unknown. A mismatch is only logged, and the end computed
        // from the table is used.
        if (dataEndPosition != -1 && dataEndPosition != position) {
            Log.w("VbriSeeker", "VBRI data size mismatch: " + dataEndPosition + ", "
                    + position);
        }

        return new VbriSeeker(timesUs, positions, durationUs, position);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Takes the entry at or before timeUs. An exact hit or the last entry gives one point;
        // otherwise the two entries bracketing timeUs are returned.
        int tableIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint timeStampPosition = new SeekPoint(timesUs[tableIndex], positions[tableIndex]);
        if (timeStampPosition.timeUs >= timeUs || tableIndex == (timesUs.length - 1)) {
            return new SeekMap.SeekPoints(timeStampPosition);
        } else {
            SeekPoint timeStampPosition2 = new SeekPoint(timesUs[tableIndex + 1], positions[tableIndex + 1]);
            return new SeekMap.SeekPoints(timeStampPosition, timeStampPosition2);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return dataEnd;
    }

    @Override
    public long getTimeUs(long position) {
        // Resolution is one table entry. Any byte position maps to the time of the entry at or
        // before it.
        int index = Util.binarySearchFloor(positions, position, true, true);
        return timesUs[index];
    }

}
