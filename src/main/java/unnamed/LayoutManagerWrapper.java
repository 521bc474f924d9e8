package unnamed;

/**
 * Visible-position queries over a RecyclerView's layout manager, whatever its kind
 * (RecyclerViewLayoutWrapper).
 */
public interface LayoutManagerWrapper {
    int findFirstCompletelyVisibleItemPosition();

    int findFirstVisibleItemPosition();

    int findLastCompletelyVisibleItemPosition();

    int findLastVisibleItemPosition();

    /**
     * 1 for a manager without spans.
     */
    int getSpanCount();
}
