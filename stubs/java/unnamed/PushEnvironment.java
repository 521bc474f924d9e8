// Stand-in for the Xiaomi push SDK's environment switches (not served): production, on the main host.
package unnamed;

public final class PushEnvironment {
    public static boolean isSandbox() {
        return false;
    }

    public static boolean useAlternateHost() {
        return false;
    }
}
