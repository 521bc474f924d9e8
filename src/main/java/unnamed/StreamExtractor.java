/*
 * Declares the calls an extractor exposes: init with a callback, sniff an ExtractorInput, read
 * from it into a LongHolder, seek to a position and time, and release.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public interface StreamExtractor
{
    void init(SessionCallback subscriptionCallback);

    void release();

    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    void seek(long position, long timeUs);

    int read(ExtractorInput input, LongHolder output) throws IOException, InterruptedException;
}
