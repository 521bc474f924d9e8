/*
 * Callback that receives item selection events and item update events.
 */
package unnamed;

public interface ItemActionCallback {
    void onItemSelected(SelectionEvent event);
    void onItemChanged(UpdateEvent event);
}
