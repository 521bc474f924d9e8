/*
 * Shows GiftMessage items in the chat message list as centered rows with no portrait, bubble or
 * read state. Creating a view holder stores the parent's context in a shared field, and binding
 * later casts that field to Activity to load the gift icon, so a holder must be created before it
 * is bound. Binding fills in one sentence naming the sender, the receiver and the gift title, and
 * adds a fee row when it applies.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralteno.ddc.ui.activity.group.GiftMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * @Description: 礼物消息展示类
 */
public class GiftMessageItemProvider extends BaseMessageItemProvider<GiftMessage> {

    /**
     * Holds the context of the last parent seen by onCreateMessageContentViewHolder, and bind
     * reads it for every item.
     */
    public Context context;

    public GiftMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage messageContent) {
        // The conversation summary is a fixed text meaning "gift message", whatever the message
        // content is.
        return new SpannableString("礼物消息");
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_message_layout, parent, false);

        return new ViewHolder(context, view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GiftMessage messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        CommonUtils.log("message==" + message.getTargetId());
        // The text is the sender nick, then 送给, then the receiver nick, then 的, then the title,
        // e.g. A送给B的Rose.
        holder.setText(R.id.tv_gift_tag, messageContent.getSendNick() + "送给" + messageContent.getToNick() + "的" + messageContent.getTitle());
        ImageLoader.getInstance().load((Activity) context, (ImageView) holder.getView(R.id.iv_gift_icon), messageContent.getImgUrl());
        // The fee row appears only when giftMoney is non-empty and the logged-in user's sex value
        // is not 1. For giftMoney "5" it shows "+5元". In every other case the row is hidden, so a
        // reused holder does not keep an earlier fee.
        if (!TextUtils.isEmpty(messageContent.getGiftMoney()) && UserManager.getCurrentLoginInfo().getAppUser().getSex() != 1) {
            holder.getView(R.id.ll_fee).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_fee, String.format("+%s元", messageContent.getGiftMoney()));
        } else {
            holder.getView(R.id.ll_fee).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, GiftMessage messageContent, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the click unhandled by this provider.
        return false;
    }

}
