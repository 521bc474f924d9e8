package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * {@link android.util.Log} level checks by tag. The logging methods only check the level and
 * the tag; they write nothing.
 */
public final class Logger7 {

  /**
   * At the default of DEBUG, every level check passes without asking the system. Raise it to let
   * Log.isLoggable decide.
   */
  public static int logLevel = Log.DEBUG;

  /**
   * Returns whether debug messages pass the level in {@link #logLevel} or the system's level
   * for the tag.
   *
   * @param tag The tag to check.
   */
  public static boolean isDebugLoggable(String tag) {
    // tag must be non-null unless logLevel is DEBUG or lower. Short-circuiting means the tag is
    // only read when the level check alone fails.
    return logLevel <= Log.DEBUG || Log.isLoggable(Logger7.truncateTag(tag), Log.DEBUG);
  }

  /**
   * Returns whether info messages pass the level in {@link #logLevel} or the system's level
   * for the tag.
   */
  public static boolean isInfoLoggable(String tag) {
    return logLevel <= Log.INFO || Log.isLoggable(Logger7.truncateTag(tag), Log.INFO);
  }

  public static boolean isWarnLoggable(String tag) {
    return logLevel <= Log.WARN || Log.isLoggable(Logger7.truncateTag(tag), Log.WARN);
  }


  /**
   * @param tag The tag to check.
   * @return whether error messages pass the level in {@link #logLevel} or the system's level
   * for the tag.
   */
  public static boolean isErrorLoggable(String tag) {
    return logLevel <= Log.ERROR || Log.isLoggable(Logger7.truncateTag(tag), Log.ERROR);
  }

  public static void debug(String tag, String msg) {
    Logger7.debug(tag, msg, null);
  }

  public static void debug(String tag, String msg, Throwable tr) {
    if (isDebugLoggable(tag)) {
      truncateTag(tag);
    }
  }

  public static void info(String tag, String msg) {
    Logger7.info(tag, msg, null);
  }

  public static void info(String tag, String msg, Throwable tr) {
    if (isInfoLoggable(tag)) {
      truncateTag(tag);
    }
  }

  public static void warn(String tag, String msg) {
    Logger7.warn(tag, msg, null);
  }

  public static void warn(String tag, String msg, Throwable tr) {
    if (isWarnLoggable(tag)) {
      truncateTag(tag);
    }
  }

  public static void error(String tag, String msg) {
    Logger7.error(tag, msg, null);
  }

  public static void error(String tag, String msg, Throwable tr) {
    if (isErrorLoggable(tag)) {
      truncateTag(tag);
    }
  }

  /**
   * Cuts tags longer than 23 characters to 23 characters on Android versions before N.
   *
   * @param tag The tag to check.
   * @return the tag, cut where needed.
   */
  public static String truncateTag(String tag) {
    // Before API 24, Log.isLoggable throws IllegalArgumentException for tags over 23 characters.
    // For example, a 30-character tag becomes its first 23 characters on API 23 and stays whole on
    // 24.
    return (23 < tag.length()) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ?
        tag.substring(0, 23) :
        tag;
  }
}
