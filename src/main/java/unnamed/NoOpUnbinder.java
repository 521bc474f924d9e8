package unnamed;

import butterknife.Unbinder;

/**
 * {@link Unbinder} that does nothing.
 */
public final class NoOpUnbinder implements Unbinder {

    /**
     * Shared single instance. The constructor is private, so no other instance exists.
     */
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    private NoOpUnbinder() {
        // To override default "public" constructor, we make constructor private
    }

    @Override
    public void unbind() {
    }
}
