package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.ParserException;

/**
 * Checks input data in two steps: first, then second.
 */
public abstract class AbstractFilter {

  /**
   * Thrown if the input is not as expected.
   */
  public static final class FilterException extends ParserException {

    /**
     * @param message Detail message.
     */
    public FilterException(String message) {
      super(message);
    }
  }

  public final TrackOutput parent;

  public AbstractFilter(TrackOutput parentExtractor) {
    parent = parentExtractor;
  }

  public final boolean accept(ParsableByteArray byteBuffer, long position) throws ParserException {
    // Because && short-circuits, matchesSecond runs only if matchesFirst returned true; either
    // check may throw ParserException.
    return matchesFirst(byteBuffer) && matchesSecond(byteBuffer, position);
  }

  public abstract boolean matchesFirst(ParsableByteArray byteBuffer) throws ParserException;

  public abstract boolean matchesSecond(ParsableByteArray byteBuffer, long position) throws ParserException;
}
