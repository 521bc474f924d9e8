package unnamed;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public class ConstantResource<T> implements Resource<T> {

    /**
     * The value stored by the resource.
     */
    public final T value;

    /**
     * @param value The value stored by this resource; must not be null.
     */
    public ConstantResource(T value) {
        // Rejecting null here keeps getResourceClass from failing on value.getClass().
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public void recycle() {
        // do no thing
    }

    /**
     * Returns the runtime class of the stored value.
     */
    @Override
    public Class<T> getResourceClass() {
        // Unchecked cast; for a subclass instance this returns the subclass, not T itself.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    /**
     * Returns 1.
     */
    @Override
    public final int getSize() {
        return 1;
    }

}
