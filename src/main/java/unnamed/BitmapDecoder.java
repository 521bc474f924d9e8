package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Interface that handle a source and return a {@link Bitmap}.
 */
public interface BitmapDecoder {
  /**
   * Reads source into a Bitmap. Read failures surface as IOException.
   */
  Bitmap decode(ImageSource2 source) throws IOException;
}
