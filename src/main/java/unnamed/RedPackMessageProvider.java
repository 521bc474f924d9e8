/*
 * Provides Rong IM message-list items for RedPackMessage content. It claims that content type,
 * builds the conversation summary text, inflates the item layout and binds it according to the
 * play type. Play types 2, 3 and 4 map to the voice, video and photo strings in both the summary
 * and the item, and any other value falls back to generic red-packet text. Tapping a received item
 * posts a CrazyAdventureEvent on the default EventBus, while sent items ignore taps.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ralteno.ddc.eventmessage.CrazyAdventureEvent;
import com.ralteno.ddc.im.message.RedPackMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import net.ibhkfvu.cxlv.R;
import org.greenrobot.eventbus.EventBus;

public class RedPackMessageProvider extends BaseMessageItemProvider<RedPackMessage> {
   
    /**
     * Disables the base config's read-state marker and content bubble for these items.
     */
    public RedPackMessageProvider() {
        super();
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    /**
     * Colors only the nick with rj_color and appends rest uncolored. A null or empty nick is
     * skipped, so the result is rest alone. For example, nick "Ann" and rest "x" give "Annx" with
     * characters 0 to 3 colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text
     * appended right after the nick.
     */
    public final SpannableStringBuilder buildColoredNickText(Context context, String nick, String rest) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(nick)) {
            SpannableString nickSpan = new SpannableString(nick);
            nickSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rj_color)), 0, nick.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(nickSpan);
        }
        builder.append(rest);
        return builder;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // The list uses this provider for a message only when its content is a RedPackMessage.
        return content instanceof RedPackMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RedPackMessage content) {
        // For example, play type 3 yields the video string in square brackets, and any unlisted
        // type, such as 1 or 5, yields the literal fallback in brackets.
        String playTypeText;
        switch (content.getPlayType()) {
            case 2:
                playTypeText = context.getString(R.string.crazy_adventure_voice);
                break;
            case 3:
                playTypeText = context.getString(R.string.crazy_adventure_video);
                break;
            case 4:
                playTypeText = context.getString(R.string.crazy_adventure_photo);
                break;
            default:
                playTypeText = "红包消息";
                break;
        }
        SpannableString summary = new SpannableString(String.format("[%s]", playTypeText));
        return summary;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false so that the adapter attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpager_message, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RedPackMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        LinearLayout llRedpaper = (LinearLayout) holder.getView(R.id.ll_redpaper_bg);
        // The cast requires the parent of ll_redpaper_bg to be a LinearLayout, otherwise binding
        // throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRedpaper.getLayoutParams();
        // Sent messages align right and all others align left. Gravity is set on every bind
        // because holders are reused.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }
        llRedpaper.setLayoutParams(layoutParams);
        // The content text view is looked up by the io.rong.callkit.R id rather than the app's own
        // R.
        holder.setText(io.rong.callkit.R.id.tv_content, content.getContent());
        // The cases appear in a different order from the summary switch, but the mapping is the
        // same: 2 is voice, 3 is video and 4 is photo.
        switch (content.getPlayType()) {
            case 4:
                holder.setText(R.id.tv_adventure_type, holder.getContext().getString(R.string.crazy_adventure_photo));
                holder.setText(R.id.tv_release_info, buildColoredNickText(holder.getContext(), content.getNick(), "发布了照片红包，发送照片判断完成即可领取"));
                break;
            case 2:
                holder.setText(R.id.tv_adventure_type, holder.getContext().getString(R.string.crazy_adventure_voice));
                holder.setText(R.id.tv_release_info, buildColoredNickText(holder.getContext(), content.getNick(), "发布了语音红包，发送语音判断完成即可领取"));
                break;
            case 3:
                holder.setText(R.id.tv_adventure_type, holder.getContext().getString(R.string.crazy_adventure_video));
                holder.setText(R.id.tv_release_info, buildColoredNickText(holder.getContext(), content.getNick(), "发布了视频红包，发送视频判断完成即可领取"));
                break;
            default:
                holder.setText(R.id.tv_adventure_type, "红包");
                // Clearing the release info explicitly stops a reused holder from keeping text
                // from an earlier bind.
                holder.setText(R.id.tv_release_info, "");
                break;
        }

        // 点击收到的红包消息时发送奇遇事件
        holder.getView(R.id.ll_redpaper_bg).setOnClickListener(v -> {
            // Direction is checked when the tap happens. The listener is replaced on each bind, so
            // it always uses the currently bound message, and the event carries that message's
            // play type and rid.
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                EventBus.getDefault().post(new CrazyAdventureEvent(content.getPlayType(), content.getRid()));
            }
        });
    }

    @Override
    public boolean onItemClick(ViewHolder parentHolder, RedPackMessage content, UiMessage message, int i, List<UiMessage> holder, IViewProviderListener<UiMessage> listener) {
        // Reports the click as not consumed; taps on the packet are handled by the listener set
        // during binding.
        return false;
    }
}
