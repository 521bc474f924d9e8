// Stand-in for the Xiaomi push SDK's push settings (not served): push is off unless a payload enables it.
package unnamed;

public final class PushSettings {
    public static boolean enabledByDefault = false;
}
