package unnamed;

/**
 * Log levels are bits; a set of levels is their sum.
 */
public final class LogLevels {

    public static boolean isLevelEnabled(int levels, int level) {
        return (levels & level) == level;
    }
}
