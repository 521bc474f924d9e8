/*
 * Holds the sample data for one MP4 fragment of a track: run counts and positions, per-sample
 * size, timing, sync and encryption tables, and the sample encryption payload. initTables sizes
 * the tables before they are filled. initEncryptionData prepares a buffer, and one of the
 * fillEncryptionData overloads then loads it. reset clears the per-fragment flags but keeps the
 * arrays for reuse.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackFragment {

    public int trunCount;

    public int sampleCount;

    public long nextFragmentDecodeTime;

    public long dataPosition;

    public long[] trunDataPosition;

    public int[] trunLength;

    public int[] sampleSizeTable;

    public int[] sampleCompositionTimeOffsetTable;

    public boolean[] sampleIsSyncFrameTable;

    public long[] sampleDecodingTimeTable;

    public boolean definesEncryptionData;

    public boolean[] sampleHasSubsampleEncryptionTable;

    public ParsableByteArray sampleEncryptionData;

    public int sampleEncryptionDataLength;

    public boolean sampleEncryptionDataNeedsFill;

    public TrackEncryptionBox trackEncryptionBox;

    public SampleDefaults header;

    public long atomPosition;

    public long auxiliaryDataPosition;

    /**
     * Copies exactly sampleEncryptionDataLength bytes, so initEncryptionData must run first; the
     * position is rewound so readers start at the first byte.
     */
    public void fillEncryptionData(ParsableByteArray source) {
        source.readBytes(this.sampleEncryptionData.getData(), 0, this.sampleEncryptionDataLength);
        this.sampleEncryptionData.setPosition(0);
        this.sampleEncryptionDataNeedsFill = false;
    }

    public void initEncryptionData(int length) {
        ParsableByteArray encryptionData = this.sampleEncryptionData;
        // The buffer is reused when big enough, so its capacity may exceed length;
        // sampleEncryptionDataLength, not capacity, bounds the data.
        if (encryptionData == null || encryptionData.capacity() < length) {
            this.sampleEncryptionData = new ParsableByteArray(length);
        }
        this.sampleEncryptionDataLength = length;
        this.definesEncryptionData = true;
        this.sampleEncryptionDataNeedsFill = true;
    }

    /**
     * Leaves the tables, sampleCount and the encryption buffer in place for the next fragment.
     */
    public void reset() {
        this.trunCount = 0;
        this.nextFragmentDecodeTime = 0L;
        this.definesEncryptionData = false;
        this.sampleEncryptionDataNeedsFill = false;
        this.trackEncryptionBox = null;
    }

    // Tables only grow; sample tables get 25% headroom.
    public void initTables(int trunCount, int sampleCount) {
        this.trunCount = trunCount;
        this.sampleCount = sampleCount;
        // Both run arrays are replaced together, with trunLength's size deciding when.
        if (this.trunLength == null || this.trunLength.length < trunCount) {
            this.trunDataPosition = new long[trunCount];
            this.trunLength = new int[trunCount];
        }
        if (this.sampleSizeTable == null || this.sampleSizeTable.length < sampleCount) {
            // 100 samples allocate 125 entries, so a later fragment of up to 125 samples reuses
            // these arrays.
            int tableSize = (sampleCount * 125) / 100;
            this.sampleSizeTable = new int[tableSize];
            this.sampleCompositionTimeOffsetTable = new int[tableSize];
            this.sampleDecodingTimeTable = new long[tableSize];
            this.sampleIsSyncFrameTable = new boolean[tableSize];
            this.sampleHasSubsampleEncryptionTable = new boolean[tableSize];
        }
    }

    public void fillEncryptionData(ExtractorInput input) throws InterruptedException, IOException {
        // Same as the other overload, but reads the bytes straight from the extractor input.
        input.readFully(this.sampleEncryptionData.getData(), 0, this.sampleEncryptionDataLength);
        this.sampleEncryptionData.setPosition(0);
        this.sampleEncryptionDataNeedsFill = false;
    }

    public long getSamplePresentationTime(int index) {
        // Presentation time is decode time plus composition offset, so 1000 + 500 = 1500.
        return this.sampleDecodingTimeTable[index] + this.sampleCompositionTimeOffsetTable[index];
    }

    public boolean sampleHasSubsampleEncryptionTable(int index) {
        // The table is consulted only when encryption data is defined, so entries left from an
        // earlier fragment are ignored after reset.
        return this.definesEncryptionData && this.sampleHasSubsampleEncryptionTable[index];
    }
}
