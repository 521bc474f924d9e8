/*
 * Lets the user record a voice clip, play it back and save it as sayHelloVoice. The recording
 * dialog hands back a length and a local path, which are uploaded at once, and a successful upload
 * marks the clip as ready to save. The save button sends voiceUrl with the user's token and id
 * through voiceViewModel, whose observer forwards results to onSuccess. The play area toggles the
 * AudioPlayer together with a formatted countdown, and the completion listener set in initView
 * resets those controls when playback ends.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.view.RecordAudioDialogFragment;

import java.util.List;

import net.ddc.app.R;

import unnamed.CommonUtils;
import unnamed.AudioPlayer;
import unnamed.BeanObserver;
import unnamed.MvpView;
import unnamed.PermissionUtils;
import unnamed.RechargeViewModel;
import io.reactivex.functions.Consumer;
import unnamed.UserActionManager;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Screen to record, preview and save the hello voice. voiceUrl first holds the local recording
 * path and is replaced by the remote URL once the upload succeeds. Save is refused until the
 * upload of a new recording has succeeded.
 */
public class HiVoiceActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;

    /**
     * Created in observeViewModel, which initView calls; saveVoice relies on it being set.
     */
    public RechargeViewModel voiceViewModel;
    public AudioPlayer audioPlayer;
    /**
     * Holds one of three things: the stored voice from login info, a local recording path, or the
     * remote URL that replaced that path. When empty there is nothing to play or save.
     */
    public String voiceUrl;
    /**
     * Clip length from the recorder; it stays 0 for a voice taken from login info, because
     * initView sets only voiceUrl.
     */
    public int voiceLength = 0;
    public LoginBean loginBean;
    /**
     * Decides whether a tap on the play area starts or pauses; set false by the pause branch and
     * by the completion listener.
     */
    public boolean isPlaying = false;
    public UpLoadUtils uploadUtils;
    /**
     * Starts true so that a voice already stored in login info can be saved without an upload. A
     * new recording sets it false, and only a successful upload sets it true again. Example:
     * record, then the upload fails; the flag stays false and voiceUrl keeps the local path, so
     * save is refused until another recording uploads.
     */
    private boolean voiceUploaded = true;
    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        tvTopTitle.setText("招呼语音");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        loginBean = UserActionManager.getInstance().getLoginBean();

        uploadUtils = new UpLoadUtils();
        audioPlayer = AudioPlayer.getInstance();
        // Runs when playback ends. It shows the full length again and restores the play icon, so
        // the next tap starts playback instead of pausing.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                tvVoiceTime.setText(AudioPlayer.formatTime(voiceLength));
                ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
            }
        });
        // An existing voice shows a prompt text instead of a duration, since voiceLength is still
        // 0 at this point.
        if (!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloVoice)) {
            voiceUrl = loginBean.getUserDesc().sayHelloVoice;
            tvVoiceTime.setText("点击试听");
        }
        observeViewModel();
    }

    @OnClick({R.id.tv_start, R.id.ll_play_voice, R.id.tv_save, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_start:
                startRecording();
                break;
            case R.id.ll_play_voice:
                if (TextUtils.isEmpty(voiceUrl)) {
                    return;
                } else {
                    // Not playing: the tap plays voiceUrl and counts down from voiceLength.
                    // Playing: the tap pauses. isPlaying has to stay in step with the player, or
                    // the toggle inverts.
                    if (!isPlaying) {
                        RecordingItem recordingItem = new RecordingItem();
                        recordingItem.setFilePath(voiceUrl);
                        recordingItem.setLength(voiceLength);
                        audioPlayer.playRecording(recordingItem);
                        isPlaying = true;
                        AudioPlayer.startCountdownFormatted(tvVoiceTime, voiceLength);
                        ivPlayIcon.setImageResource(R.mipmap.zanting);
                    } else {
                        audioPlayer.pause();
                        isPlaying = false;
                        ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                    }
                }
                break;
            case R.id.tv_save:
                // A local path whose upload has not finished or has failed does not pass.
                if (TextUtils.isEmpty(voiceUrl) || !voiceUploaded) {
                    showToast("请上传语音");
                    return;
                }
                saveVoice();

                break;
        }
    }

    public final void startRecording() {
        PermissionUtils.checkRecordPermission(this);
        // The dialog reports back through the two listeners set below; a cancel only dismisses it.
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }
        });
        fragment.setOnCompleteListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int length, String path) {
                // The path and length are set before the upload starts. Play works with
                // the local file until the upload replaces voiceUrl.
                tvVoiceTime.setText(AudioPlayer.formatTime(length));
                // Cleared before the upload starts, so save stays blocked while the upload runs
                // and after it fails.
                voiceUploaded = false;
                voiceUrl = path;
                voiceLength = length;
                // Upload the recording as soon as it is finished
                uploadFile(voiceUrl);
            }
        });
    }


    /**
     * Sends whatever voiceUrl holds; the tv_save check means this is either the stored voice or
     * the URL from a completed upload.
     */
    public final void saveVoice() {
        BaseModel baseModel = new BaseModel();
        baseModel.setVoice(voiceUrl);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        voiceViewModel.updateUserDesc(baseModel);
    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadFile(String voicePath) {
        // An empty path stops here with a toast, before the loading dialog is shown.
        if (TextUtils.isEmpty(voicePath)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }
        // Dismissed in the success branch, or by the handler message on failure.
        CommonUtils.showLoading(this, "数据上传中,请稍等。。。");

        // subscribe() gets empty callbacks, so results are handled only by the doOnNext and
        // doOnError side effects.
        uploadUtils.upLoadFile(voicePath, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                        CommonUtils.dismissLoading();
                        CommonUtils.log("------succss----");
                        // Keep the remote URL so that saving sends the uploaded file
                        voiceUrl = uploadFileInfo.getUrl();
                        voiceUploaded = true;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is reported through a handler message
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 100:
                                        CommonUtils.dismissLoading();
                                        ToastUtils.s(HiVoiceActivity.this, "上传失败,请重新上传");
                                        removeMessages(100);
                                        break;

                                }
                            }
                        };
                        handler.sendEmptyMessage(100);
                    }
                })
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The player is obtained through getInstance and its listener touches this activity's
        // views, so the listener is detached before the screen is destroyed.
        audioPlayer.setCompletionListener(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_voice;
    }

    /**
     * Every result the view model publishes is handed to onSuccess.
     */
    public final void observeViewModel() {
        voiceViewModel = new RechargeViewModel();
        voiceViewModel.getResultData().observe(this, new BeanObserver<BaseObjectBean<?>>() {
            @Override
            public void onChanged(BaseObjectBean<?> baseBeanBaseObjectBean) {
                onSuccess(baseBeanBaseObjectBean);
            }

        });
    }

    /**
     * No-op; the upload's loading dialog is shown and dismissed directly through CommonUtils.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onSuccess(BaseObjectBean baseBeanBaseObjectBean) {
        // The view may already be gone when the result arrives
        if (tvTopRight == null) {
            return;
        }
        // A status of 200 shows a toast, refreshes the cached user info and closes the screen; any
        // other status shows the response's message.
        if (baseBeanBaseObjectBean.getStatus() == 200) {
            showToast("设置成功");
            UserActionManager.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), null);
            finish();
        } else {
            showToast(baseBeanBaseObjectBean.getMsg());
        }
    }
}
