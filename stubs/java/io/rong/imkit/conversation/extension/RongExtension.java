// Stand-in for the RongCloud IM SDK (not served): the input bar under a conversation, with album, audio, video and gift buttons and the plugin board.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.PluginBoard;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private final ImageView ivAlbum;
    private final ImageView ivAudio;
    private final ImageView ivVideo;
    private final ImageView ivGift;
    private final PluginBoard pluginBoard = new PluginBoard();
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        ivAlbum = addButton(context);
        ivAudio = addButton(context);
        ivVideo = addButton(context);
        ivGift = addButton(context);
    }

    private ImageView addButton(Context context) {
        ImageView button = new ImageView(context);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Sets the conversation and fills the plugin board from the app's extension config. */
    public void bindConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        for (IPluginModule module : RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId)) {
            pluginBoard.addPlugin(module);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public PluginBoard getPluginBoard() {
        return pluginBoard;
    }

    public ImageView getIvAlbum() {
        return ivAlbum;
    }

    public ImageView getIvAudio() {
        return ivAudio;
    }

    public ImageView getIvVideo() {
        return ivVideo;
    }

    public ImageView getIvGift() {
        return ivGift;
    }
}
