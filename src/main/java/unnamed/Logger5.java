/*
 * Declares a logging contract: level methods that take a tag and message, some also a Throwable,
 * mostly returning an int, plus init, configure and reset calls that take a Context and tag.
 */
package unnamed;

import android.content.Context;

public interface Logger5 {
    int verbose(String tag, String message);

    int verbose(String s1, String s2, Throwable throwable);

    String getStackTrace(final Throwable tr);

    void init(final Context context, final String tag);

    void configure(final Context context, final String tag);

    int info(final String tag, final String msg);

    int debug(final String tag, final String msg);

    int error(final String tag, final String msg);

    int logThrowable(final String tag, final Throwable thr);

    int warn(final String tag, final String msg);

    int warn(final String tag, final String msg, final Throwable thr);

    void reset(final Context context, final String tag);
}
