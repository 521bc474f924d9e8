/*
 * Turns one video tag into samples for a track output in two calls. matchesFirst reads the header
 * byte and keeps its frame type, and matchesSecond uses that frame type. The first type-0 packet
 * is parsed as AVC configuration and becomes the track format. Later type-1 packets have each
 * length-prefixed NAL unit rewritten with a start code and are emitted as one sample. Samples are
 * dropped until the first keyframe.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

public final class AvcVideoTagReader extends AbstractFilter {

    /**
     * Four-byte buffer whose leading bytes stay zero, so a shorter length field copied into its
     * tail reads back as an unsigned big-endian int.
     */
    public final ParsableByteArray nalLengthScratch = new ParsableByteArray(4);
    public final ParsableByteArray nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    public boolean headerReceived;
    public int frameType;
    /**
     * Byte width of each NAL length prefix, known only once the configuration packet has been
     * parsed.
     */
    public int nalLengthSize;
    public boolean sampleWritten;

    public AvcVideoTagReader(TrackOutput output) {
        super(output);
    }

    @Override
    public boolean matchesFirst(ParsableByteArray data) throws FilterException {
        int header = data.readUnsignedByte();
        // High nibble is the frame type and low nibble is the codec id. Only codec 7 is accepted;
        // any other codec throws.
        int frameType = (header >> 4) & 0x0F;
        int videoCodec = (header & 0x0F);
        if (videoCodec == 7) {
            this.frameType = frameType;
            return frameType != 5;
        } else {
            throw new FilterException("Video format not supported: " + videoCodec);
        }
    }

    @Override
    public boolean matchesSecond(ParsableByteArray data, long timeUs) throws ParserException {
        int packetType = data.readUnsignedByte();
        int compositionOffset = data.readInt24();
        // The composition offset is in milliseconds and becomes microseconds, so an offset of 40
        // adds 40000 to the time.
        timeUs += (long) compositionOffset * 1000L;
        // Only the first configuration packet is used; any repeat falls through to the final
        // false.
        if (packetType == 0 && !this.headerReceived) {
            ParsableByteArray avcConfig = new ParsableByteArray(new byte[data.bytesLeft()]);
            data.readBytes(avcConfig.getData(), 0, data.bytesLeft());
            AvcConfig avcConfigParsed = AvcConfig.parse(avcConfig);
            this.nalLengthSize = avcConfigParsed.nalUnitLengthFieldLength;
            Format format = Format.createVideoSampleFormat(null, "video/avc", null, -1, -1, avcConfigParsed.width, avcConfigParsed.height, -1.0F, avcConfigParsed.initializationData, -1, avcConfigParsed.pixelWidthAspectRatio, null);
            this.parent.format(format);
            this.headerReceived = true;
            return false;
        } else {
            if (packetType == 1 && this.headerReceived) {
                boolean isKeyframe = this.frameType == 1;
                // Until a keyframe has been written, non-keyframe packets are skipped, so the
                // output begins on a keyframe.
                if (!this.sampleWritten && !isKeyframe) {
                    return false;
                }

                byte[] nalPacketPrefix = this.nalLengthScratch.getData();
                nalPacketPrefix[0] = 0;
                nalPacketPrefix[1] = 0;
                nalPacketPrefix[2] = 0;
                // With a 2-byte length field, bytes land at indices 2 and 3 after the zeroed 0 and
                // 1; with 4, the copy starts at 0.
                int nalHeaderSize = 4 - this.nalLengthSize;
                int totalBytesWritten = 0;

                while (data.bytesLeft() > 0) {
                    data.readBytes(this.nalLengthScratch.getData(), nalHeaderSize, this.nalLengthSize);
                    this.nalLengthScratch.setPosition(0);
                    int bodySize = this.nalLengthScratch.readUnsignedIntToInt();
                    this.nalStartCode.setPosition(0);
                    // Each length prefix is replaced by the 4-byte start code, so the sample size
                    // is the sum of the bodies plus 4 per unit.
                    this.parent.sampleData(this.nalStartCode, 4);
                    totalBytesWritten += 4;
                    this.parent.sampleData(data, bodySize);
                    totalBytesWritten += bodySize;
                }

                // Flag 1 marks a keyframe sample; the size matches exactly the bytes written in
                // the loop.
                this.parent.sampleMetadata(timeUs, isKeyframe ? 1 : 0, totalBytesWritten, 0, null);
                this.sampleWritten = true;
                return true;
            } else {
                return false;
            }
        }
    }
}
