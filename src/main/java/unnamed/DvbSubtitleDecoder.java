/*
 * Decodes DVB subtitle bytes through a DvbParser built from two page ids. Each decodeBytes call
 * first runs oo1oo when reset is set, then wraps o0o0o's result in a DvbSubtitle.
 */
package unnamed;

import java.util.List;

/** A {@link ByteDecoder} for DVB subtitles. */
public final class DvbSubtitleDecoder extends ByteDecoder {

  public final DvbParser dvbParser;

  public DvbSubtitleDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");

    // Only the first element is read, and an empty list makes get(0) throw.
    ParsableByteArray initializationByteArray = new ParsableByteArray(initializationData.get(0));
    int subtitlePageId = initializationByteArray.oo0ooo();
    int ancillaryPageId = initializationByteArray.oo0ooo();
    dvbParser = new DvbParser(subtitlePageId, ancillaryPageId);
  }

  @Override
  public DecodedChunk decodeBytes(byte[] inputBytes, int size, boolean reset) {
    if (reset) {
      dvbParser.oo1oo();
    }
    return new DvbSubtitle(dvbParser.o0o0o(inputBytes, size));
  }

}
