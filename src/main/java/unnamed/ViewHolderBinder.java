/*
 * Marker type that ties ListItem to a ListItemViewHolder subtype.
 */
package unnamed;

public interface ViewHolderBinder<VH extends ListItemViewHolder> extends ListItem<VH> {

}
