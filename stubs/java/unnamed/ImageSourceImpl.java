// Stand-in for CameraX's generated value class behind an image's output options (camera-core is not served).
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/** An ImageSource whose parts are set through its Builder; parts not set stay null. */
public final class ImageSourceImpl extends ImageSource {
    public ContentResolver contentResolver;
    public Uri uri;
    public ContentValues contentValues;
    public ParcelFileDescriptor parcelFileDescriptor;
    public File file;
    public ImageMetadata config;

    @Override public ContentResolver getContentResolver() { return contentResolver; }

    @Override public Uri getUri() { return uri; }

    @Override public ContentValues getContentValues() { return contentValues; }

    @Override public ParcelFileDescriptor getParcelFileDescriptor() { return parcelFileDescriptor; }

    @Override public File getFile() { return file; }

    @Override public ImageMetadata getConfig() { return config; }

    public static final class Builder extends ImageSource.Builder {
        public final ImageSourceImpl source = new ImageSourceImpl();

        public Builder setConfig(ImageMetadata config) {
            source.config = config;
            return this;
        }

        @Override
        public Builder setFile(File file) {
            source.file = file;
            return this;
        }

        @Override
        public ImageSource build() {
            return source;
        }
    }
}
