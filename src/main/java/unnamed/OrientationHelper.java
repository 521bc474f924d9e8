/*
 * Lets layout code measure and move RecyclerView children along one axis without knowing whether
 * that axis is horizontal or vertical. HorizontalHelper maps start, end and size to left, right
 * and width, and VerticalHelper maps them to top, bottom and height. The "InOther" methods answer
 * for the cross axis. Every query delegates to the wrapped LayoutManager. onLayoutComplete records
 * the total space so that getTotalSpaceChange can report how much it changed by a later layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {

    public final RecyclerView.LayoutManager layoutManager;

    /**
     * Integer.MIN_VALUE marks that no layout has completed yet.
     */
    public int mLastTotalSpace = Integer.MIN_VALUE;

    /**
     * Scratch rectangle shared by the transformed-bounds methods; each call overwrites it, so its
     * values hold only until the next such call.
     */
    public final Rect tmpRect = new Rect();

    /**
     * Main axis is x, cross axis is y.
     */
    static class HorizontalHelper extends OrientationHelper {
        HorizontalHelper(RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public int getDecoratedMeasurement(View view) {
            // Decorated width plus both side margins, so a 200-pixel width with margins 8 and 12
            // gives 220.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
        }

        @Override
        public int getDecoratedMeasurementInOther(View view) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
        }

        @Override
        public int getDecoratedStart(View view) {
            // Subtracting the left margin puts the start at the outer edge of the margin, matching
            // the margins counted in getDecoratedMeasurement.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
        }

        @Override
        public int getDecoratedEnd(View view) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
        }

        @Override
        public int getTransformedEndWithDecoration(View view) {
            // Passing true includes item decorations in the bounds computed after the view's
            // transforms.
            this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
            return this.tmpRect.right;
        }

        @Override
        public int getTransformedStartWithDecoration(View view) {
            this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
            return this.tmpRect.left;
        }

        @Override
        public int getEndPadding() {
            return this.layoutManager.getPaddingRight();
        }

        @Override
        public int getMode() {
            return this.layoutManager.getWidthMode();
        }

        @Override
        public int getModeInOther() {
            return this.layoutManager.getHeightMode();
        }

        @Override
        public int getEndAfterPadding() {
            // Right edge of the usable space: width minus right padding.
            return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
        }

        @Override
        public int getStartAfterPadding() {
            return this.layoutManager.getPaddingLeft();
        }

        @Override
        public int getEnd() {
            return this.layoutManager.getWidth();
        }

        @Override
        public int getTotalSpace() {
            // Width with padding removed on both sides, so 1080 - 16 - 24 = 1040.
            return (this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft()) - this.layoutManager.getPaddingRight();
        }

        @Override
        public void offsetChildren(int amount) {
            this.layoutManager.offsetChildrenHorizontal(amount);
        }
    }

    /**
     * Same mapping as HorizontalHelper, with y in place of x.
     */
    static class VerticalHelper extends OrientationHelper {
        VerticalHelper(RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public int getDecoratedMeasurement(View view) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
        }

        @Override
        public int getDecoratedMeasurementInOther(View view) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
        }

        @Override
        public int getDecoratedStart(View view) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
        }

        @Override
        public int getDecoratedEnd(View view) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            return this.layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
        }

        @Override
        public int getTransformedEndWithDecoration(View view) {
            this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
            return this.tmpRect.bottom;
        }

        @Override
        public int getTransformedStartWithDecoration(View view) {
            this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
            return this.tmpRect.top;
        }

        @Override
        public int getEndPadding() {
            return this.layoutManager.getPaddingBottom();
        }

        @Override
        public int getMode() {
            return this.layoutManager.getHeightMode();
        }

        @Override
        public int getModeInOther() {
            return this.layoutManager.getWidthMode();
        }

        @Override
        public int getEndAfterPadding() {
            return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }

        @Override
        public int getStartAfterPadding() {
            return this.layoutManager.getPaddingTop();
        }

        @Override
        public int getEnd() {
            return this.layoutManager.getHeight();
        }

        @Override
        public int getTotalSpace() {
            // Height with padding removed on both sides, so 1920 - 0 - 48 = 1872.
            return (this.layoutManager.getHeight() - this.layoutManager.getPaddingTop()) - this.layoutManager.getPaddingBottom();
        }

        @Override
        public void offsetChildren(int amount) {
            this.layoutManager.offsetChildrenVertical(amount);
        }
    }

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new HorizontalHelper(layoutManager);
    }

    /**
     * 0 selects horizontal and 1 vertical, the values of RecyclerView's HORIZONTAL and VERTICAL
     * constants; any other value throws.
     */
    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientation == 0) {
            return createHorizontalHelper(layoutManager);
        }
        if (orientation == 1) {
            return createVerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new VerticalHelper(layoutManager);
    }

    /**
     * Child size along the main axis, including decorations and margins.
     */
    public abstract int getDecoratedMeasurement(View view);

    /**
     * Child size along the cross axis, including decorations and margins.
     */
    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getEndAfterPadding();

    public abstract int getStartAfterPadding();

    public abstract int getEnd();

    /**
     * Usable space along the main axis, with padding excluded.
     */
    public abstract int getTotalSpace();

    /**
     * Moves every child by amount pixels along the main axis.
     */
    public abstract void offsetChildren(int amount);

    // Returns 0 until onLayoutComplete has recorded a total space.
    public int getTotalSpaceChange() {
        // A recorded 1040 with a current 1000 gives -40.
        return Integer.MIN_VALUE == this.mLastTotalSpace ? 0 : getTotalSpace() - this.mLastTotalSpace;
    }

    /**
     * Stores the current total space as the baseline for the next getTotalSpaceChange.
     */
    public void onLayoutComplete() {
        this.mLastTotalSpace = getTotalSpace();
    }
}
