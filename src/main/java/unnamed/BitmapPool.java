package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of reusable {@link Bitmap}s.
 */
public interface BitmapPool {


    void clearMemory();

    void trimMemory(int level);

    /**
     * Hands the bitmap to the pool so get or getDirty can reuse it later.
     */
    void put(Bitmap bitmap);

    /**
     * @param config The bitmap configuration to target.
     * @param height The height to target.
     * @param width  The width to target.
     */
    Bitmap get(int width, int height, Bitmap.Config config);


    /**
     * @param config The bitmap configuration to target.
     * @param height The height to target.
     * @param width  The width to target.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

}
