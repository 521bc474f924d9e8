/*
 * Extracts Vorbis audio from Ogg packets in two phases. readHeaders feeds one packet at a time to
 * readSetup, which stores the identification and comment headers and returns null until the third,
 * setup packet arrives. The format is then published with both header blobs as codec data. After
 * that, preparePayload works out each audio packet's sample count from its block size and the
 * previous packet's block size, and appends the count to the packet bytes. reset and onSeekEnd
 * restore this per-packet state.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.ArrayList;

/**
 * {@link StreamReader} to extract Vorbis data out of Ogg byte stream.
 */
public final class VorbisReader extends StreamReader {

    public VorbisUtil.VorbisIdHeader identification;
    public VorbisUtil.CommentHeader comments;
    public VorbisSetup setup;
    /**
     * Block size of the previous audio packet, which is needed because a packet's samples depend
     * on the overlap with its predecessor.
     */
    public int prevPacketBlockSize;
    /**
     * False until an audio packet has been counted; the first packet counts as 0 samples.
     */
    public boolean seenFirstAudioPacket;

    @Override
    public void reset(boolean headerData) {
        // headerData true also forgets the parsed headers so they are read again; false keeps them
        // and resets only the per-packet state.
        super.reset(headerData);
        if (headerData) {
            setup = null;
            identification = null;
            comments = null;
        }
        prevPacketBlockSize = 0;
        seenFirstAudioPacket = false;
    }

    @Override
    public void onSeekEnd(long currentGranule) {
        super.onSeekEnd(currentGranule);
        // A nonzero granule means the seek landed mid-stream, so the next packet is counted at
        // once; at granule 0 the first packet counts as 0 again.
        seenFirstAudioPacket = currentGranule != 0;
        // The real previous packet is unknown after a seek, so the short block size blockSize0 is
        // assumed, or 0 if no identification header has been read.
        prevPacketBlockSize = identification != null ? identification.blockSize0 : 0;
    }

    @Override
    public long preparePayload(ParsableByteArray packet) {

        byte[] data = packet.getData();
        // A set low bit marks a Vorbis header packet rather than audio, so it yields -1 and is not
        // counted.
        if ((data[0] & 0x01) == 1) {
            return -1;
        }

        int packetBlockSize = decodeBlockSize(data[0], setup);
        // Example: a previous block of 2048 and a current block of 256 give (256 + 2048) / 4 = 576
        // samples.
        long samplesInPage = seenFirstAudioPacket ? (packetBlockSize + prevPacketBlockSize) / 4 : 0;

        // The count is written into the packet bytes before the packet is returned.
        appendNumberOfSamples(packet, samplesInPage);

        seenFirstAudioPacket = true;
        prevPacketBlockSize = packetBlockSize;

        return samplesInPage;
    }

    @Override
    public boolean readHeaders(ParsableByteArray packet, long position, StreamReader.SetupData setupData)
            throws IOException, InterruptedException {
        // Once setup exists, it returns false without consuming the packet.
        if (setup != null) {
            return false;
        }

        setup = readSetup(packet);
        // Null means the identification or comment header was just consumed, so true is returned
        // while the setup is still incomplete.
        if (setup == null) {
            return true;
        }

        // The codec data holds the identification header bytes first, then the full setup header
        // bytes.
        ArrayList<byte[]> codecInitialisationData = new ArrayList<>();
        codecInitialisationData.add(setup.identification.data);
        codecInitialisationData.add(setup.headerBytes);

        // Bitrate, channels and sample rate come from the identification header; the maximum input
        // size is left as NO_VALUE.
        setupData.format = Format.createAudioSampleFormat(null, "audio/vorbis", null,
                setup.identification.bitrateNominal, Format.NO_VALUE, setup.identification.channels,
                (int) setup.identification.sampleRate, codecInitialisationData, null, 0, null);
        return true;
    }

