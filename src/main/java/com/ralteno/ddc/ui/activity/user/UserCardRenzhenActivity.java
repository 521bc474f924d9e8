/*
 * Collects a real name, an ID card number and one uploaded photo of the user holding the card. It
 * then either submits them for identity verification or returns them to the calling screen. The
 * photo goes from the gallery picker, under request 188, to onActivityResult and then to upload.
 * The upload callback stores the image URL, bucket and key that submit requires. With pageTag 1
 * the data goes to UserPresenter, and a tag-62 reply with status 200 refreshes user info and
 * closes the screen. Any other pageTag puts the values on the result intent and finishes with
 * RESULT_OK.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import net.app.res.R;

import unnamed.PictureImageEngine;
import io.reactivex.functions.Consumer;
import unnamed.UserManager;
import unnamed.SignUtils;
import unnamed.MvpView;
import unnamed.UserActionManager;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 身份证认证
 */
public class UserCardRenzhenActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.et_user_card_num)
    public EditText etUserCardNum;
    @BindView(R.id.giv_user_card_pic)
    public GlideImageView givUserCardPic;
    @BindView(R.id.btn_update_pic)
    public RoundTextView btnUpdatePic;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;
    /**
     * Set only by the upload callback; an empty value blocks submission.
     */
    public String imageUrl;
    /**
     * Login info read once in initView; its user id and token go into the submit request.
     */
    public LoginBean loginBean;
    //1 直接提交认证，其他值把填写的信息返回给调用页面
    public int pageTag = 1;
    /**
     * The launching intent, reused as the result intent, so extras the caller passed come back
     * along with the form values.
     */
    public Intent intent;
    /**
     * Bucket and key of the last upload, sent or returned together with imageUrl.
     */
    public String imageBucket;
    public String imageKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usercardrenzhen;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("实名认证");
        loginBean = UserManager.getCurrentLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Defaults to 1, direct submit, when the caller passes no "pagetag" extra.
        pageTag = getIntent().getIntExtra("pagetag", 1);
        intent = getIntent();

    }


    /**
     * Opens the gallery for a single compressed image; the pick comes back to onActivityResult
     * under request code 188.
     */
    public void selectPicture() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving any earlier image in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // Only the picker's request code is handled, and only when result data is present.
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    uploadSelectedImages(localMedias);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_top_back, R.id.btn_update_pic, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_update_pic:
                selectPicture();
                break;
            case R.id.btn_submit:
                // Checks run in the order name, card number, photo; the first missing one shows
                // its toast and stops the click.
                if (TextUtils.isEmpty(etUserName.getText())) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etUserCardNum.getText())) {
                    showToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    showToast("请上传手持身份证照");
                    return;
                }
                // pageTag 1 submits directly; any other value hands the form back to the caller.
                if (pageTag == 1) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setCardImg(imageUrl);
                    baseModel.setCardImgBucket(imageBucket);
                    baseModel.setCardImgKey(imageKey);
                    baseModel.setCardNum(etUserCardNum.getText().toString());
                    baseModel.setName(etUserName.getText().toString());
                    baseModel.setType("1");
                    // Signature input is the user id followed by the entered name.
                    baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + etUserName.getText()));
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    presenter.cardRenzhen(baseModel);
                } else {
                    // Result extras are nameStr, numStr, imageUrl, imageBk and imagekey; the
                    // caller must read these exact keys.
                    intent.putExtra("nameStr", etUserName.getText().toString());
                    intent.putExtra("numStr", etUserCardNum.getText().toString());
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("imageBk", imageBucket);
                    intent.putExtra("imagekey", imageKey);
                    setResult(RESULT_OK, intent);
                    finish();

                }
                break;
        }
    }

    /**
     * 七牛相关上传的代码
     */
    public final void uploadSelectedImages(List<LocalMedia> localMedias) {
        // For each pick, the compressed path is used if set, else the Android Q copy path, else
        // the real path; a null list gives an empty path list.
        ArrayList<String> paths = new ArrayList<>();
        if (localMedias != null) {
            for (int k = 0; k < localMedias.size(); k++) {
                if (!TextUtils.isEmpty(localMedias.get(k).getCompressPath())) {
                    paths.add(localMedias.get(k).getCompressPath());
                } else if (!TextUtils.isEmpty(localMedias.get(k).getAndroidQToPath())) {
                    paths.add(localMedias.get(k).getAndroidQToPath());
                } else {
                    paths.add(localMedias.get(k).getRealPath());
                }

            }
        }
        // Uploads to the QinNiusYunUtils.ICON target; the callback keeps only the first result,
        // which with one allowed pick is the chosen photo.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                // An empty result leaves imageUrl, bucket and key unchanged.
                if (uploadFileInfos.size() == 0) {
                    return;
                }
                UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                // The preview and the stored fields are updated together, so the image shown
                // matches what submit sends.
                givUserCardPic.load(uploadFileInfo.getUrl());
                imageUrl = uploadFileInfo.getUrl();
                imageBucket = uploadFileInfo.getBucket();
                imageKey = uploadFileInfo.getKey();

            }
        });
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> baseObjectBean) {
        // Views are null after unbind, so late replies are dropped.
        if (tvTopTitle == null) {
            return;
        }
        if (baseObjectBean == null) {
            return;
        }
        switch (baseObjectBean.getTag()) {
            // 实名认证提交的结果
            case 62:
                if (baseObjectBean.getStatus() == 200) {
                    showToast("提交成功");
                    // 刷新用户信息
                    UserActionManager.getInstance().refreshUserInfo(UserManager.getCurrentLoginInfo().getAppUser().getId(), UserManager.getCurrentLoginInfo().getAppUser().getToken(), null);
                    finish();
                } else {
                    showToast(baseObjectBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }
}
