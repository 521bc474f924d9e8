/*
 * Lets the signed-in user file a complaint against a target whose id and name arrive as intent
 * extras, with a chosen reason, free text and up to three images. initView wires the image grid to
 * PictureSelector for picking, previewing and deleting. onActivityResult takes back both the
 * reason from ComplaitReasonActivity (result code 100) and the picked images (request code 188).
 * The submit button checks reason and text, then either uploads the images and submits from the
 * upload callback, or submits at once. The presenter answers through onSuccess, which closes the
 * screen on status 200.
 */
package com.ralteno.ddc.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.ImageAdapter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.UserPresenter;
import unnamed.PictureImageEngine;
import unnamed.SignUtils;
import unnamed.MvpView;
import unnamed.UserManager;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 功能：添加投诉
 */
public class ComplaintActivity extends BaseMvpActivity<UserPresenter> implements MvpView{

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_reason_type)
    public TextView tvReasonType;
    @BindView(R.id.ll_reason)
    public LinearLayout llReason;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.gv_image)
    public GridView gvImage;
    public LoginBean loginInfo;
    public String targetId;
    public String targetName;
    /**
     * Stays empty until ComplaitReasonActivity returns a choice, and the submit handler refuses to
     * send while it is empty.
     */
    public String reason = "";
    /**
     * Current image picks. onActivityResult replaces this list with the picker's result rather
     * than appending to it, so earlier picks survive only because openGallery3 seeds the picker
     * with them.
     */
    public List<LocalMedia> selectedMedia;
    public ImageAdapter imageAdapter;
    /**
     * Results of the last upload, read by submitComplaint to fill the image slots; stays null when
     * the complaint is sent without images.
     */
    public List<UploadFileInfo<String>> uploadedFiles;

    /**
     * Starts the complaint screen; the extra keys "targeId" and "targeName" must match the ones
     * initView reads back.
     */
    public static void start(Activity context, String targetId, String targetName) {
        Intent intent = new Intent();
        intent.putExtra("targeId", targetId);
        intent.putExtra("targeName", targetName);
        intent.setClass(context, ComplaintActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("举报");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setText("提交");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        // submitComplaint later reads the initiator's id, nick, phone and token from this login
        // info.
        loginInfo = UserManager.getCurrentLoginInfo();
        targetId = getIntent().getStringExtra("targeId");
        targetName = getIntent().getStringExtra("targeName");

        // The presenter is attached here so that its callbacks reach this view's onSuccess.
        presenter = new UserPresenter();
        presenter.attachView(this);

        selectedMedia = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        // The cap of 3 matches the picker's maxSelectNum and the three image fields of the
        // request.
        imageAdapter.setMaxCount(3);
        imageAdapter.replaceData(selectedMedia);
        imageAdapter.setAddListener(new ImageAdapter.AddClickListener() {
            @Override
            public void onAddClick() {
                openGallery3();
            }
        });
        imageAdapter.setItemClickListener(new ImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImage(position);
            }
        });
        // Deletion goes through the static accessors, which read the fields at call time. It
        // therefore removes the entry from whichever list onActivityResult last stored and redraws
        // the grid from that list.
        imageAdapter.setDeleteListener(new ImageAdapter.ItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                getSelectedMedia(ComplaintActivity.this).remove(position);
                getImageAdapter(ComplaintActivity.this).replaceData(getSelectedMedia(ComplaintActivity.this));
            }
        });
        gvImage.setAdapter(imageAdapter);
    }

    /**
     * Builds one local path per picked image, preferring the Android Q path when it is non-empty
     * and falling back to the real path. For example, two picks, only the first with an Android Q
     * path, give [qPath, realPath].
     */
    public final void uploadImages() {
        ArrayList<String> list = new ArrayList<>();
        if (null != selectedMedia) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath())) {
                    list.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    list.add(selectedMedia.get(i).getRealPath());
                }
            }
        }
        // The callback goes on to submitComplaint only when at least one file came back; an empty
        // result ends the flow with no request and no message.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, list, imageList -> {
            if (imageList.size() == 0) {
                return;
            }
            this.uploadedFiles = imageList;
            submitComplaint();
        });
    }

    /**
     * Assembles the complaint request from the target extras, the typed text, the uploaded image
     * URLs, the login info and the chosen reason, then hands it to the presenter.
     */
    public final void submitComplaint() {
        BaseModel baseModel = new BaseModel();
        baseModel.setComplainedId(targetId);
        baseModel.setComplainedName(targetName);
        baseModel.setContent(tvContent.getText().toString());
        baseModel.setDevice(0);
        if (uploadedFiles != null) {
            // Slots are filled in order by count: 2 uploads set image1 and image2 only, and a
            // count outside 1 to 3 leaves every slot unset.
            switch (uploadedFiles.size()) {
                case 1:
                    baseModel.setImage1(uploadedFiles.get(0).getUrl());
                    break;
                case 2:
                    baseModel.setImage1(uploadedFiles.get(0).getUrl());
                    baseModel.setImage2(uploadedFiles.get(1).getUrl());
                    break;
                case 3:
                    baseModel.setImage1(uploadedFiles.get(0).getUrl());
                    baseModel.setImage2(uploadedFiles.get(1).getUrl());
                    baseModel.setImage3(uploadedFiles.get(2).getUrl());
                    break;
            }
        }
        baseModel.setInitiatorId(loginInfo.getAppUser().getId());
        baseModel.setInitiatorName(loginInfo.getAppUser().getNick());
        baseModel.setPhone(loginInfo.getAppUser().getPhoneNum());
        baseModel.setReason(reason);
        // The signature input is the initiator's id followed directly by the target id as one
        // string; for ids "12" and "34" it is "1234".
        baseModel.setSign(SignUtils.sign(loginInfo.getAppUser().getId() + targetId));
        baseModel.setToken(loginInfo.getAppUser().getToken());
        presenter.complaint(baseModel);
    }

    /**
     * Opens an image-only gallery capped at 3 picks, with the current list preselected; the result
     * comes back under request code 188.
     */
    public void openGallery3() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .maxSelectNum(3)
                .selectionData(selectedMedia)
                .forResult(188);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.ll_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_reason:
                Intent intent = new Intent(this, ComplaitReasonActivity.class);
                // On return, onActivityResult recognises the reason by result code 100 alone, not
                // by this request code 10.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_top_right:
                if (TextUtils.isEmpty(reason)) {
                    showToast("投诉原因不能为空哦！");
                    return;
                }

                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }

                // With images, sending waits for the upload callback; without, the request goes at
                // once with uploadedFiles as it stands.
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    uploadImages();
                } else {
                    submitComplaint();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 is what ComplaitReasonActivity sets on confirm, carrying the chosen text
        // under "content".
        if (resultCode == 100) {
            reason = data.getStringExtra("content");
            tvReasonType.setText(reason);
        }

        if (resultCode == RESULT_OK && requestCode == 188) {
            if (data == null) {
                return;
            }
            List<LocalMedia> selectedImages = PictureSelector.obtainMultipleResult(data);
            // The field is reassigned as well as the adapter refreshed, so that uploadImages,
            // previewImage and the delete listener all work on the new list.
            selectedMedia = selectedImages;
            imageAdapter.replaceData(selectedImages);
        }
    }

    /**
     * The position indexes into selectedMedia, the same list the grid shows, and downloading from
     * the preview is turned off.
     */
    public void previewImage(int position) {
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(PictureImageEngine.getInstance())
                .openExternalPreview(position, selectedMedia);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onSuccess(BaseObjectBean<LoginBean> loginBean) {
        // Only responses tagged 11 are acted on. Status 200 closes the screen with a success
        // toast, and any other status shows the server's message.
        if (loginBean.getTag() == 11) {
            if (loginBean.getStatus() == 200) {
                finish();
                showToast("提交成功");
            } else
                showToast(loginBean.getMsg());
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {

    }

    /**
     * Static accessors that return the activity's current fields; the delete listener uses them
     * instead of capturing the lists.
     */
    public static List getSelectedMedia(ComplaintActivity activity) {
        return activity.selectedMedia;
    }

    public static ImageAdapter getImageAdapter(ComplaintActivity activity) {
        return activity.imageAdapter;
    }
}
