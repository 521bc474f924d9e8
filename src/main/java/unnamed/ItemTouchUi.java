package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks on an item's View during drag and swipe interactions.
 */
public interface ItemTouchUi {

    /**
     * Called when the item becomes selected.
     *
     * @param view The view that is being dragged or swiped.
     */
    void onSelected(View view);

    /**
     * Draws the current user interaction on the View.
     *
     * @param c The canvas to draw on
     * @param recyclerView  The RecyclerView holding the view
     * @param view The view that is being dragged or swiped.
     * @param dX    The horizontal displacement
     * @param dY    The vertical displacement
     * @param actionState The type of interaction on the View.
     * @param isCurrentlyActive Whether the view is currently controlled by the user.
     */
    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                int actionState, boolean isCurrentlyActive);

    /**
     * Draws the current user interaction over the View.
     *
     * @param c The canvas to draw on
     * @param recyclerView  The RecyclerView holding the view
     * @param view The view that is being dragged or swiped.
     * @param dX    The horizontal displacement
     * @param dY    The vertical displacement
     * @param actionState The type of interaction on the View.
     * @param isCurrentlyActive Whether the view is currently controlled by the user.
     */
    void onDrawOver(Canvas c, RecyclerView recyclerView,
                    View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    /**
     * Called when user interaction with the View is finished.
     *
     * @param view The view to be cleared.
     */
    void clearView(View view);
}
