// Stand-in for the RongCloud IM SDK (not served): the input bar under a conversation: a text field with send (an empty
// text is not sent), the album, audio, video and gift buttons, and "+" opening the plugin board, one entry a plugin.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.PluginBoard;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class RongExtension extends LinearLayout {
    private final EditText editText;
    private final ImageView ivAlbum;
    private final ImageView ivAudio;
    private final ImageView ivVideo;
    private final ImageView ivGift;
    private final LinearLayout boardView;
    private final PluginBoard pluginBoard = new PluginBoard();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rc_extension_bar, this, true);
        editText = findViewById(R.id.rc_edit_text);
        ivAlbum = findViewById(R.id.rc_iv_album);
        ivAudio = findViewById(R.id.rc_iv_audio);
        ivVideo = findViewById(R.id.rc_iv_video);
        ivGift = findViewById(R.id.rc_iv_gift);
        boardView = findViewById(R.id.rc_plugin_board);
        findViewById(R.id.rc_send_toggle).setOnClickListener(v -> sendText());
        findViewById(R.id.rc_plugin_toggle).setOnClickListener(v -> toggleBoard());
    }

    private void sendText() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        editText.setText("");
    }

    /** Shows the board with one entry a plugin (its title), or hides it. */
    private void toggleBoard() {
        if (boardView.getVisibility() == VISIBLE) {
            boardView.setVisibility(GONE);
            return;
        }
        boardView.removeAllViews();
        // Each plugin appears by its title alone, whereas the kit's board shows each plugin's icon
        // with its title.
        List<IPluginModule> modules = pluginBoard.getPluginModules();
        for (int i = 0; i < modules.size(); i++) {
            int index = i;
            TextView entry = new TextView(getContext());
            entry.setId(R.id.rc_plugin_item);
            entry.setPadding(16, 0, 16, 0);
            entry.setText(modules.get(i).obtainTitle(getContext()));
            entry.setOnClickListener(v -> {
                boardView.setVisibility(GONE);
                modules.get(index).onClick(fragment, this, index);
            });
            boardView.addView(entry);
        }
        boardView.setVisibility(VISIBLE);
    }

    /** Sets the conversation and fills the plugin board from the app's extension config. */
    public void bindConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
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
