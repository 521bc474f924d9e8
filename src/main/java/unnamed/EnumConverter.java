/*
 * Converts enum values to their constant names and back again, and supportsType accepts every enum
 * class.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumConverter implements TypeSerializer, TypeDeserializer {
    @Override
    public final Object serialize(Object c) {
        return ((Enum<?>) c).name();
    }

    @Override
    public final Object deserialize(Object obj, Type element) {
        // Enum.valueOf throws IllegalArgumentException when the text names no constant of the
        // target type.
        return Enum.valueOf((Class) element, obj.toString());
    }

    @Override
    public final boolean supportsType(Class<?> element) {
        return Enum.class.isAssignableFrom(element);
    }
}
