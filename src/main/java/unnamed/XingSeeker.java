/*
 * Maps between playback time and byte position in an MP3 stream using a Xing header frame. create
 * reads the header's flags and frame count and, when present, the data size and a 100-entry table
 * of contents. With no frame count it returns null; without the table it builds a seeker that
 * reports only duration and always seeks to the first audio frame. getTimeUs and getSeekPoints
 * convert in opposite directions by interpolating linearly between neighbouring table entries.
 * Each entry is the byte offset, in 256ths of dataSize, at which a whole percent of the duration
 * begins.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;

public final class XingSeeker implements Seeker {

    /**
     * Stream position of the Xing frame; all table offsets are relative to it.
     */
    public final long dataStart;
    /**
     * Size of the Xing frame itself, so dataStart plus this is the first audio frame.
     */
    public final int firstFrameOffset;
    public final long durationUs;
    /**
     * Null when the header lacks the byte count or table, which makes the seeker unseekable.
     */
    public final long[] seekTable;
    /**
     * -1 when the data size is unknown, otherwise dataStart plus dataSize.
     */
    public final long dataEnd;
    public final long dataSize;

    public static XingSeeker create(
            long inputLength, long position, Mp3HeaderParser mp3Header, ParsableByteArray frame) {
        int samplesPerFrame = mp3Header.samplesPerFrame;
        int sampleRate = mp3Header.sampleRate;
        int flags = frame.readInt();

        // Bit 0 flags the frame count; bits 1 and 2 flag the byte count and the table, and both
        // are needed together.
        boolean hasFrames = (flags & 1) == 1;
        // Seeking needs both the byte count and the table of contents.
        boolean hasBytesAndToc = (flags & 6) == 6;

        if (!hasFrames) {
            return null;
        }
        int frameCount = frame.readUnsignedIntToInt();
        // A frame count of 0 gives no duration.
        if (frameCount == 0) {
            return null;
        }
        // Duration is frames times samples per frame over the sample rate; for example 1000 frames
        // of 1152 samples at 44100 Hz give about 26,122,448 microseconds.
        long durationUs =
                Util.scaleLargeTimestamp(
                        frameCount, /* multiplier= */ 1000000L * samplesPerFrame, sampleRate);

        if (!hasBytesAndToc) {
            return new XingSeeker(position, mp3Header.frameSize, durationUs);
        }

        long dataSize = frame.readUnsignedIntToInt();
        long[] tableOfContents = new long[100];
        for (int i = 0; i < 100; i++) {
            tableOfContents[i] = frame.readUnsignedByte();
        }

        // An inputLength of -1 means the length is unknown and is not checked; a mismatch is only
        // logged and the header's size is still used.
        if (inputLength != -1L && inputLength != position + dataSize) {
            Log.w("XingSeeker",
                        "XING data size mismatch: " + inputLength + ", " + (position + dataSize));
        }
        return new XingSeeker(position, mp3Header.frameSize, durationUs, dataSize, tableOfContents);
    }

    public XingSeeker(long dataStart, int firstFrameOffset, long durationUs) {
        this(dataStart, firstFrameOffset, durationUs, -1L, null);
    }

    public XingSeeker(
            long dataStart,
            int firstFrameOffset,
            long durationUs,
            long dataSize,
            long[] seekTable) {
        this.dataStart = dataStart;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        dataEnd = dataSize == -1L ? -1L : dataStart + dataSize;
    }

    @Override
    public long getDataEndPosition() {
        return dataEnd;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public long getTimeUs(long position) {
        // Positions inside the Xing frame itself, or any position when there is no table, map to
        // time 0.
        long positionOffset = position - dataStart;
        if (!isSeekable() || positionOffset <= firstFrameOffset) {
            return 0L;
        }
        long[] seekTable = this.seekTable;
        Assertions.checkNotNull(seekTable);
        // Scales the byte offset to the table's 0 to 256 range; for example offset 500,000 of a
        // 1,000,000 byte dataSize gives 128.
        double scaledPosition = (positionOffset * 256.0d) / dataSize;
        // Finds the last entry not above the scaled position, staying within the table; with
        // entries 49 at 120 and 50 at 130, position 128 gives index 49.
        int index = Util.binarySearchFloor(seekTable, (long) scaledPosition, true, true);

        long timeUs = percentToTimeUs(index);
        long timeUsAtEntry = percentToTimeUs(index + 1);
        long segmentOffset = seekTable[index];
        long segmentSizeBytes =
                (index == 99 ? 256L : seekTable[index + 1]) - segmentOffset;

        double segmentInterpolation =
                segmentSizeBytes == 0 ? 0 : ((scaledPosition - segmentOffset) / segmentSizeBytes);
        // Continuing the example, (128 - 120) / 10 = 0.8 places the result 80 percent of the way
        // from 49 to 50 percent of the duration.
        return timeUs + Math.round(segmentInterpolation * (timeUsAtEntry - timeUs));
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table only the start of the first audio frame is offered, at time 0.
            return new SeekMap.SeekPoints(new SeekPoint(0, dataStart + firstFrameOffset));
        }
        timeUs = Util.constrainValue(timeUs, 0, durationUs);
        // Example: a 10 second duration and 2.55 seconds give 25.5 percent.
        double percent = (timeUs * 100d) / durationUs;
        double offsetPercent = 0;
        if (percent <= 0.0) {
            offsetPercent = 0;
        } else if (percent >= 100.0) {
            offsetPercent = 256;
        } else {
            // Continuing the example, if entry 25 is 60 and entry 26 is 70, the offset is 60 + 0.5
            // * 10 = 65.
            int startIndex = (int) percent;
            long[] seekTable = this.seekTable;
            Assertions.checkNotNull(seekTable);
            double previousOffset = seekTable[startIndex];
            double nextOffset = (startIndex == 99) ? 256 : seekTable[startIndex + 1];
            // Linearly interpolate between the two offsets that correspond to the ToC entries
            // preceding and following the desired timeUs.
            offsetPercent =
                    previousOffset + ((percent - startIndex) * (nextOffset - previousOffset));
        }
        // Converts 256ths back to bytes; 65 of a 1,024,000 byte dataSize gives 260,000.
        long seekPosition = Math.round((offsetPercent / 256d) * dataSize);
        // Constrain resulting seek point to available positions.
        seekPosition =
                Util.constrainValue(
                        /* value= */ seekPosition,
                        /* min= */ firstFrameOffset,
                        /* max= */ dataSize - 1);
        return new SeekMap.SeekPoints(new SeekPoint(timeUs, dataStart + seekPosition));
    }

    // Maps a XING table percentage to a time in microseconds.
    public final long percentToTimeUs(int percent) {
        // Integer division truncates; for example index 25 of a 10,000,000 microsecond duration
        // gives 2,500,000.
        return (durationUs * percent) / 100;
    }
}
