/*
 * Integer constants named after xupdate messages and labels. Their values rise by one in
 * declaration order.
 */
package unnamed;

public final class XUpdateIds {
    public static final int xupdate_connecting_service = 2131821479;
    public static final int xupdate_download_complete = 2131821480;
    public static final int xupdate_error_check_apk_cache_dir_empty = 2131821481;
    public static final int xupdate_error_check_ignored_version = 2131821482;
    public static final int xupdate_error_check_json_empty = 2131821483;
    public static final int xupdate_error_check_net_request = 2131821484;
    public static final int xupdate_error_check_no_network = 2131821485;
    public static final int xupdate_error_check_no_new_version = 2131821486;
    public static final int xupdate_error_check_no_wifi = 2131821487;
    public static final int xupdate_error_check_parse = 2131821488;
    public static final int xupdate_error_check_updating = 2131821489;
    public static final int xupdate_error_download_failed = 2131821490;
    public static final int xupdate_error_download_permission_denied = 2131821491;
    public static final int xupdate_error_install_failed = 2131821492;
    public static final int xupdate_error_prompt_activity_destroy = 2131821493;
    public static final int xupdate_error_prompt_unknown = 2131821494;
    public static final int xupdate_lab_background_update = 2131821495;
    public static final int xupdate_lab_downloading = 2131821496;
    public static final int xupdate_lab_ignore = 2131821497;
    /**
     * These three have no initializers and get their values in the static block, so unlike the
     * others they are not compile-time constants. Other classes read them at run time instead of
     * inlining them, and they cannot be used as switch case labels.
     */
    public static final int xupdate_lab_install;
    public static final int xupdate_lab_new_version_size;
    public static final int xupdate_lab_ready_update;
    public static final int xupdate_lab_update = 2131821501;
    public static final int xupdate_start_download = 2131821502;
    public static final int xupdate_tip_download_url_error = 2131821503;
    public static final int xupdate_tip_permissions_reject = 2131821504;

    static {
        // These values fill the gap between xupdate_lab_ignore and xupdate_lab_update, so the
        // sequence has no break. Each blank final must be assigned exactly once here, or
        // compilation fails.
        xupdate_lab_install = 2131821498;
        xupdate_lab_new_version_size = 2131821499;
        xupdate_lab_ready_update = 2131821500;
    }
}
