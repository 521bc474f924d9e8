/*
 * Shows a confirm dialog with the wish's content and, if present, its gift name. Confirming wraps
 * the same wish in a private message to its receiver and sends it through IMCenter. build only
 * returns this, so calls can be chained.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ralteno.ddc.im.message.ImWishMessage;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Offers to send the given wish again to its receiver (the chat partner).
 */
public class NumberChossePop {
    public final Activity activity;
    public final ImWishMessage wish;

    public NumberChossePop(Activity activity, ImWishMessage wish) {
        this.activity = activity;
        this.wish = wish;
    }

    public NumberChossePop build() {
        return this;
    }

    public void show() {
        // A null or empty gift name adds nothing, so only the content is shown.
        String gift = TextUtils.isEmpty(wish.getGiftName()) ? "" : "\n心愿礼物：" + wish.getGiftName();
        CommonUtils.showConfirmDialog(activity, "心愿单", wish.getContent() + gift, "取消", "发送", null, v -> {
            Message message = Message.obtain(wish.getReceivedID(), Conversation.ConversationType.PRIVATE, wish);
            message.setCanIncludeExpansion(true);
            // No callbacks are passed, so the send result is not reported here.
            IMCenter.getInstance().sendMessage(message, null, null, null);
        });
    }
}
