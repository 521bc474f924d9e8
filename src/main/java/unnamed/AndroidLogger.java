package unnamed;

import android.util.Log;

/**
 * The Logger LoggerBinder's factory hands out: writes through android.util.Log with the logger's
 * name as tag. Arguments are appended to the message.
 */
public class AndroidLogger implements Logger {
    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void debug(String message) {
        Log.d(tag, message);
    }

    @Override
    public void error(String message) {
        Log.e(tag, message);
    }

    @Override
    public void info(String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String message) {
        Log.w(tag, message);
    }

    @Override
    public void trace(String message, Object arg) {
        Log.v(tag, message + " " + arg);
    }

    @Override
    public void logFormatted(String message, Object arg1, Object arg2) {
        Log.d(tag, message + " " + arg1 + " " + arg2);
    }

    @Override
    public void logThrowable(String message, Throwable ex) {
        Log.e(tag, message, ex);
    }
}
