/*
 * A Tracer whose log discards every message, shared through the single INSTANCE.
 */
package unnamed;

public final class SilentLogger extends Tracer {

   public static final SilentLogger INSTANCE = new SilentLogger();

   @Override
   public void log(int priority, Thread currentThread, long timestamp, String tag, String message, Throwable thrown) {
      // no-op
   }
}
