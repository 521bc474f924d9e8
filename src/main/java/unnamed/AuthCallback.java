package unnamed;

/**
 * Receives the results the auth page's bridge sends back.
 */
public interface AuthCallback {
    void handleAuthResult(Command message);
}
