/*
 * Estimates scrollbar offset, extent and range for a RecyclerView layout from the first and last
 * visible children. All three return 0 when nothing is laid out, the adapter is empty or either
 * child is null. With smooth scrollbars off, they work in item counts. With them on, they convert
 * item counts to pixels using the average decorated size of the laid-out children.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollMetrics {


    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientation,
                                    View startChild, View endChild, RecyclerView.LayoutManager layoutManager,
                                    boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0
            || startChild == null || endChild == null) {
            return 0;
        }

        int minPosition = Math.min(layoutManager.getPosition(startChild),
            layoutManager.getPosition(endChild));
        int maxPosition = Math.max(layoutManager.getPosition(startChild),
            layoutManager.getPosition(endChild));
        // Counts the items before the visible window; in reverse layout they are counted from the
        // end, so 50 items with max visible position 39 give 10.
        int itemsBefore = reverseLayout
            ? Math.max(0, state.getItemCount() - maxPosition - 1)
            : Math.max(0, minPosition);

        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild)
            - orientation.getDecoratedStart(startChild));
        final int itemRange = Math.abs(layoutManager.getPosition(startChild)
            - layoutManager.getPosition(endChild)) + 1;
        // Example: children spanning 300px over positions 10 to 14 give 60px per item. With 10
        // items before and the start child 20px above the padded start, the offset is
        // 10*60+20=620.
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        return Math.round(itemsBefore * avgSizePerRow
            + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)));
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientation,
                                    View startChild, View endChild, RecyclerView.LayoutManager layoutManager,
                                    boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0
            || startChild == null || endChild == null) {
            return 0;
        }

        // Without smooth scrolling, the extent is the number of visible items, matching the
        // item-based offset and range.
        if (!smoothScrollbarEnabled) {
            return Math.abs(layoutManager.getPosition(startChild)
                - layoutManager.getPosition(endChild)) + 1;
        }

        final int extend = orientation.getDecoratedEnd(endChild)
            - orientation.getDecoratedStart(startChild);
        // Capped at the total space, since partly visible children can extend past the viewport.
        return Math.min(orientation.getTotalSpace(), extend);
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientation,
                                   View startChild, View endChild, RecyclerView.LayoutManager layoutManager,
                                   boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0
            || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        // smooth scrollbar enabled. try to estimate better.
        final int laidOutArea = orientation.getDecoratedEnd(endChild)
            - orientation.getDecoratedStart(startChild);
        final int laidOutRange = Math.abs(layoutManager.getPosition(startChild)
            - layoutManager.getPosition(endChild)) + 1;
        // Scales the average item size by the total item count, so 60px per item and 100 items
        // give 6000.
        return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
    }
}
