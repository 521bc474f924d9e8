/*
 * Adapts a RecyclerView's layout manager to LayoutManagerWrapper, so callers get one visible-item
 * position whatever the layout. A StaggeredGridLayoutManager reports one position per span. These
 * are reduced to the smallest for "first" queries and the largest for "last" queries. Any other
 * manager is cast to LinearLayoutManager, which GridLayoutManager extends.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewLayoutWrapper implements LayoutManagerWrapper {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Stores the current manager as a fallback, but getLayoutManager asks the RecyclerView first.
     * A manager swapped in later is therefore still seen.
     */
    public RecyclerViewLayoutWrapper(RecyclerView recyclerView) {
        this(recyclerView.getLayoutManager());
        this.recyclerView = recyclerView;
    }

    public RecyclerViewLayoutWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        int i = 1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int b;
        int c;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mgr = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager kk = mgr;
            // Passing null lets the manager allocate the per-span array. Span 0 seeds the minimum.
            // For example, spans reporting [4, 2, 5] return 2.
            b = mgr.findFirstCompletelyVisibleItemPositions((int[])null)[0];
            for (; i < getSpanCount(); i++) {
                c = kk.findFirstCompletelyVisibleItemPositions((int[])null)[i];
                if (c < b) {
                    b = c;
                }
            }
            return b;
        }
        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int findFirstVisibleItemPosition() {
        int i = 1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int b;
        int c;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mgr = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager kk = mgr;
            // The same minimum reduction applies, counting partly visible items as well.
            b = mgr.findFirstVisibleItemPositions((int[])null)[0];
            for (; i < getSpanCount(); i++) {
                c = kk.findFirstVisibleItemPositions((int[])null)[i];
                if (c < b) {
                    b = c;
                }
            }
            return b;
        }
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        int i = 1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int b;
        int c;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mgr = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager kk = mgr;
            // The maximum across spans is taken. For example, [7, 9, 8] returns 9.
            b = mgr.findLastCompletelyVisibleItemPositions((int[])null)[0];
            for (; i < getSpanCount(); i++) {
                c = kk.findLastCompletelyVisibleItemPositions((int[])null)[i];
                if (c > b) {
                    b = c;
                }
            }
            return b;
        }
        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
    }

    @Override
    public int findLastVisibleItemPosition() {
        int i = 1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int b;
        int c;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mgr = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager kk = mgr;
            // The maximum is taken, counting partly visible items.
            b = mgr.findLastVisibleItemPositions((int[])null)[0];
            for (; i < getSpanCount(); i++) {
                c = kk.findLastVisibleItemPositions((int[])null)[i];
                if (c > b) {
                    b = c;
                }
            }
            return b;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    @Override
    public int getSpanCount() {
        RecyclerView.LayoutManager y = getLayoutManager();
        if (y instanceof GridLayoutManager) {
            return ((GridLayoutManager) y).getSpanCount();
        }
        if (y instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager)y).getSpanCount();
        }
        // A plain linear layout is treated as a single span, so the span loops above only run for
        // multi-span managers.
        return 1;
    }

    public int getOrientation2() {
        RecyclerView.LayoutManager y = getLayoutManager();
        // This also covers GridLayoutManager, a LinearLayoutManager subclass. Any other manager
        // falls back to 1, the value of RecyclerView.VERTICAL.
        if (y instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) y).getOrientation();
        }
        if (y instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager)y).getOrientation();
        }
        return 1;
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView.getLayoutManager();
        }
        return this.layoutManager;
    }

}
