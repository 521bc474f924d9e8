package unnamed;

import java.io.IOException;

/**
 * Reads media data from an ExtractorInput and exposes a SeekMap for seeking.
 */
public interface Extractor {
    SeekMap getSeekMap();

    long read(ExtractorInput extractorInput) throws IOException, InterruptedException;

    void seekTo(long position);
}
