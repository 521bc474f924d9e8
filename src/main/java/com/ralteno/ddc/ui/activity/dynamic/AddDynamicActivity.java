/*
 * Keeps the chosen media in three places: the pictures list shared with the grid adapter,
 * videoPath, and voicePath. showMedia derives every visibility from those three whenever one of
 * them changes. Pictures and video come back through onActivityResult under their request codes,
 * and voice comes from the recording dialog's callback. publish builds the request with
 * buildModel, then uploads pictures first, else the video, else the voice. Each upload callback
 * fills the trends fields and calls send. The answer comes back through onDynamicResult to
 * published.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.ImageAdapter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.DynamicModel;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.ui.activity.user.EditeMyInfoActivity;
import com.ralteno.ddc.view.RecordAudioDialogFragment;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.AudioPlayer;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.PictureImageEngine;
import unnamed.SignUtils;
import unnamed.UserManager;
import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Writes and publishes a dynamic: text with up to four pictures, one video or one voice clip (one
 * kind at a time), and optionally the user's city as its place. The media are uploaded first, then
 * the dynamic is posted (tag 10) and the screen closes on success.
 */
public class AddDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    /**
     * Int extra: the trendsType of the new dynamic; DynamicListNewPersonActivity passes 1.
     */
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    public static final int REQUEST_PICTURES = 188;
    public static final int REQUEST_VIDEO = 2;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_content)
    public TextInputEditText etContent;
    @BindView(R.id.iv_add_pic)
    public ImageView ivAddPic;
    @BindView(R.id.iv_add_video)
    public ImageView ivAddVideo;
    @BindView(R.id.iv_add_voice)
    public ImageView ivAddVoice;
    @BindView(R.id.ll_media_layout)
    public LinearLayout llMediaLayout;
    @BindView(R.id.gv_pic_layout)
    public GridView gvPicLayout;
    @BindView(R.id.iv_video_pic)
    public ImageView ivVideoPic;
    @BindView(R.id.cv_video_layout)
    public CardView cvVideoLayout;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    @BindView(R.id.tv_adress_dynamic)
    public TextView tvAddress;
    @BindView(R.id.ll_play_voice)
    public LinearLayout llPlayVoice;
    @BindView(R.id.cl_voice_layout)
    public ConstraintLayout clVoiceLayout;
    @BindView(R.id.tv_cancel)
    public RoundTextView tvCancel;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;
    @BindView(R.id.tv_biaoqian)
    public RoundTextView tvBiaoqian;
    @BindView(R.id.tv_biaoqian1)
    public RoundTextView tvBiaoqian1;
    @BindView(R.id.tv_biaoqian2)
    public RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    public RoundTextView tvBiaoqian3;
    @BindView(R.id.rv_label)
    public RecyclerView rvLabel;
    @BindView(R.id.iv_video_add)
    public ImageFilterView ivVideoAdd;

    public LoginBean loginBean;
    /**
     * Overwritten in initView from EXTRA_TYPE, which also defaults to 1.
     */
    public int trendsType = 1;
    /**
     * An empty list means no pictures are chosen. The delete listener removes entries by grid
     * position.
     */
    public List<LocalMedia> pictures = new ArrayList<>();
    public ImageAdapter imageAdapter;
    /**
     * The empty string means no video or no voice clip is chosen, and both showMedia and publish
     * test for that.
     */
    public String videoPath = "";
    public String voicePath = "";
    /**
     * Shown through AudioPlayer.formatTime and sent as the dynamic's multimediaTime.
     */
    public int voiceLength;
    /**
     * voicePlaying and voicePaused together tell whether the shared player was used. A tap on play
     * sets playing. A second tap clears playing and sets paused. Completion only clears playing.
     */
    public boolean voicePlaying;
    private boolean voicePaused;
    /**
     * The place sent with the dynamic; empty until the user adds it.
     */
    public String province = "";
    /**
     * Sent as the dynamic's place, set together with province by the address toggle.
     */
    public String city = "";
    public AudioPlayer audioPlayer;
    /**
     * Kept here because AudioPlayer holds its completion listener weakly.
     */
    public AudioPlayer.CompletionListener completionListener;
    /**
     * Used for the video and voice uploads. Pictures go through the static uploadImages instead.
     */
    public UpLoadUtils uploadUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    public void initView() {
        trendsType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        tvTopTitle.setText("发布动态");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setText("发布");
        loginBean = UserManager.getCurrentLoginInfo();
        // The presenter is attached to this view so its answers arrive in onDynamicResult.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        uploadUtils = new UpLoadUtils();
        audioPlayer = AudioPlayer.getInstance();
        // When a clip ends, the label goes back to the clip's full length and the icon to play.
        completionListener = mp -> {
            voicePlaying = false;
            tvVoiceTime.setText(AudioPlayer.formatTime(voiceLength));
            ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
        };
        audioPlayer.setCompletionListener(completionListener);
        imageAdapter = new ImageAdapter(this, pictures, 0);
        // Matches the picker's limit of four and the four image slots in setImage.
        imageAdapter.setMaxCount(4);
        imageAdapter.replaceData(pictures);
        imageAdapter.setAddListener(this::openPictures);
        // A tap on a picture opens the picker's full-screen preview at that position over the
        // current pictures.
        imageAdapter.setItemClickListener(position -> PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(PictureImageEngine.getInstance())
                .openExternalPreview(position, pictures));
        // Removes the picture, then refreshes the grid. When the last picture goes, showMedia
        // brings back the add buttons.
        imageAdapter.setDeleteListener(position -> {
            pictures.remove(position);
            imageAdapter.notifyDataSetChanged();
            showMedia();
        });
        gvPicLayout.setAdapter(imageAdapter);
        showMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released only if this screen played or paused a clip.
        if (voicePlaying || voicePaused) {
            audioPlayer.release();
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_add_pic, R.id.iv_add_video, R.id.iv_add_voice,
            R.id.cv_video_layout, R.id.tv_adress_dynamic, R.id.ll_play_voice, R.id.tv_cancel, R.id.iv_video_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                publish();
                break;
            case R.id.iv_add_pic:
                openPictures();
                break;
            case R.id.iv_add_video:
            case R.id.iv_video_add:
                // One video of at most 300 seconds. It replaces any earlier videoPath.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(PictureImageEngine.getInstance())
                        .maxSelectNum(1)
                        .videoMaxSecond(300)
                        .forResult(REQUEST_VIDEO);
                break;
            case R.id.iv_add_voice:
                recordVoice();
                break;
            case R.id.cv_video_layout:
                // Passes the local file path, which PlayVideoActivity accepts as well as a URL.
                PlayVideoActivity.start(this, videoPath);
                break;
            case R.id.tv_adress_dynamic:
                // Adds the user's own city as the place, or removes it again.
                if (TextUtils.isEmpty(city) && loginBean != null && !TextUtils.isEmpty(loginBean.getAppUser().getCity())) {
                    // The city may be set with an empty province when the profile has none. A
                    // second tap clears both and restores the prompt text.
                    province = TextUtils.isEmpty(loginBean.getAppUser().getProvince()) ? "" : loginBean.getAppUser().getProvince();
                    city = loginBean.getAppUser().getCity();
                    tvAddress.setText(city);
                } else {
                    province = "";
                    city = "";
                    tvAddress.setText("添加位置");
                }
                break;
            case R.id.ll_play_voice:
                // Each play tap builds a new RecordingItem and calls playRecording, whether or not
                // a paused clip exists.
                if (!voicePlaying) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voicePath);
                    item.setLength(voiceLength);
                    audioPlayer.playRecording(item);
                    voicePlaying = true;
                    voicePaused = false;
                    ivPlayIcon.setImageResource(R.mipmap.zanting);
                } else {
                    audioPlayer.pause();
                    voicePlaying = false;
                    voicePaused = true;
                    ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                }
                break;
            case R.id.tv_cancel:
                // The player is released only if it was started. Clearing the path then lets
                // showMedia hide the voice row and show the add buttons again.
                if (voicePlaying || voicePaused) {
                    audioPlayer.release();
                    voicePlaying = false;
                    voicePaused = false;
                }
                voicePath = "";
                voiceLength = 0;
                showMedia();
                break;
        }
    }

    public void openPictures() {
        // Passing the current pictures preselects them, so the result is the whole new selection,
        // up to four, rather than an addition to the old one.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(4)
                .selectionData(pictures)
                .forResult(REQUEST_PICTURES);
    }

    public final void recordVoice() {
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        fragment.setOnCancelListener(fragment::dismiss);
        // The callback delivers the length first and the path second. A cancel only dismisses the
        // dialog and leaves any earlier clip in place.
        fragment.setOnCompleteListener((length, path) -> {
            voicePath = path;
            voiceLength = length;
            showMedia();
        });
    }

    /**
     * Shows the chosen kind of media; the add buttons only while none is chosen.
     */
    public final void showMedia() {
        boolean hasPictures = !pictures.isEmpty();
        boolean hasVideo = !TextUtils.isEmpty(videoPath);
        boolean hasVoice = !TextUtils.isEmpty(voicePath);
        // Example: one picture and no video or voice hides the add buttons and shows only the
        // grid. Removing that picture shows the add buttons again.
        llMediaLayout.setVisibility(hasPictures || hasVideo || hasVoice ? View.GONE : View.VISIBLE);
        gvPicLayout.setVisibility(hasPictures ? View.VISIBLE : View.GONE);
        cvVideoLayout.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        clVoiceLayout.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            // The thumbnail is rebuilt from the video file on each call while a video is chosen.
            ivVideoPic.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND));
        }
        if (hasVoice) {
            tvVoiceTime.setText(AudioPlayer.formatTime(voiceLength));
            // Resets the icon to play because a newly recorded or remaining clip starts out
            // stopped.
            ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent keeps the current media unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
        // An empty selection also keeps the current media.
        if (selected == null || selected.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_PICTURES) {
            // the adapter's list is pictures itself: replaceData refills it with the selection
            imageAdapter.replaceData(selected);
        } else if (requestCode == REQUEST_VIDEO) {
            // Only the first item is used, since the video picker allows one.
            videoPath = localPath(selected.get(0));
        }
        showMedia();
    }

    public static String localPath(LocalMedia media) {
        // Prefers the Android Q copy path when the picker filled it in, and otherwise uses the
        // real path.
        return TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getRealPath() : media.getAndroidQToPath();
    }

    /**
     * Uploads the chosen media to its bucket, then sends the dynamic.
     */
    @SuppressLint("CheckResult")
    public final void publish() {
        // Missing text counts as empty, and surrounding spaces are trimmed.
        String content = etContent.getText() == null ? "" : etContent.getText().toString().trim();
        // A dynamic needs text or some media. For example, whitespace alone with nothing chosen
        // only shows the toast.
        if (TextUtils.isEmpty(content) && pictures.isEmpty() && TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(voicePath)) {
            showToast("说点什么吧");
            return;
        }
        // The model is built before any upload, and the upload callbacks fill in its media fields
        // before sending.
        DynamicModel model = buildModel(content);
        DynamicModel.TrendsBean trends = model.getTrends();
        if (!pictures.isEmpty()) {
            ArrayList<String> paths = EditeMyInfoActivity.mediaPaths(pictures);
            UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, files -> {
                // If fewer uploaded files come back than were chosen, the dynamic is not sent.
                if (files.size() != paths.size()) {
                    showToast("图片上传失败,请重新上传");
                    return;
                }
                // The file at position i goes to image slot i+1. For example, three pictures fill
                // image1 to image3.
                for (int i = 0; i < files.size(); i++) {
                    setImage(trends, i, files.get(i));
                }
                // Replaces the id-only sign that buildModel set, now that image1's URL is known.
                // For user id 42, the signed string is "42" followed by that URL.
                model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + trends.getImage1()));
                send(model);
            });
        } else if (!TextUtils.isEmpty(videoPath)) {
            CommonUtils.showLoading(this, "数据上传中,请稍等。。。");
            uploadUtils.upLoadVideo(this, videoPath, QinNiusYunUtils.VIDEO).as(bindAutoDispose()).subscribe(info -> {
                // multimediaType 1 marks a video and 2 a voice clip. buildModel's default of 3
                // stays for pictures and plain text.
                trends.setMultimediaType(1);
                trends.setVideo(info.getUrl());
                trends.setVideoKey(info.getKey());
                trends.setVideoBucket(info.getBucket());
                send(model);
            }, this::uploadFailed);
        } else if (!TextUtils.isEmpty(voicePath)) {
            CommonUtils.showLoading(this, "数据上传中,请稍等。。。");
            uploadUtils.upLoadFile(voicePath, QinNiusYunUtils.AUDIO).as(bindAutoDispose()).subscribe(info -> {
                trends.setMultimediaType(2);
                trends.setMultimediaTime(String.valueOf(voiceLength));
                trends.setVoice(info.getUrl());
                trends.setVoiceKey(info.getKey());
                trends.setVoiceBucket(info.getBucket());
                send(model);
            }, this::uploadFailed);
        } else {
            // Text only: nothing to upload, so the model is sent as built.
            send(model);
        }
    }

    public final void uploadFailed(Throwable throwable) {
        // Closes the loading dialog opened before the upload. The dynamic is not sent, and the
        // chosen media stay for another try.
        CommonUtils.dismissLoading();
        showToast("上传失败,请重新上传");
    }

    public static void setImage(DynamicModel.TrendsBean trends, int index, UploadFileInfo<String> file) {
        // Indexes 0 to 3 fill image1 to image4. Any other index is ignored.
        switch (index) {
            case 0:
                trends.setImage1(file.getUrl());
                trends.setImage1Key(file.getKey());
                trends.setImage1Bucket(file.getBucket());
                break;
            case 1:
                trends.setImage2(file.getUrl());
                trends.setImage2Key(file.getKey());
                trends.setImage2Bucket(file.getBucket());
                break;
            case 2:
                trends.setImage3(file.getUrl());
                trends.setImage3Key(file.getKey());
                trends.setImage3Bucket(file.getBucket());
                break;
            case 3:
                trends.setImage4(file.getUrl());
                trends.setImage4Key(file.getKey());
                trends.setImage4Bucket(file.getBucket());
                break;
        }
    }

    /**
     * A text-and-pictures dynamic (multimediaType 3) of trendsType from the extra; publish sets the
     * media fields. The sign covers the user id followed by image1 (empty without pictures).
     */
    public final DynamicModel buildModel(String content) {
        DynamicModel model = new DynamicModel();
        // Every request carries 2 as mobile, the app's version code as a string, and the stored
        // user's token.
        model.setMobile(2);
        model.setAppVersion(AppUtils.getVersionCode(this) + "");
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        DynamicModel.TrendsBean trends = new DynamicModel.TrendsBean();
        trends.setContent(content);
        trends.setUserId(loginBean.getAppUser().getId());
        trends.setProvince(province);
        trends.setCity(city);
        // The site repeats the city, and both are empty unless the address toggle set them.
        trends.setSite(city);
        // Coordinates are always sent empty.
        trends.setLatitude("");
        trends.setLongitude("");
        trends.setTrendsType(String.valueOf(trendsType));
        trends.setMultimediaType(3);
        // Video and voice start empty, so a pictures or text dynamic sends no media URL for them.
        trends.setVideo("");
        trends.setVoice("");
        model.setTrends(trends);
        return model;
    }

    public void send(DynamicModel model) {
        // This loading dialog is closed by published, hideLoading or onError.
        CommonUtils.showLoading(this, "正在发布...");
        presenter.addDynamic(model);
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> bean) {
        // Only answers carrying tag 10, set by the presenter, are handled here, and only while the
        // bound title view is still there.
        if (bean == null || tvTopTitle == null || bean.getTag() != 10) {
            return;
        }
        published(bean);
    }

    public final void published(BaseObjectBean<?> bean) {
        CommonUtils.dismissLoading();
        // Status 200 closes the screen. Any other status shows the server's message and keeps the
        // draft for another try.
        if (bean.getStatus() == 200) {
            showToast("发布成功");
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        CommonUtils.dismissLoading();
    }

    @Override
    public void onError(String error) {
        // Any presenter error shows a general failure toast after the loading dialog closes.
        CommonUtils.dismissLoading();
        showToast("发布失败");
    }
}
