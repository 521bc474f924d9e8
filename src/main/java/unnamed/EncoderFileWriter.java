package unnamed;

import java.io.File;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * A basic {@link DiskCache.Writer} that writes data using an {@link Encoder}.
 *
 * @param <DataType> The type of data to be written to disk.
 */
public class EncoderFileWriter<DataType> implements DiskCache.Writer {
  public final Encoder<DataType> encoder;public final DataType data;public final Options options;

  public EncoderFileWriter(Encoder<DataType> encoder, DataType data, Options options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }

  @Override
  public boolean write(File file) {
    // Returns the encoder's result unchanged. The data and options are the objects passed to the
    // constructor.
    return encoder.encode(data, file, options);
  }
}
