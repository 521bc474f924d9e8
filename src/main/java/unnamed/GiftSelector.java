package unnamed;

/**
 * Who holds the gift selection of a gift list: the id of the gift selected now, or null.
 */
public interface GiftSelector {
    String getSelectedGiftId();
}
