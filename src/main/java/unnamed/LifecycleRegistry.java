/*
 * Keeps a lifecycle state and moves each registered observer toward it one event at a time.
 * handleEvent and setCurrentState both go through reallyUpdate, which runs sync unless a sync or
 * an addObserver is already in progress. In that case newEventOccurred makes the running loop stop
 * and restart with the new state. sync steps observers down newest-first and up eldest-first, so
 * earlier-added observers are never in a lower state than later ones. addObserver raises a new
 * observer only to the lowest of the registry state, its predecessor's state and the innermost
 * state in parentStates. The owner is held weakly, and sync throws once it is gone.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import androidx.lifecycle.Lifecycle.Event;
import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycling;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleRegistry extends Lifecycle {

    /**
     * Custom list that keeps observers and can handle removals / additions during traversal.
     *
     * Invariant: at any moment of time for observer1 & observer2:
     * if addition_order(observer1) < addition_order(observer2), then
     * state(observer1) >= state(observer2),
     */
    public FastSafeIterableMap<LifecycleObserver, ObserverWithState> observerMap =
            new FastSafeIterableMap<>();
    /**
     * Current state
     */
    public State state;

    /**
     * Above zero while any addObserver call is running, nested calls included. reallyUpdate then
     * only records the change, and only the outermost addObserver runs sync.
     */
    public int addingObserverCounter = 0;

    /**
     * Set only around the sync started by reallyUpdate, so a state change made inside an observer
     * callback is deferred rather than re-entering sync.
     */
    public boolean isSyncing = false;
    /**
     * When set, forwardPass and backwardPass stop at once, and sync's loop starts over against the
     * latest state.
     */
    public boolean newEventOccurred = false;
    // States of the observers currently being dispatched to; a newly added observer is not
    // moved past the last one.
    public ArrayList<State> parentStates = new ArrayList<>();

    /**
     * The owner of this Lifecycle, held weakly so that a leaked Lifecycle does not leak its owner.
     */
    public final WeakReference<LifecycleOwner> lifecycleOwner;

    public LifecycleRegistry(LifecycleOwner provider) {
        lifecycleOwner = new WeakReference<>(provider);
        state = State.INITIALIZED;
    }

    @Deprecated
    public void setCurrentLegacyState(State currentLegacyState) {
        setCurrentState(currentLegacyState);
    }

    public void handleEvent(Event event) {
        reallyUpdate(getStateAfter(event));
    }

    public final void reallyUpdate(State legacyState) {
        // Setting the same state again returns without dispatching anything.
        if (this.state == legacyState) {
            return;
        }
        this.state = legacyState;
        // This is reached when an observer callback changes the state during sync or addObserver.
        // The new state is stored, and the outer loop picks it up.
        if (isSyncing || addingObserverCounter != 0) {
            newEventOccurred = true;
            // we will figure out what to do on upper level.
            return;
        }
        isSyncing = true;
        sync();
        isSyncing = false;
    }

    public void setCurrentState(State state) {
        reallyUpdate(state);
    }

    /**
     * The given observer will be brought to the current state of the LifecycleRegistry.
     * For example, if the LifecycleRegistry is in [@link Lifecycle.State#STARTED} state,
     * the given observer will
     * receive [@link Lifecycle.Event#ON_CREATE}, [@link Lifecycle.Event#ON_START} events.
     *
     * @param observer The observer to notify.
     */
    @Override
    public void addObserver(LifecycleObserver observer) {
        // A new observer starts at INITIALIZED, or at DESTROYED if the registry already is.
        // DESTROYED is the lowest state, so such an observer is already at its target and receives
        // no events.
        State initialState = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverWithState statefulObserver = new ObserverWithState(observer, initialState);
        ObserverWithState previous = observerMap.putIfAbsent(observer, statefulObserver);

        // Adding an observer that is already registered has no effect.
        if (previous != null) {
            return;
        }
        LifecycleOwner lifecycleOwner = this.lifecycleOwner.get();
        if (lifecycleOwner == null) {
            // it is null we should be destroyed. Fallback quickly
            return;
        }

        // True when this call is nested inside another add or a sync. The nested call then leaves
        // syncing to the outer one.
        boolean isDynamicLifecycleOwner = addingObserverCounter != 0 || isSyncing;
        State targetState = calculateCurrentState(observer);
        addingObserverCounter++;
        // Example: with the registry RESUMED and no sibling or parent limits, a new observer
        // receives ON_CREATE, ON_START and ON_RESUME in turn. The target is recomputed after each
        // event because callbacks may change the state, add observers or remove this one.
        while ((statefulObserver.state.compareTo(targetState) < 0
                && observerMap.contains(observer))) {
            // The observer's pre-event state is pushed, so observers added from inside this
            // callback are capped at it.
            pushParentState(statefulObserver.state);
            statefulObserver.dispatchEvent(lifecycleOwner, upEventFor(statefulObserver.state));
            popParentState();
            // state / sibling may have changed, recalculate
            targetState = calculateCurrentState(observer);
        }

        // Only the outermost call syncs, and it does so after the new observer has been raised.
        if (!isDynamicLifecycleOwner) {
            // we do sync only on the top level.
            sync();
        }
        addingObserverCounter--;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observerMap.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public final void popParentState() {
        // Must follow a matching push; on an empty list the remove call throws.
        parentStates.remove(parentStates.size() - 1);
    }

    public final void pushParentState(State state) {
        parentStates.add(state);
    }

    /**
     * ON_STOP leads to CREATED and ON_PAUSE leads to STARTED because they step down one level. Any
     * event not listed, such as ON_ANY, throws.
     */
    public static State getStateAfter(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return State.STARTED;
            case ON_RESUME:
                return State.RESUMED;
            case ON_DESTROY:
                return State.DESTROYED;
        }
        throw new IllegalArgumentException("Unexpected event value " + event);
    }

    /**
     * Returns the event that lowers a state by one level, for example RESUMED gives ON_PAUSE,
     * which leads to STARTED. INITIALIZED and DESTROYED have no lower event and throw.
     */
    public static Event downEventFor(State state) {
        switch (state) {
            case INITIALIZED:
                throw new IllegalArgumentException();
            case CREATED:
                return Event.ON_DESTROY;
            case STARTED:
                return Event.ON_STOP;
            case RESUMED:
                return Event.ON_PAUSE;
            case DESTROYED:
                throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    /**
     * DESTROYED maps to ON_CREATE, the same as INITIALIZED. RESUMED has no higher state and
     * throws.
     */
    public static Event upEventFor(State state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            case STARTED:
                return Event.ON_RESUME;
            case RESUMED:
                throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException("Unexpected state value " + state);
    }

    public final void forwardPass(LifecycleOwner lifecycleOwner) {
        // This iterator also visits observers added while the pass runs, so they are raised as
        // well.
        Iterator<Map.Entry<LifecycleObserver, ObserverWithState>> ascendingIterator =
                observerMap.iteratorWithAdditions();
        while (ascendingIterator.hasNext() && !newEventOccurred) {
            Map.Entry<LifecycleObserver, ObserverWithState> entry = ascendingIterator.next();
            ObserverWithState observer = entry.getValue();
            // Each observer is raised one event at a time until it reaches the registry state.
            // This stops early on a newer state change or if a callback removed the observer.
            while ((observer.state.compareTo(state) < 0 && !newEventOccurred
                    && observerMap.contains(entry.getKey()))) {
                pushParentState(observer.state);
                observer.dispatchEvent(lifecycleOwner, upEventFor(observer.state));
                popParentState();
            }
        }
    }

    public final void backwardPass(LifecycleOwner lifecycleOwner) {
        Iterator<Map.Entry<LifecycleObserver, ObserverWithState>> descendingIterator =
                observerMap.descendingIterator();
        while (descendingIterator.hasNext() && !newEventOccurred) {
            Map.Entry<LifecycleObserver, ObserverWithState> entry = descendingIterator.next();
            ObserverWithState observer = entry.getValue();
            while ((observer.state.compareTo(state) > 0 && !newEventOccurred
                    && observerMap.contains(entry.getKey()))) {
                Event event = downEventFor(observer.state);
                // The pushed state is the one after the event, so an observer added during an
                // ON_PAUSE callback is capped at STARTED.
                pushParentState(getStateAfter(event));
                observer.dispatchEvent(lifecycleOwner, event);
                popParentState();
            }
        }
    }

    /**
     * An empty map counts as synced. Otherwise only the eldest and newest are compared: the
     * ordering invariant puts every other observer between them, so equal ends mean all match.
     */
    public final boolean isSynced() {
        if (observerMap.size() == 0) {
            return true;
        }
        State eldestObserverState = observerMap.eldest().getValue().state;
        State newestObserverState = observerMap.newest().getValue().state;
        return eldestObserverState == newestObserverState && state == newestObserverState;
    }

    /**
     * The state to which the given {@code observer} should be brought to.
     */
    public final State calculateCurrentState(LifecycleObserver observer) {
        // ceil here returns the entry added just before the given observer, or null if it is the
        // eldest.
        Map.Entry<LifecycleObserver, ObserverWithState> previous = observerMap.ceil(observer);

        State siblingState = previous != null ? previous.getValue().state : null;
        State parentState = !parentStates.isEmpty()
                ? parentStates.get(parentStates.size() - 1)
                : null;
        // Example: registry RESUMED, predecessor STARTED and innermost parent CREATED give
        // CREATED. A null sibling or parent adds no limit.
        return minState(minState(state, siblingState), parentState);
    }

    public final void sync() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner.get();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("LifecycleOwner of this LifecycleRegistry is already"
                    + "garbage collected. It is too late to change lifecycle state.");
        }
        // The flag is cleared at the top of each round, so a state change in the middle of a pass
        // ends that pass and starts a fresh round toward the new state.
        while (!isSynced()) {
            newEventOccurred = false;
            // no need to check eldest for nullability, because isSynced does it for us.
            if (state.compareTo(observerMap.eldest().getValue().state) < 0) {
                backwardPass(lifecycleOwner);
            }
            Map.Entry<LifecycleObserver, ObserverWithState> newest = observerMap.newest();
            // Raising is skipped if the backward pass was cut short by a new state, and the loop
            // retries instead.
            if (!newEventOccurred && newest != null
                    && state.compareTo(newest.getValue().state) > 0) {
                forwardPass(lifecycleOwner);
            }
        }
        newEventOccurred = false;
    }

    public static State minState(State state1, State state2) {
        // Returns the lower of two states. A null second argument or a tie returns the first.
        return state2 != null && state2.compareTo(state1) < 0 ? state2 : state1;
    }

    public static class ObserverWithState {
        public State state;
        public LifecycleEventObserver observer;

        public ObserverWithState(LifecycleObserver observer, State initialState) {
            // Lifecycling wraps any supported observer type in a single LifecycleEventObserver, so
            // dispatch needs only onStateChanged.
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            this.state = initialState;
        }

        /**
         * During the callback the observer's state is the lower of old and new. So when stepping
         * down it already reads as lowered, for example RESUMED with ON_PAUSE reads STARTED. When
         * stepping up it still reads as the old state, and it is set to the new state after the
         * callback returns.
         */
        public void dispatchEvent(LifecycleOwner owner, Event event) {
            State newState = getStateAfter(event);
            state = minState(state, newState);
            observer.onStateChanged(owner, event);
            state = newState;
        }
    }
}
