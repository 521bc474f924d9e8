/*
 * Lets the user manage their own album through one grid. The grid is seeded from the cached login
 * info and then refreshed by loadMyInfo. The add cell runs chooseType, which stores photoType and
 * opens the picker; onActivityResult uploads the picks, turns each upload into an Albums entry
 * with that type and sends them with uploadPics. A long press confirms and calls deletePic with
 * the photo's id. Every successful answer replaces the grid with the albums the server returns, so
 * adds and deletes show only after the reply.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.MyImageAdapter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.Albums;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.view.NoScorollGridView;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 我的相册, from Mine's album row: my photos in MyImageAdapter's grid (reloaded with my page, tag
 * 9). The add cell picks a public (type 1) or private (type 3) photo, uploads it and adds it
 * (addAlbum, tag 40); a long press deletes one (deleteAlbum, tag 41); a tap previews it. The
 * layout is the album screen's; its private section is not used here.
 */
public class MyAlbumActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    /**
     * Matched in onActivityResult to tell the picker's result apart from any other.
     */
    public static final int REQUEST_PHOTO = 188;

    public List<Albums> albums = new ArrayList<>();
    public MyImageAdapter adapter;
    /**
     * Read from UserManager in initView before any request is built; userModel takes the id and
     * token from its app user.
     */
    public LoginBean loginBean;
    /** 1 public or 3 private, chosen before picking. */
    public int photoType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_list;
    }

    @Override
    public void initView() {
        ImageView back = findViewById(R.id.iv_top_back);
        back.setImageResource(R.mipmap.return_icon);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的相册");
        findViewById(R.id.tv_pic_privte_title).setVisibility(View.GONE);
        findViewById(R.id.gv_image_privte).setVisibility(View.GONE);
        findViewById(R.id.rl_privte_pic).setVisibility(View.GONE);
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();
        adapter = new MyImageAdapter(this, albums, 0);
        adapter.setAddListener(this::chooseType);
        // One LocalMedia is built per album in list order, so the tapped position points at the
        // same photo in the previewer.
        adapter.setItemClickListener(position -> {
            List<LocalMedia> medias = new ArrayList<>();
            for (Albums album : albums) {
                LocalMedia media = new LocalMedia();
                media.setPath(album.getPhoto());
                medias.add(media);
            }
            CommonUtils.previewImages(this, position, medias);
        });
        // The album id is read from albums at the moment the user confirms, not when the dialog
        // opens.
        adapter.setLongClickListener(position -> CommonUtils.showConfirmDialog(this, "温馨提示", "确定删除这张照片吗？",
                "取消", "删除", null, v -> {
                    BaseModel model = userModel();
                    model.setId(albums.get(position).getId());
                    presenter.deletePic(model);
                }));
        NoScorollGridView grid = findViewById(R.id.gv_image);
        grid.setAdapter(adapter);
        // Shows the cached albums at once; the loadMyInfo answer then replaces them through
        // onSuccess.
        if (loginBean.getAlbums() != null) {
            adapter.replaceData(loginBean.getAlbums());
        }
        presenter.loadMyInfo(userModel());
    }

    public final BaseModel userModel() {
        BaseModel model = new BaseModel();
        // The sign is computed over the user id alone, unlike the two-id sign used on another
        // user's page.
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        return model;
    }

    public final void chooseType() {
        new AlertDialog.Builder(this).setTitle("上传照片")
                .setItems(new String[]{"公开照片", "私密照片"}, (dialog, which) -> {
                    // Dialog index 0 (public) maps to type 1 and index 1 (private) to type 3. The
                    // choice is kept in a field because the upload finishes later, in
                    // onActivityResult.
                    photoType = which == 0 ? 1 : 3;
                    EditeMyInfoActivity.pickImage(this, REQUEST_PHOTO);
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without an intent.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, EditeMyInfoActivity.mediaPaths(PictureSelector.obtainMultipleResult(data)), infos -> {
            // An empty info list counts as failure, and nothing is sent to the server.
            if (infos.size() == 0) {
                showToast("图片上传失败");
                return;
            }
            List<Albums> added = new ArrayList<>();
            for (UploadFileInfo<String> info : infos) {
                Albums album = new Albums();
                album.photo = info.getUrl();
                // The uploaded URL fills both photo and photoAddr; bucket and key are stored next
                // to it.
                album.photoAddr = info.getUrl();
                album.photoBucket = info.getBucket();
                album.photoKey = info.getKey();
                // Every photo in one batch gets the single type chosen before picking.
                album.type = photoType;
                added.add(album);
            }
            BaseModel model = userModel();
            model.setAlbums(added);
            // Per the class comment this answers with tag 40, and onSuccess then reloads the grid
            // from the returned user.
            presenter.uploadPics(model);
        });
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // The adapter is null until initView has run.
        if (result == null || adapter == null) return;
        // A failure only shows the message, and the grid keeps what it had.
        if (result.getStatus() != 200 || result.getData() == null) {
            showToast(result.getMsg());
            return;
        }
        if (result.getTag() == 40) {
            showToast("上传成功");
        } else if (result.getTag() == 41) {
            showToast("删除成功");
        }
        LoginBean user = result.getData();
        // Other tags, such as the loadMyInfo answer, show no toast but still refresh the grid. A
        // null album list clears it.
        adapter.replaceData(user.getAlbums() == null ? new ArrayList<>() : user.getAlbums());
    }

    @Override
    public void onError(String errorMsg) {
        // Only the loading indicator is dismissed; no message is shown and the grid is unchanged.
        CommonUtils.dismissLoading();
    }
}
