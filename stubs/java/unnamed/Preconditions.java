// Stand-in for AndroidVideoCache's com.danikula.videocache.Preconditions (com.danikula:videocache is on no registry).
package unnamed;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
