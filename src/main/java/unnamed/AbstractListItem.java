package unnamed;

/**
 * Base of list items; each item says when it equals another.
 */
public abstract class AbstractListItem<VH extends ListItemViewHolder> implements ListItem<VH> {

    @Override
    public abstract boolean equals(Object obj);
}
