package com.ralteno.ddc;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.onekey.WebOneKeyActivity;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.service.AliveJobService;
import com.ralteno.ddc.service.DaemonService;
import com.ralteno.ddc.ui.activity.WebActivity;
import com.ralteno.ddc.ui.activity.setting.AboutActivity;
import com.ralteno.ddc.ui.activity.setting.AppSettingActivity;
import com.ralteno.ddc.ui.activity.setting.HiActivity;
import com.ralteno.ddc.ui.activity.setting.HiTxtActivity;
import com.ralteno.ddc.ui.activity.setting.HiVoiceActivity;
import com.ralteno.ddc.ui.activity.setting.ProposalActivity;
import com.ralteno.ddc.ui.activity.setting.SettingActivity;
import com.ralteno.ddc.ui.activity.user.CardInfoActivity;
import com.ralteno.ddc.ui.activity.user.VipInfoActivity;
import com.ralteno.ddc.ui.activity.user.VipSettingActivity;
import com.ralteno.ddc.update.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.UserManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, services, update and web pages (G1-G10, H1-H3, I1-I3), through the screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String PHONE = "13800000021";
    private static final String GIRL = "13800000022";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The backend must know both users before any login. AppDriver.login always types abc123,
        // so that must stay their password.
        driver.backend.addUser(PHONE, "abc123", "小明", 1);
        driver.backend.addUser(GIRL, "abc123", "小红", 2);
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** Logs in, then opens settings from the "我的" tab's settings icon. */
    private void openSettings(String phone) {
        driver.login(phone);
        driver.openMine();
        driver.click("iv_top_right_icon");
        // click already settles 300 ms; this extra wait gives SettingActivity time to start before
        // the check.
        driver.settle(500);
        assertTrue(driver.top() instanceof SettingActivity);
    }

    /** The service that the app started with that class, which the runner runs as the system would. */
    private <T extends Service> T startedService(Class<T> type) {
        // The settle hands any start that the app has queued to the driver, which creates and runs
        // the service. Without it, service(type) could still find nothing.
        driver.settle();
        T service = driver.service(type);
        assertNotNull("no " + type.getSimpleName() + " started", service);
        return service;
    }

    @Test
    public void settingsRowsOpenTheirScreensAndAboutShowsTheVersion() {
        openSettings(PHONE);
        // screens[i] is the activity expected after tapping rows[i], so the two arrays must keep
        // the same length and order.
        Class<?>[] screens = {AppSettingActivity.class, ProposalActivity.class, AboutActivity.class, VipSettingActivity.class,
                com.ralteno.ddc.ui.activity.setting.FeesActivity.class, com.ralteno.ddc.ui.activity.user.DiamondBanneceActivity.class,
                WebActivity.class};
        String[] rows = {"cl_message", "cl_proposal", "cl_about", "cl_vip", "cl_sfbz", "cl_diamond", "cl_ysxy"};
        for (int i = 0; i < rows.length; i++) {
            driver.click(rows[i]);
            assertTrue(rows[i], screens[i].isInstance(driver.top()));
            if (driver.top() instanceof AboutActivity) {
                assertEquals("1.0." + unnamed.AppBuildInfo.versionName, driver.text("tv_version"));
            }
            // Going back after each row makes every row start from the same settings screen. The
            // assert also checks that the closed activity left the driver's stack.
            driver.back();
            assertTrue(driver.top() instanceof SettingActivity);
        }
    }

    @Test
    public void cacheSizeShowsAFileInTheCacheAndClearingEmptiesIt() throws IOException {
        driver.login(PHONE);
        // A 300 KB file is written to the cache after login but before settings opens, so the size
        // shown on opening cannot be 0K.
        try (FileOutputStream out = new FileOutputStream(new File(driver.app.getCacheDir(), "pictures.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        // Settings is opened by hand here because the file had to be written between login and
        // opening.
        driver.openMine();
        driver.click("iv_top_right_icon");
        driver.settle(500);
        assertNotEquals("0K", driver.text("tv_cach_size"));

        driver.click("cl_clear");
        driver.settle(500);
        assertEquals("清除成功", driver.latestToast());
        // Clearing must empty the whole cache directory, not only remove the file written here.
        assertEquals(0, driver.app.getCacheDir().listFiles().length);
        assertEquals("0K", driver.text("tv_cach_size"));
        // A new SettingActivity must also read 0K, so the cleared size is measured again and not
        // only set as a label by the clear.
        driver.back();
        driver.click("iv_top_right_icon");
        driver.settle(500);
        assertEquals("0K", driver.text("tv_cach_size"));
    }

    @Test
    public void pushSwitchIsStoredAndShownAgain() {
        openSettings(PHONE);
        // A new account shows push as switched on.
        assertTrue(((android.widget.Switch) driver.find("switch_btn_tuisong")).isChecked());
        driver.click("switch_btn_tuisong");
        // Switching push off is stored under tuisongs_sp, and the reopened screen must show the
        // switch off from that value.
        assertEquals("close", UserManager.getValue("tuisongs_sp", ""));
        driver.back();
        driver.click("iv_top_right_icon");
        assertFalse(((android.widget.Switch) driver.find("switch_btn_tuisong")).isChecked());
    }

    @Test
    public void invisibilityIsSavedThroughTheBackendAndShownAfterReopening() {
        openSettings(PHONE);
        driver.click("cl_message");
        // The invisibility switch waits for a backend answer, which shows a toast and leaves a
        // hide value of 2 in the login info.
        driver.click("switch_btn_yinshen");
        driver.settle(1500);
        assertEquals("操作成功", driver.latestToast());
        assertEquals(2, UserManager.getCurrentLoginInfo().getUserDesc().getHide());
        // The content and voice switches store only strings, so their values are checked straight
        // after each tap. After reopening, both are expected to show as checked.
        driver.click("switch_btn_content");
        assertEquals("open", UserManager.getValue("contentseting", ""));
        driver.click("switch_btn_setting");
        assertEquals("close", UserManager.getValue("voiceseting", ""));

        driver.back();
        // Counting toasts before reopening catches any request that restoring the saved switches
        // would send, because the invisibility request shows a toast when it answers.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        driver.click("cl_message");
        driver.settle(1500);
        assertEquals("restoring the switches sends nothing", toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertTrue(((android.widget.Switch) driver.find("switch_btn_yinshen")).isChecked());
        assertTrue(((android.widget.Switch) driver.find("switch_btn_content")).isChecked());
        assertTrue(((android.widget.Switch) driver.find("switch_btn_setting")).isChecked());
    }

    @Test
    public void vipSwitchesSendANonVipManToVipInfoAndAreSavedForAWoman() {
        openSettings(PHONE);
        driver.click("cl_vip");
        // For PHONE the hide switch saves nothing. It opens VipInfoActivity instead, and back on
        // this screen the switch must still be off.
        driver.click("switch_wealth_hide");
        driver.settle(1000);
        assertTrue(driver.top() instanceof VipInfoActivity);
        driver.back();
        assertFalse(((android.widget.Switch) driver.find("switch_wealth_hide")).isChecked());
        driver.back();
        // Logs out through the confirm dialog's positive button, button1, so that GIRL can log in
        // from the login screen.
        driver.click("ll_loginout");
        driver.click("button1");
        driver.settle(500);

        openSettings(GIRL);
        driver.click("cl_vip");
        assertEquals("魅力隐藏", driver.text("tv_hide_label"));
        // For GIRL the position switch saves. After the request, positionHide in the login info is
        // 1, and the reopened screen reads the switch as checked.
        driver.click("switch_position_hide");
        driver.settle(1500);
        assertEquals(1, UserManager.getCurrentLoginInfo().getUserDesc().positionHide);
        driver.back();
        driver.click("cl_vip");
        assertTrue(((android.widget.Switch) driver.find("switch_position_hide")).isChecked());
    }

    @Test
    public void greetingTextIsSavedAndTheHubShowsItOnceTheProfileIsRefreshed() {
        openSettings(GIRL);
        driver.click("cl_vip");
        driver.click("layout_hi");
        assertTrue(driver.top() instanceof HiActivity);
        driver.click("ll_txt");
        assertTrue(driver.top() instanceof HiTxtActivity);
        // Spaces alone count as empty, so saving them shows the prompt toast.
        driver.type("edt_content", "   ");
        driver.click("tv_top_right");
        assertEquals("请输入您的打招呼文案", driver.latestToast());

        // 120 characters are typed but the field keeps 100, which shows that the input holds at
        // most 100.
        char[] tooLong = new char[120];
        Arrays.fill(tooLong, '好');
        driver.type("edt_content", new String(tooLong));
        assertEquals(100, driver.text("edt_content").length());
        driver.type("edt_content", "你好呀，认识一下");
        driver.click("tv_top_right");
        driver.settle(1500);

        // Saving returns to HiActivity, which shows the new text; the login info must hold the
        // same text.
        assertEquals("设置成功", driver.latestToast());
        assertTrue(driver.top() instanceof HiActivity);
        assertEquals("你好呀，认识一下", driver.text("tv_txt"));
        assertEquals("你好呀，认识一下", UserManager.getCurrentLoginInfo().getUserDesc().sayHelloTxt);
    }

    @Test
    public void greetingVoiceIsRecordedUploadedAndSavedButNotWhenTooShort() {
        openSettings(GIRL);
        driver.click("cl_vip");
        driver.click("layout_hi");
        driver.click("ll_voice");
        assertTrue(driver.top() instanceof HiVoiceActivity);
        // Saving before any recording shows the upload prompt.
        driver.click("tv_save");
        assertEquals("请上传语音", driver.latestToast());

        driver.click("tv_start");
        // The record button toggles: one tap starts, the next stops. Only a 2 s settle passes
        // between them, so the recording is refused as too short.
        driver.click("record_audio_fab_record");
        driver.settle(2000);
        driver.click("record_audio_fab_record");
        assertEquals("录制时长为5-40秒", driver.latestToast());

        // A third tap starts a new recording, which runs for 7 s before the stop.
        driver.click("record_audio_fab_record");
        driver.settle(7000);
        // a call takes the audio focus for a while: the recording pauses, and the stop still ends it
        AudioManager audio = (AudioManager) driver.app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        driver.click("record_audio_fab_record");
        driver.settle(2000);
        assertTrue(driver.text("tv_voice_time").startsWith("00:0"));
        // voiceUrl is filled once the upload answers. After saving, HiActivity's label and the
        // login info must hold the same URL.
        String url = ((HiVoiceActivity) driver.top()).voiceUrl;
        assertTrue(url, url.startsWith("http"));
        driver.click("tv_save");
        driver.settle(1500);

        assertEquals("设置成功", driver.latestToast());
        assertTrue(driver.top() instanceof HiActivity);
        assertEquals("已设置，可更换", driver.text("tv_voice"));
        assertEquals(url, UserManager.getCurrentLoginInfo().getUserDesc().sayHelloVoice);
    }

    @Test
    public void aGreetingVoiceWhoseUploadFailedIsNotSaved() {
        openSettings(GIRL);
        driver.click("cl_vip");
        driver.click("layout_hi");
        driver.click("ll_voice");
        // the storage cannot be reached
        System.setProperty("upload.host", "127.0.0.1:1");
        driver.click("tv_start");
        driver.click("record_audio_fab_record");
        driver.settle(7000);
        driver.click("record_audio_fab_record");
        // Polls for up to 10 s for the failure toast instead of waiting a fixed time.
        driver.settleUntil(() -> "上传失败,请重新上传".equals(driver.latestToast()), 10000);
        // With no uploaded URL kept, saving shows the same prompt as before any recording, and the
        // screen stays open.
        driver.click("tv_save");
        assertEquals("请上传语音", driver.latestToast());
        assertTrue(driver.top() instanceof HiVoiceActivity);
    }

    @Test
    public void feedbackNeedsATextThenTheBackendKeepsIt() {
        openSettings(PHONE);
        driver.click("cl_proposal");
        // Empty feedback is refused before any request, so the backend's list stays empty.
        driver.click("tv_top_right");
        assertEquals("请输入您的意见或建议", driver.latestToast());
        assertTrue(driver.backend.feedbacks.isEmpty());

        driver.type("et_content", "希望增加夜间模式");
        // The phone field is filled as well, but only the content is checked on the backend.
        driver.type("et_phone", PHONE);
        driver.click("tv_top_right");
        driver.settle(1500);

        assertEquals("感谢您的反馈", driver.latestToast());
        // Success closes the feedback screen and returns to settings.
        assertTrue(driver.top() instanceof SettingActivity);
        assertEquals(1, driver.backend.feedbacks.size());
        assertEquals("希望增加夜间模式", driver.backend.feedbacks.get(0).get("content").getAsString());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws IOException {
        // The apk's content is never parsed. The test only compares these bytes with the file that
        // was downloaded.
        byte[] apk = Files.readAllBytes(new File("stubs/media/photo_1.jpg").toPath());
        driver.backend.putFile("/apk/ddc-2.apk", apk);
        driver.backend.setLatestVersion(2, "http://api.example/apk/ddc-2.apk", "修复了一些问题");
        driver.login(PHONE);
        // The update dialog shows right after login. Its message holds the notes, and button1
        // accepts the update.
        TextView notes = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("修复了一些问题", notes.getText().toString());
        driver.click("button1");

        startedService(DownloadService.class);
        // the download runs on the service's own thread; the installer is asked when it is done
        driver.settleUntil(() -> driver.outside() != null, 5000);
        // No activity of the app answers the install intent, so the driver keeps it as the outside
        // intent. It carries the apk type and a content URI that names the file.
        Intent install = driver.outside();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("ddc-2.apk", install.getData().getLastPathSegment());
        // The file in the app's download directory must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(unnamed.DownloadDirs.getDownloadDir(driver.app), "ddc-2.apk").toPath()));
    }

    @Test
    public void mainStartsTheForegroundServiceWithItsNotification() {
        driver.login(PHONE);
        // Logging in reaches the main screen, which starts DaemonService; its last foreground
        // notification carries the running text.
        DaemonService service = startedService(DaemonService.class);
        assertEquals("正在运行中...", shadowOf(shadowOf(service).getLastForegroundNotification())
                .getContentText().toString());
    }

    @Test
    public void mainSchedulesTheKeepAliveJob() {
        driver.login(PHONE);
        JobScheduler scheduler = (JobScheduler) driver.app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get(0) takes only the first pending job, so the keep-alive job must be the first one
        // scheduled.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
    }

    @Test
    public void agreementPageLoadsItsUrlUnderItsTitle() {
        openSettings(PHONE);
        // cl_yhxy is not in the first test's row list. It opens WebActivity with the agreement's
        // title and URL.
        driver.click("cl_yhxy");
        assertTrue(driver.top() instanceof WebActivity);
        assertEquals("用户协议", driver.text("tv_top_title"));
        WebView web = ((WebActivity) driver.top()).webView;
        assertEquals("https://www.app-pages.example/share/app/user", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void oneKeyWebPageOpensByItsRoute() {
        driver.login(PHONE);
        // The route is opened directly, not from a screen. It starts the activity in this test's
        // Application because the constructor resets ARouter's context.
        ARouter.getInstance().build("/onekey/WebOneKeyActivity")
                .withString("title", "认证服务条款").withString("web_url", "https://www.app-pages.example/onekey/terms")
                .navigation();
        driver.settle(300);
        assertTrue(driver.top() instanceof WebOneKeyActivity);
        assertEquals("认证服务条款", driver.text("tv_top_title"));
        assertEquals("https://www.app-pages.example/onekey/terms", shadowOf(((WebOneKeyActivity) driver.top()).webView).getLastLoadedUrl());
    }

    @Test
    public void shareDialogCopiesTheCardLinkAndTheAppsThatAreNotInstalledDoNothing() {
        driver.login(PHONE);
        driver.openTab(2);
        // The id is read after login so that the expected link can be built from it.
        String myId = UserManager.getCurrentLoginInfo().getAppUser().getId();
        // the card's share panel shows once each time the card opens
        for (String target : new String[]{"wechat", "circle_of_friends", "qq_friends", "qq_space"}) {
            driver.click("tv_more_info");
            driver.settle(1000);
            assertTrue(driver.top() instanceof CardInfoActivity);
            driver.click("tv_share");
            driver.click(target);
            driver.settle(500);
            // The apps for these four targets are not installed, so a tap only closes the panel
            // and the card stays on top.
            assertFalse(target, ShadowDialog.getLatestDialog().isShowing());
            assertTrue(driver.top() instanceof CardInfoActivity);
            driver.back();
        }
        driver.click("tv_more_info");
        driver.settle(1000);
        driver.click("tv_share");
        driver.click("copy_the_link");
        assertEquals("复制链接成功", driver.latestToast());
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is userCardUrl followed by the logged-in user's id.
        assertEquals(unnamed.WxShareHelper.userCardUrl + myId, clipboard.getText().toString());
    }
}
