package unnamed;

/**
 * Something whose text can be set; null may be stored.
 */
public interface Settable {
    void setText(String text);
}
