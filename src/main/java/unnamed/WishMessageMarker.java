package unnamed;

/**
 * Adds no members of its own; it only extends MarkerContract.
 */
public interface WishMessageMarker extends MarkerContract {
}
