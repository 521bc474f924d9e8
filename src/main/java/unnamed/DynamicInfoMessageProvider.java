/*
 * Renders DynamicInfoMessage items in the chat list. The constructor fixes layout flags,
 * isMessageViewType claims only that content type, onCreateMessageContentViewHolder inflates
 * item_dynamic_message_layout and stores the parent's context, and bindMessageContentViewHolder
 * fills in the text, up to four images with badges, and the listeners. The stored context field is
 * shared by every bound row and every listener, and it is cast to Activity. So holder creation
 * must run before binding, and the parent's context has to be an Activity. Image clicks open
 * BigImageActivity or PlayVideoActivity, and touches on iv_dianzan and iv_dashang post RxDynamic
 * events through EvBusUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralteno.ddc.bean.RxDynamic;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.ui.activity.BigImageActivity;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.ui.activity.group.DynamicInfoMessage;

import net.ibhkfvu.cxlv.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 会话中动态消息的展示提供者
 */
public class DynamicInfoMessageProvider extends BaseMessageItemProvider<DynamicInfoMessage> {
    /**
     * Set by each holder creation and overwritten by the next, so all rows use the latest parent's
     * context; it is null until the first creation.
     */
    public Context context;
    public DynamicInfoMessageProvider() {
        // Rows show read state and portrait, are centered horizontally, and draw no content bubble
        // around the layout.
        mConfig.showReadState = true;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only DynamicInfoMessage content is routed here; any other type, or null, returns false.
        if (messageContent instanceof DynamicInfoMessage) {
            return true;
        }
        return false;
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_dynamic_message_layout, group, false);
        // Stored before any binding, since bind casts it to Activity for image loads and viewer
        // launches.
        context = group.getContext();
        return new ViewHolder(context, view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, DynamicInfoMessage messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Message.MessageDirection messageDirection = message.getMessageDirection();
        boolean isSend = messageDirection == Message.MessageDirection.SEND;
        // This final alias lets the anonymous listeners read the content when they are clicked or
        // touched.
        final DynamicInfoMessage message1 = messageContent;
        // The text view id comes from io.rong.callkit.R, not the app's R class.
        holder.setText(io.rong.callkit.R.id.tv_content, messageContent.getContent());
        // The play icon is set in both branches, so a reused row never keeps the previous
        // message's icon state.
        if (!TextUtils.isEmpty(messageContent.getVideo())) {
            holder.getView(R.id.iv_play_video_icon).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_play_video_icon).setVisibility(View.GONE);

        }

        if(!TextUtils.isEmpty(messageContent.getVideo())){
            // With a video, iv_iamge1 is loaded from the video URL plus a fixed query suffix; if
            // image1 is also set, its load below targets the same view.
            ImageLoader.getInstance().load((Activity) context,
                    (ImageView) holder.getView(R.id.iv_iamge1), messageContent.getVideo()+"?vframe/jpg/offset/1");
        }

