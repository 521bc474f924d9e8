/*
 * Edits the current user's card. Every value lives in a field of this activity. Each editor (image
 * picker, type and skill screens, signature screen, time and extra-card dialogs, voice recorder)
 * writes its field and calls changed, which shows the unsaved marker and redraws all values
 * through showValues. initView first draws the empty fields and then requests the stored card,
 * whose reply fills them through readCard. saveCard sends every field in one model and hides the
 * marker on success. Publishing sends only the identity fields from userModel, not the values
 * edited here.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.view.RecordAudioDialogFragment;
import com.sunfusheng.GlideImageView;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.AudioPlayer;
import unnamed.DialogManager;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * Edit my user card: photo, my type, liked type, skills, signature, time, extra card, voice.
 * The card is loaded with getACard (tag 23), saved with userSetCard (tag 57) and published to the
 * dynamics with sendMyCard (tag 24).
 */
public class CardInfoByIdNewActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    /**
     * Request codes for the screens started from here; onActivityResult uses them to pick which
     * field to set.
     */
    public static final int REQUEST_CARD_IMG = 188;
    public static final int REQUEST_MY_TYPE = 3;
    public static final int REQUEST_LIKE_TYPE = 4;
    public static final int REQUEST_SKILL = 5;
    public static final int REQUEST_SIGN = 6;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.giv_card_img)
    public GlideImageView givCardImg;
    @BindView(R.id.ll_user_pic)
    public RelativeLayout llUserPic;
    @BindView(R.id.tv_user_mytype_value)
    public TextView tvUserMytypeValue;
    @BindView(R.id.ll_user_mytype)
    public LinearLayout llUserMytype;
    @BindView(R.id.tv_user_liketype_value)
    public TextView tvUserLiketypeValue;
    @BindView(R.id.ll_user_liketype)
    public LinearLayout llUserLiketype;
    @BindView(R.id.tv_user_jineng_value)
    public TextView tvUserJinengValue;
    @BindView(R.id.ll_user_jineng)
    public LinearLayout llUserJineng;
    @BindView(R.id.tv_user_qianming_value)
    public TextView tvUserQianmingValue;
    @BindView(R.id.ll_user_adress)
    public LinearLayout llUserAdress;
    @BindView(R.id.tv_my_time_value)
    public TextView tvMyTimeValue;
    @BindView(R.id.ll_my_time)
    public LinearLayout llMyTime;
    @BindView(R.id.ll_card_extra)
    public LinearLayout llCardExtra;
    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_user_voice_value)
    public TextView tvUserVoiceValue;
    @BindView(R.id.ll_user_voice)
    public LinearLayout llUserVoice;
    @BindView(R.id.tv_save_btn)
    public TextView tvSaveBtn;
    @BindView(R.id.tv_fabu_btn)
    public TextView tvFabuBtn;
    @BindView(R.id.tv_otherinfo_value)
    public TextView tvOtherinfoValue;
    @BindView(R.id.tv_yuehui_leixing2)
    public TextView tvYuehuiLeixing2;
    @BindView(R.id.tv_is_update)
    public TextView tvIsUpdate;

    public LoginBean loginBean;
    public String cardImg;
    /**
     * The key and bucket are set only by uploadCardImage; readCard fills cardImg alone, so they
     * stay null until a new image is uploaded here.
     */
    public String cardImgKey;
    public String cardImgBucket;
    public String myType;
    public String likeType;
    public String skill;
    public String signature;
    /** 长期, 全天, 白天 or 晚上. */
    public String activityTime;
    /** "1" once the extra card was taken. */
    public String otherInfo;
    public String voice;
    public String voiceKey;
    /**
     * Like the card image's key and bucket, voiceKey and voiceBucket are set only by a new upload
     * in this screen and cleared by delete.
     */
    public String voiceBucket;
    /**
     * Sent as text by saveCard and shown through AudioPlayer.formatTime; 0 after a delete.
     */
    public int voiceTime;
    /**
     * Set from playVoice's return value and reset to false when playback completes.
     */
    public boolean isPlaying;
    public AudioPlayer audioPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info_by_id_new;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的名片");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();
        BaseBean config = Global.getGlobalConfig();
        // With no config or no domain name, this view keeps whatever text its layout gives it.
        if (config != null && !TextUtils.isEmpty(config.getQiniuDomainName())) {
            tvYuehuiLeixing2.setText(config.getQiniuDomainName());
        }
        // The completion listener restores the play icon and shows the full length again, so the
        // row looks as it did before playback.
        audioPlayer = AudioPlayer.getInstance();
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                tvActivityYuyin.setText(AudioPlayer.formatTime(voiceTime));
            }
        });
        // Delete clears all four voice fields locally; the stored card still has the voice until
        // the card is saved.
        ivDelete.setOnClickListener(v -> {
            voice = null;
            voiceKey = null;
            voiceBucket = null;
            voiceTime = 0;
            changed();
        });
        // Draws the empty state first (placeholders, voice row hidden) so the screen is usable
        // before the load reply arrives.
        showValues();
        BaseModel model = userModel();
        // otherId is the user's own id, so the card requested is the user's own.
        model.setOtherId(loginBean.getAppUser().getId());
        // Replaces the signature userModel set with one computed from the user id combined with
        // itself through +, matching the otherId above.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + loginBean.getAppUser().getId()));
        presenter.loadCardInfo(model);
    }

    /**
     * Builds the fields every request here starts from: app version, the fixed mobile value 2,
     * user id, token and a signature over the id.
     */
    public final BaseModel userModel() {
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        return model;
    }

    /**
     * Copies the loaded values into the fields without touching the marker; key and bucket fields
     * are not part of the loaded card.
     */
    public final void readCard(LoginBean card) {
        cardImg = card.getImg();
        myType = card.getMyType();
        likeType = card.getLikeType();
        skill = card.getMakeFiendSkill();
        signature = card.getSignature();
        activityTime = card.getActivityTime();
        otherInfo = card.getOtherInfo();
        voice = card.getVoice();
        voiceTime = card.getVoiceTime();
    }

    /**
     * Redraws every value from the fields; empty text shows the placeholder, and without a voice
     * both the voice row and the delete icon are hidden.
     */
    public final void showValues() {
        if (!TextUtils.isEmpty(cardImg)) {
            givCardImg.load(cardImg);
        }
        tvUserMytypeValue.setText(textOr(myType));
        tvUserLiketypeValue.setText(textOr(likeType));
        tvUserJinengValue.setText(textOr(skill));
        tvUserQianmingValue.setText(textOr(signature));
        tvMyTimeValue.setText(textOr(activityTime));
        // Only the exact string "1" counts as taken; null or any other value shows the not-taken
        // label.
        tvOtherinfoValue.setText("1".equals(otherInfo) ? "已领取" : "未领取");
        llYuyinLayout.setVisibility(TextUtils.isEmpty(voice) ? View.GONE : View.VISIBLE);
        ivDelete.setVisibility(TextUtils.isEmpty(voice) ? View.GONE : View.VISIBLE);
        tvActivityYuyin.setText(AudioPlayer.formatTime(voiceTime));
        tvUserVoiceValue.setText(TextUtils.isEmpty(voice) ? "未录制" : "重新录制");
    }

    /** Marks the card as edited and not yet saved. */
    public final void changed() {
        // The marker stays visible until a tag 57 reply with status 200 hides it.
        tvIsUpdate.setVisibility(View.VISIBLE);
        showValues();
    }

    public final String textOr(String text) {
        // Both null and "" give the placeholder.
        return TextUtils.isEmpty(text) ? "未填写" : text;
    }

    @OnClick({R.id.iv_top_back, R.id.giv_card_img, R.id.ll_user_pic, R.id.ll_user_mytype, R.id.ll_user_liketype,
            R.id.ll_user_jineng, R.id.ll_user_adress, R.id.ll_my_time, R.id.ll_card_extra, R.id.ll_yuyin_layout,
            R.id.ll_user_voice, R.id.tv_save_btn, R.id.tv_fabu_btn})
    public void onViewClicked(View view) {
        // Read on every click and passed to the type, liked-type and skill pickers, which need the
        // user's sex.
        int sex = loginBean.getAppUser().getSex();
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.giv_card_img:
            case R.id.ll_user_pic:
                EditeMyInfoActivity.pickImage(this, REQUEST_CARD_IMG);
                break;
            case R.id.ll_user_mytype:
                UserTypeActivity.start(this, sex, REQUEST_MY_TYPE);
                break;
            case R.id.ll_user_liketype:
                // One tag from the other sex's list: JinengOneActivity flips the sex it is given.
                startActivityForResult(new Intent(this, JinengOneActivity.class).putExtra("sextag", sex), REQUEST_LIKE_TYPE);
                break;
            case R.id.ll_user_jineng:
                JinengActivity.startForResult(this, sex, REQUEST_SKILL);
                break;
            case R.id.ll_user_adress:
                // The current signature goes in as "old_str"; the new text comes back as
                // "signcontent".
                startActivityForResult(new Intent(this, UserSignActivity.class).putExtra("old_str", signature), REQUEST_SIGN);
                break;
            case R.id.ll_my_time:
                // The first callback does nothing. In the second, any tapped view other than
                // tv_time_cancel is cast to TextView and its label becomes the time, so every
                // other clickable view in that dialog must be a TextView.
                DialogManager.getInstance().showCardTimeDialog(this, holder -> {
                }, (holder, v, dialog) -> {
                    dialog.dismiss();
                    if (v.getId() != R.id.tv_time_cancel) {
                        activityTime = ((TextView) v).getText().toString();
                        changed();
                    }
                });
                break;
            case R.id.ll_card_extra:
                DialogManager.getInstance().showExtraCardDialog(this, (holder, v, dialog) -> {
                    dialog.dismiss();
                    // Only tv_sure_btn sets the value; nothing on this screen sets it back.
                    if (v.getId() == R.id.tv_sure_btn) {
                        otherInfo = "1";
                        changed();
                    }
                });
                break;
            case R.id.ll_yuyin_layout:
                playVoice();
                break;
            case R.id.ll_user_voice:
                recordVoice();
                break;
            case R.id.tv_save_btn:
                saveCard();
                break;
            case R.id.tv_fabu_btn:
                CommonUtils.showConfirmDialog(this, "温馨提示", "您将发布名片到动态，是否确认发送？", "取消", "确认", null, v -> {
                    CommonUtils.showLoading(this, "正在发布...");
                    presenter.fabuCard(userModel());
                });
                break;
        }
    }

    public final void recordVoice() {
        // The recorder reports the length and file path, and the upload then stores the URL, key,
        // bucket and length together.
        EditeMyInfoActivity.recordVoice(this, (length, path) -> uploadVoice(path, length));
    }

    public final void uploadVoice(String path, int length) {
        EditeMyInfoActivity.uploadVoice(this, path, info -> {
            voice = info.getUrl();
            voiceKey = info.getKey();
            voiceBucket = info.getBucket();
            voiceTime = length;
            changed();
        });
    }

    public final void playVoice() {
        // The helper receives the current state and returns the new one, so isPlaying follows each
        // tap.
        isPlaying = EditeMyInfoActivity.playVoice(audioPlayer, isPlaying, voice, voiceTime, ivYuyin1, tvActivityYuyin);
    }

    public final void saveCard() {
        BaseModel model = userModel();
        model.setCardImg(cardImg);
        model.setCardImgKey(cardImgKey);
        model.setCardImgBucket(cardImgBucket);
        model.setMyType(myType);
        model.setLikeType(likeType);
        model.setMakeFiendSkill(skill);
        model.setSignature(signature);
        model.setActivityTime(activityTime);
        model.setOtherInfo(otherInfo);
        model.setVoice(voice);
        model.setVoiceKey(voiceKey);
        model.setVoiceBucket(voiceBucket);
        // Sent as text; after a delete this is "0".
        model.setVoiceTime(voiceTime + "");
        CommonUtils.showLoading(this, "正在保存...");
        presenter.updateCardInfo(model);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing and does not mark the card as edited.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CARD_IMG:
                // Returns instead of breaking because the image is not known yet; the upload
                // callback calls changed once the upload has succeeded.
                uploadCardImage(PictureSelector.obtainMultipleResult(data));
                return;
            case REQUEST_MY_TYPE:
                // A result without the expected extra sets the field to null, which shows as the
                // placeholder.
                myType = data.getStringExtra("user_type");
                break;
            case REQUEST_LIKE_TYPE:
                likeType = data.getStringExtra("jineng_data");
                break;
            case REQUEST_SKILL:
                skill = data.getStringExtra("jineng_data");
                break;
            case REQUEST_SIGN:
                signature = data.getStringExtra("signcontent");
                break;
        }
        changed();
    }

    public final void uploadCardImage(List<LocalMedia> medias) {
        // Only the first picked image is uploaded; its URL, key and bucket are stored together.
        EditeMyInfoActivity.uploadFirstImage(this, medias, "图片上传失败", info -> {
            cardImg = info.getUrl();
            cardImgKey = info.getKey();
            cardImgBucket = info.getBucket();
            changed();
        });
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // Replies that arrive while tvSaveBtn is not bound are ignored.
        if (result == null || tvSaveBtn == null) return;
        switch (result.getTag()) {
            case 23:
                // The load shows no loading dialog, so nothing is dismissed here; a failed load
                // keeps the current values without a message.
                if (result.getStatus() == 200 && result.getData() != null) {
                    readCard(result.getData());
                    showValues();
                }
                break;
            case 57:
                // Save and publish both follow a showLoading call, so both tags close it before
                // reporting.
                CommonUtils.dismissLoading();
                if (result.getStatus() == 200) {
                    tvIsUpdate.setVisibility(View.GONE);
                    showToast("保存成功");
                } else {
                    showToast(result.getMsg());
                }
                break;
            case 24:
                CommonUtils.dismissLoading();
                showToast(result.getStatus() == 200 ? "发布成功" : result.getMsg());
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Closes the loading dialog for whichever request failed; the fields and the unsaved
        // marker stay as they were.
        CommonUtils.dismissLoading();
    }
}
