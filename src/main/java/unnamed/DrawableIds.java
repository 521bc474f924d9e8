/*
 * Holds integer drawable resource identifiers for notification backgrounds, icon backgrounds,
 * tiles and panel icons as public constants.
 */
package unnamed;

public final class DrawableIds {
    public static final int notification_action_background = 2131231078;
    /**
     * Declared without an initialiser and assigned in the static block. Because of that, this
     * field is not a compile-time constant, so it cannot serve as a switch case label, unlike the
     * inline ones.
     */
    public static final int notification_bg;
    public static final int notification_bg_low;
    public static final int notification_bg_low_normal = 2131231081;
    public static final int notification_bg_low_pressed = 2131231082;
    public static final int notification_bg_normal = 2131231083;
    public static final int notification_bg_normal_pressed = 2131231084;
    public static final int notification_icon_background;
    public static final int notification_template_icon_bg;
    public static final int notification_template_icon_low_bg;
    public static final int notification_tile_bg = 2131231088;
    public static final int notify_panel_notification_icon_bg = 2131231089;

    static {
        // Each blank final here must be assigned exactly once before class initialisation ends, or
        // the class will not compile.
        notification_bg = 2131231079;
        notification_bg_low = 2131231080;
        notification_icon_background = 2131231085;
        notification_template_icon_bg = 2131231086;
        notification_template_icon_low_bg = 2131231087;
    }
}
