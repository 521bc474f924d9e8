package unnamed;

/**
 * Base of the values compared by content; each subclass gives its own equals, hashCode and clone.
 */
public abstract class ValueObject {
}
