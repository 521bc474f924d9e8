/*
 * Static logging helpers gated by a level threshold that is compared with android.util.Log
 * priorities. Only error writes output, through Log.wtf. The tag is the value set with setTag or,
 * when none is set, the caller's source file name. Optional caller information comes from walking
 * the stack trace.
 */
package unnamed;

import android.util.Log;

public class Logger3 {

  /**
   * 10 is above Log.ERROR (6), so every is*Enabled check returns false until level is lowered. For
   * example, setting level to Log.DEBUG (3) enables debug, info, warn and error but not verbose.
   */
  public static int level = 10;
  public static String tag = null;
  public static boolean showCallerInfo = false;
  public static boolean showLineNumber = false;

  public static boolean isVerboseEnabled() {
    return level <= Log.VERBOSE;
  }

  public static boolean isDebugEnabled() {
    return level <= Log.DEBUG;
  }

  public static boolean isInfoEnabled() {
    return level <= Log.INFO;
  }

  public static boolean isWarnEnabled() {
    return level <= Log.WARN;
  }

  public static boolean isErrorEnabled() {
    return level <= Log.ERROR;
  }

  public static void setTag(String tag) {
    Logger3.tag = tag;
  }

  public static void verbose(String format, Object... args) {
    if (isVerboseEnabled()) {
      // Tag and message are computed but not logged.
      String tag = getTag();
      String message = formatMessage(format, args);
    }
  }

  public static void debug(String format, Object... args) {
    if (isDebugEnabled()) {
      // Tag and message are computed but not logged.
      String tag = getTag();
      String message = formatMessage(format, args);
    }
  }

  public static void error(Throwable t, String format, Object... args) {
    if (isErrorEnabled()) {
      String tag = getTag();
      Log.wtf(tag, formatMessage(format, args), t);
    }
  }

  public static String formatMessage(String format, Object... args) {
    // Empty varargs leave the format untouched, so a lone '%' in a message passed with no
    // arguments is not parsed. A null or non-empty args array goes through String.format.
    String message = args == null || args.length != 0 ? String.format(format, args) : format;
    return decorate(message);
  }

  public static String decorate(String message) {
    if (showCallerInfo) {
      // Index 3 is the caller of the logging method. Frame 0 is decorate, 1 is formatMessage, 2 is
      // verbose, debug or error. Calling formatMessage or decorate directly shifts which frame is
      // reported.
      StackTraceElement stack = new Throwable().getStackTrace()[3];
      if (showLineNumber) {
        return String.format("[%s:%s] %s", stack.getMethodName(),
          stack.getLineNumber(), message);
      } else {
        return String.format("[%s] %s", stack.getMethodName(), message);
      }
    } else {
      return message;
    }
  }

  public static String getTag() {
    if (tag != null) {
      return tag;
    }
    // Index 2 skips getTag (0) and the logging method (1) to reach its caller.
    StackTraceElement stack = new Throwable().getStackTrace()[2];
    String filename = stack.getFileName();
    // "MainActivity.java" gives "MainActivity". Frames with no file name fall back to
    // "SourceFile".
    return filename == null ? "SourceFile" : filename.split("[.]")[0];
  }

}
