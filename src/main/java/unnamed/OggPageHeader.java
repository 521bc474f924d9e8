package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/**
 * The header of one Ogg page (ExoPlayer's package-private ogg OggPageHeader): 27 fixed bytes
 * starting with "OggS", then one lacing value a segment.
 */
public final class OggPageHeader {

    public static final int EMPTY_PAGE_HEADER_SIZE = 27;
    public static final int MAX_SEGMENT_COUNT = 255;

    private static final int CAPTURE_PATTERN = 0x4f676753; // OggS

    public int revision;
    public int type;
    public long granulePosition;
    public long streamSerialNumber;
    public long pageSequenceNumber;
    public long pageChecksum;
    public int pageSegmentCount;
    public int headerSize;
    public int bodySize;
    /** The lacing values; the first pageSegmentCount of them are valid. */
    public final int[] laces = new int[MAX_SEGMENT_COUNT];

    private final ParsableByteArray scratch = new ParsableByteArray(MAX_SEGMENT_COUNT);

    /** Clears every field. */
    public void reset() {
        revision = 0;
        type = 0;
        granulePosition = 0;
        streamSerialNumber = 0;
        pageSequenceNumber = 0;
        pageChecksum = 0;
        pageSegmentCount = 0;
        headerSize = 0;
        bodySize = 0;
    }

    /**
     * Peeks a page header at the input's peek position and fills the fields from it. When quiet,
     * a missing or malformed header returns false; otherwise it throws.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        reset();
        scratch.reset(EMPTY_PAGE_HEADER_SIZE);
        boolean hasEnoughBytes = input.getLength() == C.LENGTH_UNSET
                || input.getLength() - input.getPeekPosition() >= EMPTY_PAGE_HEADER_SIZE;
        if (!hasEnoughBytes || !input.peekFully(scratch.getData(), 0, EMPTY_PAGE_HEADER_SIZE, true)) {
            if (quiet) {
                return false;
            }
            throw new EOFException();
        }
        if (scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            if (quiet) {
                return false;
            }
            throw new ParserException("expected OggS capture pattern at begin of page");
        }
        revision = scratch.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw new ParserException("unsupported bit stream revision");
        }
        type = scratch.readUnsignedByte();
        granulePosition = scratch.readLittleEndianLong();
        streamSerialNumber = scratch.readLittleEndianUnsignedInt();
        pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
        pageChecksum = scratch.readLittleEndianUnsignedInt();
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = EMPTY_PAGE_HEADER_SIZE + pageSegmentCount;

        // The body size is the sum of the lacing values.
        scratch.reset(pageSegmentCount);
        input.peekFully(scratch.getData(), 0, pageSegmentCount);
        for (int i = 0; i < pageSegmentCount; i++) {
            laces[i] = scratch.readUnsignedByte();
            bodySize += laces[i];
        }
        return true;
    }
}
