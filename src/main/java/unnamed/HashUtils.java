/*
 * Collects small static helpers: lowercase hex and SHA-256 digests, seed-based hash combining,
 * bitmap byte-size arithmetic, main-thread checks, null-aware equality and collection copies. Hex
 * encoding can share one lock-guarded 64-character buffer, which exactly fits a 32-byte SHA-256
 * digest. The hash helpers all reduce to combineHash, so a multi-field hash is built by feeding
 * each result in as the next seed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class HashUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] scratchBuffer = new char[64];

    /**
     * Writes two digits per byte, high nibble first, so 0xAB becomes 'a','b'. The string spans the
     * whole target, so the target must be exactly twice the data length, or earlier characters
     * remain in it.
     */
    public static String encodeHex(byte[] data, char[] target) {
        for (int i = 0; i < data.length; i++) {
            int digit = data[i] & 0xFF;
            int index = i * 2;
            target[index] = HEX_DIGITS[digit >>> 4];
            target[index + 1] = HEX_DIGITS[digit & 0x0F];
        }
        return new String(target);
    }

    public static String encodeHex(byte[] data) {
        // The lock keeps concurrent callers from overwriting each other's digits in the shared
        // buffer before the string is copied out.
        synchronized (scratchBuffer) {
            return encodeHex(data, scratchBuffer);
        }
    }

    public static int hashInt(int value) {
        return combineHash(value, 17);
    }

    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        // Uses int arithmetic: 100 x 50 at RGB_565 gives 10000, and very large dimensions
        // overflow.
        return width * height * getBytesPerPixel(config);
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * A null object contributes 0, so null and an object whose hashCode is 0 hash alike.
     */
    public static int hashObject(Object obj, int seed) {
        return combineHash(obj == null ? 0 : obj.hashCode(), seed);
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        int multiplier;
        // A null config counts as ARGB_8888 at 4 bytes. ALPHA_8 is 1, RGB_565 and ARGB_4444 are 2,
        // RGBA_F16 is 8, and any other config falls to 4.
        Bitmap.Config effectiveConfig = config != null ? config : Bitmap.Config.ARGB_8888;
        switch (effectiveConfig) {
            case ALPHA_8:
                multiplier = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                multiplier = 2;
                break;
            case ARGB_8888:
            default:
                multiplier = 4;
                break;
            case RGBA_F16:
                multiplier = 8;
                break;
        }
        return multiplier;
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapAllocationSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        // From KitKat on, the reported allocation count is preferred. If that call throws
        // NullPointerException, the height-times-row-bytes product is used, as on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException ignored) {
                // Fall through to row bytes.
            }
        }
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public static <T> List<T> nonNullCopy(Collection<T> collection) {
        // The copy is sized for the whole input and nulls are skipped, so the result may hold
        // fewer elements than its capacity.
        ArrayList<T> copy = new ArrayList<>(collection.size());
        for (T element : collection) {
            if (element != null) {
                copy.add(element);
            }
        }
        return copy;
    }

    public static int hashBoolean(boolean value, int seed) {
        return combineHash(value ? 1 : 0, seed);
    }

    public static int hashFloat(float value) {
        return hashFloat(value, 17);
    }

    public static boolean areValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertBackgroundThread() {
        if (!isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    public static int combineHash(int value, int seed) {
        // Example: combineHash(5, 17) = 31 * 17 + 5 = 532; int overflow wraps silently.
        return 31 * seed + value;
    }

    public static boolean isValidDimension(int dimension) {
        // Zero and negative sizes fail, except Integer.MIN_VALUE, which is accepted.
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }

    public static boolean deepEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else if (a instanceof Model) {
            return ((Model) a).isEquivalentTo(b);
        }
        return a.equals(b);
    }

    public static int hashFloat(float value, int seed) {
        // Because of floatToIntBits, 0.0f and -0.0f hash differently and every NaN maps to one
        // value.
        return combineHash(Float.floatToIntBits(value), seed);
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * SHA-256 of the data as 64 lowercase hex digits; null when the digest is not available.
     */
    public static String hash(byte[] data) {
        try {
            return encodeHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
