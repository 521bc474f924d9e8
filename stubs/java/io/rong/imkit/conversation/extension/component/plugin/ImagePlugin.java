// Stand-in for the RongCloud IM SDK (not served): the image plugin opens the system image picker.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public class ImagePlugin implements IPluginModule {

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        currentFragment.startActivityForResult(intent, index + 1);
    }
}
