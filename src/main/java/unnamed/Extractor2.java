package unnamed;

import java.io.IOException;

public interface Extractor2
{
    void init(SessionCallback subscriptionCallback);

    void release();

    boolean sniff(MediaInput input) throws IOException, InterruptedException;

    /**
     * Takes both a byte position and a time in microseconds.
     */
    void seek(long position, long timeUs);

    int read(MediaInput input, LongHolder output) throws IOException, InterruptedException;
}
