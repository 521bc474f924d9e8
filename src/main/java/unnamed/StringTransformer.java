package unnamed;

/**
 * Interface for transformer of String
 */
public interface StringTransformer {
  /**
   * Returns the transformed form of text.
   */
  String transform(String text);
}
