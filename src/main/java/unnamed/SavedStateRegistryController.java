/*
 * Owns a SavedStateRegistry for a SavedStateRegistryOwner and connects it to the owner's
 * lifecycle. performAttach must run while that lifecycle is still INITIALIZED: it adds a Recreator
 * observer, attaches the registry to the lifecycle, then restores the saved state. performRestore
 * only restores, with no lifecycle check.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    public void performAttach(Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Any later state, such as CREATED, throws IllegalStateException before the observer is
        // added or anything is restored.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else {
            // The Recreator observer is added before the registry receives the lifecycle and saved state.
            lifecycle.addObserver(new Recreator(this.owner));
            this.savedStateRegistry.performAttach$savedstate_release(lifecycle);
            // Restore runs only after the registry has been attached to the lifecycle.
            this.savedStateRegistry.performRestore$savedstate_release(savedState);
        }
    }

    public void performRestore(Bundle savedState) {
        this.savedStateRegistry.performRestore$savedstate_release(savedState);
    }
}
