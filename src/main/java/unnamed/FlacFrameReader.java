/*
 * Validates FLAC frame headers against the stream's metadata and extracts a frame's first sample
 * number. checkFrameHeaderFromPeek peeks up to 16 bytes and passes them to
 * checkAndReadFrameHeader. That method splits the fixed 4-byte prefix into keys, then reads the
 * variable-length fields in stream order: coded number, optional block size, optional sample rate,
 * then CRC-8. The peek position is restored afterwards, so the caller's input is left as it was.
 * getFirstSampleNumber peeks only as far as the coded number.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public final class FlacFrameReader {

    /**
     * Out-parameter for the sample number, since the check methods return only a boolean.
     */
    public static final class SampleNumberHolder {

        public long sampleNumber;
    }

    /**
     * Key 0 defers to the stream metadata and passes. Keys 1 to 11 are fixed rates matched by
     * lookup key. Key 12 reads one byte in kHz, so 44 gives 44000. Key 13 reads 16 bits in Hz. Key
     * 14 reads 16 bits in tens of Hz, so 4410 gives 44100. Key 15 fails.
     */
    public static boolean checkAndReadSampleRate(ParsableByteArray frameData, FlacStreamMetadata streamMetadata, int sampleRateKey) {
        int expectedSampleRate = streamMetadata.sampleRate;
        if (sampleRateKey == 0) {
            return true;
        }
        if (sampleRateKey <= 11) {
            return sampleRateKey == streamMetadata.sampleRateLookupKey;
        }
        if (sampleRateKey == 12) {
            return frameData.readUnsignedByte() * 1000 == expectedSampleRate;
        }
        if (sampleRateKey <= 14) {
            int sampleRate = frameData.readUnsignedShort();
            if (sampleRateKey == 14) {
                sampleRate *= 10;
            }
            return sampleRate == expectedSampleRate;
        }
        return false;
    }

    /**
     * Keys 0 to 7 mean key + 1 independent channels, so key 1 requires 2 channels; keys 8 to 10
     * require stereo; higher keys fail.
     */
    public static boolean checkChannelAssignment(int channelAssignmentKey, FlacStreamMetadata streamMetadata) {
        if (channelAssignmentKey <= 7) {
            return channelAssignmentKey == streamMetadata.channels - 1;
        }
        if (channelAssignmentKey <= 10) {
            return streamMetadata.channels == 2;
        }
        return false;
    }

    /**
     * The CRC byte follows the header, so the checksum covers the bytes from the frame start up
     * to, but not including, the CRC byte just read.
     */
    public static boolean checkAndReadCrc(ParsableByteArray frameData, int frameStartPosition) {
        int crc = frameData.readUnsignedByte();
        int position = frameData.getPosition();
        return crc == Util.crc8(frameData.getData(), frameStartPosition, position + (-1), 0);
    }

    // Peeks the start of the frame header and reads the first sample number from it.
    public static long getFirstSampleNumber(ExtractorInput input, FlacStreamMetadata streamMetadata) throws InterruptedException, IOException {
        input.resetPeekPosition();
        // Skips the first sync byte and peeks the second, whose low bit marks a variable block
        // size, then skips two more bytes to reach the coded number at offset 4.
        input.advancePeekPosition(1);
        byte[] buffer = new byte[1];
        input.peekFully(buffer, 0, 1);
        boolean isBlockSizeVariable = (buffer[0] & 1) == 1;
        input.advancePeekPosition(2);
        // A coded sample number takes up to 7 bytes and a coded frame number up to 6.
        int headerLength = isBlockSizeVariable ? 7 : 6;
        ParsableByteArray frameData = new ParsableByteArray(headerLength);
        // The limit is the count actually peeked, which may be less than headerLength near the end
        // of input.
        frameData.setLimit(ExtractorUtil.peekToLength(input, frameData.getData(), 0, headerLength));
        // Rewinds the peek so later reads start from the unchanged read position.
        input.resetPeekPosition();
        SampleNumberHolder holder = new SampleNumberHolder();
        if (checkAndReadFirstSampleNumber(frameData, streamMetadata, isBlockSizeVariable, holder)) {
            return holder.sampleNumber;
        }
        // Reached when the coded number could not be decoded.
        throw new ParserException();
    }

    /**
     * Key 0 accepts any bit depth; any other key must equal bitsPerSampleLookupKey exactly.
     */
    public static boolean checkBitsPerSample(int bitsPerSampleKey, FlacStreamMetadata streamMetadata) {
        return bitsPerSampleKey == 0 || bitsPerSampleKey == streamMetadata.bitsPerSampleLookupKey;
    }

    /**
     * Returns true only for a valid header at the current peek position; in every case the peek
     * position is put back where it was.
     */
    public static boolean checkFrameHeaderFromPeek(ExtractorInput input, FlacStreamMetadata streamMetadata, int frameStartMarker, SampleNumberHolder holder) throws IOException, InterruptedException {
        long peekPosition = input.getPeekPosition();
        byte[] buffer = new byte[2];
        input.peekFully(buffer, 0, 2);
        // Big-endian 16-bit sync value, so bytes 0xFF 0xF8 give 0xFFF8.
        if (((buffer[1] & 255) | ((buffer[0] & 255) << 8)) != frameStartMarker) {
            input.resetPeekPosition();
            // resetPeekPosition returns to the read position, so advancing by peekPosition minus
            // getPosition restores the original peek offset.
            input.advancePeekPosition((int) (peekPosition - input.getPosition()));
            return false;
        }
        // 16 bytes fit the largest header: 4 fixed bytes, a 7-byte coded number, 2 block size
        // bytes, 2 sample rate bytes and 1 CRC byte.
        ParsableByteArray frameData = new ParsableByteArray(16);
        System.arraycopy(buffer, 0, frameData.getData(), 0, 2);
        frameData.setLimit(ExtractorUtil.peekToLength(input, frameData.getData(), 2, 14));
        input.resetPeekPosition();
        input.advancePeekPosition((int) (peekPosition - input.getPosition()));
        return checkAndReadFrameHeader(frameData, streamMetadata, frameStartMarker, holder);
    }

    /**
     * In fixed-block streams the coded value is a frame number and is scaled by
     * maxBlockSizeSamples, so frame 10 with 4096-sample blocks gives sample 40960. In
     * variable-block streams the value is already a sample number.
     */
    public static boolean checkAndReadFirstSampleNumber(ParsableByteArray frameData, FlacStreamMetadata streamMetadata, boolean isBlockSizeVariable, SampleNumberHolder holder) {
        try {
            long utf8Value = frameData.readUtf8EncodedLong();
            if (!isBlockSizeVariable) {
                utf8Value *= streamMetadata.maxBlockSizeSamples;
            }
            holder.sampleNumber = utf8Value;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Maps the 4-bit block size key to a sample count. Key 1 gives 192, and keys 2 to 5 give 576,
     * 1152, 2304 and 4608. Keys 6 and 7 read an 8- or 16-bit value from the header and add one.
     * Keys 8 to 15 give 256 up to 32768, and key 0 returns -1.
     */
    public static int readFrameBlockSizeSamplesFromKey(ParsableByteArray frameData, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return frameData.readUnsignedByte() + 1;
            case 7:
                return frameData.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Fails on key 0 or on any size above the stream's maximum block size.
     */
    public static boolean checkAndReadBlockSizeSamples(ParsableByteArray frameData, FlacStreamMetadata streamMetadata, int blockSizeKey) {
        int blockSizeSamples = readFrameBlockSizeSamplesFromKey(frameData, blockSizeKey);
        return blockSizeSamples != -1 && blockSizeSamples <= streamMetadata.maxBlockSizeSamples;
    }

    /**
     * The && chain reads fields in stream order and stops at the first failed check, so later
     * fields are read only when earlier ones passed.
     */
    public static boolean checkAndReadFrameHeader(ParsableByteArray frameData, FlacStreamMetadata streamMetadata, int frameStartMarker, SampleNumberHolder holder) {
        int frameStartPosition = frameData.getPosition();
        long frameHeader = frameData.readUnsignedInt();
        // The top 16 bits must equal frameStartMarker; the lowest of them is the blocking-strategy
        // bit used below.
        long syncCode = frameHeader >>> 16;
        if (syncCode != frameStartMarker) {
            return false;
        }
        // Bits 15-12 hold the block size key, 11-8 the sample rate key, 7-4 the channel assignment
        // and 3-1 the bits per sample, and bit 0 must be zero.
        int blockSizeKey = (int) ((frameHeader >> 12) & 15);
        int sampleRateKey = (int) ((frameHeader >> 8) & 15);
        int bitsPerSampleKey = (int) ((frameHeader >> 1) & 7);
        return checkChannelAssignment((int) ((frameHeader >> 4) & 15), streamMetadata) && checkBitsPerSample(bitsPerSampleKey, streamMetadata) && !((frameHeader & 1) == 1) && checkAndReadFirstSampleNumber(frameData, streamMetadata, (syncCode & 1) == 1, holder) && checkAndReadBlockSizeSamples(frameData, streamMetadata, blockSizeKey) && checkAndReadSampleRate(frameData, streamMetadata, sampleRateKey) && checkAndReadCrc(frameData, frameStartPosition);
    }
}
