package unnamed;

/**
 * Free space of a storage volume, in bytes.
 */
public class StorageStats {
    public final long availableSize;

    public StorageStats(long availableSize) {
        this.availableSize = availableSize;
    }

    public long getAvailableSize() {
        return availableSize;
    }
}
