package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The base of the app's view models; each keeps its results in its own LiveData.
 */
public class BaseViewModel extends ViewModel {
}
