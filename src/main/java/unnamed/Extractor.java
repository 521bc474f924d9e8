/*
 * Declares the media extractor contract: read pulls from an ExtractorInput and returns a long,
 * seekTo repositions, and getSeekMap exposes seek data.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

public interface Extractor {
    SeekMap getSeekMap();

    long read(ExtractorInput extractorInput) throws IOException, InterruptedException;

    void seekTo(long position);
}
