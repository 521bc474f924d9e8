/*
 * Plays a single video whose URL or local path arrives in the "video_url" extra. initView wires
 * the back button and attaches a MediaController to the VideoView. It starts playback as soon as
 * the media is prepared and shows a toast on a playback error. onPause pauses the video and
 * onDestroy stops it, so playback never outlives the screen.
 */
package com.ralteno.ddc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralteno.ddc.base.BaseActivity;

import net.ibhkfvu.cxlv.R;

/**
 * Plays one video, a URL or a local path, full screen with the system media controls.
 */
public class PlayVideoActivity extends BaseActivity {

    public VideoView videoView;

    /**
     * A context that is not an activity (a message item's view context) starts a new task.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("video_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        videoView = findViewById(R.id.video_view);
        // An empty or missing path closes the screen at once with a toast, before any player
        // setup.
        String url = getIntent().getStringExtra("video_url");
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址为空");
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Playback begins automatically once the source is prepared, without a tap on the
        // controls.
        videoView.setOnPreparedListener(mp -> videoView.start());
        // Returning true marks the error as handled, so VideoView shows only this toast instead of
        // its own error dialog. The screen stays open.
        videoView.setOnErrorListener((mp, what, extra) -> {
            showToast("视频播放失败");
            return true;
        });
        videoView.setVideoPath(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a screen that was closed before initView assigned the view.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            // Playback is stopped before the base class tears the activity down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
