package unnamed;

/**
 * Identifies the window a view is attached to (WindowIdKey); two keys are equal for one window.
 */
public interface ViewKey {
}
