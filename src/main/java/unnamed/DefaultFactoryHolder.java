/*
 * Exposes DefaultSourceFactory.INSTANCE as a constant set once at class load.
 */
package unnamed;

public final class DefaultFactoryHolder implements LoadTask.Callback<Object> {
    public static final SourceFactory defaultFactory;

    static {
        defaultFactory = DefaultSourceFactory.INSTANCE;
    }
}
