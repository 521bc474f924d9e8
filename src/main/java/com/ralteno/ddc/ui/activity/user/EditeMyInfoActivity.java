/*
 * Lets the signed-in user edit profile and card values held in this activity's own fields.
 * readUser seeds those fields from the stored login, and showValues redraws every row after each
 * change. Dialog rows write a field directly, and picker activities return through
 * onActivityResult keyed by the REQUEST_ codes. Pictures and recorded voice are uploaded first, so
 * only their URL, key and bucket are kept. Saving is a chain: saveInfo sends the profile,
 * onSuccess sees that reply and calls saveCard, and the card reply closes the screen. The static
 * helpers get the activity or views as arguments and keep no state of their own.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.bean.UserCardBean;
import com.ralteno.ddc.bean.UserDescBean;
import com.ralteno.ddc.ui.activity.setting.BeautifiActivity;
import com.ralteno.ddc.view.AdressListView;
import com.ralteno.ddc.view.RecordAudioDialogFragment;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.AudioPlayer;
import unnamed.DialogUtils;
import unnamed.ImageLoader;
import unnamed.MvpView;
import unnamed.PermissionUtils;
import unnamed.PictureImageEngine;
import unnamed.SignUtils;
import unnamed.UserActionManager;
import unnamed.UserManager;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 编辑资料: the profile (name, age, area, height, weight, constellation, education, labels) and the
 * user card (photo, types, skills, signature, voice). Each row opens its picker; save sends the
 * profile (updateUserInfo, tag 7), then the card (userSetCard, tag 57), then reloads the user.
 * The avatar is uploaded and set at once (authHeadImage/addImage, tag 5).
 */
