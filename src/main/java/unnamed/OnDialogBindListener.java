package unnamed;

/**
 * Called once the CustomDialog's layout is inflated, to fill its views.
 */
public interface OnDialogBindListener {
    void onBind(DialogViewHolder holder);
}
