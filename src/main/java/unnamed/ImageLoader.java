package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.util.concurrent.ExecutionException;

/**
 * The app's image loading, done by Universal Image Loader, which the Application initialises.
 * Local file paths are accepted as well as URLs.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private static final DisplayImageOptions CIRCLE_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new CircleBitmapDisplayer())
            .build();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private static com.nostra13.universalimageloader.core.ImageLoader loader() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    private static String toUri(String url) {
        return url != null && url.startsWith("/") ? "file://" + url : url;
    }

    public void load(Context context, ImageView imageView, String url) {
        load(url, imageView);
    }

    public void load(String url, ImageView imageView) {
        loader().displayImage(toUri(url), imageView);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        loader().displayImage(toUri(url), imageView, CIRCLE_OPTIONS);
    }

    /**
     * The image is shrunk by {@code sampling} and then box-blurred with {@code radius} pixels, so
     * the view shows it enlarged and soft.
     */
    public void loadBlurredImage(String url, ImageView imageView, final int radius, final int sampling) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .postProcessor(new BitmapProcessor() {
                    @Override
                    public Bitmap process(Bitmap bitmap) {
                        return blur(bitmap, radius, sampling);
                    }
                })
                .build();
        loader().displayImage(toUri(url), imageView, options);
    }

    /**
     * Blocking; call it off the main thread. Gives null when the image cannot be loaded.
     */
    public Bitmap loadBitmap(Context context, String url) throws InterruptedException, ExecutionException {
        return loader().loadImageSync(toUri(url));
    }

    public Uri getResourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    private static Bitmap blur(Bitmap source, int radius, int sampling) {
        int width = Math.max(1, source.getWidth() / Math.max(1, sampling));
        int height = Math.max(1, source.getHeight() / Math.max(1, sampling));
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(source, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        boxBlur(pixels, rows, width, height, radius);
        boxBlur(rows, pixels, height, width, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel of every line of {@code in} with up to {@code radius} neighbours on each
     * side, writing the result transposed into {@code out}, so two passes blur both directions.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius); i++) {
                    int color = in[y * width + i];
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                out[x * height + y] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
