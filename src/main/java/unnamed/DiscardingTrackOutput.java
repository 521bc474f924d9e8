/*
 * Implements TrackOutput by consuming and dropping all sample data while ignoring formats and
 * sample metadata, so an extractor can move past a track nobody reads. Each sampleData overload
 * advances its source and returns how far it went.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class DiscardingTrackOutput implements TrackOutput {
  @Override
  public void format(Format format) {}

  public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException {
    // The skip may advance fewer than length bytes; the caller gets that count and has to call
    // again for the rest.
    int bytesSkipped = input.skip(length);
    if (bytesSkipped == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesSkipped;
  }

  @Override
  public void sampleData(ParsableByteArray data, int length) {
    data.skipBytes(length);
  }

  @Override
  public void sampleMetadata(long timeUs, int flags, int size, int offset,
      TrackOutput.CryptoData cryptoData) {}

  @Override
  public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
      throws IOException {
    // A DataReader cannot skip, so the bytes are read into a scratch array and dropped.
    int bytesToSkip = Math.min(length, 4096);
    // At most 4096 bytes are taken per call, so a request for 10000 bytes returns 4096 or fewer
    // and needs further calls.
    int bytesSkipped = input.read(new byte[bytesToSkip], 0, bytesToSkip);
    if (bytesSkipped == C.RESULT_END_OF_INPUT) {
      if (allowEndOfInput) {
        return C.RESULT_END_OF_INPUT;
      }
      throw new EOFException();
    }
    return bytesSkipped;
  }

  @Override
  public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
    data.skipBytes(length);
  }
}
