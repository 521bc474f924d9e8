package unnamed;

/**
 * The default {@link Clock}: ExoPlayer's SystemClock, which already has the copied interface's methods.
 */
public class SystemClock extends com.google.android.exoplayer2.util.SystemClock implements Clock {
}
