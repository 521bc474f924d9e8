/*
 * Describes where an image comes from: a file, a parcel file descriptor, or a content resolver
 * with a URI and values, plus a metadata config. builder(File) starts an ImageSourceImpl builder
 * preset with the shared default config. createSource checks the three origins in a fixed order,
 * uses the first one present, and copies the config's value into request options to build a
 * Request.Source.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;

import androidx.core.util.Preconditions;

public abstract class ImageSource {
  /**
   * Built once from the metadata builder's defaults and shared by every source that builder(File)
   * creates.
   */
  public static final ImageMetadata defaultConfig = ImageMetadata.builder().build();

  /**
   * Creates a builder for a file-backed source using the default config.
   */
  public static Builder builder(File file) {
    ImageSourceImpl.Builder builder = new ImageSourceImpl.Builder();
    builder.setConfig(defaultConfig);
    builder.setFile(file);
    return builder;
  }

  public abstract ContentResolver getContentResolver();

  public abstract Uri getUri();

  public abstract ContentValues getContentValues();

  public abstract ParcelFileDescriptor getParcelFileDescriptor();

  public abstract File getFile();

  public abstract ImageMetadata getConfig();

  public final boolean hasParcelDescriptor() {
    return getParcelFileDescriptor() != null;
  }

  public final boolean hasFile() {
    return getFile() != null;
  }

  /**
   * Counts as a content source only when all three parts are non-null; any missing part makes it
   * false.
   */
  public final boolean hasContentSource() {
    return getUri() != null && getContentResolver() != null && getContentValues() != null;
  }

  /**
   * Converts this source into a Request.Source, preferring a file, then a
   * file descriptor, then a content resolver target.
   */
  public Request.Source createSource() {
    Request.Source.Builder builder;
    // A file wins even when a descriptor or content target is also set; the descriptor comes next.
    if (hasFile()) {
      File file = getFile();
      Preconditions.checkNotNull(file);
      builder = new Request.Source.Builder(file);
    } else if (hasParcelDescriptor()) {
      ParcelFileDescriptor parcelFileDescriptor = getParcelFileDescriptor();
      Preconditions.checkNotNull(parcelFileDescriptor);
      FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
      builder = new Request.Source.Builder(fileDescriptor);
    } else {
      // With neither a file nor a descriptor, all three content parts must be present, or
      // checkArgument throws IllegalArgumentException.
      Preconditions.checkArgument(hasContentSource());
      ContentResolver contentResolver = getContentResolver();
      Preconditions.checkNotNull(contentResolver);
      Uri uri = getUri();
      Preconditions.checkNotNull(uri);
      ContentValues values = getContentValues();
      Preconditions.checkNotNull(values);
      builder = new Request.Source.Builder(contentResolver, uri, values);
    }

    Request.Options options = new Request.Options();
    // Each call builds fresh options, and only the config's value is carried into the request.
    options.value = getConfig().getValue();

    builder.setRequestOptions(options);

    return builder.build();
  }

  /**
   * Builder for ImageSource.
   */
  public abstract static class Builder {
    /**
     * Sets the file backing the source.
     */
    public abstract Builder setFile(File file);

    public abstract ImageSource build();
  }
}
