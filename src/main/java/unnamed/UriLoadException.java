/*
 * ParserException that carries a Uri next to its message, exposed as a public final field.
 */
package unnamed;

import android.net.Uri;
import com.google.android.exoplayer2.ParserException;

public class UriLoadException extends ParserException {

  public final Uri uri;

  public UriLoadException(String message, Uri uri) {
    super(message);
    this.uri = uri;
  }
}
