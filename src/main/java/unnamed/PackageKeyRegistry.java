/*
 * Hands out one Glide Key per package name, built from the app's versionCode, and caches it in a
 * static map. getKey looks in the cache first. On a miss it builds a key through packageInfo and
 * versionKey, then keeps whichever key putIfAbsent leaves in the map, so concurrent callers end up
 * with the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

public final class PackageKeyRegistry {
    public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<String, Key>();

    // Falls back to a random value when the package info is unavailable
    public static String versionKey(PackageInfo pi) {
        return (pi != null) ? String.valueOf(pi.versionCode) : UUID.randomUUID().toString();
    }

    public static PackageInfo packageInfo(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String unused = "Cannot resolve info for" + c.getPackageName();
            // Returning null makes versionKey use its random fallback, so the cached key then
            // matches no other key.
            return null;
        }
    }

    public static Key getKey(Context context) {
        String pkg = context.getPackageName();
        Key key = cache.get(pkg);
        if (key == null) {
            key = createKey(context);
            // Two threads may each build a key here. The one stored first is returned to both.
            Key existing = cache.putIfAbsent(pkg, key);
            if (existing != null) {
                key = existing;
            }
        }
        return key;
    }

    public static Key createKey(Context context) {
        String version = versionKey(packageInfo(context));
        return new ObjectKey(version);
    }
}