        // The badge and its "1" check run only when image1 is non-empty. With no image1, the badge
        // is hidden.
        if (messageContent.getImage1() != null && !TextUtils.isEmpty(messageContent.getImage1())) {
            ImageLoader.getInstance().load((Activity) context,
                    (ImageView)holder.getView(R.id.iv_iamge1), messageContent.getImage1());
            // equals is called on getImage1IsMe(), so it must be non-null whenever image1 is
            // non-empty; only the exact string "1" shows the badge.
            if (messageContent.getImage1IsMe().equals("1")) {
                holder.getView(R.id.tv_ivisme1).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_ivisme1).setVisibility(View.GONE);
            }


        } else {
            holder.getView(R.id.tv_ivisme1).setVisibility(View.GONE);
        }
        // Registered whatever image1 holds; the click checks the video at click time, so a message
        // with both a video and image1 plays the video.
        holder.getView(R.id.iv_iamge1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.log("1111");
                if (TextUtils.isEmpty(message1.getVideo())) {
                    BigImageActivity.start((Activity) context, message1.getImage1(), holder.getView(R.id.iv_iamge1));

                } else {
                    CommonUtils.log("00000");
                    // With a video, this opens PlayVideoActivity with the raw URL, without the
                    // thumbnail suffix.
                    PlayVideoActivity.start(context, message1.getVideo());

                }


            }
        });

        // Slots 2 to 4 get a load, badge and click listener only when their image is non-empty.
        // Otherwise the image, badge and click listener are cleared.
        if (messageContent.getImage2() != null && !TextUtils.isEmpty(messageContent.getImage2())) {
            ImageLoader.getInstance().load((Activity) context,
                    (ImageView) holder.getView(R.id.iv_iamge2), messageContent.getImage2());
            // The same exact "1" rule and non-null requirement as slot 1 apply here.
            if (messageContent.getImage2IsMe().equals("1")) {
                holder.getView(R.id.tv_ivisme2).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.tv_ivisme2).setVisibility(View.GONE);

            }
            // Each slot's listener opens only that slot's own image.
            holder.getView(R.id.iv_iamge2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImageActivity.start((Activity) context, message1.getImage2(), holder.getView(R.id.iv_iamge2));


                }
            });

        } else {
            ((ImageView) holder.getView(R.id.iv_iamge2)).setImageDrawable(null);
            // Clearing matters because holders are reused across rows; without it, a row with no
            // image2 would keep an earlier message's picture, badge and click.
            holder.getView(R.id.tv_ivisme2).setVisibility(View.GONE);
            holder.getView(R.id.iv_iamge2).setOnClickListener(null);
        }

        if (messageContent.getImage3() != null && !TextUtils.isEmpty(messageContent.getImage3())) {
            ImageLoader.getInstance().load((Activity) context,
                    (ImageView) holder.getView(R.id.iv_iamge3), messageContent.getImage3());
            if (messageContent.getImage3IsMe().equals("1")) {
                holder.getView(R.id.tv_ivisme3).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_ivisme3).setVisibility(View.GONE);
            }
            holder.getView(R.id.iv_iamge3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    BigImageActivity.start((Activity) context, message1.getImage3(), holder.getView(R.id.iv_iamge3));

                }
            });

        } else {
            ((ImageView) holder.getView(R.id.iv_iamge3)).setImageDrawable(null);
            holder.getView(R.id.tv_ivisme3).setVisibility(View.GONE);
            holder.getView(R.id.iv_iamge3).setOnClickListener(null);
        }

        // Slot 4 repeats slot 2's load, badge, click and clearing steps with its own view ids.
        if (messageContent.getImage4() != null && !TextUtils.isEmpty(messageContent.getImage4())) {
            ImageLoader.getInstance().load((Activity) context,
                    (ImageView) holder.getView(R.id.iv_iamge4), messageContent.getImage4());
            if (messageContent.getImage4IsMe().equals("1")) {
                holder.getView(R.id.tv_ivisme4).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_ivisme4).setVisibility(View.GONE);
            }
            holder.getView(R.id.iv_iamge4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    BigImageActivity.start((Activity) context, message1.getImage4(), holder.getView(R.id.iv_iamge4));

                }
            });

        } else {
            ((ImageView) holder.getView(R.id.iv_iamge4)).setImageDrawable(null);
            holder.getView(R.id.tv_ivisme4).setVisibility(View.GONE);
            holder.getView(R.id.iv_iamge4).setOnClickListener(null);
        }

        // Posts only on the down event, so one touch posts once.
        // Returning false leaves the touch to other handlers.
        holder.getView(R.id.iv_dianzan).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Move, up and cancel events fall through here without posting.
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                RxDynamic rxDynamic = new RxDynamic();
                // The event carries the whole UiMessage and the content's id as tid.
                rxDynamic.setMessage(message);
                rxDynamic.setTid(message1.getId());
                // The code 1949 here and 1950 below are the only difference between the two touch
                // events.
                EvBusUtils.postMsg(rxDynamic, 1949);
                return false;
            }
        });


        // Follows the same down-only, non-consuming pattern as iv_dianzan, with its own event
        // code.
        holder.getView(R.id.iv_dashang).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                RxDynamic rxDynamic = new RxDynamic();
                rxDynamic.setMessage(message);
                rxDynamic.setTid(message1.getId());
                EvBusUtils.postMsg(rxDynamic, 1950);
                return false;
            }
        });


    }

    @Override
    public Spannable getSummarySpannable(Context context, DynamicInfoMessage customMessageContent) {
        // The string concatenation keeps a null content from failing: it becomes the text "null".
        return new SpannableString("" + customMessageContent.getContent());
    }

    @Override
    public boolean onItemClick(ViewHolder holder, DynamicInfoMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {



        // Returns false, so the item click is reported as not handled here; image taps go through
        // the view listeners instead.
        return false;
    }
}
