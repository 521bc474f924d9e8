/*
 * Renders a chat list item for a voice, video or photo red-packet message and handles taps on it.
 * `bindMessageContentViewHolder` does four things in turn. It aligns the item by message
 * direction. It treats the message as handled when its extra is non-empty or its expansion holds a
 * "state" key. It shows a fee row for state "1". Then it fills the media views by play type. Taps
 * play voice through the shared `AudioPlayer`, open a video player or preview a photo, while the
 * agree and reject buttons post a `CrazyAdventureModifyStatusEvent` on the default `EventBus`.
 * Voice state is split between the static `currentVoiceUrl`, shared by every instance, and the
 * per-instance `isVoicePlaying` flag; `playVoice` sets both, and its completion listener clears
 * the flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.eventmessage.CrazyAdventureModifyStatusEvent;
import com.ralteno.ddc.im.message.CrazyAdventureMessage;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;
import org.greenrobot.eventbus.EventBus;

public class CrazyAdventureMessageProvider extends BaseMessageItemProvider<CrazyAdventureMessage> {

    /**
     * Media URL of the voice last started by `playVoice`. Each row's URL is compared with it to
     * tell whether that row is the one playing.
     */
    public static String currentVoiceUrl;

    /**
     * Set from the parent view group each time `onCreateMessageContentViewHolder` runs; null
     * before the first holder is created.
     */
    public Context context;
    /**
     * True from a `playVoice` call until playback completes or the playing item is tapped again.
     */
    public boolean isVoicePlaying = false;

    public CrazyAdventureMessageProvider() {
        super();
        // Items of this type show neither a read state nor the framework's content bubble.
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CrazyAdventureMessage;
    }

    @Override
    public void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, final CrazyAdventureMessage messageContent, final UiMessage message, final int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        //自己发的消息布局靠右
        ConstraintLayout item = (ConstraintLayout) holder.getView(R.id.ll_redpaper_bg);
        // The cast assumes the item's parent is a `LinearLayout`, since gravity is set through
        // these params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // Sent messages align right and received ones left.
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }
        item.setLayoutParams(layoutParams);
        //未被领取过且不是自己发的消息才显示操作按钮
        if (TextUtils.isEmpty(message.getExtra()) && (message.getMessage().getExpansion() == null || !message.getMessage().getExpansion().containsKey("state")) && message.getMessageDirection() != Message.MessageDirection.SEND) {
            // Agree and reject buttons appear only for a received message with an empty extra and
            // no "state" key in its expansion.
            holder.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_btn).setVisibility(View.GONE);
        }
        //未被领取过的消息才可点击
        if (TextUtils.isEmpty(message.getExtra()) && (message.getMessage().getExpansion() == null || !message.getMessage().getExpansion().containsKey("state"))) {
            // Only unhandled messages, by the same extra and "state" test, are enabled, so handled
            // ones stop taking taps.
            holder.getView(R.id.ll_redpaper_bg).setEnabled(true);
        } else {
            holder.getView(R.id.ll_redpaper_bg).setEnabled(false);
        }
        //如果已经点了同意，并且获得了收益
        if (message.getMessage().getExpansion() != null && message.getMessage().getExpansion().containsKey("state") &&
                TextUtils.equals(message.getMessage().getExpansion().get("state"), "1") && !TextUtils.isEmpty(message.getMessage().getExpansion().get("giftMoney")) && UserManager.getCurrentLoginInfo().getAppUser().getSex() == 2) {
            // The fee row needs state "1", a non-empty giftMoney and a current-user sex value of
            // 2. For example, giftMoney "5" shows "+5元".
            holder.getView(R.id.ll_fee).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_fee, String.format("+%s元", message.getMessage().getExpansion().get("giftMoney")));
        } else {
            holder.getView(R.id.ll_fee).setVisibility(View.GONE);
        }
        // Same handled test as above; it picks the blurred image over the plain one for video and
        // photo.
        final boolean isOpened = !TextUtils.isEmpty(message.getExtra()) || (message.getMessage().getExpansion() != null && message.getMessage().getExpansion().containsKey("state"));
        // The switch has no default branch, so any other play type leaves the recycled views as
        // they were.
        switch (messageContent.getPlayType()) {
            case 2:
                holder.getView(R.id.iv_img).setVisibility(View.GONE);
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.ll_voice).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_release_info, buildReleaseInfo(holder.getContext(), messageContent.getSendNick(), "发布了语音领取红包"));
                //保证添加的不是正在播放的voice
                if (!TextUtils.equals(currentVoiceUrl, messageContent.getMediaUrl()) || !isVoicePlaying) {
                    // The duration is rewritten only when this row is not the one playing, so a
                    // rebind does not overwrite the running countdown.
                    holder.setText(R.id.tv_voice_time, "" + messageContent.getMediaLength());
                }
                break;
            case 3:
                if (!isOpened) {
                    ImageLoader.getInstance().load(messageContent.getMediaUrl(), holder.getView(R.id.iv_img));
                } else {
                    // Once handled, the video or photo is shown blurred instead of plain.
                    ImageLoader.getInstance().loadBlurredImage(messageContent.getMediaUrl(), holder.getView(R.id.iv_img), 20, 50);
                }
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_voice).setVisibility(View.GONE);
                holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_release_info, buildReleaseInfo(holder.getContext(), messageContent.getSendNick(), "发布了视频领取红包"));
                break;
            case 4:
                if (!isOpened) {
                    ImageLoader.getInstance().load(messageContent.getMediaUrl(), holder.getView(R.id.iv_img));
                } else {
                    ImageLoader.getInstance().loadBlurredImage(messageContent.getMediaUrl(), holder.getView(R.id.iv_img), 20, 50);
                }
                holder.getView(io.rong.callkit.R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.ll_voice).setVisibility(View.GONE);
                holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_release_info, buildReleaseInfo(holder.getContext(), messageContent.getSendNick(), "发布了照片领取红包"));
                break;
        }
        //点击消息播放语音、视频或预览图片
        holder.getView(R.id.ll_redpaper_bg).setOnClickListener(v -> {
            // Same play-type split as the binding above, now choosing what a tap does.
            switch (messageContent.getPlayType()) {
                case 2:
                    if (!isVoicePlaying) {
                        // Nothing is playing, so start this voice.
                        playVoice(messageContent, holder.getView(R.id.tv_voice_time), holder.getView(R.id.iv_voice));
                    } else if (TextUtils.equals(currentVoiceUrl, messageContent.getMediaUrl())) {
                        //点击正在播放的语音，就停止播放同时也需要将当前正在播放标示改掉
                        AudioPlayer.getInstance().release();
                        // The tapped item is the one playing, so stop it and clear the flag;
                        // `currentVoiceUrl` keeps its old value.
                        isVoicePlaying = false;
                    } else {
                        // Another voice is playing; `playVoice` releases it before starting this
                        // one.
                        playVoice(messageContent, holder.getView(R.id.tv_voice_time), holder.getView(R.id.iv_voice));
                    }
                    break;
                case 3:
                    // The media URL is passed through `IconResolver` before the video player
                    // opens.
                    PlayVideoActivity.start(holder.getContext(), IconResolver.resolve(messageContent.getMediaUrl()));
                    break;
                case 4:
                    List<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(IconResolver.resolve(messageContent.getMediaUrl()));
                    selectList.add(media);
                    // Previews a one-item list starting at index 0.
                    CommonUtils.previewImages(holder.getContext(), 0, selectList);
                    break;
            }
        });

        //点击拒绝
        holder.getView(R.id.tv_reject).setOnClickListener(v -> {
            // Reject posts status 2 with the message id, media id, rid, play type, sender uid and
            // adapter position, so subscribers can update this row.
            EventBus.getDefault().post(new CrazyAdventureModifyStatusEvent(message.getMessageId(), 2, messageContent.getMediaId(), messageContent.getRid(), messageContent.getPlayType(), message.getMessage().getUId(), position));
        });
        //点击同意
        holder.getView(R.id.tv_agree).setOnClickListener(v -> {
            // Agree posts the same event with status 1.
            EventBus.getDefault().post(new CrazyAdventureModifyStatusEvent(message.getMessageId(), 1, messageContent.getMediaId(), messageContent.getRid(), messageContent.getPlayType(), message.getMessage().getUId(), position));
        });
    }

    /**
     * Returns the nickname coloured with rj_color followed by plain info. With a 3-character
     * nickname the span covers offsets 0 to 3; an empty or null nickname yields the info alone.
     */
    public final SpannableStringBuilder buildReleaseInfo(Context context, String nth, String info) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(nth)) {
            final SpannableString ss = new SpannableString(nth);
            final ForegroundColorSpan fcsl = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rj_color));
            ss.setSpan(fcsl, 0, nth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);
        }
        ssb.append(info);
        return ssb;
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // The item is inflated with its parent but not attached, so the list adapter attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_crazy_adventure, viewGroup, false);
        return new ViewHolder(context, view);
    }

    /**
     * 播放语音
     *
     * @param messageContent
     *            要播放的语音
     */
    public final void playVoice(CrazyAdventureMessage messageContent, final TextView durationText, final ImageFilterView voiceImage) {
        // Release comes first so only one voice plays at a time. The completion listener is then
        // set before playback starts.
        AudioPlayer.getInstance().release();
        // The voice icon's background must be an `AnimationDrawable`, or this cast throws.
        final AnimationDrawable drawable = (AnimationDrawable) voiceImage.getBackground();
        AudioPlayer.getInstance().setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion it stops the animation, restores the static icon and puts back the
                // full length text.
                isVoicePlaying = false;
                drawable.stop();
                voiceImage.setImageResource(io.rong.callkit.R.drawable.rc_voice_receive_play3);
                durationText.setText("" + messageContent.getMediaLength());
            }
        });
        RecordingItem recordingItem = new RecordingItem();
        recordingItem.setFilePath(IconResolver.resolve(messageContent.getMediaUrl()));
        recordingItem.setLength(messageContent.getMediaLength());
        AudioPlayer.getInstance().playRecording(recordingItem);
        // The flag and URL are set after playback starts, so later rebinds and taps treat this row
        // as the playing one.
        isVoicePlaying = true;
        currentVoiceUrl = messageContent.getMediaUrl();
        //播放的时间设置完成,开启倒计时
        AudioPlayer.getInstance().startCountdown(durationText, messageContent.getMediaLength());
        /**
         * 开启动画
         */
        voiceImage.setImageDrawable(null);
        // The foreground image was cleared just before, so the animated background is visible.
        drawable.start();
    }

    @Override
    public Spannable getSummarySpannable(Context context, CrazyAdventureMessage crazyAdventureMessage) {
        // Fixed text shown as the summary of this message type.
        Spannable spannable = new SpannableString("[大冒险消息]");
        return spannable;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, CrazyAdventureMessage s, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false without handling anything; taps are handled by the listeners set during
        // binding.
        return false;
    }

}
