package unnamed;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Maps a connection's throwable to the error code ErrorType adds to a stage's base.
 */
public final class ErrorCodeResolver {

    /**
     * 105 for a read timeout, 109 for a reset connection, 110 for a broken pipe, 199 for any other
     * socket or I/O error, 0 for anything else.
     */
    public static int resolve(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return 105;
        }
        String msg = throwable.getMessage();
        if (throwable instanceof SocketException && msg != null) {
            if (msg.contains("Connection reset")) {
                return 109;
            }
            if (msg.contains("Broken pipe")) {
                return 110;
            }
        }
        if (throwable instanceof IOException) {
            return 199;
        }
        return 0;
    }
}
