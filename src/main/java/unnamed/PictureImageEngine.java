package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * PictureSelector's image engine: the album grid, folders and previews are drawn by Universal Image
 * Loader, which the Application initialises.
 */
public class PictureImageEngine implements ImageEngine {

    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    /**
     * The selector hands over plain file paths for local media; Universal Image Loader needs them
     * as file URIs. Content and network URIs pass unchanged.
     */
    private static String toUri(String url) {
        return url != null && url.startsWith("/") ? "file://" + url : url;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(toUri(url), imageView);
    }

    /**
     * Preview: an image more than three times as tall as it is wide goes to the zoomable long-image
     * view, any other to the plain image view.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        ImageLoader.getInstance().loadImage(toUri(url), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (loadedImage == null) {
                    return;
                }
                boolean longImage = MediaUtils.isLongImg(loadedImage.getWidth(), loadedImage.getHeight());
                longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    // The bitmap stays in the loader's memory cache, so the view must not recycle it.
                    longImageView.setImage(ImageSource.cachedBitmap(loadedImage));
                } else {
                    imageView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(toUri(url), imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(toUri(url), imageView);
    }
}
