/*
 * Declares a sample source that is polled for readiness and errors, and is read into ExoPlayer
 * decoder buffers with format info or skipped to a position.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

/**
 * 可读取样本数据的流。
 */
public interface SampleStream {

    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(MediaStateHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat);

    int skipData(long positionUs);

}
