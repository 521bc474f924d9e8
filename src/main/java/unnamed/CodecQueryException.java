/*
 * Checked exception that carries an optional detail message or cause.
 */
package unnamed;

public class CodecQueryException extends Exception {

  public CodecQueryException() {
  }

  public CodecQueryException(String detailMessage) {
    super(detailMessage);
  }

  public CodecQueryException(Throwable throwable) {
    super(throwable);
  }
}
