/*
 * Small reflection helpers. One decides whether a class is a primitive, a boxed primitive, String
 * or Void. The other reduces a generic Type to its raw Class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    /**
     * isPrimitive is also true for void.class. String and Void are accepted alongside the eight
     * wrappers.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> type) {
        if (type.isPrimitive()) return  true;
        if (type.equals(String.class)) return true;
        if (type.equals(Integer.class)) return true;
        if (type.equals(Long.class)) return true;
        if (type.equals(Double.class)) return true;
        if (type.equals(Float.class)) return true;
        if (type.equals(Boolean.class)) return true;
        if (type.equals(Short.class)) return true;
        if (type.equals(Character.class)) return true;
        if (type.equals(Byte.class)) return true;
        if (type.equals(Void.class)) return true;
        return false;
    }

    /**
     * Unwraps parameterized types until a Class is reached, so List<String> yields List.class.
     * Wildcards, type variables and generic array types throw IllegalArgumentException.
     */
    public static Class<?> getRawType2(Type type) {
        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            } else if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }

}
