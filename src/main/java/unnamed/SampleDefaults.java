package unnamed;

/**
 * Default values for a fragment's samples, as a track extends box gives them (ExoPlayer's
 * package-private DefaultSampleValues).
 */
public final class SampleDefaults {

    public final int sampleDescriptionIndex;
    public final int duration;
    public final int size;
    public final int flags;

    public SampleDefaults(int sampleDescriptionIndex, int duration, int size, int flags) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
