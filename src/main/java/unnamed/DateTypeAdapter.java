/*
 * Converts Date objects to epoch-millisecond Long values and back.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Converts {@link Date} values to and from their millisecond timestamps.
 */
public final class DateTypeAdapter implements TypeSerializer, TypeDeserializer {

    @Override
    public final boolean supportsType(Class<?> typeClass) {
        // Subclasses of Date also match, since isAssignableFrom accepts them.
        return Date.class.isAssignableFrom(typeClass);
    }

    @Override
    public final Object serialize(Object object) {
        return ((Date) object).getTime();
    }

    @Override
    public final Object deserialize(Object object, Type type) {
        // Expects a Long; any other boxed number fails the cast.
        return new Date(((Long) object).longValue());
    }
}
