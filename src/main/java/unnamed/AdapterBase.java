package unnamed;

/**
 * An adapter base with nothing to override; subclasses add what they need.
 */
public class AdapterBase {
}
