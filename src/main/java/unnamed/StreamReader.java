package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * The base of a codec's reader of Ogg packets (ExoPlayer's package-private ogg StreamReader), with
 * the members this tree's readers and seekers use: header and payload callbacks, seek state, and
 * granule/time conversion at the stream's sample rate.
 */
public abstract class StreamReader {

    /** What the header packets set up: the track's format and, optionally, a seeker. */
    public static class SetupData {
        public Format format;
        public OggSeeker oggSeeker;
    }

    public SetupData setupData = new SetupData();
    /** The format's sample rate, set by whoever drives the reader once the headers are read; granules count samples at this rate. */
    public int sampleRate;
    public boolean readingHeaders = true;
    public long targetGranule = -1;
    public long currentGranule;

    /**
     * Starts over: with headerData the headers are read again (and the setup dropped), otherwise
     * only the payload position is cleared.
     */
    public void reset(boolean headerData) {
        if (headerData) {
            setupData = new SetupData();
            readingHeaders = true;
        }
        targetGranule = -1;
        currentGranule = 0;
    }

    /** Called when a seek ends at currentGranule. */
    public void onSeekEnd(long currentGranule) {
        this.currentGranule = currentGranule;
    }

    public long convertGranuleToTime(long granule) {
        return (granule * C.MICROS_PER_SECOND) / sampleRate;
    }

    public long convertTimeToGranule(long timeUs) {
        return (sampleRate * timeUs) / C.MICROS_PER_SECOND;
    }

    /**
     * Returns the number of samples in the payload packet, or -1 for a packet that carries none.
     */
    public abstract long preparePayload(ParsableByteArray packet);

    /**
     * Reads one header packet at position into setupData; returns true while more header packets
     * are expected.
     */
    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
            throws IOException, InterruptedException;
}
