package unnamed;

import java.util.Arrays;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.ParserException;

/** Utility methods for handling Vorbis audio metadata. */
public final class VorbisSetup {

    /**
     * Reads the mappings.
     */
    public static void readMappings(int channels, BitReader bitReader)
            throws ParserException {
        // The 6-bit count is stored minus one, so 1 to 64 mappings are read.
        int mappingsCount = bitReader.readBits(6) + 1;

        for (int i = 0; i < mappingsCount; i++) {
            int mappingType = bitReader.readBits(16);
            if (mappingType != 0) {
                Log.w("VorbisUtil", "mapping type other than 0 not supported: " + mappingType);
                continue;
            }

            // Read submaps.
            int submaps = bitReader.readBit() ? bitReader.readBits(4) + 1 : 1;

            // Read coupling steps.
            if (bitReader.readBit()) {
                int couplingSteps = bitReader.readBits(8) + 1;
                for (int j = 0; j < couplingSteps; j++) {
                    // magnitude and angle bits are unused, but must be skipped
                    bitReader.skipBits(ilog(channels - 1));
                    bitReader.skipBits(ilog(channels - 1));
                }
            }

            // Read reserved bits.
            if (bitReader.readBits(2) != 0) {
                throw new ParserException("to reserved bits must be zero after mapping coupling steps");
            }

            // Skip mux.
            if (submaps > 1) {
                // The per-channel 4-bit mux values are present only when there is more than one
                // submap.
                for (int j = 0; j < channels; j++) {
                    bitReader.skipBits(4);
                }
            }

            // Submap floor and residue numbers are unused, but must be skipped
            for (int j = 0; j < submaps; j++) {
                bitReader.skipBits(8);
                bitReader.skipBits(8);
                bitReader.skipBits(8);
            }
        }
    }

    /**
     * Reads the residues.
     */
    public static void readResidues(BitReader bitReader) throws ParserException {
        // The 6-bit count is stored minus one, so 1 to 64 residues are read.
        int residueCount = bitReader.readBits(6) + 1;

        for (int i = 0; i < residueCount; i++) {
            int residueType = bitReader.readBits(16);
            if (residueType > 2) {
                throw new ParserException("residueType greater than 2 is not decodable");
            }
            // residueBegin, residueEnd, the following 24-bit field and residueClassBook are unused,
            // but must be skipped
            bitReader.skipBits(24);
            bitReader.skipBits(24);
            bitReader.skipBits(24);
            // The classification count is stored minus one (1 to 64); the 8-bit class book number
            // follows it.
            int residueClassificationsCount = bitReader.readBits(6) + 1;
            bitReader.skipBits(8);

            // Each cascade value is a 3-bit low part plus an optional 5-bit high part, giving 0 to
            // 255. For example, low 5 with high 2 gives 2*8+5 = 21, binary 10101.
            int[] residueCascade = new int[residueClassificationsCount];
            for (int j = 0; j < residueClassificationsCount; j++) {
                int highBits = 0;
                int lowBits = bitReader.readBits(3);
                boolean bitFlag = bitReader.readBit();
                if (bitFlag) {
                    highBits = bitReader.readBits(5);
                }
                residueCascade[j] = (highBits * 8) + lowBits;
            }

            // One 8-bit book number follows for every set bit of the cascade value. For the value
            // 21, bits 0, 2 and 4 are set, so three books are skipped.
            for (int j = 0; j < residueClassificationsCount; j++) {
                for (int k = 0; k < 8; k++) {
                    if ((residueCascade[j] & (1 << k)) != 0) {
                        bitReader.skipBits(8);
                    }
                }
            }
        }
    }

