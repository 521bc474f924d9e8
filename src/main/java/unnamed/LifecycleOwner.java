package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * A class that has a Lifecycle.
 */
public interface LifecycleOwner {
  /** Returns the Lifecycle of the provider. */
  Lifecycle getLifecycle();
}
