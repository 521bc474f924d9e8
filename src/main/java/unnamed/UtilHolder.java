/*
 * Offers a static consume method whose body ignores the given SelectedTrack.
 */
package unnamed;

public final class UtilHolder {
    public static void consume(SelectedTrack t) {
    }
}
