/*
 * Turns FLV audio tags into a track's format and samples. matchesFirst reads the header byte once,
 * keeps its codec in audioFormat for matchesSecond, and publishes the MP3, A-law or mu-law format
 * at once. matchesSecond then handles each payload: AAC sequence headers become the format, and
 * other payloads are written as single key-frame samples.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads FLV audio tags (MP3, A-law, mu-law or AAC), as ExoPlayer's package-private
 * AudioTagPayloadReader does: the first header sets the format, AAC's from its sequence header.
 */
public final class AudioTagReader extends AbstractFilter {

    private static final int AUDIO_FORMAT_MP3 = 2;
    private static final int AUDIO_FORMAT_ALAW = 7;
    private static final int AUDIO_FORMAT_ULAW = 8;
    private static final int AUDIO_FORMAT_AAC = 10;

    private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AAC_PACKET_TYPE_AAC_RAW = 1;

    /**
     * Indexed by header bits 2 and 3; only MP3 uses it.
     */
    private static final int[] AUDIO_SAMPLING_RATE_TABLE = new int[] {5512, 11025, 22050, 44100};

    public boolean hasParsedAudioDataHeader;
    public boolean hasOutputFormat;
    public int audioFormat;

    public AudioTagReader(TrackOutput output) {
        super(output);
    }

    @Override
    public boolean matchesFirst(ParsableByteArray data) throws FilterException {
        if (hasParsedAudioDataHeader) {
            // Only the first tag's header is read; later ones are skipped.
            data.skipBytes(1);
            return true;
        }
        int header = data.readUnsignedByte();
        // The top four bits are the codec; for example, header 0x2E gives 2, which is MP3.
        audioFormat = (header >> 4) & 0x0F;
        if (audioFormat == AUDIO_FORMAT_MP3) {
            // For 0x2E, (0x2E >> 2) & 3 is 3, so the rate is 44100 Hz.
            int sampleRate = AUDIO_SAMPLING_RATE_TABLE[(header >> 2) & 0x03];
            parent.format(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_MPEG)
                    .setChannelCount(1).setSampleRate(sampleRate).build());
            hasOutputFormat = true;
        } else if (audioFormat == AUDIO_FORMAT_ALAW || audioFormat == AUDIO_FORMAT_ULAW) {
            String mimeType = audioFormat == AUDIO_FORMAT_ALAW ? MimeTypes.AUDIO_ALAW : MimeTypes.AUDIO_MLAW;
            parent.format(new Format.Builder().setSampleMimeType(mimeType)
                    .setChannelCount(1).setSampleRate(8000).build());
            hasOutputFormat = true;
        } else if (audioFormat != AUDIO_FORMAT_AAC) {
            // The throw comes before the flag is set, so the next tag's header is read afresh.
            throw new FilterException("Audio format not supported: " + audioFormat);
        }
        // AAC reaches here without a format and waits for the sequence header in matchesSecond.
        hasParsedAudioDataHeader = true;
        return true;
    }

    @Override
    public boolean matchesSecond(ParsableByteArray data, long timeUs) throws ParserException {
        // MP3 payloads carry no packet-type byte, so none is read and the data counts as raw.
        int packetType = audioFormat == AUDIO_FORMAT_MP3 ? AAC_PACKET_TYPE_AAC_RAW : data.readUnsignedByte();
        if (audioFormat == AUDIO_FORMAT_AAC && packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER) {
            // A repeated sequence header is dropped once a format exists.
            if (hasOutputFormat) {
                return false;
            }
            // Everything after the packet-type byte is the AudioSpecificConfig, which is also kept
            // as the format's initialization data.
            byte[] audioSpecificConfig = new byte[data.bytesLeft()];
            data.readBytes(audioSpecificConfig, 0, audioSpecificConfig.length);
            AacUtil.Config aacConfig = AacUtil.parseAudioSpecificConfig(audioSpecificConfig);
            parent.format(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC)
                    .setCodecs(aacConfig.codecs).setChannelCount(aacConfig.channelCount)
                    .setSampleRate(aacConfig.sampleRateHz)
                    .setInitializationData(Collections.singletonList(audioSpecificConfig)).build());
            hasOutputFormat = true;
            return false;
        }
        // AAC packet types other than 0 and 1 are dropped; false means no sample was written.
        if (audioFormat == AUDIO_FORMAT_AAC && packetType != AAC_PACKET_TYPE_AAC_RAW) {
            return false;
        }
        // Every audio sample is a key frame.
        int sampleSize = data.bytesLeft();
        parent.sampleData(data, sampleSize);
        // The whole remainder is one sample at offset 0, stamped with the tag's time.
        parent.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, sampleSize, 0, null);
        return true;
    }
}
