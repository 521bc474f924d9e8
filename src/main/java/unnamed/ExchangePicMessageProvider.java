/*
 * Renders exchange-photo chat messages as a left or right item and picks one of four displays on
 * each bind. The choice reads three inputs in turn: the message's own state, then the expansion's
 * state flag, then the send direction. Tapping the exchange button only posts an event on the
 * default bus, so the reply is handled elsewhere. Tapping a photo goes through preview, which
 * resolves the URL and opens a single-image viewer.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.eventmessage.IMExchangePicEvent;
import com.ralteno.ddc.im.message.ImExchangePicMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ibhkfvu.cxlv.R;
import org.greenrobot.eventbus.EventBus;

/**
 * Chat item for ImExchangePicMessage. State 0 asks for an exchange: the receiver sees the photo
 * blurred with an exchange button until the reply has set "state" "1" and receivedExchangeUrl in
 * the message expansion. State 1 is the reply photo itself.
 */
public class ExchangePicMessageProvider extends BaseMessageItemProvider<ImExchangePicMessage> {

    /**
     * The item draws its own left or right background in bind, so the content bubble and the
     * read-state marker are turned off for every instance.
     */
    public ExchangePicMessageProvider() {
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Only ImExchangePicMessage content is routed to this provider.
        return content instanceof ImExchangePicMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The view is inflated without attaching; the list attaches it through the returned
        // holder.
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_exchange_pic, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImExchangePicMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Sent messages align right with the right-side background, and received ones align left.
        // The existing params are changed in place and set again so the new gravity takes effect.
        View item = holder.getView(R.id.ll_redpaper_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        boolean isSend = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        layoutParams.gravity = isSend ? Gravity.RIGHT : Gravity.LEFT;
        item.setLayoutParams(layoutParams);
        item.setBackgroundResource(isSend ? R.drawable.im_chat_item_right : R.drawable.im_chat_item_left);

        Map<String, String> expansion = uiMessage.getMessage().getExpansion();
        // TextUtils.equals accepts null, so a missing map or a missing key counts as not
        // exchanged; only the exact value "1" counts as exchanged.
        boolean exchanged = expansion != null && TextUtils.equals(expansion.get("state"), "1");
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageView ivReceived = holder.getView(R.id.iv_received_img);
        // Holders are reused, so every view's state is set on each bind.
        ivReceived.setVisibility(View.GONE);
        holder.getView(R.id.tv_exchange).setVisibility(View.GONE);
        String nick = isSend ? "你" : content.getSendNick();
        // The branches run in priority order. A reply message shows its own photo whatever the
        // expansion holds; next, an answered request shows both photos; next, the sender's own
        // pending request; anything left is a received, unanswered request.
        if (content.getState() == 1) {
            holder.setText(R.id.tv_release_info, String.format("%s回赠了一张照片", nick));
            ImageLoader.getInstance().load(content.getSendExchangeUrl(), ivImg);
        } else if (exchanged) {
            holder.setText(R.id.tv_release_info, "照片已交换");
            ImageLoader.getInstance().load(content.getSendExchangeUrl(), ivImg);
            ivReceived.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(expansion.get("receivedExchangeUrl"), ivReceived);
        } else if (isSend) {
            holder.setText(R.id.tv_release_info, "等待对方交换照片");
            ImageLoader.getInstance().load(content.getSendExchangeUrl(), ivImg);
        } else {
            // Unanswered request: the photo stays blurred until a photo is sent back.
            holder.setText(R.id.tv_release_info, String.format("%s想和你交换照片，拍一张照片即可查看", nick));
            ImageLoader.getInstance().loadBlurredImage(content.getSendExchangeUrl(), ivImg, 20, 50);
            holder.getView(R.id.tv_exchange).setVisibility(View.VISIBLE);
            // ChatGiftFragment opens the camera (10021) and marks this message by its UId.
            holder.getView(R.id.tv_exchange).setOnClickListener(v -> EventBus.getDefault().post(new IMExchangePicEvent(position, uiMessage.getUId())));
        }

        // canView is fixed at bind time and captured by the listener, so the receiver of an
        // unanswered request gets no preview until the item is bound again.
        boolean canView = content.getState() == 1 || exchanged || isSend;
        ivImg.setOnClickListener(v -> {
            if (canView) {
                preview(holder.getContext(), content.getSendExchangeUrl());
            }
        });
        // This listener is set even while the view is hidden. A null expansion passes null, which
        // preview ignores.
        ivReceived.setOnClickListener(v -> preview(holder.getContext(), expansion == null ? null : expansion.get("receivedExchangeUrl")));
    }

    /**
     * A null or empty URL does nothing. Otherwise the resolved path is wrapped in a one-item list
     * and the viewer opens at index 0.
     */
    public final void preview(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<LocalMedia> photos = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(IconResolver.resolve(url));
        photos.add(media);
        CommonUtils.previewImages(context, 0, photos);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ImExchangePicMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImExchangePicMessage content) {
        // Every exchange message gets the same fixed summary, whatever its state.
        return new SpannableString("[交换照片]");
    }
}
