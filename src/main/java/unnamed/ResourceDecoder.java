package unnamed;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for determining whether a data type can be decoded into the Android
 * framework and for handling the actual decoding process.
 *
 * @param <T>  The type of data that will be handled.
 * @param <Z> The type of resource that will be handled.
 */
public interface ResourceDecoder<T, Z> 
{
  Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
  /**
   * Reports whether decode can take this source with these options. Reading the source may throw
   * IOException.
   */
  boolean handles(T source, Options options) throws IOException;
}
