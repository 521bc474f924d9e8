package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a stored form back into a value of the given type.
 */
public interface TypeDeserializer {
    boolean supportsType(Class<?> typeClass);

    Object deserialize(Object object, Type type);
}
