/*
 * Screen of buttons reached through the router path "/ui/PicPreViewActivity". Only the image
 * button does anything: it opens the picture selector's gallery limited to images. Seven ids route
 * to onViewClicked, but its switch handles R.id.image alone. The selection comes back to
 * onActivityResult, which only passes it to the superclass.
 */
package com.ralteno.ddc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ralteno.ddc.base.BaseActivity;

import io.rong.imkit.R;

import unnamed.PictureImageEngine;

@Route(path = "/ui/PicPreViewActivity")
public class PicPreViewActivity extends BaseActivity {

    /**
     * Uses the id from io.rong.imkit's R, unlike the other buttons.
     */
    @BindView(R.id.image)
    public Button image;
    @BindView(net.ibhkfvu.cxlv.R.id.voice)
    public Button voice;
    @BindView(net.ibhkfvu.cxlv.R.id.video)
    public Button video;
    @BindView(net.ibhkfvu.cxlv.R.id.take)
    public Button take;
    @BindView(net.ibhkfvu.cxlv.R.id.preview_pic)
    public Button previewPic;
    @BindView(net.ibhkfvu.cxlv.R.id.preview_video)
    public Button previewVideo;

    @Override
    public int getLayoutId() {
        return net.ibhkfvu.cxlv.R.layout.activity_piv_preview;
    }

    @Override
    public void initView() {

    }


    /**
     * Loads thumbnails through PictureImageEngine and returns the picked images under request code
     * 188.
     */
    public void openGallery2() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(PictureImageEngine.getInstance())
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No branch for request code 188 here; the result goes only to the superclass handler.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * preview_premiss has no matching field, so it is bound only for clicks.
     */
    @OnClick({R.id.image, net.ibhkfvu.cxlv.R.id.voice, net.ibhkfvu.cxlv.R.id.video, net.ibhkfvu.cxlv.R.id.take,
            net.ibhkfvu.cxlv.R.id.preview_pic, net.ibhkfvu.cxlv.R.id.preview_video,
            net.ibhkfvu.cxlv.R.id.preview_premiss})
    public void onViewClicked(View view) {
        // Ids other than R.id.image match no case, so those clicks do nothing.
        switch (view.getId()) {
            case R.id.image:
                openGallery2();
                break;
        }
    }

}
