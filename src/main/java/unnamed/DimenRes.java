/*
 * Holds int resource identifiers for dimension values, grouped as compat button and notification
 * sizes, fast-scroll sizes and item-touch-helper drag and swipe limits.
 */
package unnamed;

public final class DimenRes {
    /**
     * Fields with an inline initializer are compile-time constants, so classes that read them copy
     * the value when they are compiled. Changing one of these numbers means rebuilding every class
     * that uses it.
     */
    public static final int compat_button_inset_horizontal_material = 2131165288;
    public static final int compat_button_inset_vertical_material = 2131165289;
    public static final int compat_button_padding_horizontal_material = 2131165290;
    public static final int compat_button_padding_vertical_material = 2131165291;
    public static final int compat_control_corner_material = 2131165292;
    public static final int compat_notification_large_icon_max_height = 2131165293;
    public static final int compat_notification_large_icon_max_width = 2131165294;
    /**
     * The six fastscroll and item_touch_helper fields have no inline initializer, so they are not
     * compile-time constants. Other classes read their values when this class initializes instead
     * of copying them at compile time.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame;
    public static final int item_touch_helper_swipe_escape_max_velocity;
    public static final int item_touch_helper_swipe_escape_velocity;
    public static final int notification_action_icon_size = 2131166020;
    public static final int notification_action_text_size = 2131166021;
    public static final int notification_big_circle_margin = 2131166022;
    public static final int notification_content_margin_start = 2131166023;
    public static final int notification_large_icon_height = 2131166024;
    public static final int notification_large_icon_width = 2131166025;
    public static final int notification_main_column_padding_top = 2131166026;
    public static final int notification_media_narrow_margin = 2131166027;
    public static final int notification_right_icon_size = 2131166028;
    public static final int notification_right_side_padding_top = 2131166029;
    public static final int notification_small_icon_background_padding = 2131166030;
    public static final int notification_small_icon_size_as_large = 2131166031;
    public static final int notification_subtext_size = 2131166032;
    public static final int notification_top_pad = 2131166033;
    public static final int notification_top_pad_large_text = 2131166034;

    static {
        // Java requires each blank static final field to be assigned exactly once in this block.
        // Dropping or repeating an assignment is a compile error.
        fastscroll_default_thickness = 2131165771;
        fastscroll_margin = 2131165772;
        fastscroll_minimum_range = 2131165773;
        item_touch_helper_max_drag_scroll_per_frame = 2131165801;
        item_touch_helper_swipe_escape_max_velocity = 2131165802;
        item_touch_helper_swipe_escape_velocity = 2131165803;
    }
}
