/*
 * Unchecked exception; the constructor ignores its arguments, leaving no message.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class ConfigStateException extends IllegalStateException {
    public ConfigStateException(Timeline token, int index, long value) {
    }
}
