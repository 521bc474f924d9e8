package unnamed;

public interface ViewHolderBinder<VH extends ItemViewHolder> extends ViewHolderItem<VH> {

}
