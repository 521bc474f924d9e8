/*
 * Drives the profile, relation, album, card editor, ID verification, video, report and block
 * screens under Robolectric, with two users in each run. setUp creates 阿明 and 小红 in driver.backend
 * and launches the app once, and the tests log one user in, act, log out and log the other in to
 * check the other side. Results are read from screen texts, toasts and dialogs, from UserManager's
 * current login info after a save, and from driver.backend and driver.upload. Small helpers chain
 * the common paths: openHerPage and openEditor reach the screens, relation reads one tab of
 * MyFriendActivity, and pick chooses a gallery file in the picture selector that uploadMyPhoto and
 * the media tests use.
 */
package com.ralteno.ddc;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.BigImageActivity;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.ui.activity.setting.BeautifiActivity;
import com.ralteno.ddc.ui.activity.user.CardInfoActivity;
import com.ralteno.ddc.ui.activity.user.CardInfoByIdNewActivity;
import com.ralteno.ddc.ui.activity.user.ComplaintActivity;
import com.ralteno.ddc.ui.activity.user.EditeMyInfoActivity;
import com.ralteno.ddc.ui.activity.user.LookMeActivity;
import com.ralteno.ddc.ui.activity.user.MyAlbumActivity;
import com.ralteno.ddc.ui.activity.user.MyFriendActivity;
import com.ralteno.ddc.ui.activity.user.MyVideoActivity;
import com.ralteno.ddc.ui.activity.user.OtherInfoActivity;
import com.ralteno.ddc.ui.activity.user.OtherVideoActivity;
import com.ralteno.ddc.ui.activity.user.PicListActivity;
import com.ralteno.ddc.ui.activity.user.UserCardRenzhenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, relation and media jobs (D1-D31) through the screens, two users of one run: he
 * (阿明) views, follows, reports and unlocks her (小红). Photos and the video are picked in the
 * picture selector from the device's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * He is 阿明, who views and pays; she is 小红, whose page, album and videos are viewed.
     */
    private static final String HE = "13800000011";
    private static final String SHE = "13800000012";

    private AppDriver driver;
    /**
     * Both ids come from addUser; herId is checked in her page's ID text, and hisId receives
     * diamonds.
     */
    private String hisId;
    private String herId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        hisId = driver.backend.addUser(HE, "abc123", "阿明", 1);
        herId = driver.backend.addUser(SHE, "abc123", "小红", 2);
        // The app is launched in setUp here, so tests go straight to driver.login without a launch
        // of their own.
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private int id(String name) {
        // Resolves a view id by its resource name in the app package; getIdentifier returns 0 when
        // no such id exists, so the lookups that follow find nothing.
        return driver.app.getResources().getIdentifier(name, "id", driver.app.getPackageName());
    }

    private String dialogMessage() {
        // Reads the latest dialog's text from the platform's android.R.id.message view, which is
        // where AlertDialog puts its message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** He logs in and opens her page from the first row of the home list. */
    private void openHerPage() {
        driver.login(HE);
        driver.settle(1000);
        // Opens the first home-list row and then checks that an OtherInfoActivity came up; which
        // user that row shows depends on the list's order.
        driver.click("cl_item_user_lauout");
        driver.settle(1000);
        assertTrue(driver.top() instanceof OtherInfoActivity);
    }

    /** Mine, 我的名片, then 编辑 on the card. */
    private void openEditor() {
        driver.openMine();
        driver.click("tv_more_info");
        driver.settle(1000);
        assertTrue(driver.top() instanceof CardInfoActivity);
        driver.click("tv_edit");
        driver.settle(1000);
        assertTrue(driver.top() instanceof EditeMyInfoActivity);
    }

    /** The tab of MyFriendActivity: 0 friends, 1 following, 2 fans, 3 blocked; its rows' nicks. */
    private List<String> relation(int tab) {
        // Moves the pager to the tab and settles so that the page's list is laid out before its
        // rows are read.
        ViewGroup pager = (ViewGroup) driver.find("viewpager");
        androidx.viewpager.widget.ViewPager viewPager = (androidx.viewpager.widget.ViewPager) pager;
        viewPager.setCurrentItem(tab);
        driver.settle(300);
        // getItem must hand back the fragment instance the pager shows, because that fragment's
        // view is read for its recycler_view.
        androidx.fragment.app.Fragment page = ((unnamed.TabFragmentAdapter) viewPager.getAdapter()).getItem(tab);
        androidx.recyclerview.widget.RecyclerView list = page.getView().findViewById(id("recycler_view"));
        List<String> nicks = new ArrayList<>();
        // Only the rows the RecyclerView has laid out as children are counted, so the result is
        // the visible nicks, not the whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            nicks.add(((TextView) list.getChildAt(i).findViewById(id("tv_name"))).getText().toString());
        }
        return nicks;
    }

    /** In the picture selector: the n-th file of the device's gallery, then done. */
    private void pick(int n) {
        driver.settle(1000);
        // btnCheck index n selects the n-th gallery item, picture_tv_ok confirms, and the longer
        // settle gives the upload time before the toasts are read.
        driver.click("btnCheck", n);
        driver.click("picture_tv_ok");
        driver.settle(2000);
    }

    @Test
    public void herPageShowsHerDataAndHerAlbumOpens() {
        openHerPage();
        assertEquals("小红", driver.text("tv_otherinfo_title"));
        assertEquals("ID:" + herId, driver.text("tv_id"));
        driver.click("btn_look_group");
        driver.settle(1000);
        assertTrue(driver.top() instanceof PicListActivity);
        // btn_look_group opens her album, titled with her nick.
        assertEquals("小红的写真集", driver.text("tv_top_title"));
    }

    @Test
    public void heFollowsHerFromHerPageAndSheFollowsBackFromHerFans() {
        openHerPage();
        driver.click("iv_follow");
        // Following her gives an immediate toast, and on her side he then appears among her fans.
        assertEquals("关注成功", driver.latestToast());
        driver.back();
        driver.logout();

        driver.login(SHE);
        driver.openMine();
        driver.click("tv_my_friend");
        driver.settle(1000);
        assertTrue(driver.top() instanceof MyFriendActivity);
        // Tab 2 is fans; its button reads 回关 until she follows him back.
        assertEquals(List.of("阿明"), relation(2));
        assertEquals("回关", driver.text("tv_right_dis"));
        driver.click("tv_right_dis");
        driver.settle(1000);
        // Following back turns the relation mutual, so after the list is reopened he also shows on
        // tab 0, friends.
        assertEquals("相互关注", driver.text("tv_right_dis"));
        driver.back();
        driver.click("tv_my_friend");
        driver.settle(1000);
        assertEquals(List.of("阿明"), relation(0));
    }

    @Test
    public void myFollowingListUnfollowsHer() {
        openHerPage();
        driver.click("iv_follow");
        driver.back();
        driver.openMine();
        driver.click("tv_my_friend");
        driver.settle(1000);
        // Tab 1, following, lists her; tv_right_dis unfollows her, so the same tab then comes back
        // empty.
        assertEquals(List.of("小红"), relation(1));
        driver.click("tv_right_dis");
        driver.settle(1000);
        assertEquals(List.of(), relation(1));
    }

    @Test
    public void whoViewedMeIsForMembersAndListsHisVisit() {
        openHerPage();
        driver.back();
        driver.openMine();
        driver.click("tv_look_me");
        // As a non-member, he gets a dialog instead of the visitor list.
        assertEquals("此功能目前只对会员开放，是否开通会员", dialogMessage());
        driver.back();
        driver.logout();

        // She becomes a member in the backend before logging in; his one earlier visit to her page
        // shows as 1 total and 1 today.
        driver.backend.setVip(herId, 2, "2099-01-01");
        driver.login(SHE);
        driver.openMine();
        driver.click("tv_look_me");
        driver.settle(1000);
        assertTrue(driver.top() instanceof LookMeActivity);
        assertEquals("阿明", driver.text("tv_user_name"));
        assertEquals("总访问人数：1    今日访问人数：1", driver.text("tv_user_num"));
    }

    /** Mine, 我的相册, the add cell, 公开照片 (row 0) or 私密照片 (row 1), then a picture. */
    private void uploadMyPhoto(int typeRow) {
        driver.openMine();
        driver.click("cl_album");
        driver.settle(1000);
        assertTrue(driver.top() instanceof MyAlbumActivity);
        // img is the grid's add cell; text1 row 0 picks 公开照片 and row 1 picks 私密照片 in the type
        // dialog.
        driver.click("img");
        driver.click("text1", typeRow);
        pick(0);
        assertEquals("上传成功", driver.latestToast());
    }

    @Test
    public void myAlbumUploadsAPhotoAndDeletesItWithALongPress() {
        driver.login(SHE);
        uploadMyPhoto(0);
        ViewGroup grid = (ViewGroup) driver.find("gv_image");
        // After one upload the grid holds the add cell plus the new photo, so 2 children, and
        // child 1 is the photo.
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).findViewById(id("img")).performLongClick();
        // The long press asks for confirmation; button1 is the dialog's positive button, and the
        // grid drops back to one child.
        driver.click("button1");
        driver.settle(1000);
        assertEquals("删除成功", driver.latestToast());
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void herPrivatePhotosNeedDiamondsThenUnlock() {
        driver.login(SHE);
        // Her upload goes in as a private photo, the one he tries to unlock below.
        uploadMyPhoto(1);
        driver.back();
        driver.logout();

        openHerPage();
        driver.click("btn_look_group");
        driver.settle(1000);
        driver.click("btn_open");
        driver.click("btn_dialog_left");
        driver.settle(1000);
        // With no diamonds the unlock leads to a recharge dialog, and back dismisses it.
        assertEquals("您的钻石余额不足，是否去充值钻石", dialogMessage());
        driver.back();

        // The balance changes in the backend while her album stays open; the next unlock attempt
        // succeeds and shows the single private photo.
        driver.backend.setDiamonds(hisId, 100);
        driver.click("btn_open");
        driver.click("btn_dialog_left");
        driver.settle(1000);
        assertEquals(View.VISIBLE, driver.find("gv_image_privte").getVisibility());
        assertEquals(1, ((ViewGroup) driver.find("gv_image_privte")).getChildCount());
    }

    @Test
    public void editorPicksNameJobSignatureAndHobbyThenSavesAndShowsThem() {
        driver.login(HE);
        openEditor();
        // Name and job are edited in views with the same id, et_nickname, and each sub-screen is
        // confirmed with tv_top_right.
        driver.click("cl_name");
        driver.type("et_nickname", "大明");
        driver.click("tv_top_right");
        driver.click("cl_job");
        driver.type("et_nickname", "厨师");
        driver.click("tv_top_right");
        driver.click("ll_user_qianming");
        driver.type("tv_content", "周末去爬山");
        driver.click("tv_top_right");
        driver.click("ll_user_aihao");
        driver.click("tv_lanqiu");
        driver.click("tv_top_right");
        driver.click("cl_age");
        // Row 7 of the age picker gives 25岁 here.
        driver.click("text1", 7);
        assertEquals("大明", driver.text("tv_name"));
        assertEquals("25岁", driver.text("tv_age"));
        assertEquals("厨师", driver.text("tv_job"));
        assertEquals("周末去爬山", driver.text("tv_user_qianming_value"));
        assertEquals("篮球", driver.text("tv_user_aihao_value").trim());

        driver.click("tv_save");
        driver.settle(1500);
        assertEquals("保存成功", driver.latestToast());
        // After tv_save, UserManager's cached login info holds the new nick, job and signature,
        // which the card shows once the editor is closed.
        assertEquals("大明", UserManager.getCurrentLoginInfo().getAppUser().getNick());
        assertEquals("厨师", UserManager.getCurrentLoginInfo().getAppUser().job);
        assertEquals("周末去爬山", UserManager.getCurrentLoginInfo().getUserQrCode().getSignature());
        driver.back();
        driver.settle(1000);
        assertEquals("大明", driver.text("tv_nick"));
        // The card shows the age as a bare 25, without the 岁 the editor shows.
        assertEquals("25", driver.text("tv_age"));
    }

    @Test
    public void editorUploadsMyAvatarAndSavesMyArea() {
        driver.login(HE);
        openEditor();
        driver.click("cv_card_avatar");
        pick(0);
        assertEquals("头像已更新", driver.latestToast());
        driver.click("cl_area");
        driver.click("tv_adress_name", 2);
        // The area is picked in two lists, row 2 and then row 9, which here end on 深圳.
        driver.click("tv_adress_name", 9);
        assertEquals("深圳", driver.text("tv_area"));
        driver.click("tv_save");
        driver.settle(1500);
        assertEquals("深圳", UserManager.getCurrentLoginInfo().getAppUser().getCity());
        // The saved avatar URL points at driver.upload's port, so it came from this run's upload.
        assertTrue(UserManager.getCurrentLoginInfo().getAppUser().getUserheads().contains(":" + driver.upload.getPort() + "/"));
    }

    @Test
    public void typePickerWantsExactlyOneTypeAndTheEditorSavesIt() {
        driver.login(HE);
        openEditor();
        driver.click("ll_user_mytype");
        driver.settle(1000);
        driver.click("tv_top_right");
        // The type picker wants exactly one choice: none gives one toast, two give another, and
        // after row 1 is unchecked, row 0 阳光型 stays.
        assertEquals("至少选择一个选项哦！", driver.latestToast());
        driver.click("cb_user_type", 0);
        driver.click("cb_user_type", 1);
        driver.click("tv_top_right");
        assertEquals("只能选中一个选项哦！", driver.latestToast());
        driver.click("cb_user_type", 1);
        driver.click("tv_top_right");
        assertEquals("阳光型", driver.text("tv_user_mytype_value"));
        driver.click("tv_save");
        driver.settle(1500);
        assertEquals("阳光型", UserManager.getCurrentLoginInfo().getUserQrCode().getMyType());
    }

    @Test
    public void skillPickerTakesAtMostThree() {
        driver.login(HE);
        openEditor();
        driver.click("ll_user_jineng");
        driver.settle(1000);
        // Four skills are picked; the fourth is then unpicked, leaving rows 0 to 2, which the
        // editor joins as #健身#摄影#做饭.
        for (int i = 0; i < 4; i++) {
            driver.click("rl_item_jineng", i);
        }
        driver.click("tv_top_right");
        assertEquals("最多选择三个哦", driver.latestToast());
        driver.click("rl_item_jineng", 3);
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof EditeMyInfoActivity);
        assertEquals("#健身#摄影#做饭", driver.text("tv_user_jineng_value"));
    }

    @Test
    public void labelPickerTakesAtMostThreeAndTheLabelsShowOnMyPage() {
        driver.login(HE);
        openEditor();
        driver.click("cl_label");
        for (int i = 0; i < 4; i++) {
            driver.click("tv_label_name_1", i);
        }
        // The fourth label is refused in place with a hint on the page, rather than with a toast.
        assertEquals("最多只能选择3个", driver.text("tv_page_hint"));
        driver.back();
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof EditeMyInfoActivity);
        assertEquals(View.VISIBLE, driver.find("tv_label_2").getVisibility());
        driver.click("tv_save");
        driver.settle(1500);
        // The saved label string is comma-joined, and three labels split into 3 parts.
        assertEquals(3, UserManager.getCurrentLoginInfo().getUserDesc().getLabel().split(",").length);
    }

    @Test
    public void cardEditorPicksOneTagOfTheOtherSexAndSavesTheCard() {
        driver.login(HE);
        openEditor();
        // In the editor, tv_top_right opens the card editor, CardInfoByIdNewActivity.
        driver.click("tv_top_right");
        driver.settle(1000);
        assertTrue(driver.top() instanceof CardInfoByIdNewActivity);
        driver.click("ll_user_liketype");
        driver.settle(1000);
        driver.click("rl_item_jineng", 0);
        driver.click("rl_item_jineng", 1);
        driver.click("tv_top_right");
        // The liked type allows only one pick; after row 1 is unpicked, row 0, 化妆, is shown.
        assertEquals("只能选择1个哦", driver.latestToast());
        driver.click("rl_item_jineng", 1);
        driver.click("tv_top_right");
        assertEquals("化妆", driver.text("tv_user_liketype_value"));
        driver.click("giv_card_img");
        pick(0);
        driver.click("tv_save_btn");
        driver.settle(1500);
        assertEquals("保存成功", driver.latestToast());

        // a rotation while the extra card's dialog shows leaves the editor usable; the claim is shown on reopening
        driver.start(new Intent(driver.app, CardInfoByIdNewActivity.class));
        driver.settle(1000);
        // Opens the extra card's dialog, the one the rotation below must survive.
        driver.click("ll_card_extra");
        // Robolectric's re-creation needs a frame drawn in between, which the paused choreographer holds back
        ShadowChoreographer.setPaused(false);
        driver.top().recreate();
        driver.settle(1000);
        // The choreographer is paused again, restoring the state it had before the re-creation.
        ShadowChoreographer.setPaused(true);
        // After the re-creation, the dialog is opened again and confirmed, and the card is saved.
        driver.click("ll_card_extra");
        driver.click("tv_sure_btn");
        driver.click("tv_save_btn");
        driver.settle(1500);
        driver.start(new Intent(driver.app, CardInfoByIdNewActivity.class));
        driver.settle(1000);
        // The claim is read back from a fresh CardInfoByIdNewActivity rather than from the
        // re-created one.
        assertEquals("已领取", driver.text("tv_otherinfo_value"));
    }

    @Test
    public void myCardShowsPublishesAndShares() {
        driver.login(HE);
        driver.openMine();
        driver.click("tv_more_info");
        driver.settle(1000);
        assertTrue(driver.top() instanceof CardInfoActivity);
        driver.click("iv_content_img");
        driver.settle(500);
        // The card's image opens the full-size viewer.
        assertTrue(driver.top() instanceof BigImageActivity);
        driver.back();
        driver.click("tv_fabu");
        driver.click("button1");
        driver.settle(1500);
        // Publishing is refused while the card is incomplete; adding a signature in the editor is
        // enough to publish it afterwards.
        assertEquals("请先完善名片", driver.latestToast());

        driver.click("tv_edit");
        driver.click("ll_user_qianming");
        driver.type("tv_content", "周末去爬山");
        driver.click("tv_top_right");
        driver.click("tv_save");
        driver.settle(1500);
        assertTrue(driver.top() instanceof CardInfoActivity);
        driver.click("tv_fabu");
        driver.click("button1");
        driver.settle(1500);
        assertEquals("发布成功", driver.latestToast());
        // editing hid the share panel: the card is opened again
        driver.back();
        driver.click("tv_more_info");
        driver.settle(1000);
        driver.click("tv_share");
        driver.click("copy_the_link");
        assertEquals("复制链接成功", driver.latestToast());
    }

    @Test
    public void idVerificationSubmitsNameNumberAndPhotoAndHerPageShowsIt() {
        driver.login(SHE);
        openEditor();
        driver.click("cl_renzhen");
        assertTrue(driver.top() instanceof UserCardRenzhenActivity);
        driver.type("et_user_name", "王小红");
        driver.type("et_user_card_num", "110101199001011234");
        driver.click("btn_submit");
        // Name and number alone are not enough; the submit needs the hand-held ID photo picked
        // through btn_update_pic.
        assertEquals("请上传手持身份证照", driver.latestToast());
        driver.click("btn_update_pic");
        pick(0);
        driver.click("btn_submit");
        driver.settle(1500);
        assertEquals("提交成功", driver.latestToast());
        // After the submit, the cached login info shows the ID as authenticated, and on her page
        // he sees it as 实名认证：已认证.
        assertEquals(1, UserManager.getCurrentLoginInfo().getUserDesc().getAuthIdCard());
        driver.click("cl_real_photo");
        assertTrue(driver.top() instanceof BeautifiActivity);
        driver.back();
        driver.back();
        // Three backs close the real-photo screen, the editor and the card before the logout.
        driver.back();
        driver.logout();

        openHerPage();
        assertTrue(driver.dump().contains("实名认证：已认证"));
    }

    @Test
    public void myVideosUploadPlayAndDeleteAndHerVideosOpenFromHerPage() {
        driver.login(SHE);
        driver.openMine();
        driver.click("rl_vido_tag");
        assertTrue(driver.top() instanceof MyVideoActivity);
        driver.click("rtv_uploac");
        pick(0);
        assertEquals("上传成功", driver.latestToast());
        driver.click("iv_video_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof PlayVideoActivity);
        String url = shadowOf((VideoView) driver.find("video_view")).getVideoPath();
        // The played path contains driver.upload's port, so the video plays from the uploaded
        // copy.
        assertTrue(url, url.contains(driver.upload.getPort() + "/"));
        driver.back();
        driver.click("rtv_uploac");
        pick(0);
        // A second upload gives two rows; iv_video_delete on row 1 with the confirm leaves one.
        assertEquals(2, ((ViewGroup) driver.find("recycler_view")).getChildCount());
        driver.click("iv_video_delete", 1);
        driver.click("button1");
        driver.settle(1500);
        assertEquals("删除成功", driver.latestToast());
        assertEquals(1, ((ViewGroup) driver.find("recycler_view")).getChildCount());
        driver.back();
        driver.logout();

        openHerPage();
        // tv_tab_title index 1 is her page's video tab, whose icon opens OtherVideoActivity, and
        // from there PlayVideoActivity.
        driver.click("tv_tab_title", 1);
        driver.click("iv_video_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof OtherVideoActivity);
        driver.click("iv_video_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof PlayVideoActivity);
    }

    @Test
    public void aVideoUploadThatFailsSaysSoAndTheScreenStays() {
        driver.login(SHE);
        driver.openMine();
        driver.click("rl_vido_tag");
        assertTrue(driver.top() instanceof MyVideoActivity);
        // the storage cannot be reached
        System.setProperty("upload.host", "127.0.0.1:1");
        driver.click("rtv_uploac");
        pick(0);
        // Waits up to 10000 ms for the failure toast, since how long the failed connection takes
        // is not fixed.
        driver.settleUntil(() -> "上传失败,请重新上传".equals(driver.latestToast()), 10000);
        assertEquals("上传失败,请重新上传", driver.latestToast());
        // the loading dialog is gone, and the screen can be used again
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(driver.top() instanceof MyVideoActivity);
    }

    @Test
    public void reportNeedsAReasonThenSendsItWithAPicture() {
        openHerPage();
        driver.click("iv_more");
        // In the more menu, tv_content_1 opens the report screen.
        driver.click("tv_content_1");
        assertTrue(driver.top() instanceof ComplaintActivity);
        driver.type("tv_content", "骗钻石");
        driver.click("tv_top_right");
        // A description without a reason is refused; ll_reason3 picks a reason, and the screen
        // stays open until the picture is added and the report is sent.
        assertEquals("投诉原因不能为空哦！", driver.latestToast());
        driver.click("ll_reason");
        driver.click("ll_reason3");
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof ComplaintActivity);
        driver.click("img");
        pick(0);
        driver.click("tv_top_right");
        driver.settle(2000);
        assertEquals("提交成功", driver.latestToast());
        assertFalse(driver.top() instanceof ComplaintActivity);
    }

    @Test
    public void blockingHerPutsHerInMyBlacklistWhereIRemoveHer() {
        openHerPage();
        driver.click("iv_more");
        // tv_content_2 in the more menu blocks her after the button1 confirm; she then shows on
        // tab 3, the blacklist, with a 移除 button.
        driver.click("tv_content_2");
        driver.click("button1");
        driver.settle(1000);
        driver.back();
        driver.openMine();
        driver.click("tv_my_friend");
        driver.settle(1000);
        assertEquals(List.of("小红"), relation(3));
        assertEquals("移除", driver.text("tv_right_dis"));
        driver.click("tv_right_dis");
        driver.settle(1000);
        assertEquals("移除成功", driver.latestToast());
    }

    @Test
    public void herWechatCostsDiamondsThenShows() {
        // she registers with her WeChat
        driver.registerPhone("13800000013");
        // The new user is a girl with a WeChat id; text1 row 2 in the age picker sets her age, and
        // tv_next should finish registration on MainActivity.
        driver.click("rll_sex_girl");
        driver.type("et_nick", "小丽");
        driver.type("et_wx_num", "xiaoli88");
        driver.click("tv_age");
        driver.click("text1", 2);
        driver.click("tv_next");
        driver.settle(1500);
        assertTrue(driver.dump(), driver.top() instanceof MainActivity);
        driver.logout();

        driver.login(HE);
        // Row 0 of his home list is expected to be 小丽, which the title check confirms.
        driver.click("cl_item_user_lauout", 0);
        driver.settle(1000);
        assertEquals("小丽", driver.text("tv_otherinfo_title"));
        driver.click("ll_check_wx");
        driver.settle(1000);
        driver.click("btn_dialog_left");
        driver.settle(1000);
        // Without diamonds, the paid view of her WeChat ends in a dialog about diamonds; with 100,
        // the same steps reveal xiaoli88.
        assertTrue(dialogMessage().contains("钻石"));
        driver.back();

        driver.backend.setDiamonds(hisId, 100);
        driver.click("ll_check_wx");
        driver.settle(1000);
        driver.click("btn_dialog_left");
        driver.settle(1000);
        assertEquals("xiaoli88", driver.text("tv_user_wx_value"));
    }
}
