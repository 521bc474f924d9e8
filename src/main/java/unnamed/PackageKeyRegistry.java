package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds one CacheKey per package name, shared by all threads.
 */
public final class PackageKeyRegistry {
    public static final ConcurrentMap<String, CacheKey> cache = new ConcurrentHashMap<String, CacheKey>();

    // Falls back to a random value when the package info is unavailable
    public static String versionKey(PackageInfo pi) {
        return (pi != null) ? String.valueOf(pi.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * Returns null when the package manager cannot resolve this package's own name.
     */
    public static PackageInfo packageInfo(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String unused = "Cannot resolve info for" + c.getPackageName();
            return null;
        }
    }

    public static CacheKey getKey(Context context) {
        String pkg = context.getPackageName();
        CacheKey key = cache.get(pkg);
        if (key == null) {
            key = createKey(context);
            // If two threads race here, putIfAbsent keeps the first stored key and both callers
            // return that same instance.
            CacheKey existing = cache.putIfAbsent(pkg, key);
            if (existing != null) {
                key = existing;
            }
        }
        return key;
    }

    public static CacheKey createKey(Context context) {
        String version = versionKey(packageInfo(context));
        return new DefaultCacheKey(version);
    }
}
