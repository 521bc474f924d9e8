package unnamed;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryController {
    public final StateRegistryOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public static SavedStateRegistryController create(StateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistryController(StateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    public void performAttach(Bundle savedState) {
        LifecycleHandle lifecycle = this.owner.getLifecycle();
        // Only legal while the owner is still INITIALIZED; any later state throws.
        if (lifecycle.getState() != LifecycleHandle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else {
            // The Recreator observer is added before o0o0o receives the lifecycle and saved state.
            lifecycle.addObserver(new Recreator(this.owner));
            this.savedStateRegistry.o0o0o(lifecycle, savedState);
        }
    }

    public void performRestore(Bundle savedState) {
        this.savedStateRegistry.oooo0(savedState);
    }
}