@Route(path = "/ui/user/EditeMyInfoActivity")
public class EditeMyInfoActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    /**
     * Request codes for startActivityForResult and the picture picker; each onActivityResult case
     * matches one, so the codes this activity receives must stay distinct or two pickers' results
     * would land in the same branch.
     */
    public static final int REQUEST_NAME = 1;
    public static final int REQUEST_HOBBY = 2;
    public static final int REQUEST_MY_TYPE = 3;
    public static final int REQUEST_LIKE_TYPE = 4;
    public static final int REQUEST_SKILL = 5;
    public static final int REQUEST_SIGN = 6;
    public static final int REQUEST_JOB = 7;
    public static final int REQUEST_LABEL = 101;
    public static final int REQUEST_AVATAR = 188;
    public static final int REQUEST_CARD_IMG = 189;
    /**
     * The dialog's row index picks the stored text directly, so the array order is both the order
     * shown and the value saved.
     */
    public static final String[] CONSTELLATIONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * As with constellations, the saved education is the chosen text itself, not its index.
     */
    public static final String[] EDUCATIONS = {"高中及以下", "大专", "本科", "硕士", "博士"};

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_head)
    public ImageFilterView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.cl_age)
    public ConstraintLayout clAge;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.cl_area)
    public ConstraintLayout clArea;
    @BindView(R.id.tv_stature)
    public TextView tvStature;
    @BindView(R.id.cl_stature)
    public ConstraintLayout clStature;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.cl_weight)
    public ConstraintLayout clWeight;
    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.cl_constellation)
    public ConstraintLayout clConstellation;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.cl_education)
    public ConstraintLayout clEducation;
    @BindView(R.id.tv_user_aihao_value)
    public TextView tvUserAihaoValue;
    @BindView(R.id.ll_user_aihao)
    public LinearLayout llUserAihao;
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
    /**
     * Shows the signature length against a 30-character count, for example "5/30" for a
     * five-character signature.
     */
    @BindView(R.id.tv_sign_num)
    public TextView tvSignNum;
    @BindView(R.id.ll_user_qianming)
    public LinearLayout llUserQianming;
    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin_2)
    public ImageView ivYuyin2;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.tv_user_voice_value)
    public TextView tvUserVoiceValue;
    @BindView(R.id.ll_user_voice)
    public LinearLayout llUserVoice;
    @BindView(R.id.iv_user_card_pic)
    public ImageView ivUserCardPic;
    @BindView(R.id.ll_card_img_layout)
    public LinearLayout llCardImgLayout;
    @BindView(R.id.ll_usercard_layout)
    public LinearLayout llUsercardLayout;
    @BindView(R.id.tv_yuehui_leixing1)
    public TextView tvYuehuiLeixing1;
    @BindView(R.id.tv_label_0)
    public TextView tvLabel0;
    @BindView(R.id.tv_label_1)
    public TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    public TextView tvLabel2;
    @BindView(R.id.cl_label)
    public ConstraintLayout clLabel;
    @BindView(R.id.cl_match_setting)
    public ConstraintLayout clMatchSetting;
    @BindView(R.id.v_match)
    public View vMatch;
    @BindView(R.id.cl_sm)
    public ConstraintLayout cl_sm;
    @BindView(R.id.v_sm)
    public View v_sm;
    @BindView(R.id.tv_sm)
    public TextView tv_sm;

    /**
     * Read in initView and then used by readUser, showValues (verification flags), onViewClicked
     * (sex) and userModel (id, token, sign); the shown code never reassigns it after initView.
     */
    public LoginBean loginBean;
    /** The values being edited; they start from the stored login. */
    public String nick;
    public int age;
    public String province;
    public String city;
    public int bodyHeight;
    public int bodyWeight;
    public String constellation;
    public String education;
    public String job;
    public String labels;
    public String hobby;
    public String myType;
    public String likeType;
    public String skill;
    public String signature;
    /**
     * readUser fills only cardImg and voice; the matching key and bucket fields are set only by an
     * upload in this session, so a save without a new upload sends them as null.
     */
    public String cardImg;
    public String cardImgKey;
    public String cardImgBucket;
    public String voice;
    public String voiceKey;
    public String voiceBucket;
    /**
     * Recording length taken from the card through parseInt, or from the recorder after an upload;
     * 0 when absent or not numeric.
     */
    public int voiceTime;
    /**
     * Tracks whether the voice is playing; set from playVoice's return, cleared by the completion
     * listener and onDestroy.
     */
    public boolean isPlaying;
    /**
     * Obtained through getInstance, which suggests a shared player rather than one owned by this
     * screen.
     */
    public AudioPlayer audioPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edite_my_info;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("编辑资料");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The presenter is created and attached here, before any click can reach saveInfo or
        // uploadImage, which call it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();
        // The SM type has no setting here.
        cl_sm.setVisibility(View.GONE);
        v_sm.setVisibility(View.GONE);
        BaseBean config = Global.getGlobalConfig();
        if (config != null && !TextUtils.isEmpty(config.getQiniuDomainName())) {
            tvYuehuiLeixing1.setText(config.getQiniuDomainName());
        }

        audioPlayer = AudioPlayer.getInstance();
        // When playback ends, the icon goes back to play and the timer shows the full length
        // again, undoing what playVoice set.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                tvActivityYuyin.setText(AudioPlayer.formatTime(voiceTime));
            }
        });
        // These three rows are not in the @OnClick list, so their clicks are wired by hand to the
        // same handler, where their cases live.
        findViewById(R.id.cl_job).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl_renzhen).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl_real_photo).setOnClickListener(this::onViewClicked);
        // The card has its own editor (voice, photo, time, extras, publish).
        tvTopRight.setText("编辑名片");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setOnClickListener(v -> startActivity(new Intent(this, CardInfoByIdNewActivity.class)));
        // Order matters: readUser fills the fields that showValues then draws.
        readUser(loginBean);
        showValues();
    }

    /**
     * Copies the login into the editable fields. The app user is read without a null check, so the
     * login must carry one; a null desc or card skips its block and leaves those fields at their
     * prior values (0 or null on the first call).
     */
    public final void readUser(LoginBean user) {
        AppUserBean appUser = user.getAppUser();
        UserDescBean desc = user.getUserDesc();
        UserCardBean card = user.getUserQrCode();
        nick = appUser.getNick();
        age = appUser.getAge();
        province = appUser.getProvince();
        city = appUser.getCity();
        constellation = appUser.getConstellation();
        job = appUser.job;
        ImageLoader.getInstance().loadCircleImage(appUser.getUserheads(), ivHead);
        if (desc != null) {
            bodyHeight = desc.getBodyHeight();
            bodyWeight = desc.getBodyWeight();
            education = desc.getEducation();
            labels = desc.getLabel();
        }
        if (card != null) {
            hobby = card.getHobby();
            myType = card.getMyType();
            likeType = card.getLikeType();
            skill = card.getMakeFiendSkill();
            signature = card.getSignature();
            cardImg = card.getImg();
            voice = card.getVoice();
            // The card stores the length as text; for example "15" gives 15, while null or "15s"
            // gives 0.
            voiceTime = parseInt(card.getVoiceTime());
        }
    }

    /**
     * Returns 0 for null or any text Integer.parseInt rejects, so a bad stored length never throws
     * here.
     */
    public final int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Draws every row from the fields, not from loginBean, apart from the two verification rows,
     * which read the login's desc and show a verified text only when the flag equals 1.
     */
    public final void showValues() {
        tvName.setText(textOr(nick));
        // Zero or negative numbers mean unset and show the placeholder; for example age 0 shows
        // the placeholder and 25 shows "25岁".
        tvAge.setText(age > 0 ? age + "岁" : "未填写");
        tvArea.setText(textOr(city));
        tvStature.setText(bodyHeight > 0 ? bodyHeight + "cm" : "未填写");
        tvWeight.setText(bodyWeight > 0 ? bodyWeight + "kg" : "未填写");
        tvConstellation.setText(textOr(constellation));
        tvEducation.setText(textOr(education));
        ((TextView) findViewById(R.id.tv_job)).setText(textOr(job));
        UserDescBean desc = loginBean.getUserDesc();
        ((TextView) findViewById(R.id.tv_renzhen)).setText(desc != null && desc.getAuthIdCard() == 1 ? "已认证" : "去认证");
        ((TextView) findViewById(R.id.tv_real_photo)).setText(desc != null && desc.getAuthRealPhoto() == 1 ? "已认证" : "去认证");
        tvUserAihaoValue.setText(textOr(hobby));
        tvUserMytypeValue.setText(textOr(myType));
        tvUserLiketypeValue.setText(textOr(likeType));
        tvUserJinengValue.setText(textOr(skill));
        tvUserQianmingValue.setText(textOr(signature));
        tvSignNum.setText((signature == null ? 0 : signature.length()) + "/30");
        // With no card image, whatever the view already shows is left in place.
        if (!TextUtils.isEmpty(cardImg)) {
            ImageLoader.getInstance().load(cardImg, ivUserCardPic);
        }
        // The play row is hidden while there is no voice URL, so playVoice can only be reached
        // once a voice exists.
        llYuyinLayout.setVisibility(TextUtils.isEmpty(voice) ? View.GONE : View.VISIBLE);
        tvActivityYuyin.setText(AudioPlayer.formatTime(voiceTime));
        tvUserVoiceValue.setText(TextUtils.isEmpty(voice) ? "未录制" : "重新录制");
        // Labels are comma-separated, and at most three are shown. For example "a,b" fills
        // tvLabel0 and tvLabel1 and hides tvLabel2, and empty labels hide all three.
        TextView[] labelViews = {tvLabel0, tvLabel1, tvLabel2};
        String[] parts = TextUtils.isEmpty(labels) ? new String[0] : labels.split(",");
        for (int i = 0; i < labelViews.length; i++) {
            labelViews[i].setVisibility(i < parts.length ? View.VISIBLE : View.GONE);
            labelViews[i].setText(i < parts.length ? parts[i] : "");
        }
    }

    /**
     * Placeholder for null or empty text, shared by all the text rows.
     */
    public final String textOr(String text) {
        return TextUtils.isEmpty(text) ? "未填写" : text;
    }

    @OnClick({R.id.iv_top_back, R.id.cl_name, R.id.cl_age, R.id.cl_area, R.id.cl_stature, R.id.cl_weight,
            R.id.cl_constellation, R.id.cl_education, R.id.ll_user_aihao, R.id.ll_user_mytype, R.id.ll_user_liketype,
            R.id.ll_user_jineng, R.id.ll_user_qianming, R.id.ll_yuyin_layout, R.id.ll_user_voice, R.id.ll_card_img_layout,
            R.id.cl_label, R.id.cl_match_setting, R.id.cl_sm, R.id.tv_save, R.id.cv_card_avatar})
    public void onViewClicked(View view) {
        // Read on every click; only the type and skill pickers use it.
        int sex = loginBean.getAppUser().getSex();
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_name:
                startActivityForResult(new Intent(this, CheckNameActivity.class).putExtra("nickName", nick), REQUEST_NAME);
                break;
            case R.id.cl_age:
                // Each picker callback just stores the number; showNumberDialog redraws after it.
                showNumberDialog("选择年龄", 18, 60, "岁", value -> age = value);
                break;
            case R.id.cl_area:
                showAreaDialog();
                break;
            case R.id.cl_stature:
                showNumberDialog("选择身高", 140, 200, "cm", value -> bodyHeight = value);
                break;
            case R.id.cl_weight:
                showNumberDialog("选择体重", 35, 120, "kg", value -> bodyWeight = value);
                break;
            case R.id.cl_constellation:
                new AlertDialog.Builder(this).setTitle("选择星座")
                        .setItems(CONSTELLATIONS, (dialog, which) -> {
                            constellation = CONSTELLATIONS[which];
                            showValues();
                        }).show();
                break;
            case R.id.cl_education:
                new AlertDialog.Builder(this).setTitle("选择学历")
                        .setItems(EDUCATIONS, (dialog, which) -> {
                            education = EDUCATIONS[which];
                            showValues();
                        }).show();
                break;
            case R.id.cl_renzhen:
                // pagetag 1: the verification is submitted from there (addAuthIdCard).
                startActivity(new Intent(this, UserCardRenzhenActivity.class).putExtra("pagetag", 1));
                break;
            case R.id.cl_real_photo:
                // Real-photo verification: the camera preview is all the code holds.
                startActivity(new Intent(this, BeautifiActivity.class));
                break;
            case R.id.cl_job:
                startActivityForResult(new Intent(this, JobActivity.class), REQUEST_JOB);
                break;
            case R.id.ll_user_aihao:
                startActivityForResult(new Intent(this, UserLikeActivity.class), REQUEST_HOBBY);
                break;
            case R.id.ll_user_mytype:
                UserTypeActivity.start(this, sex, REQUEST_MY_TYPE);
                break;
            case R.id.ll_user_liketype:
                // The liked type is picked from the other sex's types.
                UserTypeActivity.start(this, sex == 1 ? 2 : 1, REQUEST_LIKE_TYPE);
                break;
            case R.id.ll_user_jineng:
                JinengActivity.startForResult(this, sex, REQUEST_SKILL);
                break;
            case R.id.ll_user_qianming:
                startActivityForResult(new Intent(this, UserSignActivity.class).putExtra("old_str", signature), REQUEST_SIGN);
                break;
            case R.id.ll_user_voice:
                recordVoice();
                break;
            case R.id.ll_yuyin_layout:
                playVoice();
                break;
            case R.id.ll_card_img_layout:
                pickImage(this, REQUEST_CARD_IMG);
                break;
            case R.id.cv_card_avatar:
                pickImage(this, REQUEST_AVATAR);
                break;
            case R.id.cl_label:
                UpLabelActivity.start(this, labels);
                break;
            case R.id.cl_match_setting:
                startActivity(new Intent(this, VipSettingActivity.class));
                break;
            case R.id.tv_save:
                // Starts the save chain; the card is sent only after the profile reply succeeds.
                saveInfo();
                break;
        }
    }

    public interface NumberPicked {
        void onPicked(int value);
    }

    /**
     * Builds one row per whole number from min to max inclusive. Age 18 to 60 gives 43 rows, and
     * height 140 to 200 gives 61.
     */
    public final void showNumberDialog(String title, int min, int max, String unit, NumberPicked picked) {
        final String[] items = new String[max - min + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (min + i) + unit;
        }
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(items, (dialog, which) -> {
                    // The tapped index is an offset from min; for age, index 0 gives 18 and index
                    // 42 gives 60.
                    picked.onPicked(min + which);
                    showValues();
                }).show();
    }

    public final void showAreaDialog() {
        showAreaDialog(this, (pickedProvince, pickedCity) -> {
            province = pickedProvince;
            city = pickedCity;
            showValues();
        });
    }

    public interface AreaPicked {
        void onPicked(String province, String city);
    }

    /** Provinces and cities from "xbapp_adress_loacal" (also RegisterUserInfoActivity2's area). */
    public static void showAreaDialog(BaseActivity activity, AreaPicked picked) {
        // The stored list is only checked for presence; a missing or empty list shows a toast and
        // no dialog.
        LoginBean areas = UserManager.getLoginInfoFromKey("xbapp_adress_loacal");
        if (areas == null || areas.getList() == null || areas.getList().isEmpty()) {
            activity.showToast("暂无地区数据");
            return;
        }
        AdressListView adressListView = new AdressListView(activity);
        Dialog dialog = DialogUtils.showBottomDialog(adressListView);
        // The view reports only a city name, so the province is found by scanning the view's beans
        // for the first whose real text contains that name.
        adressListView.setGetCitys(cityName -> {
            String province = null;
            for (BaseBean bean : adressListView.beans) {
                if (bean.getReal() != null && bean.getReal().contains(cityName)) {
                    province = bean.getProvince();
                    break;
                }
            }
            // When no bean matches, the province passed on is null.
            picked.onPicked(province, cityName);
            dialog.dismiss();
        });
    }

    /** Opens the gallery for one compressed picture (also CardInfoByIdNewActivity's card photo). */
    public static void pickImage(Activity activity, int requestCode) {
        // The result arrives in the caller's onActivityResult under requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(requestCode);
    }

    public final void recordVoice() {
        // The recorder reports (length, path), and uploadVoice takes them in the reverse order.
        recordVoice(this, (length, path) -> uploadVoice(path, length));
    }

    /** With the record permission, shows the recorder; a finished recording goes to onComplete. */
    public static void recordVoice(FragmentActivity activity, RecordAudioDialogFragment.onCompleListener onComplete) {
        // Without the record permission nothing is shown, and onComplete never runs.
        if (!PermissionUtils.checkRecordPermission(activity)) {
            return;
        }
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(activity.getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        // Cancelling only dismisses the recorder; no callback runs and the fields stay unchanged.
        fragment.setOnCancelListener(fragment::dismiss);
        fragment.setOnCompleteListener(onComplete);
    }

    /**
     * After the upload, the new URL, key, bucket and length replace the voice fields and the row
     * is redrawn; nothing is saved until tv_save.
     */
    public final void uploadVoice(String path, int length) {
        uploadVoice(this, path, info -> {
            voice = info.getUrl();
            voiceKey = info.getKey();
            voiceBucket = info.getBucket();
            voiceTime = length;
            showValues();
        });
    }

    public interface FileUploaded {
        void onUploaded(UploadFileInfo<String> info);
    }

    /** Uploads a recorded voice; uploaded gets its file on the main thread (also CardInfoByIdNewActivity's). */
    @SuppressLint("CheckResult")
    public static void uploadVoice(BaseActivity activity, String path, FileUploaded uploaded) {
        // An empty path shows a toast before any loading dialog, so there is nothing to dismiss.
        if (TextUtils.isEmpty(path)) {
            activity.showToast("未解析到音频文件，请重试！");
            return;
        }
        CommonUtils.showLoading(activity, "语音上传中...");
        // Both outcomes switch to the UI thread, since each dismisses the loading dialog and may
        // touch views.
        new UpLoadUtils().upLoadFile(path, QinNiusYunUtils.AUDIO)
                .subscribe(info -> activity.runOnUiThread(() -> {
                    CommonUtils.dismissLoading();
                    uploaded.onUploaded(info);
                }), throwable -> activity.runOnUiThread(() -> {
                    CommonUtils.dismissLoading();
                    activity.showToast("上传失败,请重新上传");
                }));
    }

    public final void playVoice() {
        // The static helper returns the new playing state, which is stored back because it cannot
        // write the field.
        isPlaying = playVoice(audioPlayer, isPlaying, voice, voiceTime, ivYuyin1, tvActivityYuyin);
    }

    /** Pauses the voice if it plays, else plays it with its countdown; returns whether it plays now. */
    public static boolean playVoice(AudioPlayer audioPlayer, boolean isPlaying, String voice, int voiceTime,
            ImageView icon, TextView timeView) {
        // With no voice URL, the state is returned unchanged and nothing plays.
        if (TextUtils.isEmpty(voice)) {
            return isPlaying;
        }
        if (isPlaying) {
            // Pausing resets only the icon; the countdown text is left as it was.
            audioPlayer.pause();
            icon.setImageResource(R.mipmap.bofangyinyue);
            return false;
        }
        RecordingItem item = new RecordingItem();
        item.setFilePath(voice);
        item.setLength(voiceTime);
        audioPlayer.playRecording(item);
        icon.setImageResource(R.mipmap.zanting);
        // The countdown starts from the full recorded length each time playback starts.
        AudioPlayer.startCountdownFormatted(timeView, voiceTime);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves every field untouched and skips the redraw.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_NAME:
                nick = data.getStringExtra("nickName");
                break;
            case REQUEST_HOBBY:
                hobby = data.getStringExtra("userlike");
                break;
            case REQUEST_MY_TYPE:
                myType = data.getStringExtra("user_type");
                break;
            case REQUEST_LIKE_TYPE:
                likeType = data.getStringExtra("user_type");
                break;
            case REQUEST_SKILL:
                skill = data.getStringExtra("jineng_data");
                break;
            case REQUEST_SIGN:
                signature = data.getStringExtra("signcontent");
                break;
            case REQUEST_JOB:
                job = data.getStringExtra("job");
                break;
            case REQUEST_LABEL:
                labels = data.getStringExtra("lavels");
                break;
            case REQUEST_AVATAR:
                // The upload is asynchronous, so the showValues below runs before it ends; the new
                // picture appears from the upload callback.
                uploadImage(PictureSelector.obtainMultipleResult(data), true);
                break;
            case REQUEST_CARD_IMG:
                uploadImage(PictureSelector.obtainMultipleResult(data), false);
                break;
        }
        showValues();
    }

    /** Uploads the picked picture; the avatar is then set on the server, the card photo on save. */
    public final void uploadImage(List<LocalMedia> medias, boolean avatar) {
        // Both pictures go through the same upload; the flag decides whether the result goes to
        // the server now or waits in the card fields.
        uploadFirstImage(this, medias, "图片上传失败", info -> {
            if (avatar) {
                // The avatar is sent at once with its URL, bucket and key, and the reply is
                // handled in onSuccess.
                BaseModel model = userModel();
                model.setImageAddr(info.getUrl());
                model.setImageBucket(info.getBucket());
                model.setImageKey(info.getKey());
                presenter.uploadHeader(model);
                // The new head is drawn from the uploaded URL without waiting for the server's
                // reply.
                ImageLoader.getInstance().loadCircleImage(info.getUrl(), ivHead);
            } else {
                cardImg = info.getUrl();
                cardImgKey = info.getKey();
                cardImgBucket = info.getBucket();
                showValues();
            }
        });
    }

    /** The picked files' paths: the compressed file first, then the Android Q copy, then the real path. */
    public static ArrayList<String> mediaPaths(List<LocalMedia> medias) {
        // Picks one path per picture: a picture with a compressed path uses it, and otherwise the
        // Android Q copy, and otherwise the real path.
        ArrayList<String> paths = new ArrayList<>();
        if (medias != null) {
            for (LocalMedia media : medias) {
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    paths.add(media.getCompressPath());
                } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    paths.add(media.getAndroidQToPath());
                } else {
                    // The real path is added even when it is empty, so the list stays as long as
                    // the picked list.
                    paths.add(media.getRealPath());
                }
            }
        }
        return paths;
    }

    /** Uploads the picked pictures; uploaded gets the first, or failText shows when none went up. */
    public static void uploadFirstImage(BaseActivity activity, List<LocalMedia> medias, String failText, FileUploaded uploaded) {
        // Avatar and card photo both go to the ICON target; only the first uploaded result is
        // used.
        UpLoadUtils.uploadImages(activity, QinNiusYunUtils.ICON, mediaPaths(medias), infos -> {
            // An empty result, whether nothing was picked or all uploads failed, shows failText
            // and skips the callback.
            if (infos.size() == 0) {
                activity.showToast(failText);
                return;
            }
            uploaded.onUploaded(infos.get(0));
        });
    }

    /** userId, token and the sign over the user id. */
    public final BaseModel userModel() {
        // Built fresh for each request, carrying the user id, the token and a sign computed from
        // the id by SignUtils.
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        return model;
    }

    public final void saveInfo() {
        // An empty nickname stops the save before any loading dialog or request.
        if (TextUtils.isEmpty(nick)) {
            showToast("昵称不能为空");
            return;
        }
        BaseModel model = userModel();
        model.setNick(nick);
        // Numbers are sent as text, so unset values go out as "0".
        model.setAge(age + "");
        model.setProvince(province);
        model.setCity(city);
        model.setBodyHeight(bodyHeight + "");
        model.setBodyWeight(bodyWeight + "");
        model.setConstellation(constellation);
        model.setEducation(education);
        model.job = job;
        model.setLabel(labels);
        model.setHobby(hobby);
        // This loading dialog stays up through both requests; onSuccess dismisses it on a profile
        // failure or on the card reply, and onError dismisses it on any error.
        CommonUtils.showLoading(this, "正在保存...");
        presenter.updateUserInfo(model);
    }

    /**
     * Called only from onSuccess after the profile request succeeds; it reuses the loading dialog
     * saveInfo opened.
     */
    public final void saveCard() {
        BaseModel model = userModel();
        model.setHobby(hobby);
        model.setMyType(myType);
        model.setLikeType(likeType);
        model.setMakeFiendSkill(skill);
        model.setSignature(signature);
        model.setCardImg(cardImg);
        model.setCardImgKey(cardImgKey);
        model.setCardImgBucket(cardImgBucket);
        model.setVoice(voice);
        model.setVoiceKey(voiceKey);
        model.setVoiceBucket(voiceBucket);
        model.setVoiceTime(voiceTime + "");
        presenter.updateCardInfo(model);
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // A null result, or a reply arriving after the bound views are gone, is ignored.
        if (result == null || tvName == null) return;
        switch (result.getTag()) {
            case 5:
                showToast(result.getStatus() == 200 ? "头像已更新" : result.getMsg());
                break;
            case 7:
                // Status 200 chains into the card request; any other status ends the save with the
                // server message.
                if (result.getStatus() == 200) {
                    saveCard();
                } else {
                    CommonUtils.dismissLoading();
                    showToast(result.getMsg());
                }
                break;
            case 57:
                CommonUtils.dismissLoading();
                if (result.getStatus() == 200) {
                    showToast("保存成功");
                    // The user is reloaded from the server before the screen closes, with no
                    // callback.
                    UserActionManager.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), null);
                    finish();
                } else {
                    showToast(result.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Any failed request ends here; the dialog is dismissed, and no message is shown.
        CommonUtils.dismissLoading();
    }

    @Override
    public void onDestroy() {
        // Stops playback this screen started, so the player does not keep playing after the screen
        // is gone.
        if (audioPlayer != null) {
            if (isPlaying) {
                audioPlayer.pause();
                isPlaying = false;
            }
            // The listener refers to this activity's views, so it is cleared before the activity
            // is destroyed.
            audioPlayer.setCompletionListener(null);
        }
        super.onDestroy();
    }
}
