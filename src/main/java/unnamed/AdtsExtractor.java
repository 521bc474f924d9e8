/*
 * Turns a raw ADTS (AAC) byte stream into samples by feeding it, up to 2048 bytes per read call,
 * to an AdtsReader whose tracks init creates on the SessionCallback. sniff and skipId3Tags consume
 * any leading ID3 tags. sniff then hops from one ADTS header to the next using each header's
 * 13-bit frame length. When flag 0x1 is set and the input length is known, the first read peeks up
 * to 1000 frames to average their size. maybeOutputSeekMap then publishes, once, either a
 * ConstantBitrateSeekMap built from that average and the reader's sample duration, or an
 * unseekable map. init must run before read, and seek makes the next read restart the reader's
 * packet at the new time.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class AdtsExtractor implements StreamExtractor {

    /**
     * Bit in flags that lets read measure the average frame size and offer constant-bitrate
     * seeking; it has no effect when the input length is -1.
     */
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 0x1;

    private static final int MAX_PACKET_SIZE = 2 * 1024;

    private static final int ID3_TAG = 0x494433;

    private static final int ID3_HEADER_SIZE = 10;

    public final AdtsReader adtsReader;
    public final ParsableByteArray adtsSample;
    public final int flags;

    /**
     * Scratch buffer shared by the ID3 header peeks and the 2- or 4-byte ADTS header peeks in
     * sniff and calculateAverageFrameSize; id3HeaderBitArray reads bits from the same backing
     * array, so it sees whatever was peeked last.
     */
    public final ParsableByteArray id3Header;
    public final ParsableBitArray id3HeaderBitArray;

    public SessionCallback output;
    /**
     * True once packetStarted has been called; seek clears it so the next read starts a packet at
     * timeOffsetUs.
     */
    public boolean startedPacket;
    public boolean hasCalculatedAverageFrameSize;
    public boolean hasOutputSeekMap;
    /**
     * Starts at -1 and takes the byte offset just past the leading ID3 tags on the first
     * skipId3Tags call; the seek map counts frame positions from it.
     */
    public long firstFramePosition;
    /**
     * Average ADTS frame length in bytes, -1 while unknown or when measuring found no usable
     * frames; only a positive value enables seeking.
     */
    public int averageFrameSize;
    public long timeOffsetUs;

    static {
        ExtractorSupplier factory = () -> new StreamExtractor[]{new AdtsExtractor()};
    }

    /**
     * Flags of 0 leave constant-bitrate seeking off, so the published seek map is always
     * unseekable.
     */
    public AdtsExtractor() {
        this(0);
    }


    public AdtsExtractor(int flags) {
        this.flags = flags;
        this.adtsReader = new AdtsReader(true);
        this.adtsSample = new ParsableByteArray(MAX_PACKET_SIZE);
        this.averageFrameSize = -1;
        this.firstFramePosition = -1;
        this.id3Header = new ParsableByteArray(ID3_HEADER_SIZE);
        this.id3HeaderBitArray = new ParsableBitArray(this.id3Header.getData());
    }

    /**
     * Returns true once at least four sync words follow one another and the frame lengths hopped
     * between them sum to more than 188 bytes. With 100-byte frames the fourth sync word sees 300
     * and succeeds; with 50-byte frames it sees 150, so the loop goes on and the fifth (200)
     * succeeds. On a bad sync word the search restarts one byte later and gives up once that
     * offset reaches 8192.
     */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        int startPosition = this.skipId3Tags(input);
        int headerPosition = startPosition;

        int validFramesCount = 0;
        int candidateSyncBytesCount = 0;

        while (true) {
            input.peekFully(this.id3Header.getData(), 0, 2);
            this.id3Header.setPosition(0);

            if (!AdtsReader.isAdtsSyncWord(this.id3Header.readUnsignedShort())) {
                // 如果不是有效的syncword的话，那么重新开始
                input.resetPeekPosition();

                // 每次重新尝试往后移动一个，直到8kb后放弃
                if (++headerPosition - startPosition >= 8 * ((int) 1024)) {
                    return false;
                }

                // After resetPeekPosition the peek sits back at startPosition, so this moves it to
                // the new candidate offset, e.g. 3 on the third retry.
                input.advancePeekPosition(headerPosition - startPosition);
                validFramesCount = 0;
                candidateSyncBytesCount = 0;

            } else {

                if (++validFramesCount >= 4 && candidateSyncBytesCount > 188) {
                    return true;
                }

                // The 2-byte peek already moved past the sync bytes, so these are header bytes 2
                // to 5. Bit 14 of them starts the 13-bit length of the whole frame, header
                // included, so advancing frameSize - 6 lands on the next header.
                input.peekFully(this.id3Header.getData(), 0, 4);
                this.id3HeaderBitArray.setPosition(14);

                int frameSize = this.id3HeaderBitArray.readBits(13);
                // A length of 6 or less would not move past the bytes already peeked, so the
                // stream is rejected.
                if (frameSize <= 6) {
                    return false;
                }

                input.advancePeekPosition(frameSize - 6);
                candidateSyncBytesCount += frameSize;
            }
        }

    }

    /**
     * Must precede read, because maybeOutputSeekMap requires output to be set.
     */
    @Override
    public void init(SessionCallback output) {
        this.output = output;
        this.adtsReader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.release();
    }

    /**
     * The position argument is not used here; only the reader state, the packet start and the time
     * offset change.
     */
    @Override
    public void seek(long position, long timeUs) {
        this.startedPacket = false;
        this.adtsReader.seek();
        this.timeOffsetUs = timeUs;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException, InterruptedException {
        long inputLength = input.getLength();
        // getLength gives -1 when the length is unknown, which rules out constant-bitrate seeking.
        boolean canUseConstantBitrateSeeking = (this.flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0 && inputLength != -1;

        if (canUseConstantBitrateSeeking) {
            // Only the first call does the peeking; later calls return at once.
            this.calculateAverageFrameSize(input);
        }

        int bytesRead = input.read(this.adtsSample.getData(), 0, MAX_PACKET_SIZE);

        boolean readEnded = bytesRead == -1;

        // Called before the end check, so a stream that ends before the reader learns its sample
        // duration still gets an unseekable map.
        this.maybeOutputSeekMap(inputLength, canUseConstantBitrateSeeking, readEnded);

        if (readEnded) {
            return -1;
        }

        // The limit is set to bytesRead so the reader consumes only this call's bytes, not
        // leftovers from an earlier, longer read.
        this.adtsSample.setPosition(0);
        this.adtsSample.setLimit(bytesRead);

        if (!this.startedPacket) {
            this.adtsReader.packetStarted(this.timeOffsetUs, 4);
            this.startedPacket = true;
        }

        this.adtsReader.consume(this.adtsSample);

        return 0;
    }

    /**
     * Consumes every consecutive ID3 tag at the read position and returns their total length. Each
     * header ends with a synchsafe body size (7 bits per byte), so a 1000-byte body adds 1010.
     */
    public final int skipId3Tags(ExtractorInput input) throws IOException, InterruptedException {
        int startPosition = 0;

        while (true) {
            input.peekFully(this.id3Header.getData(), 0, ID3_HEADER_SIZE);
            this.id3Header.setPosition(0);

            if (this.id3Header.readUnsignedInt24() != ID3_TAG) {
                break;
            }

            // Skips the version and flag bytes, leaving the four size bytes.
            this.id3Header.skipBytes(3);

            int bodySize = this.id3Header.readSynchSafeInt();
            int length = ID3_HEADER_SIZE + bodySize;

            startPosition += length;

            // The 10 header bytes were already peeked, so only the body remains to pass.
            input.advancePeekPosition(bodySize);
        }

        input.resetPeekPosition();
        // Unlike the peeks, this moves the real read position past the tags.
        input.skipFully(startPosition);

        // Only the first call sets it, so later calls keep the first offset.
        if (-1 == this.firstFramePosition) {
            this.firstFramePosition = startPosition;
        }

        return startPosition;
    }

    public final void maybeOutputSeekMap(long inputLength, boolean canUseConstantBitrateSeeking, boolean hasReachedEndOfInput) {
        if (this.hasOutputSeekMap) {
            return;
        }
        boolean canSeek = canUseConstantBitrateSeeking && this.averageFrameSize > 0;

        // Seeking needs the reader's sample duration. While it still equals -9223372036854775807L
        // and input remains, publishing waits for a later read.
        if (canSeek && this.adtsReader.getSampleDurationUs() == -9223372036854775807L && !hasReachedEndOfInput) {
            return;
        }

        SessionCallback callback = this.output;
        Assertions.checkNotNull(callback);

        if (canSeek && this.adtsReader.getSampleDurationUs() != -9223372036854775807L) {
            callback.setListener(this.createSeekMap(inputLength));

        } else {
            callback.setListener(new SeekMap.Unseekable(-9223372036854775807L));
        }

        // Set only after a map is published, so the listener receives exactly one seek map.
        this.hasOutputSeekMap = true;

    }

    /**
     * Peeks from the read position and sums the 13-bit lengths of up to 1000 consecutive frames,
     * skipping ID3 tags first only at position 0. The peek is reset afterwards, so nothing but
     * those tags is consumed.
     */
    public final void calculateAverageFrameSize(ExtractorInput input) throws IOException, InterruptedException {

        if (this.hasCalculatedAverageFrameSize) {
            return;
        }

        final int NUM_FRAMES_FOR_AVERAGE = 1000;

        this.averageFrameSize = -1;

        long totalFrameSize = 0;

        int numValidSamples = 0;

        input.resetPeekPosition();

        if (input.getPosition() == 0) {
            this.skipId3Tags(input);
        }

        try {
            while (true) {

                // With allowEndOfInput true this returns false at a clean end of input instead of
                // throwing.
                if (!input.peekFully(this.id3Header.getData(), 0, 2, true)) {
                    break;
                }

                this.id3Header.setPosition(0);

                if (!AdtsReader.isAdtsSyncWord(this.id3Header.readUnsignedShort())) {
                    // A broken chain of frames discards every counted frame, leaving
                    // averageFrameSize at -1 and seeking off.
                    numValidSamples = 0;
                    break;
                }

                // 读取帧头的前四个字节
                if (!input.peekFully(this.id3Header.getData(), 0, 4, true)) {
                    break;
                }

                this.id3HeaderBitArray.setPosition(14);
                int frameSize = this.id3HeaderBitArray.readBits(13);

                if (frameSize <= 6) {
                    // Set before throwing so later reads do not repeat the measurement.
                    this.hasCalculatedAverageFrameSize = true;
                    throw new ParserException("Malformed ADTS stream");
                }

                totalFrameSize += frameSize;
                if (++numValidSamples == NUM_FRAMES_FOR_AVERAGE) {
                    // 达到最大帧数量1000后停止计算
                    break;
                }

                if (!input.advancePeekPosition(frameSize - 6, true)) {
                    break;
                }

            }
        } catch (EOFException e) {
            // 到达输入末尾，使用已统计的帧
        }

        input.resetPeekPosition();

        if (numValidSamples > 0) {
            // E.g. frames of 370, 372 and 374 bytes give 1116 / 3 = 372.
            this.averageFrameSize = (int) (totalFrameSize / numValidSamples);
        } else {
            this.averageFrameSize = -1;
        }

        this.hasCalculatedAverageFrameSize = true;
    }

    public final SeekMap createSeekMap(long inputLength) {
        int bitrate = calculateBitrate(this.averageFrameSize, this.adtsReader.getSampleDurationUs());
        // firstFramePosition tells the map where frames begin, so byte offsets start after the ID3
        // tags.
        return new ConstantBitrateSeekMap(inputLength, this.firstFramePosition, bitrate, this.averageFrameSize);
    }

    /**
     * Bits per frame divided by the frame duration in seconds. For example, 372 bytes over 23219
     * µs gives 372 * 8 * 1000000 / 23219 = 128170 bits per second after truncation.
     */
    public static int calculateBitrate(int frameSize, long duration) {
        return (int) (frameSize * 8 * 1000000L / duration);
    }

}
