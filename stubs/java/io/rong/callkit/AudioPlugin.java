// Stand-in for the RongCloud CallKit (not served): starts an audio call with the conversation's peer through the app's voip intent.
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * Opens this app's outgoing audio-call screen for the extension's target; a missing conversation
 * type sends a null extra.
 */
public class AudioPlugin implements IPluginModule {

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_voip_audio);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Context context = currentFragment.requireContext();
        Intent intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
        intent.setPackage(context.getPackageName());
        intent.putExtra("conversationType", extension.getConversationType() == null ? null : extension.getConversationType().getName());
        intent.putExtra("targetId", extension.getTargetId());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        currentFragment.startActivity(intent);
    }
}
