// Stand-in for CameraX's save request of a captured image (camera-core is not served): where to write it, and options.
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;

import java.io.File;
import java.io.FileDescriptor;

public final class Request {
    /** Options carried with the request: the value of its metadata. */
    public static final class Options {
        public Location value;
    }

    /** The target: a file, a file descriptor, or a content resolver with uri and values. */
    public static final class Source {
        public File file;
        public FileDescriptor fileDescriptor;
        public ContentResolver contentResolver;
        public Uri uri;
        public ContentValues contentValues;
        public Options options;

        public static final class Builder {
            public final Source source = new Source();

            public Builder(File file) {
                source.file = file;
            }

            public Builder(FileDescriptor fileDescriptor) {
                source.fileDescriptor = fileDescriptor;
            }

            public Builder(ContentResolver contentResolver, Uri uri, ContentValues contentValues) {
                source.contentResolver = contentResolver;
                source.uri = uri;
                source.contentValues = contentValues;
            }

            public Builder setRequestOptions(Options options) {
                source.options = options;
                return this;
            }

            public Source build() {
                return source;
            }
        }
    }
}
