/*
 * Abstract push request carrying a package name, a mode, an enabled flag and a host. The host is
 * resolved lazily from shared static settings on the first getHost call, unless setHost already
 * supplied one. Subclasses provide the wire form through toBytes.
 */
package unnamed;

import java.util.Map;

public abstract class PushPayload implements Cloneable {
    public static final String DEFAULT_HOST = HostConfig.ALTERNATE_HOST;
    /**
     * Static, so a value set here affects every instance that has not yet resolved its host.
     */
    public static String customHost = null;
    public String packageName;
    public String host;
    public int mode;
    /**
     * Read from PushSettings when each instance is created.
     */
    public boolean pushEnabled = PushSettings.enabledByDefault;

    public PushPayload(Map<String, Integer> map, int mode, String name, ConnectionOptions options) {
        initFields(map, mode, name, options);
    }

    /**
     * Resolution order: custom host first, then the fixed sandbox host, then DEFAULT_HOST when the
     * alternate host applies, else the fixed production host.
     */
    public static final String resolveHost() {
        String str = customHost;
        if (str != null) {
            return str;
        }
        if (PushEnvironment.isSandbox()) {
            return "sandbox.xmpush.xiaomi.com";
        }
        if (PushEnvironment.useAlternateHost()) {
            return DEFAULT_HOST;
        }
        return "app.chat.xiaomi.net";
    }

    public static final void setCustomHost(String str) {
        // When the app is restricted and the alternate host is in use, the call returns early and
        // the existing customHost is kept.
        if (PushUtils.isRestricted(AppContextHolder.getContext()) && PushEnvironment.useAlternateHost()) {
            return;
        }
        customHost = str;
    }

    public abstract byte[] toBytes();

    public String getHost() {
        // Cached after the first resolution; setHost(null) makes the next call resolve again.
        if (this.host == null) {
            this.host = resolveHost();
        }
        return this.host;
    }

    public int getMode() {
        return this.mode;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isPushEnabled() {
        return this.pushEnabled;
    }

    public void setHost(String str) {
        this.host = str;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setPushEnabled(boolean z) {
        this.pushEnabled = z;
    }

    public final void initFields(Map<String, Integer> map, int mode, String name, ConnectionOptions options) {
        this.mode = mode;
    }
}
