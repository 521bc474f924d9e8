// Stand-in for the RongCloud IM SDK (not served): one entry of the extension's plugin board.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginModule {
    /** The entry's title on the board. */
    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension, int index);

    /** The result of an activity the plugin started with request code index + 1. */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
