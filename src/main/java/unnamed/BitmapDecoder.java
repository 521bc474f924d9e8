package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Interface that handle a source and return a {@link Bitmap}.
 */
public interface BitmapDecoder {
  /**
   * Reads source into a Bitmap. Read failures surface as IOException.
   */
  Bitmap decode(ImageDecoder.Source source) throws IOException;
}
