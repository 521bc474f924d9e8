/*
 * Holds one integer constant, xupdate_dialog_app, with a fixed value.
 */
package unnamed;

public final class DialogResourceIds {


  public static final int xupdate_dialog_app= 2131493450;

}
