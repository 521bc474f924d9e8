package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

public abstract class ByteDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, DecoderException> {

    public ByteDecoder(String name) {
        // Two input and two output buffers, with input buffers starting at 1024 bytes.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        setInitialInputBufferSize(1024);
    }

    @Override
    public final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    public final SubtitleOutputBuffer createOutputBuffer() {
        // Passes this decoder so the buffer can come back through recycleOutputBuffer.
        return new OwnedOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        return new DecoderException("Unexpected decode error", error);
    }

    public final void recycleOutputBuffer(SubtitleOutputBuffer buffer) {
        super.releaseOutputBuffer(buffer);
    }

    @Override
    public final DecoderException decode(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            // array() needs a heap-backed buffer. Only bytes up to limit are passed on.
            ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
            Subtitle decoded = decodeBytes(inputData.array(), inputData.limit(), reset);
                outputBuffer.setContent(inputBuffer.timeUs, decoded, inputBuffer.subsampleOffsetUs);
            // Clears the flag bit given by Integer.MIN_VALUE on the output buffer.
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (DecoderException e) {
            return e;
        }
    }

    /**
     * Implementation of {@link Decoder#setPositionUs(long)} that does nothing; subclasses may override it.
     */
    public void setPositionUs(long position) {

    }
    /**
     * Decodes data.
     *
     * @param data        The subtitle to decode.
     * @param size        The size of the data.
     * @param reset       Whether the decoder must be reset before decoding.
     * @return The decoded subtitle.
     * @throws DecoderException If the subtitle could not be decoded.
     */
    public abstract Subtitle decodeBytes(byte[] data, int size, boolean reset) throws DecoderException;
}
