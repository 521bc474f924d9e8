/*
 * Decides the retry limit per request type and the backoff before each retry.
 */
package unnamed;

import java.io.IOException;

public interface RetryPolicy {
    int resolveMaxRetries(int type);

    long computeBackoff(int type, long requestId, IOException e, int retriesCounter);
}
