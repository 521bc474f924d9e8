package unnamed;

/**
 * Marks the listeners that receive callbacks about a view.
 */
public interface ViewListener {
}
