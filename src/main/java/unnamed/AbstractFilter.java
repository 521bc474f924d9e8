package unnamed;

/**
 * Checks input data in two steps: first, then second.
 */
public abstract class AbstractFilter {

  /**
   * Thrown if the input is not as expected.
   */
  public static final class FilterException extends li0 {

    /**
     * @param message Detail message.
     */
    public FilterException(String message) {
      super(message);
    }
  }

  public final gm0 parent;

  public AbstractFilter(gm0 parentExtractor) {
    parent = parentExtractor;
  }

  public final boolean accept(ox0 byteBuffer, long position) throws li0 {
    // Because && short-circuits, matchesSecond runs only if matchesFirst returned true; either
    // check may throw li0.
    return matchesFirst(byteBuffer) && matchesSecond(byteBuffer, position);
  }

  public abstract boolean matchesFirst(ox0 byteBuffer) throws li0;

  public abstract boolean matchesSecond(ox0 byteBuffer, long position) throws li0;
}
