/*
 * Keeps a set of LiveData objects for a database and creates TrackingLiveData instances that
 * receive both this registry and that database.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class LiveDataRegistry {
    public final TrackedDatabase provider;
    /**
     * Compares by identity, so two LiveData equal by equals() are still kept as separate entries.
     */
    public final Set<LiveData> liveDataSet = Collections.newSetFromMap(new IdentityHashMap());

    public LiveDataRegistry(TrackedDatabase provider) {
        this.provider = provider;
    }

    public void addLiveData(LiveData liveData) {
        this.liveDataSet.add(liveData);
    }

    public void removeLiveData(LiveData liveData) {
        this.liveDataSet.remove(liveData);
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new TrackingLiveData(this.provider, this, inTransaction, computeFunction, tableNames);
    }
}
