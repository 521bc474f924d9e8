/*
 * Shows CallMessage items in a chat list as one-line call records, and starts a new call from them
 * on tap. Binding picks the text from the disconnect reason and the duration kept in the message's
 * extra. It picks the icon, side and colour from the media type and direction, and can show a fee
 * row with the gift money. A click checks that no call is active and that the network is up. It
 * then starts this app's single audio or video call screen as an outgoing call to the same
 * conversation target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteno.ddc.im.message.CallMessage;

import io.rong.callkit.R;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

public class ChatCallMessageProvider extends BaseMessageItemProvider<CallMessage> {

    public ChatCallMessageProvider() {
        // The bubble is turned off because bind gives rc_text its own left or right bubble
        // background.
        mConfig.showContentBubble = false;
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CallMessage;
    }


    @Override
    public Spannable getSummarySpannable(Context context, CallMessage content) {
        // Only the AUDIO value gets the audio summary; every other call type value is summarised
        // as video.
        if (content.getCallType() == RongCallCommon.CallMediaType.AUDIO.getValue()) {
            return new SpannableString(context.getString(R.string.rc_voip_message_audio));
        }
        return new SpannableString(context.getString(R.string.rc_voip_message_video));
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(net.chat.app.R.layout.im_call_message_item, viewGroup, false);

        ViewHolder holder = new ViewHolder(viewGroup.getContext(),view);
        return holder;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder parentHolder, ViewHolder childHolder, CallMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Sent fee rows sit on the right and received ones on the left; the params are changed in
        // place and set again so the layout picks up the new gravity.
        LinearLayout linearLayout = parentHolder.getView(net.chat.app.R.id.ll_fee);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            linearLayoutParams.gravity = Gravity.RIGHT;
        } else {
            linearLayoutParams.gravity = Gravity.LEFT;
        }
        linearLayout.setLayoutParams(linearLayoutParams);
        // The fee shows only when gift money is non-empty and the logged-in user's sex value is 2,
        // e.g. giftMoney "5" shows "+5元". Otherwise the row is set to GONE, so a reused row does
        // not keep an earlier fee.
        if (!TextUtils.isEmpty(content.getGiftMoney()) && UserManager.getCurrentLoginInfo().getAppUser().getSex() == 2) {
            parentHolder.getView(net.chat.app.R.id.ll_fee).setVisibility(View.VISIBLE);
            parentHolder.setText(net.chat.app.R.id.tv_fee, String.format("+%s元", content.getGiftMoney()));
        } else {
            parentHolder.getView(net.chat.app.R.id.ll_fee).setVisibility(View.GONE);
        }



        String direction;
        Message messages = message.getMessage();
        TextView tv = parentHolder.getView(R.id.rc_text);
        if (messages.getMessageDirection() == Message.MessageDirection.SEND) {
            tv.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            tv.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        // Media type and disconnect reason are stored as ints in the message and turned back into
        // enums through the call library's valueOf lookups.
        RongCallCommon.CallMediaType type = RongCallCommon.CallMediaType.valueOf(content.getCallType());

        // MO marks a call this side sent and MT one it received; only the icon and colour choice
        // below reads it.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            direction = "MO";
        } else {
            direction = "MT";
        }

        RongCallCommon.CallDisconnectedReason reason = RongCallCommon.CallDisconnectedReason.valueOf(content.getDisconnectReason());

        String text = null;
        // Each listed reason maps to one fixed string, and some reasons share one, e.g.
        // NO_RESPONSE and BUSY_LINE both show the local no-response text.
        switch (reason) {
            case CANCEL:
                text = tv.getResources().getString(R.string.rc_voip_mo_cancel);
                break;
            case REJECT:
                text = tv.getResources().getString(R.string.rc_voip_mo_reject);
                break;
            case NO_RESPONSE:
            case BUSY_LINE:
                text = tv.getResources().getString(R.string.rc_voip_mo_no_response);
                break;
            case REMOTE_NO_RESPONSE:
                text = tv.getResources().getString(R.string.rc_voip_mt_no_response);
                break;
            case REMOTE_BUSY_LINE:
                text = tv.getResources().getString(R.string.rc_voip_mt_busy);
                break;
            case REMOTE_CANCEL:
                text = tv.getResources().getString(R.string.rc_voip_mt_cancel);
                break;
            case REMOTE_REJECT:
                text = tv.getResources().getString(R.string.rc_voip_mt_reject);
                break;
            case NETWORK_ERROR:
            case REMOTE_NETWORK_ERROR:
            case INIT_VIDEO_ERROR:
                text = tv.getResources().getString(R.string.rc_voip_call_interrupt);
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
                text = tv.getResources().getString(R.string.rc_voip_call_other);
                break;
            case SERVICE_NOT_OPENED:
            case REMOTE_ENGINE_UNSUPPORTED:
                text = tv.getResources().getString(R.string.rc_voip_engine_notfound);
                break;
            case REJECTED_BY_BLACKLIST:
                text = tv.getResources().getString(R.string.rc_voip_mo_rejected_by_blocklist);
                break;
            // Every other reason lands here, HANGUP and REMOTE_HANGUP among them; text starts as
            // the local-reject string, and a duration in extra takes its place.
            default:
                text = tv.getResources().getString(R.string.rc_voip_mo_reject);
                String textNull = tv.getResources().getString(R.string.rc_voip_mt_reject);
                String extra = content.getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    // matches() needs the whole extra to be an optional hour, optional minutes,
                    // then two-digit seconds: "01:02:03", "12:34" and "05" match, but "5" and
                    // "1:2" do not.
                    if (extra.matches(
                            "([0-9]?[0-9]:)?([0-5][0-9]:)?([0-5][0-9])$")) {
                        // e.g. extra "12:34" gives the time-length label followed by "12:34".
                        text =
                                tv.getResources().getString(R.string.rc_voip_call_time_length)
                                        + extra;
                    } else {
                        // A non-empty extra that is not a duration still shows the label, with no
                        // time.
                        text = tv.getResources().getString(R.string.rc_voip_call_time_length);
                    }
                } else {
                    // With an empty extra, HANGUP keeps the local-reject text set at the top of
                    // default; any other reason here gets the remote-reject text.
                    if (RongCallCommon.CallDisconnectedReason.valueOf(content.getDisconnectReason())
                            == RongCallCommon.CallDisconnectedReason.HANGUP) {
                        break;
                    }
                    text = textNull;
                }
                break;
        }
        tv.setText(text);
        // The padding is given in pixels, the unit setCompoundDrawablePadding takes.
        tv.setCompoundDrawablePadding(15);
        // Video calls always use one icon per side: it sits after the text in sent records and
        // before it in received ones, with that side's text colour.
        if (type.equals(RongCallCommon.CallMediaType.VIDEO)) {
            if (direction.equals("MO")) {
                Drawable videoDrawable =
                        tv.getResources().getDrawable(R.drawable.rc_voip_video_right);
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so they
                // are set to the intrinsic size first; with empty bounds the icon would not
                // appear.
                videoDrawable.setBounds(0, 0, videoDrawable.getIntrinsicWidth(), videoDrawable.getIntrinsicHeight());
                tv.setCompoundDrawablesRelative(null, null,videoDrawable, null);
                tv.setTextColor(tv.getResources().getColor(R.color.rc_voip_color_right));
            } else {
                Drawable videoDrawable =
                        tv.getResources().getDrawable(R.drawable.rc_voip_video_left);
                videoDrawable.setBounds(0, 0, videoDrawable.getIntrinsicWidth(), videoDrawable.getIntrinsicHeight());
                tv.setCompoundDrawablesRelative(videoDrawable, null, null, null);
                tv.setTextColor(tv.getResources().getColor(R.color.rc_voip_color_left));
            }
        } else {
            if (direction.equals("MO")) {
                Drawable audioDrawable;
                // An audio call that ended by either side hanging up gets the connected icon, and
                // any other reason gets the cancel icon.
                if (RongCallCommon.CallDisconnectedReason.valueOf(content.getDisconnectReason())
                        .equals(RongCallCommon.CallDisconnectedReason.HANGUP)
                        || RongCallCommon.CallDisconnectedReason.valueOf(
                        content.getDisconnectReason())
                        .equals(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP)) {
                    audioDrawable =
                            tv.getResources().getDrawable(R.drawable.rc_voip_audio_right_connected);

                } else {
                    audioDrawable =
                            tv.getResources().getDrawable(R.drawable.rc_voip_audio_right_cancel);
                }
                audioDrawable.setBounds(0, 0, audioDrawable.getIntrinsicWidth(), audioDrawable.getIntrinsicHeight());
                tv.setCompoundDrawablesRelative(null, null, audioDrawable, null);
                tv.setTextColor(tv.getResources().getColor(R.color.rc_voip_color_right));
            } else {
                Drawable audioDrawable;
                // This makes the same choice as the sent branch, but with the left-side icons at
                // the start of the text.
                if (RongCallCommon.CallDisconnectedReason.valueOf(content.getDisconnectReason())
                        .equals(RongCallCommon.CallDisconnectedReason.HANGUP)
                        || RongCallCommon.CallDisconnectedReason.valueOf(
                        content.getDisconnectReason())
                        .equals(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP)) {
                    audioDrawable =
                            tv.getResources().getDrawable(R.drawable.rc_voip_audio_left_connected);
                } else {
                    audioDrawable =
                            tv.getResources().getDrawable(R.drawable.rc_voip_audio_left_cancel);
                }
                audioDrawable.setBounds(0, 0, audioDrawable.getIntrinsicWidth(), audioDrawable.getIntrinsicHeight());
                tv.setCompoundDrawablesRelative(audioDrawable, null, null, null);
                tv.setTextColor(tv.getResources().getColor(R.color.rc_voip_color_left));
            }
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, CallMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A call answered on another device does nothing on tap, but the click still counts as
        // handled.
        if (RongCallCommon.CallDisconnectedReason.valueOf(content.getDisconnectReason())
                == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED) {
            return true;
        }

        Context context = holder.getContext();

        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
        // Only a session whose active time is above zero blocks the new call; the toast names that
        // session's media type, not the tapped record's.
        if (currentCallSession != null && currentCallSession.getActiveTime() > 0) {
            if (currentCallSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                Toast.makeText(
                        context,
                        context.getString(R.string.rc_voip_call_audio_start_fail),
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(
                        context,
                        context.getString(R.string.rc_voip_call_video_start_fail),
                        Toast.LENGTH_SHORT)
                        .show();
            }
            return true;
        }
        // Without a network, the new call stops after a toast.
        if (!CallKitUtils.isNetworkAvailable(context)) {
            Toast.makeText(
                    context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT)
                    .show();
            return true;
        }
        String conversationType;
        String targetId;
        String action;
        // VIDEO picks the single-video action, and any other type picks the single-audio one.
        RongCallCommon.CallMediaType type = RongCallCommon.CallMediaType.valueOf(content.getCallType());
        if (type.equals(RongCallCommon.CallMediaType.VIDEO)) {
            action = "io.rong.intent.action.voip.SINGLEVIDEO";
        } else {
            action = "io.rong.intent.action.voip.SINGLEAUDIO";
        }
        Intent intentVideo = new Intent(action);
        // setPackage limits the intent to this app, so only its own activity for the action can
        // receive it.
        intentVideo.setPackage(context.getPackageName());
        // Locale.US keeps the lowercase conversion the same whatever the device locale is.
        conversationType =
                message.getMessage().getConversationType().getName().toLowerCase(Locale.US);
        targetId = message.getMessage().getTargetId();
        intentVideo.putExtra("conversationType", conversationType);
        intentVideo.putExtra("targetId", targetId);
        // The extras mark an outgoing call to the record's target, so sent and received records
        // both call the same peer.
        intentVideo.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        context.startActivity(intentVideo);
        // Every path returns true, so the click is always treated as consumed.
        return true;

    }

}
