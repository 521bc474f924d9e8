/*
 * Holds a native handle as a long that starts at 0; finalize only calls the superclass.
 */
package unnamed;

public class NativePeer {
    public long nativeInstance = 0L;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public final long getNativeInstance() {
        return this.nativeInstance;
    }

    public void createNativeInstace() {
    }
}