    /**
     * Reads a vorbis comment header.
     */
    public static CommentHeader readCommentHeader(ParsableByteArray header,
                                                  boolean hasMetadataHeader, boolean hasFramingFlag) throws ParserException {
        if (hasMetadataHeader) {
            verifyVorbisHeader(3, header, false);
        }

        // Field vendor_length
        long vendorLength = header.readUnsignedInt();
        // The length is an unsigned 32-bit value held in a long. Checking it against the remaining
        // bytes before the int cast keeps the cast from overflowing and the read inside the
        // buffer.
        if (vendorLength > header.bytesLeft()) {
            throw new ParserException("vendor length exceeds header size: " + vendorLength);
        }
        String vendorName = header.readString((int) vendorLength);
        // The 11 counts the 7-byte packet header plus the 4-byte vendor length field. For example,
        // vendor "abc" with one comment "x=y" totals 11+3+4+4+3+1 = 26.
        int totalSize = 11 + vendorName.length();

        // Field user_comment_list_length
        long numberUserComments = header.readUnsignedInt();
        // Every comment needs at least its own 4-byte length field. This bound therefore limits
        // the array allocation to what the buffer could actually hold.
        if (numberUserComments > header.bytesLeft() / 4) {
            throw new ParserException("user comment count exceeds header size: " + numberUserComments);
        }
        String[] userComments = new String[(int) numberUserComments];
        totalSize += 4;
        for (int i = 0; i < numberUserComments; i++) {
            // 1st field: length
            long commentLength = header.readUnsignedInt();
            if (commentLength > header.bytesLeft()) {
                throw new ParserException("user comment length exceeds header size: " + commentLength);
            }
            int len = (int) commentLength;
            totalSize += 4;
            // 2nd field: comment
            userComments[i] = header.readString(len);
            totalSize += userComments[i].length();
        }

        // Field framingFlag -- must be non-zero
        if (hasFramingFlag && (header.readUnsignedByte() & 1) == 0) {
            throw new ParserException("framing bit expected to be set");
        }
        totalSize += 1;

        return new CommentHeader(vendorName, userComments, totalSize);
    }

    /**
     * Reads a comment header that must have the vorbis header and the framingFlag.
     */
    public static CommentHeader readCommentHeaderFramed(ParsableByteArray header)
            throws ParserException {
        return readCommentHeader(header, true, true);
    }

    /**
     * Reads the modes.
     */
    public static Mode[] readModes(BitReader bitReader) {
        int modeCount = bitReader.readBits(6) + 1;
        Mode[] modes = new Mode[modeCount];
        for (int i = 0; i < modeCount; i++) {
            boolean blockFlag = bitReader.readBit();
            int windowType = bitReader.readBits(16);
            int transformType = bitReader.readBits(16);
            int mapping = bitReader.readBits(8);
            modes[i] = new Mode(blockFlag, windowType, transformType, mapping);
        }
        return modes;
    }

    /**
     * Reads the initial fields of the vorbis identification header (channels, sample rate, etc...).
     *
     * @param header a {@link ParsableByteArray} with vorbis header and its position set to the 7
     *               bytes of header type and "vorbis" string. The position will change along the read.
     * @return {@link IdentificationHeader} with all the required fields read.
     * @throws ParserException if the header is not a vorbis identification header.
     */
    public static IdentificationHeader readIdentificationHeader(ParsableByteArray header)
            throws ParserException {
        verifyVorbisHeader(1, header, false);

        // Version field
        long version = header.readUnsignedInt();

        // Channels field
        int channels = header.readUnsignedByte();

        // Sample rate
        long sampleRate = header.readUnsignedInt();

        // bitrateMaximum, bitrateNominal and bitrateMinimum
        int bitrateMaximum = header.readLittleEndianInt();
        int bitrateNominal = header.readLittleEndianInt();
        int bitrateMinimum = header.readLittleEndianInt();

        // The low nibble is the exponent for blockSize0 and the high nibble the exponent for
        // blockSize1. For example, 0xB8 gives 2^8 = 256 and 2^11 = 2048.
        int blockSizes = header.readUnsignedByte();
        int blockSize0 = (int) Math.pow(2, blockSizes & 0xF);
        int blockSize1 = (int) Math.pow(2, (blockSizes & 0xF0) >> 4);

        boolean framingFlag = (header.readUnsignedByte() & 0x1) > 0;

        // This copies from index 0 up to the limit, not from the current position. It therefore
        // includes the bytes already consumed by verification.
        byte[] data = Arrays.copyOf(header.getData(), header.limit());
        return new IdentificationHeader(
                version, channels, sampleRate, bitrateMaximum, bitrateNominal, bitrateMinimum,
                blockSize0, blockSize1, framingFlag, data);
    }


