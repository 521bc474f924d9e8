package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of a view model's LiveData answer; the subclass handles each value in onChanged.
 */
public abstract class BeanObserver<T> implements Observer<T> {
}
