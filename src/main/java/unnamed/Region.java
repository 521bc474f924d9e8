package unnamed;

/**
 * Reordering constants changes ordinal(); China is 0 and India is 4.
 */
@Deprecated
public enum Region {
    China, Global, Europe, Russia, India;

    Region() {
    }
}