    /**
     * Reads the setup header.
     *
     * @param header            A {@link ParsableByteArray} with the setup header data.
     * @param channelCount      The number of channels in the stream.
     * @return An array of read {@link Mode}s.
     * @throws ParserException If a parsing error occurs.
     */
    public static Mode[] readSetupHeader(ParsableByteArray header, int channelCount)
            throws ParserException {
        verifyVorbisHeader(5, header, false);
        // read codebooks
        int numberOfBooks = header.readUnsignedByte() + 1;
        // The bit reader wraps the whole backing array. It is advanced by position*8 bits so
        // reading resumes right after the codebook count byte consumed through the byte reader.
        BitReader bitReader = new BitReader(header.getData());
        bitReader.skipBits(header.getPosition() * 8);
        for (int i = 0; i < numberOfBooks; i++) {
            readCodebook(bitReader);
        }
        // Read vorbis time domains (placeholders)
        int timeCount = bitReader.readBits(6) + 1;
        for (int i = 0; i < timeCount; i++) {
            int timeType = bitReader.readBits(16);
            // All zero are placeholders, anything else is undefined so we throw.
            if (timeType != 0) {
                throw new ParserException("placeholder of time domain transforms not zeroed out");
            }
        }
        // These readers must run in this stream order. Each one only consumes bits, so a
        // reordering or a width change misaligns everything after it.
        VorbisSetup.readFloors(bitReader);
        VorbisSetup.readResidues(bitReader);
        VorbisSetup.readMappings(channelCount, bitReader);
        VorbisSetup.Mode[] modes = VorbisSetup.readModes(bitReader);
        // The bit after the modes must be set; otherwise the whole setup header is rejected even
        // though the modes were read.
        if ((bitReader.readBit())) {
            return modes;
        } else {
            throw new ParserException("framing bit after modes not set as expected");
        }
    }

