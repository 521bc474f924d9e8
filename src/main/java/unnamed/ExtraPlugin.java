/*
 * Location plugin for the chat input panel. onClick stores the extension and starts the picker for
 * a result. onActivityResult then turns the returned coordinates into a location message for that
 * extension's conversation. The calls must come in that order, because a result is dropped while
 * extension is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralteno.ddc.ui.activity.rongyun.SendPositionActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;

/**
 * 位置插件：打开 SendPositionActivity 选择位置，把选中的位置作为位置消息发给当前会话。
 */
public class ExtraPlugin implements IPluginModule {
    /**
     * This is overwritten on every click, so a result goes to the conversation of the latest
     * click.
     */
    public RongExtension extension;

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_location);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Kept so the result can be sent to the conversation the plugin was opened from.
        this.extension = extension;
        // The request code is index + 1; onActivityResult does not check it.
        currentFragment.startActivityForResult(new Intent(currentFragment.requireContext(), SendPositionActivity.class), index + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SendPositionActivity answers RESULT_OK with lat, lng and poi; a cancelled pick sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) {
            return;
        }
        // A missing lat or lng extra defaults to 0.
        LocationMessage locationMessage = LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0), data.getStringExtra("poi"));
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), locationMessage);
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }
}
