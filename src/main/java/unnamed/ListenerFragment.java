package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {
    /**
     * Keeps insertion order and holds each listener once. addListener returns false for a listener
     * already present.
     */
    public final LinkedHashSet<StateListener<S>> listeners;

    public ListenerFragment() {
        LinkedHashSet<StateListener<S>> hashSet = new LinkedHashSet<>();
        this.listeners = hashSet;
    }

    public boolean addListener(StateListener<S> listener) {
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