    /**
     * Checks if the header is a valid vorbis header.
     *
     * @param headerType the type of header expected. If the actual header does not matches, a
     *                   {@link ParserException} will be thrown or {@code false} returned depending on the {@code
     *                   quiet} value.
     * @param header     a {@link ParsableByteArray} with at least 7 bytes with the beginning of the packet.
     *                   After reading, the position will be shifted after the 7 bytes of the header, which can
     *                   indicate the end of a packet if "vorbis" text read.
     * @param quiet      Boolean indicating if the verification should returns {@code false} instead
     *                   throwing an exception. when {@code true}, an exception won't be thrown and {@code
     *                   false} will be returned.
     * @return {@code true} if the header is a valid vorbis header, {@code false} otherwise.
     * @throws ParserException if {@code header} does not starts with the expected data.
     */
    public static boolean verifyVorbisHeader(int headerType, ParsableByteArray header, boolean quiet)
            throws ParserException {
        // Presence of all seven bytes (type plus six letters) is checked first, so a short buffer
        // fails without consuming anything.
        if (header.bytesLeft() < 7) {
            if (!quiet) {
                throw new ParserException("too short header: " + header.bytesLeft());
            }
            return false;
        }
        if (header.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw new ParserException(
                        "expected header type " + Integer.toHexString(headerType));
            }
            return false;
        }
        // The comparisons short-circuit. On failure the position has already moved past the type
        // byte and the first mismatching letter, so a quiet caller that retries must reset the
        // position.
        if (header.readUnsignedByte() != 'v'
                || header.readUnsignedByte() != 'o'
                || header.readUnsignedByte() != 'r'
                || header.readUnsignedByte() != 'b'
                || header.readUnsignedByte() != 'i'
                || header.readUnsignedByte() != 's') {
            if (!quiet) {
                throw new ParserException("expected characters 'vorbis'");
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the codebooks.
     *
     * @param bitReader Bit reader to read codebook.
     * @return A struct containing the codebook data.
     * @throws ParserException If a parsing error occurs.
     */
    public static VorbisSetup.Codebook readCodebook(BitReader bitReader) throws ParserException {
        int codeBookSync = bitReader.readBits(24);
        // The first 24 bits of every codebook must equal this sync value.
        if (codeBookSync != 0x564342) {
            throw new ParserException(
                    "expected code book to start with [0x56, 0x43, 0x42] at " + bitReader.getBitPosition());
        }
        int dimensions = bitReader.readBits(16);
        int entries = bitReader.readBits(24);
        long[] codeLengths = new long[entries];
        boolean isOrdered = bitReader.readBit();
        if (!isOrdered) {
            boolean isSparse = bitReader.readBit();
            for (int i = 0; i < codeLengths.length; i++) {
                if (isSparse) {
                    boolean isUsed = bitReader.readBit();
                    if (isUsed) {
                        // In sparse books a clear flag bit marks an unused entry, which gets
                        // length 0.
                        codeLengths[i] = bitReader.readBits(5) + 1;
                    } else {
                        codeLengths[i] = 0;
                    }
                } else {
                    codeLengths[i] = bitReader.readBits(5) + 1;
                }
            }
        } else {
            // Ordered books start at a 5-bit length plus one; each run then assigns the current
            // length and increments it.
            int length = bitReader.readBits(5) + 1;
            for (int i = 0; i < codeLengths.length; ) {
                // The run count width depends on the entries still unassigned. For example, with
                // 10 left it is ilog(10) = 4 bits. The inner loop bound keeps a large count from
                // writing past the array.
                int num = bitReader.readBits(VorbisSetup.ilog(codeLengths.length - i));
                for (int j = 0; j < num && i < codeLengths.length; j++, i++) {
                    codeLengths[i] = length;
                }
                length++;
            }
        }
        int lookupType = bitReader.readBits(4);
        if (lookupType > 2) {
            throw new ParserException("lookup type greater than 2 not decodable: " + lookupType);
        }
        if (lookupType == 1 || lookupType == 2) {
            //minimumValue, deltaValue
            bitReader.skipBits(32);
            bitReader.skipBits(32);
            int valueBits = bitReader.readBits(4) + 1;
            //sequenceP
            bitReader.skipBits(1);
            long lookupValuesCount = 0;
            if (lookupType == 1) {
                if (dimensions != 0) {
                    // Type 1 stores floor(entries^(1/dimensions)) values, for example 81 entries
                    // in 4 dimensions give 3. Zero dimensions are guarded so no root of order zero
                    // is taken.
                    lookupValuesCount = VorbisSetup.integerRoot(entries, dimensions);
                }
            } else {
                // The product is computed in long, so large entry and dimension counts cannot
                // overflow int here.
                lookupValuesCount = (long) entries * dimensions;
            }
            // valueBits is 1 to 16, so 3 values at 4 bits skip 12 bits.
            bitReader.skipBits((int) (lookupValuesCount * valueBits));
        }
        return new VorbisSetup.Codebook(dimensions, entries, codeLengths, lookupType, isOrdered);
    }

    /**
     * Reads the floors.
     *
     * @param bitReader Bit reader to read floors data.
     * @throws ParserException If a parsing error occurs.
     */
    public static void readFloors(BitReader bitReader) throws ParserException {
        // The 6-bit count is stored minus one, so 1 to 64 floors are read.
        int floorCount = bitReader.readBits(6) + 1;
        for (int i = 0; i < floorCount; i++) {
            int floorType = bitReader.readBits(16);
            switch (floorType) {
                case 0:
                    // order, rate, bark_map_size, amplitude_bits and amplitude_offset
                    // are unused, but must be skipped
                    bitReader.skipBits(8);
                    bitReader.skipBits(16);
                    bitReader.skipBits(16);
                    bitReader.skipBits(6);
                    bitReader.skipBits(8);
                    int numberOfBooks = bitReader.readBits(4) + 1;
                    for (int j = 0; j < numberOfBooks; j++) {
                        bitReader.skipBits(8);
                    }
                    break;
                case 1:
                    int partitions = bitReader.readBits(5);
                    // When there are zero partitions this stays -1, which gives an empty class
                    // array.
                    int maximumClass = -1;
                    int[] partitionClassList = new int[partitions];
                    for (int j = 0; j < partitions; j++) {
                        partitionClassList[j] = bitReader.readBits(4);
                        if (partitionClassList[j] > maximumClass) {
                            maximumClass = partitionClassList[j];
                        }
                    }
                    int[] classDimensions = new int[maximumClass + 1];
                    for (int j = 0; j < classDimensions.length; j++) {
                        classDimensions[j] = bitReader.readBits(3) + 1;
                        int classSubclasses = bitReader.readBits(2);
                        // An 8-bit master book is present only when a class has subclasses. In
                        // every case 2^subclasses 8-bit subclass books follow.
                        if (classSubclasses > 0) {
                            bitReader.skipBits(8);
                        }
                        for (int k = 0; k < (1 << classSubclasses); k++) {
                            bitReader.skipBits(8);
                        }
                    }
                    // multiplier is unused, but must be skipped
                    bitReader.skipBits(2);
                    int rangeBits = bitReader.readBits(4);
                    int valuesEnd = 0;
                    int valueIndex = 0;
                    // Each partition adds its class dimension to a running total, and that many
                    // rangeBits-wide values are skipped. For example, partitions of dimension 3
                    // and 2 skip 5 values.
                    for (int j = 0; j < partitions; j++) {
                        valuesEnd += classDimensions[partitionClassList[j]];
                        for (; valueIndex < valuesEnd; valueIndex++) {
                            bitReader.skipBits(rangeBits);
                        }
                    }
                    break;
                default:
                    throw new ParserException("floor type greater than 1 not decodable: " + floorType);
            }
        }
    }

    /**
     * Returns the position of the most significant bit, or 0 if the number is non-positive.
     */
    public static int ilog(int value) {
        int position = 0;
        // The unsigned shift and the positive check mean ilog(5) = 3, ilog(1) = 1, and 0 or any
        // negative value gives 0.
        while (value > 0) {
            position++;
            value >>>= 1;
        }
        return position;
    }

    /**
     * A codebook representation.
     */
    public static final class Codebook {

        public Codebook(
                int dimensions,
                int entries,
                long[] codeWordLengths,
                int lookupType,
                boolean isDelta) {
        }

    }

    /**
     * A comment header.
     */
    public static final class CommentHeader {

        public final String[] comments;

        public CommentHeader(String vendorName, String[] comments, int totalSize) {
            this.comments = comments;
        }

    }

    /**
     * An identification header representation.
     */
    public static final class IdentificationHeader {

        public final int channels;
        public final long sampleRate;
        public final byte[] data;
        public final int blockSize0, blockSize1;
        public final int maxBitrate;

        public IdentificationHeader(
                long version,
                int channels,
                long sampleRate,
                int bitrateMaximum,
                int bitrateNominal,
                int bitrateMinimum,
                int blockSize0,
                int blockSize1,
                boolean framingFlag,
                byte[] data) {
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.maxBitrate = bitrateMaximum;
            this.blockSize0 = blockSize0;
            this.blockSize1 = blockSize1;
            this.data = data;
        }

    }

    /**
     * A mode header representation.
     * */
    public static final class Mode {
        public final boolean blockFlag;


        public Mode(
                boolean blockFlag,
                int windowType,
                int transformType,
                int mapping) {
            this.blockFlag = blockFlag;
        }

    }

    /**
     * Returns the floor of the {@code degree}-th root of {@code value}.
     */
    public static long integerRoot(long value, long degree) {
        // Example: integerRoot(81, 4) = 3.
        return (long) Math.floor(Math.pow(value, 1D / degree));
    }

}
