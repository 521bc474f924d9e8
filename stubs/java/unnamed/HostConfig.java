// Stand-in for the Xiaomi push SDK's host constants (not served): the host used when the alternate (global) host is in use.
package unnamed;

public final class HostConfig {
    public static final String ALTERNATE_HOST = "app.chat.global.xiaomi.net";
}
