/*
 * Builds and runs the bottom-sheet dialog in which a user writes a wish for a chat partner,
 * attaches one piece of media and picks the gift that pays for it. build must run before show,
 * since it inflates the binding and wires every click. The fields type, contentUrl, time and gift
 * hold the draft that the pickers, the uploader and send all share. setType clears the media
 * whenever the type changes, pickMedia records voice or opens the gallery, and upload stores the
 * returned URL and duration. send checks the draft and posts it; on success it sends the chat
 * message and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseListBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.GiftBean;
import com.ralteno.ddc.im.message.ImWishMessage;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.view.RecordAudioDialogFragment;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 许个心愿 (im_dialog_wish): the wish text, a photo, video or voice that the partner unlocks, and
 * the gift that unlocks it. 发送 registers the wish (lv2/redPackets/addWishList) and sends it to the
 * chat partner as an ImWishMessage. Types as ImWishMessage reads them: 1 video, 2 voice, 3 photo.
 */
public class WishPop {
    public final Activity activity;
    public final String targetId;
    public WishDialogBinding binding;
    public Dialog dialog;
    /**
     * Starts as photo (3), the same type that build sets through setType(3).
     */
    public int type = 3;
    /**
     * Empty means no media has been uploaded yet; send will not go on until upload fills it.
     */
    public String contentUrl = "";
    /**
     * Media length in seconds; it stays 0 until an upload succeeds.
     */
    public int time;
    /**
     * Null until a gift is chosen from the list; send checks for that.
     */
    public GiftBean gift;

