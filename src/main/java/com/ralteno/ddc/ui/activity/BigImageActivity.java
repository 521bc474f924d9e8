/*
 * Shows a single image full screen, opened with a shared-element transition from the caller's
 * view. start puts the image address in the "image_url" extra and launches with a scene transition
 * named "bigImage". initView reads that extra and loads it into the GlideImageView. Tapping the
 * image or the text button ends the screen with the reverse transition.
 */
package com.ralteno.ddc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseActivity;
import com.sunfusheng.GlideImageView;

import io.rong.callkit.R;

import androidx.core.app.ActivityOptionsCompat;

public class BigImageActivity extends BaseActivity {

    /**
     * Uses the id from io.rong.callkit's R, while the other views use net.ibhkfvu.cxlv's R, so the
     * layout must contain the id under that resource.
     */
    @BindView(R.id.iv_image)
    public GlideImageView ivImage;
    @BindView(net.ibhkfvu.cxlv.R.id.tv_tvdesc)
    public TextView tvTvdesc;
    @BindView(net.ibhkfvu.cxlv.R.id.tv_btn)
    public TextView tvBtn;


    public static void start(Activity act, String imageUrl, View shareView) {
        Intent intent = new Intent(act, BigImageActivity.class);
        intent.putExtra("image_url", imageUrl);
        // The transition name "bigImage" is what links shareView to the matching view in the new
        // screen for the animation.
        act.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(act, shareView, "bigImage").toBundle());
    }

    @Override
    public int getLayoutId() {
        return net.ibhkfvu.cxlv.R.layout.activity_bigimage_layout;
    }

    @Override
    public void initView() {
        String imageUrl = getIntent().getStringExtra("image_url");
        // A missing or empty extra leaves the image view unloaded instead of loading an empty
        // address.
        if (!TextUtils.isEmpty(imageUrl)) {
            ivImage.load("" + imageUrl);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_image, net.ibhkfvu.cxlv.R.id.tv_btn})
    public void onViewClicked(View view) {
        // Both clickable views close the screen the same way, with the reverse shared-element
        // transition.
        switch (view.getId()) {
            case R.id.iv_image:
                finishAfterTransition();
                break;
            case net.ibhkfvu.cxlv.R.id.tv_btn:
                finishAfterTransition();
                break;
        }
    }
}
