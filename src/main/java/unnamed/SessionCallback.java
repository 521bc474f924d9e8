package unnamed;

/**
 * Takes a SeekMap listener, hands out a TrackOutput per id and type, and can be released.
 */
public interface SessionCallback {

    void setListener(SeekMap listener);

    TrackOutput obtainSession(int id, int type);

    void release();
}
