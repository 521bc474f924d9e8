/*
 * Callback contract that exposes a label and receives Payload events.
 */
package unnamed;

public interface WishCallback {
    String getLabel();
    void onEvent(Payload payload);
}
