/*
 * Decodes 32-bit MPEG audio frame headers. decodeHeader checks the sync bits, version, layer,
 * bitrate index and sample-rate index, then works out the bitrate, frame size, sample rate,
 * channel count and samples per frame from the static tables and stores them through setHeaderInfo
 * in the instance the caller supplies. getFrameSize and getSamplesPerFrame repeat the same checks
 * and return a single value, or -1 when the header is rejected.
 */
package unnamed;

public final class Mp3HeaderParser {
    /**
     * Indexed by 3 - layer, so layer bits 3 (Layer I) map to index 0 and layer bits 1 (Layer III)
     * map to index 2.
     */
    public static final String[] MPEG_LAYER_NAMES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * MPEG-1 rates indexed by the two sample-rate bits. They are halved for version 2 and
     * quartered for version 0.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Every bitrate table is indexed by bitrateIndex - 1, because indexes 0 and 15 are rejected,
     * which leaves 14 entries.
     */
    public static final int[] BITRATES_LAYER1_V1 = {32000, 64000, 96000, 128000, 160000, 192000,
            224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_LAYER2_V2 = {32000, 48000, 56000, 64000, 80000, 96000,
            112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_LAYER2_V1 = {32000, 48000, 56000, 64000, 80000, 96000,
            112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_LAYER3_V1 = {32000, 40000, 48000, 56000, 64000, 80000,
            96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /**
     * Used for Layers II and III in versions 2 and 0.
     */
    public static final int[] BITRATES_LAYER3_V2 = {8000, 16000, 24000, 32000, 40000, 48000,
            56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    /**
     * Holds 3, 2 or 0, as mapped from the version bits.
     */
    public int version;
    public String layerName;
    public int frameSize;
    public int sampleRate;
    /**
     * Holds a channel count rather than the raw mode bits: 1 when the mode bits are 3, otherwise
     * 2.
     */
    public int channelMode;
    public int bitrate;
    public int samplesPerFrame;

    public static boolean decodeHeader(int header, Mp3HeaderParser info) {
        if (!isValidHeader(header)) {
            return false;
        }
        // Version bits 19–20. The value 1 is rejected.
        int verBits = (header >>> 19) & 3;
        if (verBits == 1) {
            return false;
        }
        // Keeps 3 and 2, and maps 0 to 0, which marks MPEG 2.5.
        int version = verBits == 3 ? 3 : (verBits == 2 ? 2 : 0);

        // Layer bits: 3 is Layer I, 2 is Layer II, 1 is Layer III.
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return false;
        }

        int bitrateIndex = (header >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // Disallow "free" bitrate.
            return false;
        }

        int sampleRateIndex = (header >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return false;
        }
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) { // MPEG 2.5
            sampleRate /= 4;
        }
        int padding = (header >>> 9) & 1;
        int bitrate;
        int frameSize;
        int samplesPerFrame = lookupSamplesPerFrame(version, layer);
        if (layer == 3) {
            // Layer I (layer == 3)
            bitrate = version == 3 ? BITRATES_LAYER1_V1[bitrateIndex - 1]
                    : BITRATES_LAYER2_V2[bitrateIndex - 1];
            frameSize = (12 * bitrate / sampleRate + padding) * 4;
        } else {
            // Layer II (layer == 2) or III (layer == 1).
            if (version == 3) {
                bitrate = layer == 2 ? BITRATES_LAYER2_V1[bitrateIndex - 1]
                        : BITRATES_LAYER3_V1[bitrateIndex - 1];
                // At 128000 bps and 44100 Hz with padding 1, 18432000 / 44100 truncates to 417,
                // giving 418 bytes.
                frameSize = 144 * bitrate / sampleRate + padding;
            } else {
                // MPEG-2 or MPEG-2.5.
                bitrate = BITRATES_LAYER3_V2[bitrateIndex - 1];
                // MPEG-2 and 2.5 Layer III use 72 instead of 144, which matches their 576 samples
                // per frame against 1152.
                frameSize = (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
            }
        }
        // The signed shift is harmless here because the mask keeps only two bits.
        int channelMode = (header >> 6) & 3;
        channelMode = channelMode == 3 ? 1 : 2;

        info.setHeaderInfo(version, MPEG_LAYER_NAMES[3 - layer], frameSize, sampleRate, channelMode,
                bitrate, samplesPerFrame);
        return true;
    }

    /**
     * Returns the MP3 frame size in bytes for the given header.
     *
     * @param header the header whose frame size is to be returned.
     * @return the frame size in bytes, or -1 if the header is invalid.
     */
    public static int getFrameSize(int header) {
        // Applies the same rejections as decodeHeader but needs no instance and returns the size
        // directly.
        if (!isValidHeader(header)) {
            return -1;
        }
        int verBits = (header >>> 19) & 3;
        if (verBits == 1) {
            return -1;
        }
        int version = verBits == 3 ? 3 : (verBits == 2 ? 2 : 0);

        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }

        int bitrateIndex = (header >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // Disallow "free" bitrate.
            return -1;
        }

        int sampleRateIndex = (header >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) { // MPEG 2.5
            sampleRate /= 4;
        }
        int padding = (header >>> 9) & 1;
        if (layer == 3) {
            // Layer I (layer == 3)
            int bitrate = version == 3 ? BITRATES_LAYER1_V1[bitrateIndex - 1]
                    : BITRATES_LAYER2_V2[bitrateIndex - 1];
            return (12 * bitrate / sampleRate + padding) * 4;
        } else {
            // Layer II (layer == 2) or III (layer == 1).
            int bitrate;
            if (version == 3) {
                bitrate = layer == 2 ? BITRATES_LAYER2_V1[bitrateIndex - 1]
                        : BITRATES_LAYER3_V1[bitrateIndex - 1];
            } else {
                // MPEG-2 or MPEG-2.5.
                bitrate = BITRATES_LAYER3_V2[bitrateIndex - 1];
            }
            // Gives the same results as the frame-size formulas in decodeHeader.
            if (version == 3) {
                return 144 * bitrate / sampleRate + padding;
            } else {
                // MPEG-2, MPEG-2.5
                return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
            }
        }
    }

    /**
     * Returns the MP3 sample count per frame for the given header.
     *
     * @param header the header whose sample count is to be returned.
     * @return the sample count, or -1 if the header is invalid.
     */
    public static int getSamplesPerFrame(int header) {
        if (!isValidHeader(header)) {
            return -1;
        }
        int verBits = (header >>> 19) & 3;
        if (verBits == 1) {
            return -1;
        }
        int version = verBits == 3 ? 3 : (verBits == 2 ? 2 : 0);

        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }

        int bitrateIndex = (header >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // Disallow "free" bitrate.
            return -1;
        }

        int sampleRateIndex = (header >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        // The bitrate and sample-rate checks above still decide whether -1 is returned, even
        // though neither value affects the count.
        return lookupSamplesPerFrame(version, layer);
    }

    /**
     * Throws for layer 0 or for any value outside 1–3. For example, version 2 with layer 1 returns
     * 576.
     */
    public static int lookupSamplesPerFrame(int version, int layer) {
        switch (layer) {
            case 3: // Layer 1.
                return 384;
            case 2: // Layer 2.
                return 1152;
            case 1: // Layer 3.
                return version == 3 ? 1152 : 576;
            case 0: // Illegal.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Overwrites every decoded field, so no field is left over from an earlier header.
     */
    public final void setHeaderInfo(int version, String mimeType, int frameSize, int sampleRate,
                                     int channels, int bitrate, int samplesPerFrame) {
        this.version = version;
        layerName = mimeType;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channelMode = channels;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
    }

    /**
     * Valid MP3 frames begin with a string of set bits.
     */
    public static boolean isValidHeader(int headerData) {
        // Requires the top 11 bits to be set. For example, 0xFFFB9064 passes and 0xFFC00000 fails.
        return (headerData & 0xFFE00000) == 0xFFE00000;
    }
}
