package unnamed;

/**
 * A key that goes back to its pool once a map is done with it.
 */
public interface Poolable {
  void offer();
}
