/*
 * Static helpers for file extensions, null-tolerant collection sizes, dp and sp to pixel
 * conversion, and placeholder images. The placeholder path converts each dp argument to pixels
 * with dpToPx. It then fills a rounded rectangle with a resource color and draws white text
 * centered on it. createPlaceholderDrawable wraps that bitmap in a BitmapDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

public class ImageUtils {


    /**
     * The extension is already lowercased, so "a.GIF" matches, while a path with no usable
     * extension gives "" and does not.
     */
    public static boolean isGif(String filePath) {
        String suffix = getFileExtension(filePath);
        return "gif".equals(suffix);
    }

    public static String getFileExtension(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            int end = filePath.lastIndexOf('.');
            // end > 0 rejects a leading dot, so ".gif" has no extension, and end + 1 < length
            // rejects a trailing dot, as in "a."; for "photo.JPG" end is 5 and the result is
            // "jpg".
            if (end > 0 && end + 1 < filePath.length()) {
                String extension = filePath.substring(end + 1);
                if (!TextUtils.isEmpty(extension)) {
                    // Locale.ROOT keeps the result the same whatever the device language.
                    return extension.toLowerCase(Locale.ROOT);
                }
            }
        }
        return "";
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static Drawable createPlaceholderDrawable(Context context, int width, int height, int cornerDip,
                                                     String text, int textSizeDip, int bgColorId) {
        return new BitmapDrawable(createPlaceholderBitmap(context, width, height, cornerDip, text, textSizeDip, bgColorId));
    }

    public static Bitmap createPlaceholderBitmap(Context context, int width, int height, int cornerDip,
                                                 String text, int textSizeDip, int bgColorId) {
        int corner = dpToPx(context, cornerDip);
        // Width and height are taken in dp; if either rounds to 0 px, Bitmap.createBitmap throws
        // IllegalArgumentException.
        Bitmap placeBmp = Bitmap.createBitmap(dpToPx(context, width),
                dpToPx(context, height),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(placeBmp);

        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(context.getResources().getColor(bgColorId));
        canvas.drawRoundRect(new RectF(0, 0, rectF.width(), rectF.height()), (float) corner, (float) corner, bgPaint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize((float) dpToPx(context, textSizeDip));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Baseline that centers the text vertically in the rect
        float baseLine = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2f;
        canvas.drawText(text, rectF.centerX(), baseLine, textPaint);

        return placeBmp;
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int spToPx(Context context, float spValue) {
        // scaledDensity also includes the user's font scale, so this suits text sizes rather than
        // layout sizes.
        return (int) (spValue * getScaledDensity(context) + 0.5f);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }
}