    public static boolean isHeaderPacket(ParsableByteArray packet) {
        try {
            // Checks for an identification header, type 1, with quiet set, so a ParserException is
            // turned into false.
            return VorbisUtil.verifyVorbisHeaderCapturePattern(1, packet, true);
        } catch (ParserException e) {
            return false;
        }
    }

    /**
     * Returns the block size of an audio packet, given the first byte of the packet.
     */
    public static int decodeBlockSize(byte firstByte, VorbisSetup vorbisSetup) {
        // Requires a non-null setup. Example: with modeBits 2 and a first byte of 0b00000110, (6
        // >> 1) & 3 = 3, so modes[3] is used.
        int modeNumber = extractBits(firstByte, vorbisSetup.modeBits, 1); // mode bits begin at LSB, after 1 header bit
        boolean isLongBlock = vorbisSetup.modes[modeNumber].blockFlag;
        int currentBlockSize =
                isLongBlock ? vorbisSetup.identification.blockSize1 : vorbisSetup.identification.blockSize0;
        return currentBlockSize;
    }

    /**
     * Appends the sample count of the packet as four little-endian bytes after its end.
     */
    public static void appendNumberOfSamples(ParsableByteArray buffer,
                                              long packetSampleCount) {
        // The data array needs at least four bytes of room past the current limit. Example: 576
        // (0x240) is written as 0x40, 0x02, 0x00, 0x00.
        buffer.setLimit(buffer.limit() + 4); // make room for the sample count
        buffer.getData()[buffer.limit() - 4] = (byte) (packetSampleCount & 0xFF);
        buffer.getData()[buffer.limit() - 3] = (byte) ((packetSampleCount >>> 8) & 0xFF);
        buffer.getData()[buffer.limit() - 2] = (byte) ((packetSampleCount >>> 16) & 0xFF);
        buffer.getData()[buffer.limit() - 1] = (byte) ((packetSampleCount >>> 24) & 0xFF);
    }

    /** reads numBits bits of the byte, starting at the given bit offset */
    public static int extractBits(byte theByte, int numBits, int offset) {
        // The mask 255 >>> (8 - numBits) keeps the low numBits bits; for example, numBits 2 gives
        // the mask 3.
        return (theByte >> offset) & (255 >>> (8 - numBits));
    }

    /**
     * Each call consumes one header packet, in order: identification, then comment, then setup.
     */
    public VorbisSetup readSetup(ParsableByteArray packet) throws IOException {
        if (identification == null) {
            identification = VorbisUtil.readVorbisIdentificationHeader(packet);
            return null;
        }

        if (comments == null) {
            comments = VorbisUtil.readVorbisCommentHeader(packet);
            return null;
        }

        // The whole setup packet is copied from index 0 to its limit before readVorbisModes moves
        // through it, so the codec data keeps the complete header.
        byte[] setupHeaderData = new byte[packet.limit()];
        System.arraycopy(packet.getData(), 0, setupHeaderData, 0, packet.limit());

        VorbisUtil.Mode[] modes = VorbisUtil.readVorbisModes(packet, identification.channels);
        // The number of bits needed to index a mode: 2 modes give iLog(1) = 1 bit, and 4 modes
        // give iLog(3) = 2 bits.
        int iLogModes = VorbisUtil.iLog(modes.length - 1);
        return new VorbisSetup(identification, comments, setupHeaderData, modes, iLogModes);
    }

    /**
     * Stores header information and setup parameters needed to decode the bitstream.
     */
    public static final class VorbisSetup {

        public final VorbisUtil.VorbisIdHeader identification;
        public final byte[] headerBytes;
        public final VorbisUtil.Mode[] modes;
        public final int modeBits;

        public VorbisSetup(VorbisUtil.VorbisIdHeader identification, VorbisUtil.CommentHeader comments,
                           byte[] headerBytes, VorbisUtil.Mode[] modes, int modeBits) {
            this.identification = identification;
            this.headerBytes = headerBytes;
            this.modes = modes;
            this.modeBits = modeBits;
        }
    }
}
