/*
 * Shows one user's card: it loads the card from the presenter, fills in the views, plays its voice
 * clip, saves its code image to the album, and can publish or share the card. initView sets the
 * header, reads the logged-in user, attaches a UserPresenter and calls loadCardInfo. The result
 * comes back through onSuccess, where tag 23 stores the data in cardInfo and renders it. Click
 * handlers, the audio completion listener and the long-press save all read cardInfo, so most of
 * them do nothing until that load has arrived.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.ui.activity.BigImageActivity;
import com.sunfusheng.GlideImageView;

import java.io.File;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.ViewAnimUtils;
import unnamed.AudioPlayer;
import unnamed.DialogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.ImageSaveUtils;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.MvpView;
import unnamed.UserPresenter;
import unnamed.WxShareHelper;

/**
 * The card to show is chosen by targetId, which comes from the "targeId" route extra; routes to
 * other screens pass the same key back out.
 */
@Route(path = "/ui/user/CardInfoActivity")
public class CardInfoActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @Autowired(name = "targeId")
    public String targetId;
    @Autowired(name = "targeName")
    public String targetName;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_user_header)
    public GlideImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_age_boy)
    public TextView tvAgeBoy;
    @BindView(R.id.tv_user_tag)
    public TextView tvUserTag;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin_2)
    public ImageView ivYuyin2;
    @BindView(R.id.tv_user_card_id)
    public TextView tvUserCardId;
    @BindView(R.id.iv_user_card_pic)
    public GlideImageView ivUserCardPic;
    @BindView(R.id.iv_content_img)
    public GlideImageView ivContentImg;
    @BindView(R.id.iv_card_user_icon)
    public GlideImageView ivCardUserIcon;
    @BindView(R.id.iv_icon_s)
    public ImageView ivIconS;
    @BindView(R.id.tv_user_desc)
    public TextView tvUserDesc;
    @BindView(R.id.tv_tag_log)
    public TextView tvTagLog;
    @BindView(R.id.cv_cardimg_tag)
    public CardView cvCardimgTag;
    @BindView(R.id.tv_fabu)
    public TextView tvFabu;
    @BindView(R.id.tv_pinglun_num)
    public TextView tvPinglunNum;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.cv_tag1)
    public CardView cvTag1;
    @BindView(R.id.v_line_tag)
    public View vLineTag;
    @BindView(R.id.v_edit_line)
    public View vEditLine;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.v_line_tag_my)
    public View vLineTagMy;
    @BindView(R.id.cv_header)
    public CardView cvHeader;
    @BindView(R.id.ll_card_share)
    public LinearLayout llCardShare;
    @BindView(R.id.v_tag_c)
    public View vTagC;

    /**
     * The logged-in user, read once in initView; its id and token sign every request, and its id
     * is compared with targetId to decide what the owner may do.
     */
    public LoginBean loginUser;
    /**
     * Null until a tag 23 response arrives; set only in onSuccess.
     */
    public LoginBean cardInfo;
    /**
     * Tracks whether the voice clip is playing so the same layout tap can toggle between pause and
     * play.
     */
    public boolean isPlaying = false;
    public AudioPlayer audioPlayer;

    /**
     * The publish button in the top bar is shown only when the card belongs to the logged-in user,
     * for example when both ids are "42".
     */
    @Override
    public void initView() {
        tvTopTitle.setText("名片详情");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("发布");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        tvTopRight.setVisibility(View.GONE);
        loginUser = UserManager.getCurrentLoginInfo();

        // The presenter must be attached before loadCardInfo runs at the end of this method,
        // because that call goes through it.
        presenter = new UserPresenter();
        presenter.attachView(this);

        audioPlayer = AudioPlayer.getInstance();
        // When playback ends, this resets the flag and the play icon and puts the full clip length
        // back in the label in place of the countdown.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = false;
                ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                if (cardInfo != null) {
                    tvActivityYuyin.setText(AudioPlayer.formatTime(cardInfo.getVoiceTime()));
                }
            }
        });

        if (loginUser.getAppUser().getId().equals(targetId)){
            tvTopRight.setVisibility(View.VISIBLE);
        }else{
            tvTopRight.setVisibility(View.GONE);
        }

        // A long press asks before saving the code image. Returning true consumes the event, so
        // the click handler for the same view does not also open the large image.
        ivUserCardPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CommonUtils.showConfirmDialog(getBaseActivity(), "温馨提示", "是否需要将二维码保存到手机相册?", "取消", "保存", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cardInfo != null) {
                            saveImageToAlbum(cardInfo.getCodeImg());
                        }

                    }
                });
                return true;
            }
        });
        
        // Sends the card request last, once the presenter and the listeners are ready.
        loadCardInfo();
    }

    /**
     * Publishes the viewed user's card; this is reached only after confirmPublish's dialog is
     * accepted. The loading dialog it opens is closed through hideLoading.
     */
    public final void publishCard() {
        CommonUtils.showLoading(getBaseActivity(), "正在发布...");

        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtils.getVersionCode(getBaseActivity()));
        baseModel.setMobile(2);
        // Unlike loadCardInfo, this signature covers only the logged-in user's id, and targetId
        // goes in as the user id.
        baseModel.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setUserId(targetId);
        presenter.fabuCard(baseModel);
    }

    /**
     * The dismiss call is made here; showLoading below is empty, because publishCard opens the
     * dialog itself.
     */
    @Override
    public void hideLoading() {
        CommonUtils.dismissLoading();
    }

    /**
     * Builds the card request with the viewed user as the other id and the logged-in user as the
     * caller.
     */
    public final void loadCardInfo() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtils.getVersionCode(getBaseActivity()));
        baseModel.setMobile(2);
        baseModel.setOtherId(targetId);
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setToken(loginUser.getAppUser().getToken());
        // The signature covers the caller id followed by the target id; for ids "5" and "9" it
        // signs "59".
        baseModel.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
        presenter.loadCardInfo(baseModel);

    }

    /**
     * Renders a card. Sex 1 shows only the male age badge. Any other value shows the other age
     * badge plus a tag chosen by getIsAuth2: 2 gives the violet "real" tag, 1 the orange
     * video-verified tag, and anything else no tag.
     */
    public final void showCardInfo(LoginBean data) {
        ivUserHeader.loadCircle(data.getUserheads());
        if (data.getSex() == 1) {
            setViewVisibility(tvAgeBoy, View.VISIBLE);
            setViewVisibility(tvAge, View.GONE);
            setViewVisibility(tvUserTag, View.GONE);
            setTextView(tvAgeBoy, data.getAge() + "");
        } else {
            setViewVisibility(tvAgeBoy, View.GONE);
            setViewVisibility(tvAge, View.VISIBLE);
            setTextView(tvAge, data.getAge() + "");
            if (data.getIsAuth2() == 2) {
                setViewVisibility(tvUserTag, View.VISIBLE);
                tvUserTag.setText("真实");
                tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
            } else if (data.getIsAuth2() == 1) {
                setViewVisibility(tvUserTag, View.VISIBLE);
                tvUserTag.setText("视频认证");
                tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setViewVisibility(tvUserTag, View.GONE);
            }
        }

        // The voice layout is made visible only when there is a clip, and is never hidden again
        // here.
        if (!TextUtils.isEmpty(data.getVoice())) {
            llYuyinLayout.setVisibility(View.VISIBLE);
            tvActivityYuyin.setText(AudioPlayer.formatTime(data.getVoiceTime()) + "");
        }

        tvUserCardId.setText("ID:" + data.getCardId());
        tvUserName.setText(data.getNick());
        ivUserCardPic.load(data.getCodeImg());
        // The content image falls back to the avatar when no separate image is set; onViewClicked
        // applies the same rule when enlarging it.
        if (TextUtils.isEmpty(data.getImg())) {
            ivContentImg.load(data.getUserheads());
        } else {
            ivContentImg.load(data.getImg());
        }

        // Without a small icon, only sex 1 gets the default picture; otherwise the view keeps
        // whatever it already shows.
        if (!TextUtils.isEmpty(data.getXiaoImg())) {
            ivCardUserIcon.load(data.getXiaoImg());
        } else {
            if (data.getSex() == 1) {
                ivCardUserIcon.setImageResource(R.mipmap.dashu);
            }
        }
        // Joins only the non-empty fields, each after a newline. If height is missing but weight
        // is set, the text starts with a newline, for example "\n体重：60kg".
        String desc = "";
        if (!TextUtils.isEmpty(data.getBodyHeight())) {
            desc += "身高：" + data.getBodyHeight() + "cm";
        }
        if (!TextUtils.isEmpty(data.getBodyWeight())) {
            desc += "\n体重：" + data.getBodyWeight() + "kg";
        }
        if (!TextUtils.isEmpty(data.getHobby())) {
            desc += "\n爱好：" + data.getHobby() + "";
        }
        if (data.getAge() != 0) {
            desc += "\n年龄：" + data.getAge() + "岁";
        }
        if (!TextUtils.isEmpty(data.getMyType())) {
            // A non-empty configured domain name replaces the default label for the date type
            // line.
            if (TextUtils.isEmpty(Global.getGlobalConfig().getQiniuDomainName())) {
                desc += "\n接受约会类型：" + data.getMyType() + "";
            } else {
                desc += "\n" + Global.getGlobalConfig().getQiniuDomainName() + "：" + data.getMyType() + "";
            }
        }
        if (!TextUtils.isEmpty(data.getLikeType())) {
            desc += "\n喜欢类型：" + data.getLikeType() + "";
        }
        if (!TextUtils.isEmpty(data.getMakeFiendSkill())) {
            desc += "\n交友技能：" + data.getMakeFiendSkill() + "";
        }
        if (!TextUtils.isEmpty(data.getAddr())) {
            desc += "\n我的坐标：" + data.getAddr() + "";
        }
        if (!TextUtils.isEmpty(data.getSignature())) {
            desc += "\n个性签名：" + data.getSignature() + "";
        }
        // If every field is empty and age is 0, the description is set to an empty string.
        tvUserDesc.setText(desc);
    }

    // 隐藏
    public final void hideWithAnimation(final View view) {
        // Slides the view out and, only once the animation ends, hides both the view and the
        // overlay vTagC, so the view stays visible while it moves.
        ViewAnimUtils.startTranslateAnimation(view, 400, 0f, -300f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                vTagC.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardinfo;
    }

    /**
     * Taps that need the card (enlarging an image or sharing) do nothing while cardInfo is null.
     * Back, publish and edit work at any time.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_user_header, R.id.tv_share, R.id.tv_edit, R.id.iv_content_img, R.id.v_tag_c, R.id.iv_user_card_pic, R.id.tv_fabu, R.id.ll_yuyin_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_card_pic:
                if (cardInfo != null) {
                    BigImageActivity.start(getBaseActivity(), cardInfo.getCodeImg(), ivUserCardPic);
                }
                break;
            case R.id.iv_content_img:
                if (cardInfo != null) {
                    // Chooses the same image showCardInfo displayed, so the enlarged view matches
                    // the thumbnail.
                    String url = TextUtils.isEmpty(cardInfo.getImg()) ? cardInfo.getUserheads() : cardInfo.getImg();
                    BigImageActivity.start(getBaseActivity(), url, ivContentImg);
                }
                break;
            case R.id.ll_yuyin_layout:
                // Pausing keeps the player's position and only resets the icon. Tapping again
                // calls playRecording with a new item built from the card's voice URL.
                if (isPlaying) {
                    audioPlayer.pause();
                    isPlaying = false;
                    ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                } else {
                    RecordingItem recordingItem = new RecordingItem();
                    recordingItem.setFilePath(cardInfo.getVoice());
                    recordingItem.setLength(cardInfo.getVoiceTime());
                    audioPlayer.playRecording(recordingItem);
                    isPlaying = true;
                    ivYuyin1.setImageResource(R.mipmap.zanting);
                    // The label counts down from the clip length while it plays; the completion
                    // listener in initView restores it at the end.
                    AudioPlayer.startCountdownFormatted(tvActivityYuyin, cardInfo.getVoiceTime());
                }
                break;
            case R.id.tv_fabu:
                confirmPublish();
                break;
            case R.id.iv_user_header:
                if (loginUser != null) {
                    // Tapping your own avatar does nothing; any other user's opens their profile,
                    // passing targetId under the same "targeId" key.
                    if (!loginUser.getAppUser().getId().equals(targetId)) {
                        ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", targetId).navigation();
                    }
                }
                break;
            case R.id.tv_share:
                if (cardInfo != null) {
                    DialogManager.getInstance().showShareDialog(getBaseActivity(), "找你好久啦!这是我的名片", "你可以通过我的昵称和名片ID搜索到我,我在良缘有期等你哦！", WxShareHelper.userCardUrl + targetId, cardInfo.getImg());
                }
                // The share panel is hidden after every share tap, whether or not the dialog was
                // shown.
                hideWithAnimation(llCardShare);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                confirmPublish();
                break;
            case R.id.tv_edit:
                hideWithAnimation(llCardShare);
                // The panel is hidden first; the edit screen opens only for the card's owner.
                if (loginUser.getAppUser().getId().equals(targetId)) {
                    ARouter.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                }
                break;
            case R.id.v_tag_c:
                hideWithAnimation(llCardShare);
                break;
            default:
                break;
        }
    }

    public final void saveImageToAlbum(final String imageUrl) {
        String loadUrl = imageUrl;
        if (!imageUrl.startsWith("http")) {
            Uri localImageUri = Uri.fromFile(new File(imageUrl));
            loadUrl = localImageUri.toString();
        }

        // The save runs only after the bitmap has loaded. Failure or cancellation is silent, with
        // no toast.
        ImageLoader.getInstance().loadImage(loadUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                try {
                    // The file is named after the signature of the original imageUrl, not of the
                    // converted URI. The same URL therefore always maps to the same file name, and
                    // that one path is used both to write the file and to add it to the album.
                    String savePath = ImageSaveUtils.getSaveDir(getApplicationContext());
                    // 保存图片到指定路径
                    ImageSaveUtils.saveBitmap(loadedImage, savePath + SignUtils.sign(imageUrl) + ".jpg");
                    ImageSaveUtils.insertToAlbum(savePath + SignUtils.sign(imageUrl) + ".jpg", getApplicationContext());
                    Toast.makeText(getApplicationContext(),
                            "成功保存到相册", Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    // Any save or album error is only printed, so the success toast does not
                    // appear.
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

        });

    }

    /**
     * Used only by showCardInfo, which calls it next to setTextView.
     */
    public final void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Presenter errors are shown as a toast. This does not close the publish loading dialog; only
     * hideLoading does that.
     */
    @Override
    public void onError(String err) {
        showToast(err);
    }

    @Override
    public void showLoading() {
    }

    /**
     * The tvEdit check stands in for whether the views are still bound; if tvEdit is null, the
     * whole response is dropped.
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> data) {
        if (data != null && tvEdit != null) {
            if (data.getStatus() == 200) {
                // Tag 23 carries card data, which is stored and rendered. Tag 24 only shows the
                // publish-success toast. Other tags with status 200 are ignored.
                if (data.getTag() == 23) {
                    cardInfo = data.getData();
                    showCardInfo(cardInfo);
                } else if (data.getTag() == 24) {
                    showToast("发布成功");
                }

            } else {
                // Any status other than 200 shows the server message, whatever the tag.
                showToast(data.getMsg());
            }
        }
    }

    /**
     * Sets the age text for whichever age badge showCardInfo chose.
     */
    public final void setTextView(TextView textView, String data) {
        textView.setText(data);
    }

    /**
     * Both the top-right button and the tv_fabu view route here, so publishing always passes
     * through this dialog; the cancel button has no listener.
     */
    public final void confirmPublish() {
        CommonUtils.showConfirmDialog(getBaseActivity(), "温馨提示", "您将发布名片到动态，是否确认发送？", "取消", "确认", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishCard();
            }
        });
    }

    /**
     * This screen expects no list results, so the callback is left empty.
     */
    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> data) {

    }

    /**
     * Gives the anonymous listeners the activity itself as the context for dialogs, loading and
     * navigation.
     */
    public final BaseActivity getBaseActivity() {
        return this;
    }
}
