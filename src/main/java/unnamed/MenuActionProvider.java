package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Base for menu item action providers. By default there is no default action, no visibility
 * override and no submenu.
 */
public abstract  class MenuActionProvider {

    public interface VisibilityListener {

        void onActionProviderVisibilityChanged(boolean isVisible);
    }

    public interface SubUiVisibilityListener {

        void onSubUiVisibilityChanged(boolean isVisible);
    }

    /**
     * The context is not stored.
     */
    public MenuActionProvider(Context context) {
    }

    /**
     * Creates the action view for this menu item.
     */
    public abstract View createActionView();

    /**
     * Returns the action view for the given menu item. The default
     * implementation returns {@link #createActionView()}.
     *
     * @param menuItem the item to create the action view for
     * @return The action view.
     */
    public View getActionView(MenuItem menuItem) {
        return createActionView();
    }

    /**
     * Performs an optional default action. The default implementation does
     * nothing.
     *
     * @return Whether an action was taken.
     */

    public boolean onPerformDefaultAction() {
        return false;
    }

    /**
     * Specifies whether this item overrides item's visibility. Default
     * implementation returns false.
     *
     * @return {@code true} if the item is allowed to {@link #isVisible() set
     * its visibility}.
     */

    public boolean overridesItemVisibility() {
        return false;
    }

    /**
     * If visibility is overridden, the value returned from this method controls
     * the visibility of the item.
     *
     * @return {@code true} if the item is visible.
     */

    public boolean isVisible() {
        return true;
    }

    /**
     * Set a listener to be notified when the provider's subui visibility
     * changes.
     *
     * @param listener Listener to notify.
     */

    public void setSubUiVisibilityListener(SubUiVisibilityListener listener) {
        // Replaces any earlier sub-UI listener; null clears it.
        subUiVisibilityListener = listener;
    }

    /**
     * Reset the listeners for this ActionProvider.
     */
    public void reset() {
        // Clears both listeners so the instance no longer notifies anyone that was attached
        // before.
        visibilityListener = null;
        subUiVisibilityListener = null;
    }


    /**
     * Set the visibility listener for this ActionProvider.
     *
     * @param listener The visibility listener.
     */
    public void setVisibilityListener(VisibilityListener listener) {
        if (visibilityListener != null && listener != null) {
            String s = "setVisibilityListener: Setting a new ActionProvider" +
                    ".VisibilityListener when one is"
                    + " already set. Are you reusing this " + getClass().getSimpleName() +
                    " instance while it is "
                    + "still in use somewhere else?";
        }
        // The new listener replaces any existing one, including when either of them is null.
        visibilityListener = listener;
    }

    /**
     * Notifies the sub-UI visibility listener, if one is set, that the
     * visibility of an action view's sub-UI has changed.
     *
     * @param isVisible true if the sub-UI is visible false otherwise.
     */
    public void dispatchVisibilityChanged(boolean isVisible) {
        // Only the sub-UI listener is notified here; visibilityListener is not called.
        if (subUiVisibilityListener != null) {
            subUiVisibilityListener.onSubUiVisibilityChanged(isVisible);
        }
    }

    /**
     * Returns {@code true} if this item has a submenu.
     * <p>
     * The default implementation returns {@code false}.
     *
     * @return {@code true} if this item has a submenu.
     */
    public boolean hasSubMenu() {
        return false;
    }

    /**
     * Prepares the submenu of this item before it's displayed.
     * <p>
     * The default implementation does nothing.
     *
     * @param subMenu The submenu being prepared to be displayed.
     */
    public void onPrepareSubMenu(SubMenu subMenu) {

    }

    /**
     * Null means no listener is set.
     */
    public MenuActionProvider.VisibilityListener visibilityListener;
    public MenuActionProvider.SubUiVisibilityListener subUiVisibilityListener;
    
}
