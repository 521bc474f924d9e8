package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {
    /**
     * 当前的位置
     */
    public int currentPosition;

    /**
     * 布局方向
     */
    public int layoutDirection;

    /**
     * 每个item的位置变化间隔
     */
    public int itemDirection;

    /**
     * 可用空间
     */
    public int available;

    public boolean canScroll = true;

    /**
     * 起始线
     */
    public int startLine = 0;

    /**
     * 结束线
     */
    public int endLine = 0;

    public boolean infinite;

    public boolean recycle;

    /**
     * 取出当前位置的View，并按itemDirection移动当前位置
     *
     * @param recycler 提供View的缓存池
     * @return View
     */
    public View nextView(RecyclerView.Recycler recycler) {
        final View view = recycler.getViewForPosition(currentPosition);
        // The position advances only after the fetch, so with itemDirection -1 a position of 5
        // returns view 5 and leaves 4.
        currentPosition += itemDirection;
        return view;
    }

    /**
     * 当前位置是否有效
     *
     * @return true：有效   false：无效
     */
    public boolean hasValidPosition(RecyclerView.State state) {
        // Valid means 0 inclusive up to the value from state.getItemCount() exclusive; stepping past the
        // first item gives -1, which fails here.
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }
}
