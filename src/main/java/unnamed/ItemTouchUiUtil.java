/*
 * Draws a RecyclerView item that is being dragged or swiped: it moves the item with view
 * translations and, on API 21 and later, lifts it above its siblings. The first time the item is
 * active, onDraw saves its own elevation in a view tag and raises it. clearView restores the saved
 * elevation, clears the tag and zeroes the translation, so the next gesture starts from a fresh
 * baseline. The shared DEFAULT instance holds no state of its own; all per-item state lives in the
 * tag.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;

/**
 * Default {@link ItemTouchUi} implementation that lifts the active item above its siblings while it moves.
 */
public class ItemTouchUiUtil
    implements ItemTouchUi
{
    public ItemTouchUiUtil() {}

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                       float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        if (Build.VERSION.SDK_INT >= 21) {
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                // The tag is set only once per gesture, so later frames never save the raised
                // value as the original.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);

                    // Sets the item one above the highest sibling; e.g. siblings at 2 and 4 give
                    // 5, and with no other children the item rises to 1.
                    float newElevation = 1.0f + findMaxChildElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                           float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
    }

    /**
     * Returns the highest elevation among the children of {@code recyclerView}, ignoring {@code skipView}.
     */
    public static float findMaxChildElevation(RecyclerView recyclerView, View skipView)
    {
        float maxElevation = 0f;

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == skipView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > maxElevation) {
                maxElevation = elevation;
            }
        }
        return maxElevation;
    }

    @Override
    public void clearView(View view)
    {
        if (Build.VERSION.SDK_INT >= 21) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // The elevation was stored as a boxed Float, so any other tag value is ignored instead
            // of being cast.
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view)
    {
    }

    public static final ItemTouchUi DEFAULT = new ItemTouchUiUtil();
}
