package unnamed;

/**
 * Whether the app's process was last seen in the foreground (written by SystemUtils).
 */
public class ForegroundState {
    public static final ForegroundState instance = new ForegroundState();
    public boolean isInForeground;

    public static ForegroundState getInstance() {
        return instance;
    }
}
