package unnamed;

import java.util.HashSet;

public abstract class BaseRecord extends AbstractRecord {
    public int defaultSize = initialSize;

    /**
     * Adds nothing, so the caller's set is left unchanged.
     */
    @Override
    public void collectKeys(HashSet<String> set) {

    }
}
