package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Image source that exposes a Surface for producers and hands images out as ImageRef.
 */
public interface ImageReader {


    Surface getSurface();

    int getWidth();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    ImageRef acquireNextImage();

    ImageRef acquireLatestImage();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    void close();

    void discardBuffer();

    interface OnImageAvailableListener {

        /**
         * Called when a new image is available.
         *
         * @param reader the ImageReader the callback is associated with.
         */
        void onImageAvailable(ImageReader reader);
    }

}
