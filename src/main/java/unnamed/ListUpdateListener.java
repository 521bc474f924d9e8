package unnamed;

/**
 * A listener that receives updates about changes to a list.
 */
public interface ListUpdateListener {
    /**
     * Called whenever {@code count} number of items are inserted at {@code position}.
     *
     * @param position The position of the new item.
     * @param count    The number of items that have been added.
     */
    public void onInserted(int position, int count);

    /**
     * Called whenever {@code count} number of items are removed at {@code position}.
     *
     * @param position The position of the item which has been removed.
     * @param count    The number of items which have been removed.
     */
    public void onRemoved(int position, int count);

    /**
     * Called when an item changes its position in the list.
     *
     * @param fromPosition The previous position of the item before the move.
     * @param toPosition   The new position of the item.
     */
    public void onMoved(int fromPosition, int toPosition);

    /**
     * Called when {@code count} number of items are updated at the given
     * {@code position}.
     *
     * @param position The position of the item which has been updated.
     * @param count    The number of items which has changed.
     */
    public void onChanged(int position, int count, Object payload);
}
