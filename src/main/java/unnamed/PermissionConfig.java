package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A permission request's settings: the fragment that asked and gets the results.
 */
public class PermissionConfig {
    public final Fragment fragment;

    public PermissionConfig(Fragment fragment) {
        this.fragment = fragment;
    }
}
