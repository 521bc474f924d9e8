/*
 * Groups int constants, one per notification or dialog layout name, so code can refer to these
 * layouts through a named field instead of a bare number.
 */
package unnamed;

public final class NotificationLayoutIds {
    public static final int custom_dialog = 2131492987;
    /**
     * The notification entries from here through notification_template_part_time hold consecutive
     * values, one apart; custom_dialog sits outside that run.
     */
    public static final int notification_action = 2131493214;
    public static final int notification_action_tombstone = 2131493215;
    public static final int notification_media_action = 2131493216;
    public static final int notification_media_cancel_action = 2131493217;
    public static final int notification_template_big_media = 2131493218;
    public static final int notification_template_big_media_custom = 2131493219;
    public static final int notification_template_big_media_narrow = 2131493220;
    public static final int notification_template_big_media_narrow_custom = 2131493221;
    public static final int notification_template_custom_big = 2131493222;
    public static final int notification_template_icon_group = 2131493223;
    public static final int notification_template_lines_media = 2131493224;
    public static final int notification_template_media = 2131493225;
    public static final int notification_template_media_custom = 2131493226;
    public static final int notification_template_part_chronometer = 2131493227;
    public static final int notification_template_part_time = 2131493228;
}
