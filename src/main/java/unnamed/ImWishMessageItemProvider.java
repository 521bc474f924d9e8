/*
 * Renders a custom chat message as a locked or unlocked card holding an image, video or voice
 * clip. Binding aligns the card by direction, then reads the message's expansion map: state "1"
 * shows the content by type plus an optional fee row, and anything else shows an unlock view
 * titled by type. Tapping unlock posts an EventBus event carrying a refresh request for this item.
 * Voice playback goes through the shared AudioPlayer, with isPlaying and the static
 * playingContentUrl recording what plays.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.eventmessage.ImAttainWishEvent;
import com.ralteno.ddc.eventmessage.ImRefreshItemEvent;
import com.ralteno.ddc.im.message.ImWishMessage;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ibhkfvu.cxlv.R;
import org.greenrobot.eventbus.EventBus;

public class ImWishMessageItemProvider extends BaseMessageItemProvider<ImWishMessage> {
    /**
     * Per-provider flag, unlike the static URL: playVoice sets it, and completion or a second tap
     * on the playing clip clears it.
     */
    public boolean isPlaying = false;
    // Content URL of the voice clip currently playing, shared across items.
    public static String playingContentUrl;

    public ImWishMessageItemProvider() {
        mConfig.showReadState = false;
        // The card draws its own left or right background, so the library's bubble and read state
        // are turned off.
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof ImWishMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder vh, ImWishMessage imWishMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ConstraintLayout redpaperBgLayout = holder.getView(R.id.ll_redpaper_bg);

        // The cast assumes the card sits in a LinearLayout; gravity RIGHT for sent and LEFT for
        // received pushes it to that side.
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) redpaperBgLayout.getLayoutParams();

        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            linear.gravity = Gravity.RIGHT;
            // When sending, the local user fills the first slot and the receiver's nickname the
            // second, and unlock is disabled; a received message swaps both.
            holder.setText(R.id.tv_release_info, String.format("%s向%s发送了她的心愿单，送出心愿礼物可解锁内容", "你", imWishMessage.getReceiveNick()));
            holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.drawable.im_chat_item_right);
            holder.getView(R.id.ll_unlock).setEnabled(false);
        } else {
            linear.gravity = Gravity.LEFT;
            holder.setText(R.id.tv_release_info, String.format("%s向%s发送了她的心愿单，送出心愿礼物可解锁内容", imWishMessage.getSendNick(), "你"));
            holder.getView(R.id.ll_redpaper_bg).setBackgroundResource(R.drawable.im_chat_item_left);
            holder.getView(R.id.ll_unlock).setEnabled(true);
        }
        holder.setText(io.rong.callkit.R.id.tv_content, imWishMessage.getContent());
        // Holders are recycled, so all content views are hidden first and the unlocked branch
        // re-shows only what matches the type.
        holder.getView(R.id.iv_img).setVisibility(View.GONE);
        holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.GONE);
        holder.getView(R.id.ll_voice).setVisibility(View.GONE);

        // Unlocked only when the expansion map exists, has a state key and that value is exactly
        // "1"; a missing map or a value like "0" takes the locked branch.
        if (uiMessage.getMessage().getExpansion() != null && uiMessage.getMessage().getExpansion().containsKey("state") && TextUtils.equals(uiMessage.getMessage().getExpansion().get("state"), "1")) {
            holder.getView(R.id.ll_unlock).setVisibility(View.GONE);
            if (imWishMessage.getType() == 1) {
                holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(imWishMessage.getContentUrl(), holder.getView(R.id.iv_img));
            } else if (imWishMessage.getType() == 2) {
                holder.getView(R.id.ll_voice).setVisibility(View.VISIBLE);
                // Skipped while any clip plays or when this URL is the last one played, so a
                // rebind leaves the label alone; a time of 0 or less gives an empty label.
                if (!TextUtils.equals(playingContentUrl, imWishMessage.getContentUrl()) && !isPlaying) {
                    holder.setText(R.id.tv_voice_time, imWishMessage.getTime() > 0 ? "" + imWishMessage.getTime() : "");
                }
            } else {
                holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(imWishMessage.getContentUrl(), holder.getView(R.id.iv_img));
            }
            // The map is known non-null here. The fee row needs a non-empty giftMoney and a
            // current user whose sex value is 2; giftMoney "5" renders as "+5" followed by the
            // format's suffix.
            if (uiMessage.getMessage().getExpansion().containsKey("giftMoney") && !TextUtils.isEmpty(uiMessage.getMessage().getExpansion().get("giftMoney")) && UserManager.getCurrentLoginInfo().getAppUser().getSex() == 2) {
                holder.getView(R.id.ll_fee).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_fee,String.format("+%s元", uiMessage.getMessage().getExpansion().get("giftMoney")));
            } else {
                holder.getView(R.id.ll_fee).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.ll_fee).setVisibility(View.GONE);
            holder.getView(R.id.ll_unlock).setVisibility(View.VISIBLE);
            if (imWishMessage.getType() == 1) {
                holder.setText(io.rong.imkit.R.id.tv_title, "视频");
            } else if (imWishMessage.getType() == 2) {
                holder.setText(io.rong.imkit.R.id.tv_title, "语音");
            } else {
                holder.setText(io.rong.imkit.R.id.tv_title, "图片");
            }

        }

        // Set on every bind. The request holds position i, the message UID and a map with state
        // "1", the same key and value the unlocked check reads.
        holder.getView(R.id.ll_unlock).setOnClickListener(v -> {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("state", "1");
            EventBus.getDefault().post(new ImAttainWishEvent(imWishMessage, new ImRefreshItemEvent(i, uiMessage.getMessage().getUId(), stringStringHashMap)));
        });

        // Type 1 opens the video player with the resolved URL; any other type opens the image
        // previewer on a one-item list at index 0.
        holder.getView(R.id.iv_img).setOnClickListener(v -> {
            if (imWishMessage.getType() == 1) {
                PlayVideoActivity.start(holder.getContext(), IconResolver.resolve(imWishMessage.getContentUrl()));
            } else {
                List<LocalMedia> photos = new ArrayList();
                LocalMedia media = new LocalMedia();
                media.setPath(IconResolver.resolve(imWishMessage.getContentUrl()));
                photos.add(media);
                CommonUtils.previewImages(holder.getContext(), 0, photos);
            }
        });

        // Nothing playing starts this clip; this clip playing stops the player and resets icon and
        // label; another clip playing goes to playVoice, which releases first.
        holder.getView(R.id.ll_voice).setOnClickListener(v -> {
            if (!isPlaying) {
                playVoice(imWishMessage, holder.getView(R.id.tv_voice_time), holder.getView(R.id.iv_voice));
            } else {
                if (TextUtils.equals(playingContentUrl, imWishMessage.getContentUrl())) {
                    AudioPlayer.getInstance().release();
                    isPlaying = false;
                    ImageFilterView voiceView = holder.getView(R.id.iv_voice);
                    ((AnimationDrawable) voiceView.getBackground()).stop();
                    voiceView.setImageResource(io.rong.callkit.R.drawable.rc_voice_receive_play3);
                    holder.setText(R.id.tv_voice_time, imWishMessage.getTime() > 0 ? "" + imWishMessage.getTime() : "");
                } else {
                    playVoice(imWishMessage, holder.getView(R.id.tv_voice_time), holder.getView(R.id.iv_voice));
                }
            }
        });

    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View paySuccessView = LayoutInflater.from(context).inflate(R.layout.im_item_wish, parent, false);
        ViewHolder viewHolder = new ViewHolder(context, paySuccessView);
        return viewHolder;
    }

    public final void playVoice(ImWishMessage imWishMessage, TextView voiceTimeView, ImageFilterView voiceFiberView) {
        // Release comes first, before a new completion listener and recording are given to the
        // shared AudioPlayer.
        AudioPlayer.getInstance().release();
        AnimationDrawable animationDrawable = (AnimationDrawable) voiceFiberView.getBackground();
        // Captures this row's views and message; completion clears isPlaying, stops the animation,
        // restores the play icon and rewrites the duration.
        AudioPlayer.getInstance().setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                animationDrawable.stop();
                voiceFiberView.setImageResource(io.rong.callkit.R.drawable.rc_voice_receive_play3);
                voiceTimeView.setText(imWishMessage.getTime() > 0 ? "" + imWishMessage.getTime() : "");
            }
        });
        RecordingItem recordingItem = new RecordingItem();
        recordingItem.setFilePath(IconResolver.resolve(imWishMessage.getContentUrl()));
        // A time of 0 or less plays with no length and no countdown; time 12 sets length 12 and
        // passes 12 to startCountdown.
        if (imWishMessage.getTime() > 0) {
            recordingItem.setLength(imWishMessage.getTime());
            AudioPlayer.getInstance().startCountdown(voiceTimeView, imWishMessage.getTime());
        }
        AudioPlayer.getInstance().playRecording(recordingItem);
        isPlaying = true;
        playingContentUrl = imWishMessage.getContentUrl();
        // Clearing the foreground image lets the animated background show through.
        voiceFiberView.setImageDrawable(null);
        animationDrawable.start();
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImWishMessage imWishMessage) {
        // Every message of this type shows the same fixed bracketed label as its summary.
        return new SpannableString("[心愿单]");
    }


    @Override
    public boolean onItemClick(ViewHolder viewHolder, ImWishMessage imWishMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
