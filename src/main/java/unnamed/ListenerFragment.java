/*
 * Fragment base that keeps selection listeners in insertion order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners;

    public ListenerFragment() {
        LinkedHashSet<OnSelectionChangedListener<S>> hashSet = new LinkedHashSet<>();
        this.listeners = hashSet;
    }

    /**
     * Returns false and changes nothing when an equal listener is already in the set.
     */
    public boolean addListener(OnSelectionChangedListener<S> listener) {
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
