package com.ralteno.ddc.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.moos.library.HorizontalProgressView;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.eventmessage.EvMovePlayVoiceMsg;
import com.ralteno.ddc.eventmessage.MessageEvent;
import com.ralteno.ddc.ui.fragment.CustomConversationListFragment;
import com.ralteno.ddc.ui.fragment.FgMine;
import com.ralteno.ddc.update.DownloadService;
import com.ralteno.ddc.view.AttachButton;
import com.ralteno.ddc.view.UnScrollableViewPager;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.ArticleFragment;
import unnamed.AudioPlayer;
import unnamed.CueModelPresenter;
import unnamed.UserViewModel;
import unnamed.DiaryFragment;
import unnamed.HomeFragment;
import unnamed.ListCallback;
import unnamed.LocationHelper;
import unnamed.SignUtils;
import unnamed.TabFragmentAdapter;
import unnamed.UserManager;

/**
 * The screen after login, and the IM conversation-list screen: home, diary, article, messages and
 * mine pages under a bottom bar; the selected list tab shows a refresh icon over its bar item. On
 * start it loads the global config, the price config (kept as "xbapp_price" for the other
 * screens), the latest version and the online heartbeat, and reports my location. It also
 * hosts the floating player for the voice clips that the feeds post as event 130; dragging the
 * player onto the bar at the bottom stops and closes it.
 */
@Route(path = "/ui/MainActivity")
public class MainActivity extends BaseMvpActivity<CueModelPresenter> implements ListCallback, AudioPlayer.CompletionListener {

    public UnScrollableViewPager viewPager;
    public BottomNavigationBar bottomNavigationBar;
    public AttachButton abtnPlayVoice;
    public RelativeLayout rlPlayLayout;
    public TextView tvDeleteVoice;
    public RelativeLayout rlHomeLayout;
    public GlideImageView givVoiceHeader;
    public HorizontalProgressView progressViewHorizontal;
    public TextView tvVoiceTimeStart;
    public TextView tvVoiceEnd;
    public TextView tvProgressLoading;
    public ImageView ivVoicePlayBtn;
    public View vLineBottom;
    public ImageView ivRefreshIcon1;
    public LinearLayout llRefreshLayout1;
    public ImageView ivRefreshIcon2;
    public LinearLayout llRefreshLayout2;
    public ImageView ivRefreshIcon3;
    public LinearLayout llRefreshLayout3;
    public ImageView ivRefreshIcon4;
    public LinearLayout llRefreshLayout4;
    public ImageView ivNotifClose;
    public LinearLayout llNotifLayout;
    public LinearLayout llIsCar;
    public LinearLayout llCarLayout;
    public ImageView ivCarIcon;
    public TextView tvCarName;
    public LinearLayout llPp;
    public TextView tvScreen;