    public WishPop(Activity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    public WishPop build() {
        binding = WishDialogBinding.inflate(activity.getLayoutInflater());
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 50, e.g. 12 characters give 12/50.
                binding.tvCount.setText(s.length() + "/50");
            }
        });
        binding.llType.setOnClickListener(v -> chooseType());
        // Both the cover and the voice icon call pickMedia, which branches on the current type.
        binding.ivCover.setOnClickListener(v -> pickMedia());
        binding.ivVoice.setOnClickListener(v -> pickMedia());
        binding.llGift.setOnClickListener(v -> chooseGift());
        binding.tvSend.setOnClickListener(v -> send());
        // Resets the form to the photo type, so the views agree with the initial type field.
        setType(3);
        return this;
    }

    public void show() {
        // dialog stays null until show runs, and a successful send dismisses it, so show must come
        // before any send.
        dialog = DialogUtils.showBottomDialog(binding.getRoot());
    }

    public final void chooseType() {
        // A three-choice sheet whose photo, video and voice rows map to types 3, 1 and 2; each
        // choice also dismisses the sheet.
        DialogHelper helper = new DialogHelper(activity);
        helper.getBinding().photoText.setOnClickListener(v -> {
            setType(3);
            helper.getDialog().dismiss();
        });
        helper.getBinding().videoText.setOnClickListener(v -> {
            setType(1);
            helper.getDialog().dismiss();
        });
        helper.getBinding().voiceText.setOnClickListener(v -> {
            setType(2);
            helper.getDialog().dismiss();
        });
        helper.getBinding().cancelText.setOnClickListener(v -> helper.getDialog().dismiss());
    }

    /** A new type drops the media picked for the old one. */
    public final void setType(int type) {
        this.type = type;
        // Clearing contentUrl and time forces a new upload after any type change, so media picked
        // for one type is never sent under another.
        contentUrl = "";
        time = 0;
        binding.tvType.setText(type == 1 ? "视频" : type == 2 ? "语音" : "图片");
        binding.ivCover.setImageResource(net.ibhkfvu.cxlv.R.mipmap.add_pic_icon);
        // Voice shows its icon instead of the cover; the other two types show the cover.
        binding.ivCover.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        binding.ivVoice.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    public final void pickMedia() {
        if (type == 2) {
            // Voice is recorded rather than picked; the recorder hands back a duration and a file
            // path, which upload sends to the audio bucket.
            RecordAudioDialogFragment recordFragment = RecordAudioDialogFragment.newInstance();
            recordFragment.setOnCompleteListener((duration, filePath) -> upload(filePath, QinNiusYunUtils.AUDIO, duration));
            // The cast needs the hosting Activity to be a FragmentActivity.
            recordFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "wish_voice");
            return;
        }
        // Opens the gallery for one item of the current type's media: video for type 1, image
        // otherwise.
        PictureSelector.create(activity)
                .openGallery(type == 1 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            // LocalMedia's duration is in milliseconds and the division drops the
                            // remainder, e.g. 15,800 ms becomes 15 seconds.
                            upload(ImagePickerHelper.INSTANCE.getPath(media), type == 1 ? QinNiusYunUtils.VIDEO : QinNiusYunUtils.ICON, (int) (media.getDuration() / 1000));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final void upload(String path, String bucket, int duration) {
        // The loading indicator stays up until onError or onComplete dismisses it.
        CommonUtils.showLoading(activity, "上传中...");
        new UpLoadUtils().upLoadFile(path, bucket).subscribe(new Observer<UploadFileInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UploadFileInfo info) {
                // contentUrl and time change only here, so a failed upload leaves the values
                // setType cleared.
                contentUrl = info.getUrl();
                time = duration;
                if (type != 2) {
                    // A voice upload has no preview; photo and video show the uploaded file as the
                    // cover.
                    ImageLoader.getInstance().load(contentUrl, binding.ivCover);
                }
            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.dismissLoading();
                CommonUtils.showToast("上传失败");
            }

            @Override
            public void onComplete() {
                CommonUtils.dismissLoading();
            }
        });
    }

    /** The gifts of /gift/selectAll, one to pick. */
    public final void chooseGift() {
        GiftViewModel.firstGiftPage()
                .subscribe(new Observer<BaseObjectBean<BaseListBean<GiftBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseListBean<GiftBean>> bean) {
                        // A non-200 status or a missing list stops here with the server's message.
                        if (bean.getStatus() != 200 || bean.getData() == null || bean.getData().list == null) {
                            CommonUtils.showToast(bean.getMsg());
                            return;
                        }
                        List<GiftBean> gifts = bean.getData().list;
                        String[] names = new String[gifts.size()];
                        for (int i = 0; i < gifts.size(); i++) {
                            // Each entry shows the name and the price in diamonds, e.g. a gift
                            // named Rose priced 10 reads Rose（10钻石）.
                            names[i] = gifts.get(i).getName() + "（" + gifts.get(i).getPrice() + "钻石）";
                        }
                        // names and gifts share indexes, so which selects both the gift and its
                        // label.
                        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
                            gift = gifts.get(which);
                            binding.tvGift.setText(names[which]);
                        }).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void send() {
        String content = binding.etContent.getText().toString();
        // The checks run in the order text, media, gift; the first one to fail shows its hint and
        // stops.
        if (TextUtils.isEmpty(content)) {
            CommonUtils.showToast("请写下你的心愿");
            return;
        }
        if (TextUtils.isEmpty(contentUrl)) {
            CommonUtils.showToast("请添加心愿内容");
            return;
        }
        if (gift == null) {
            CommonUtils.showToast("请选择礼物");
            return;
        }
        AppUserBean appUser = UserManager.getCurrentLoginInfo().getAppUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("contentUrl", contentUrl);
        map.put("giftId", gift.getId());
        map.put("mobile", 2);
        map.put("otherId", targetId);
        // The sign is derived from the user id alone.
        map.put("sign", SignUtils.sign(appUser.getId()));
        map.put("time", time);
        map.put("token", appUser.getToken());
        map.put("type", type);
        map.put("userId", appUser.getId());
        ApiClient.getInstance().getApiService().addWishList(map)
                .compose(RxSchedulers.<BaseObjectBean<Object>>ioToMain())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> bean) {
                        if (bean.getStatus() != 200) {
                            CommonUtils.showToast(bean.getMsg());
                            return;
                        }
                        // The chat message goes out only after the server accepts the wish, so it
                        // can carry the server's wish id; a rejected request leaves the dialog
                        // open.
                        sendWishMessage(wishId(bean.getData()), content, appUser);
                        // dialog is non-null here only because show ran before send.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The answer's data is the new wish, or its id. */
    public final String wishId(Object data) {
        // No data gives an empty id.
        if (data == null) {
            return "";
        }
        try {
            JSONObject object = new JSONObject(data.toString());
            return object.optString("id");
        } catch (JSONException e) {
            // Data that is not a JSON object is used as it stands: a bare number 42 makes
            // JSONObject throw, and "42" is returned; an object with no id field gives an empty
            // string through optString.
            return data.toString();
        }
    }

    public final void sendWishMessage(String wishId, String content, AppUserBean appUser) {
        // The receiver's nickname is read from the value stored under chart_usernick, and is empty
        // when nothing is stored there.
        String receiveNick = (String) UserManager.getValue("chart_usernick", "");
        ImWishMessage wishMessage = ImWishMessage.obtain(wishId, type, targetId, receiveNick, appUser.getId(), appUser.getNick(),
                content, contentUrl, time, gift.getId(), gift.getName(), gift.getImage(), gift.getPrice() + "", 0);
        // Sent to targetId as a private-conversation message, with message expansion allowed.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, wishMessage);
        message.setCanIncludeExpansion(true);
        IMCenter.getInstance().sendMessage(message, null, null, null);
        // When the dialog was opened from ChartActivity, the sent wish is also stored on that
        // screen.
        if (activity instanceof ChartActivity) {
            ((ChartActivity) activity).wishInfo = wishMessage;
        }
    }
}
