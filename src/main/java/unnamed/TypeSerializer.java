package unnamed;

/**
 * Turns values of the types it supports into a storable form.
 */
public interface TypeSerializer {
    boolean supportsType(Class<?> typeClass);

    Object serialize(Object object);
}