    public List<Fragment> fragments = new ArrayList<>();
    /** The messages tab's unread badge. */
    public TextBadgeItem messageBadge = new TextBadgeItem();
    public List<String> titles = new ArrayList<>();
    public LoginBean loginBean;
    /**
     * The clip the player shows; null while the player is closed.
     */
    public RecordingItem recordingItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        loginBean = UserManager.getCurrentLoginInfo();
        // Without a stored login there is nobody to show: back to the login screen.
        if (loginBean == null) {
            ARouter.getInstance().build("/ui/user/StartActivity").navigation();
            finish();
            return;
        }
        presenter = new CueModelPresenter();
        presenter.attachView(this);
        // the tabs first: the connect's unread event shows on the messages tab's badge
        initTabs();
        EventBus.getDefault().register(this);
        RongIM.connect(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId());
        showCarBanner();
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            llNotifLayout.setVisibility(View.VISIBLE);
        }
        llNotifLayout.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())));
        ivNotifClose.setOnClickListener(v -> llNotifLayout.setVisibility(View.GONE));
        requestConfig();
        // While a user is logged in the app keeps itself alive: the foreground service with its IM
        // notification channel, and the keep-alive job every 15 minutes.
        androidx.core.content.ContextCompat.startForegroundService(this, new Intent(this, com.ralteno.ddc.service.DaemonService.class));
        ((android.app.job.JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(new android.app.job.JobInfo.Builder(1000,
                new android.content.ComponentName(this, com.ralteno.ddc.service.AliveJobService.class)).setPeriodic(15 * 60 * 1000L).build());
        reportLocation();
    }

    /**
     * A certified car owner (authCar 1) is greeted with the car banner for three seconds.
     */
    public final void showCarBanner() {
        if (loginBean.getUserDesc() == null || loginBean.getUserDesc().getAuthCar() != 1) {
            return;
        }
        tvCarName.setText("已认证车主");
        llIsCar.setVisibility(View.VISIBLE);
        llIsCar.postDelayed(() -> llIsCar.setVisibility(View.GONE), 3000);
    }

    /**
     * One device-sensor fix, then the report of my position (LocationHelper). The user agreed to
     * the privacy terms at login, which AMap's clients must be told before they start.
     */
    public final void reportLocation() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // and AMap's search (the POIs around a position sent in a chat), which asks the same
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        try {
            LocationHelper.getInstance().requestLocation(3, location -> {
                if (location == null) {
                    return;
                }
                try {
                    LocationHelper.getInstance().uploadLocation(3, null);
                } catch (Exception e) {
                    CommonUtils.log("location upload failed: " + e);
                }
            });
        } catch (Exception e) {
            CommonUtils.log("location failed: " + e);
        }
    }

    public final void initTabs() {
        titles.add("首页");
        titles.add("日记");
        titles.add("文章");
        titles.add("消息");
        titles.add("我的");
        fragments.add(HomeFragment.Companion.newInstance(0));
        fragments.add(new DiaryFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new CustomConversationListFragment());
        fragments.add(new FgMine());
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setBarBackgroundColor(R.color.white)
                .setActiveColor(R.color.color_primary)
                .setInActiveColor(R.color.text_hint)
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_home, titles.get(0)))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_diary, titles.get(1)))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_article, titles.get(2)))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_message, titles.get(3)).setBadgeItem(messageBadge.hide(false)))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_mine, titles.get(4)))
                .setFirstSelectedPosition(0)
                .initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position, false);
                showRefreshIcon(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                refreshTab(position);
            }
        });
        LinearLayout[] refreshLayouts = {llRefreshLayout1, llRefreshLayout2, llRefreshLayout3, llRefreshLayout4};
        for (LinearLayout layout : refreshLayouts) {
            layout.setOnClickListener(v -> refreshTab(viewPager.getCurrentItem()));
        }
        showRefreshIcon(0);
    }

    /**
     * The refresh icons 1-4 stand over the bar items of the home, diary, article and mine tabs (the
     * messages list updates itself); only the selected tab's shows.
     */
    public final void showRefreshIcon(int position) {
        LinearLayout[] refreshLayouts = {llRefreshLayout1, llRefreshLayout2, llRefreshLayout3, null, llRefreshLayout4};
        for (int i = 0; i < refreshLayouts.length; i++) {
            if (refreshLayouts[i] != null) {
                refreshLayouts[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Reloads the list of the tab: home reloads its three lists as when it is shown.
     */
    public final void refreshTab(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof HomeFragment) {
            fragment.setUserVisibleHint(true);
        } else if (fragment instanceof DiaryFragment) {
            ((DiaryFragment) fragment).refresh();
        } else if (fragment instanceof ArticleFragment) {
            ((ArticleFragment) fragment).refresh();
        } else if (fragment instanceof FgMine) {
            ((FgMine) fragment).loadMyInfo();
        }
    }

    /**
     * The four start requests of CueModelPresenter, whose answers come back in onData, and the
     * diamond packages.
     */
    public final void requestConfig() {
        String userId = loginBean.getAppUser().getId();
        BaseModel model = new BaseModel();
        model.setUserId(userId);
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(userId));
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        presenter.requestGlobal(model);
        presenter.requestPrice(SignUtils.sign(userId), userId);
        presenter.requestVersion(model);
        presenter.requestRefreshOnlineTime(model);
        // the packages of the quick recharge sheet
        new UserViewModel().loadDiamondList(userId);
    }

    @Override
    public void onData(BaseObjectBean<BaseBean> result) {
        if (result == null || result.getStatus() != 200 || result.getData() == null) {
            return;
        }
        // requestGlobal sets no tag; price is 12, version 14, heartbeat 18.
        switch (result.getTag()) {
            case 0:
                Global.setGlobalConfig(result.getData());
                break;
            case 12:
                UserManager.saveGlobalInfo("xbapp_price", result.getData());
                break;
            case 14:
                checkVersion(result.getData());
                break;
        }
    }

    /**
     * Offers the download when the server's version number is above this build's; the
     * download and install run in DownloadService.
     */
    public final void checkVersion(BaseBean version) {
        if (TextUtils.isEmpty(version.getVersion()) || TextUtils.isEmpty(version.getUrl())) {
            return;
        }
        if (Integer.parseInt(version.getVersion()) <= AppUtils.getVersionCode(this)) {
            return;
        }
        CommonUtils.showConfirmDialog(this, "发现新版本", version.getContent(), "以后再说", "立即更新", null, v -> {
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("url", version.getUrl());
            startService(intent);
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            case 130:
                playVoice((RecordingItem) event.getEventMsg());
                break;
            case 1:
                onPlayerDragged((EvMovePlayVoiceMsg) event.getEventMsg());
                break;
            case 10086:
                showUnread();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnread();
    }

    /** The messages tab's badge counts the unread messages of every conversation. */
    public final void showUnread() {
        int unread = 0;
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            unread += conversation.getUnreadMessageCount();
        }
        if (unread > 0) {
            messageBadge.setText(String.valueOf(unread)).show();
        } else {
            messageBadge.hide();
        }
    }

    /**
     * Shows the player for the clip and plays it from the start.
     */
    public final void playVoice(RecordingItem item) {
        recordingItem = item;
        rlPlayLayout.setVisibility(View.VISIBLE);
        givVoiceHeader.loadCircle(item.userHeader);
        tvVoiceTimeStart.setText(AudioPlayer.formatTime(0));
        tvVoiceEnd.setText(AudioPlayer.formatTime(item.getLength()));
        progressViewHorizontal.setProgress(0);
        AudioPlayer player = AudioPlayer.getInstance();
        // Other screens use the same player, so the listeners are set again for each clip.
        player.setCompletionListener(this);
        player.setProgressListener(this::showVoiceProgress);
        tvProgressLoading.setVisibility(View.VISIBLE);
        player.restartRecording(item);
        tvProgressLoading.setVisibility(View.GONE);
        ivVoicePlayBtn.setImageResource(R.mipmap.zanting);
    }

    public final void showVoiceProgress(String progress) {
        tvVoiceTimeStart.setText(progress);
        MediaPlayer mediaPlayer = AudioPlayer.getInstance().mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
            progressViewHorizontal.setProgress(mediaPlayer.getCurrentPosition() * 100f / mediaPlayer.getDuration());
        }
    }

    /**
     * Called when the clip ends, and with null when the player is released.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ivVoicePlayBtn.setImageResource(R.mipmap.bofang_card);
        tvVoiceTimeStart.setText(AudioPlayer.formatTime(0));
        progressViewHorizontal.setProgress(0);
    }

    /**
     * The AttachButton reports tag 1 on touch down, 3 while moving and 2 on release, with the
     * finger's screen y. The bar tv_delete_voice shows while the player is dragged, and a release
     * on it closes the player.
     */
    public final void onPlayerDragged(EvMovePlayVoiceMsg msg) {
        switch (msg.getTag()) {
            case 3:
                tvDeleteVoice.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (tvDeleteVoice.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    tvDeleteVoice.getLocationOnScreen(location);
                    if (msg.getyValue() >= location[1]) {
                        closeVoice();
                    }
                }
                tvDeleteVoice.setVisibility(View.GONE);
                break;
        }
    }

    public final void closeVoice() {
        AudioPlayer.getInstance().release();
        recordingItem = null;
        rlPlayLayout.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abtn_play_voice:
            case R.id.iv_voice_play_btn:
                if (recordingItem == null) {
                    return;
                }
                MediaPlayer mediaPlayer = AudioPlayer.getInstance().mediaPlayer;
                boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
                AudioPlayer.getInstance().togglePlayback(playing);
                ivVoicePlayBtn.setImageResource(playing ? R.mipmap.bofang_card : R.mipmap.zanting);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (recordingItem != null) {
            AudioPlayer.getInstance().release();
        }
        super.onDestroy();
    }
}
