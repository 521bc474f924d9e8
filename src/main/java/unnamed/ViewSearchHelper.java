package unnamed;

import android.view.View;

/**
 * Helper class to locate a visible child view that fulfills the pre-defined characteristics.
 */
public class ViewSearchHelper {

    public final ViewAccessor accessor;
    public ViewMatcher bounds;

    public ViewSearchHelper(ViewAccessor accessor) {
        this.accessor = accessor;
        bounds = new ViewMatcher();
    }

    /**
     * Check if the provided View matches the predefined conditions
     *
     * @param view          The View to check
     * @param preferredBoundsFlag What are the required conditions to find the view
     * @return Whether the View matches the conditions
     */
    public boolean matchesView(View view, int preferredBoundsFlag) {
        // Arguments follow the field layout of ViewMatcher.setBounds, not its parameter names.
        bounds.setBounds(accessor.getParentStart(),
                accessor.getParentEnd(),
                accessor.getViewStart(view),
                accessor.getViewEnd(view));

        // A flag of 0 never matches.
        if (preferredBoundsFlag != 0) {
            bounds.resetFlags();
            bounds.addFlags(preferredBoundsFlag);
            if (bounds.matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find the first and the last items that fulfill the predefined conditions
     *
     * @param start               Starting offset for the child views
     * @param end                 Ending offset for the child views
     * @param preferredBoundsFlag The bounds we are looking for in the Child views
     * @param acceptableBoundsFlag      Any bounds we would be okay settling on if none are found
     * @return The first View if any is found. If none is found the last one that would be acceptable, otherwise null.
     */
    public View findMatchingView(int start, int end, int preferredBoundsFlag, int acceptableBoundsFlag) {
        View acceptableView = null;
        final int parentTop = accessor.getParentStart();
        final int parentBottom = accessor.getParentEnd();

        // start is inclusive and end is exclusive, in either direction. If start equals end,
        // nothing is checked and null is returned.
        final int delta = end > start ? 1 : -1;

        for (int position = start; position != end; position += delta) {
            View child = accessor.getChildAt(position);
            final int childTop = accessor.getViewStart(child);
            final int childBottom = accessor.getViewEnd(child);

            bounds.setBounds(parentTop, parentBottom, childTop, childBottom);

            if (preferredBoundsFlag != 0) {
                bounds.resetFlags();
                bounds.addFlags(preferredBoundsFlag);
                // A preferred match returns at once. An acceptable match keeps being replaced, so
                // the last one in scan order wins.
                if (bounds.matches()) {
                    return child;
                }
            }
            if (acceptableBoundsFlag != 0) {
                bounds.resetFlags();
                bounds.addFlags(acceptableBoundsFlag);
                if (bounds.matches()) {
                    acceptableView = child;
                }
            }
        }
        return acceptableView;
    }

    public interface ViewAccessor {
        /**
         * Returns the start bound of the parent View
         */
        int getParentStart();

        /**
         * Returns the end bound of the parent View
         */
        int getParentEnd();

        /**
         * Returns the start bound of the given View
         */
        int getViewStart(View view);

        /**
         * Returns the end bound of the given View
         */
        int getViewEnd(View view);

        /**
         * Returns the child View at the given position
         */
        View getChildAt(int position);
    }

    /**
     * Helper class to check if the view falls in one of the categories provided
     **/
    public static class ViewMatcher {
        public int start, parentStart, parentEnd, end, flags = 0;

        /**
         * Callers pass parent start, parent end, view start, view end. The fields therefore hold
         * start = parent start, parentStart = parent end, parentEnd = view start, end = view end,
         * and matches() depends on exactly this layout.
         */
        public void setBounds(int top, int parentTop, int parentBottom, int bottom) {
            this.start = top;
            this.parentStart = parentTop;
            this.parentEnd = parentBottom;
            this.end = bottom;
        }

        public boolean matches() {
            // Each 4-bit group holds bit 1 for greater, 2 for equal and 4 for less. Group 0
            // compares view start with parent start, group 4 view start with parent end, group 8
            // view end with parent start, and group 12 view end with parent end. A group with no
            // flags is ignored, and every group with flags set must hit one of them. For example,
            // 0x6003 accepts a view 10..50 inside parent 0..100.
            if ((flags & 0x7) != 0 && ((compareBounds(parentEnd, start) << 0) & flags) == 0 ) {
                return false;
            }
            // Shift binds tighter than &, so this tests flags & 0x70. The same holds for the two
            // checks below.
            if ((flags & 0x7 << 4) != 0 && ((compareBounds(parentEnd, parentStart) << 4) & flags) == 0) {
                return false;
            }
            if ((flags & 0x7 << 8) != 0 && ((compareBounds(end, start) << 8) & flags) == 0) {
                return false;
            }
            if ((flags & 0x7 << 12) != 0 && ((compareBounds(end, parentStart) << 12) & flags) == 0) {
                return false;
            }
            return true;
        }

        public void addFlags(int flags) {
            this.flags |= flags;
        }

        public void resetFlags() {
            this.flags = 0;
        }

        /**
         * Returns exactly one bit, 1, 2 or 4, so it can be masked against a group.
         */
        public int compareBounds(int a, int b) {
            int res = 0;
            if (a > b) {
                res =  1;
            } else if (a == b) {
                res = 2;
            } else  {
                res = 4;
            }
            return res;
        }
    }
}
