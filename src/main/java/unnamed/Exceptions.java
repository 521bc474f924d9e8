/*
 * Rethrows any Throwable, checked or not, without declaring it, by casting to an inferred type
 * parameter.
 */
package unnamed;

public class Exceptions {
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> void sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

    public static void throwUnchecked(final Exception e) {
        sneakyThrow(e);
        // Never reached, because sneakyThrow always throws.
        throw null;
    }
}
