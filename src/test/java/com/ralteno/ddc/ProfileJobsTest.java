package com.ralteno.ddc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, relation and media jobs (D1-D31) through the screens, two users of one run: he
 * (阿明) views, follows, reports and unlocks her (小红). Files picked in the gallery are files of
 * this machine handed back as the picture selector hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static final String HE = "13800000011";
    private static final String SHE = "13800000012";

    private AppDriver driver;
    private String hisId;
    private String herId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        UserManager.clear();
        hisId = driver.backend.addUser(HE, "abc123", "阿明", 1);
        herId = driver.backend.addUser(SHE, "abc123", "小红", 2);
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private void login(String phone) {
        driver.click("cb_yinshitiaoli");
        driver.type("et_phone", phone);
        driver.type("et_password", "abc123");
        driver.click("tv_login");
        driver.settle(1500);
        assertTrue(driver.top() instanceof MainActivity);
    }

    private void logout() {
        mine();
        driver.click("iv_top_right_icon");
        driver.click("ll_loginout");
        driver.click("button1");
        driver.settle(1000);
    }

    private void mine() {
        ((ViewGroup) driver.find("bottom_navigation_bar_item_container")).getChildAt(2).performClick();
        driver.settle(1000);
    }

    // TEMP until the runner's click(id, n) lands on main
    private void click(String idName, int n) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : driver.top().getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        collect(root, id(idName) == 0 ? driver.app.getResources().getIdentifier(idName, "id", "android") : id(idName), found);
        View v = found.get(n);
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        driver.settle(300);
    }

    private void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private int id(String name) {
        return driver.app.getResources().getIdentifier(name, "id", driver.app.getPackageName());
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** He logs in and opens her page from the first row of the home list. */
    private void openHerPage() {
        login(HE);
        driver.click("cl_item_user_lauout");
        driver.settle(1000);
        assertTrue(driver.top() instanceof OtherInfoActivity);
    }

    /** Mine, 我的名片, then 编辑 on the card. */
    private void openEditor() {
        mine();
        driver.click("tv_more_info");
        driver.settle(1000);
        assertTrue(driver.top() instanceof CardInfoActivity);
        driver.click("tv_edit");
        driver.settle(1000);
        assertTrue(driver.top() instanceof EditeMyInfoActivity);
    }

    /** The tab of MyFriendActivity: 0 friends, 1 following, 2 fans, 3 blocked; its rows' nicks. */
    private List<String> relation(int tab) {
        ViewGroup pager = (ViewGroup) driver.find("viewpager");
        androidx.viewpager.widget.ViewPager viewPager = (androidx.viewpager.widget.ViewPager) pager;
        viewPager.setCurrentItem(tab);
        driver.settle(300);
        androidx.fragment.app.Fragment page = ((unnamed.TabFragmentAdapter) viewPager.getAdapter()).getItem(tab);
        androidx.recyclerview.widget.RecyclerView list = page.getView().findViewById(id("recycler_view"));
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            nicks.add(((TextView) list.getChildAt(i).findViewById(id("tv_name"))).getText().toString());
        }
        return nicks;
    }

    /** A small picture of this machine, as the gallery would list it. */
    private LocalMedia picture(String name) throws IOException {
        File file = new File(driver.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }

    /** The picture selector on top hands these files back to the screen that opened it. */
    private void pick(LocalMedia... medias) {
        Activity selector = driver.top();
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia media : medias) {
            list.add(media);
        }
        selector.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        selector.finish();
        driver.settle(2000);
    }

    @Test
    public void herPageShowsHerDataAndHerAlbumOpens() {
        openHerPage();
        assertEquals("小红", text("tv_otherinfo_title"));
        assertEquals("ID:" + herId, text("tv_id"));
        driver.click("btn_look_group");
        driver.settle(1000);
        assertTrue(driver.top() instanceof PicListActivity);
        assertEquals("小红的写真集", text("tv_top_title"));
    }

    @Test
    public void heFollowsHerFromHerPageAndSheFollowsBackFromHerFans() {
        openHerPage();
        driver.click("iv_follow");
        assertEquals("关注成功", driver.latestToast());
        driver.back();
        logout();

        login(SHE);
        mine();
        driver.click("tv_my_friend");
        driver.settle(1000);
        assertTrue(driver.top() instanceof MyFriendActivity);
        assertEquals(List.of("阿明"), relation(2));
        assertEquals("回关", text("tv_right_dis"));
        driver.click("tv_right_dis");
        driver.settle(1000);
        assertEquals("相互关注", text("tv_right_dis"));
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
        mine();
        driver.click("tv_my_friend");
        driver.settle(1000);
        assertEquals(List.of("小红"), relation(1));
        driver.click("tv_right_dis");
        driver.settle(1000);
        assertEquals(List.of(), relation(1));
    }

    @Test
    public void whoViewedMeIsForMembersAndListsHisVisit() {
        openHerPage();
        driver.back();
        mine();
        driver.click("tv_look_me");
        assertEquals("此功能目前只对会员开放，是否开通会员", dialogMessage());
        driver.back();
        logout();

        driver.backend.setVip(herId, 2, "2099-01-01");
        login(SHE);
        mine();
        driver.click("tv_look_me");
        driver.settle(1000);
        assertTrue(driver.top() instanceof LookMeActivity);
        assertEquals("阿明", text("tv_user_name"));
        assertEquals("总访问人数：1    今日访问人数：1", text("tv_user_num"));
    }

    /** Mine, 我的相册, the add cell, 公开照片 (row 0) or 私密照片 (row 1), then a picture. */
    private void uploadMyPhoto(int typeRow, String name) throws IOException {
        mine();
        driver.click("cl_album");
        driver.settle(1000);
        assertTrue(driver.top() instanceof MyAlbumActivity);
        driver.click("img");
        click("text1", typeRow);
        pick(picture(name));
        assertEquals("上传成功", driver.latestToast());
    }

    @Test
    public void myAlbumUploadsAPhotoAndDeletesItWithALongPress() throws IOException {
        login(SHE);
        uploadMyPhoto(0, "public.png");
        ViewGroup grid = (ViewGroup) driver.find("gv_image");
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).findViewById(id("img")).performLongClick();
        driver.click("button1");
        driver.settle(1000);
        assertEquals("删除成功", driver.latestToast());
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void herPrivatePhotosNeedDiamondsThenUnlock() throws IOException {
        login(SHE);
        uploadMyPhoto(1, "private.png");
        driver.back();
        logout();

        openHerPage();
        driver.click("btn_look_group");
        driver.settle(1000);
        driver.click("btn_open");
        driver.click("btn_dialog_left");
        driver.settle(1000);
        assertEquals("您的钻石余额不足，是否去充值钻石", dialogMessage());
        driver.back();

        driver.backend.setDiamonds(hisId, 100);
        driver.click("btn_open");
        driver.click("btn_dialog_left");
        driver.settle(1000);
        assertEquals(View.VISIBLE, driver.find("gv_image_privte").getVisibility());
        assertEquals(View.GONE, driver.find("ll_ispay_pic_layout").getVisibility());
    }

    @Test
    public void editorPicksNameJobSignatureAndHobbyThenSavesAndShowsThem() {
        login(HE);
        openEditor();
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
        assertEquals("大明", text("tv_name"));
        assertEquals("厨师", text("tv_job"));
        assertEquals("周末去爬山", text("tv_user_qianming_value"));
        assertEquals("篮球", text("tv_user_aihao_value"));

        driver.click("tv_save");
        driver.settle(1500);
        assertEquals("保存成功", driver.latestToast());
        assertEquals("大明", UserManager.getCurrentLoginInfo().getAppUser().getNick());
        assertEquals("厨师", UserManager.getCurrentLoginInfo().getAppUser().job);
        assertEquals("周末去爬山", UserManager.getCurrentLoginInfo().getUserQrCode().getSignature());
    }

    @Test
    public void typePickerWantsExactlyOneTypeAndTheEditorSavesIt() {
        login(HE);
        openEditor();
        driver.click("ll_user_mytype");
        driver.settle(1000);
        driver.click("tv_top_right");
        assertEquals("至少选择一个选项哦！", driver.latestToast());
        click("cb_user_type", 0);
        click("cb_user_type", 1);
        driver.click("tv_top_right");
        assertEquals("只能选中一个选项哦！", driver.latestToast());
        click("cb_user_type", 1);
        driver.click("tv_top_right");
        assertEquals("阳光型", text("tv_user_mytype_value"));
        driver.click("tv_save");
        driver.settle(1500);
        assertEquals("阳光型", UserManager.getCurrentLoginInfo().getUserQrCode().getMyType());
    }

    @Test
    public void skillPickerTakesAtMostThree() {
        login(HE);
        openEditor();
        driver.click("ll_user_jineng");
        driver.settle(1000);
        for (int i = 0; i < 4; i++) {
            click("rl_item_jineng", i);
        }
        driver.click("tv_top_right");
        assertEquals("最多选择三个哦", driver.latestToast());
        click("rl_item_jineng", 3);
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof EditeMyInfoActivity);
        assertEquals("#健身#摄影#做饭", text("tv_user_jineng_value"));
    }

    @Test
    public void labelPickerTakesAtMostThreeAndTheLabelsShowOnMyPage() {
        login(HE);
        openEditor();
        driver.click("cl_label");
        for (int i = 0; i < 4; i++) {
            click("tv_label_name_1", i);
        }
        assertEquals("最多只能选择3个", text("tv_page_hint"));
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof EditeMyInfoActivity);
        assertEquals(View.VISIBLE, driver.find("tv_label_2").getVisibility());
        driver.click("tv_save");
        driver.settle(1500);
        assertEquals(3, UserManager.getCurrentLoginInfo().getUserDesc().getLabel().split(",").length);
    }

    @Test
    public void cardEditorPicksOneTagOfTheOtherSexAndSavesTheCard() {
        login(HE);
        openEditor();
        driver.click("tv_top_right");
        driver.settle(1000);
        assertTrue(driver.top() instanceof CardInfoByIdNewActivity);
        driver.click("ll_user_liketype");
        driver.settle(1000);
        click("rl_item_jineng", 0);
        click("rl_item_jineng", 1);
        driver.click("tv_top_right");
        assertEquals("只能选择1个哦", driver.latestToast());
        click("rl_item_jineng", 1);
        driver.click("tv_top_right");
        assertEquals("化妆", text("tv_user_liketype_value"));
        driver.click("tv_save_btn");
        driver.settle(1500);
        assertEquals("化妆", UserManager.getCurrentLoginInfo().getUserQrCode().getLikeType());
    }

    @Test
    public void myCardShowsSharesAndPublishes() {
        login(HE);
        mine();
        driver.click("tv_more_info");
        driver.settle(1000);
        assertTrue(driver.top() instanceof CardInfoActivity);
        driver.click("iv_content_img");
        driver.settle(500);
        assertTrue(driver.top() instanceof BigImageActivity);
        driver.back();
        driver.click("tv_share");
        driver.click("copy_the_link");
        assertEquals("复制链接成功", driver.latestToast());
        driver.click("tv_fabu");
        driver.click("button1");
        driver.settle(1500);
        assertEquals("请先完善名片", driver.latestToast());
    }

    @Test
    public void idVerificationSubmitsNameNumberAndPhotoAndHerPageShowsIt() throws IOException {
        login(SHE);
        openEditor();
        driver.click("cl_renzhen");
        assertTrue(driver.top() instanceof UserCardRenzhenActivity);
        driver.type("et_name", "王小红");
        driver.type("et_num", "110101199001011234");
        driver.click("btn_submit");
        assertEquals("请上传手持身份证照", driver.latestToast());
        driver.click("btn_update_pic");
        pick(picture("id.png"));
        driver.click("btn_submit");
        driver.settle(1500);
        assertEquals("提交成功", driver.latestToast());
        assertEquals(1, UserManager.getCurrentLoginInfo().getUserDesc().getAuthIdCard());
        driver.click("cl_real_photo");
        assertTrue(driver.top() instanceof BeautifiActivity);
        driver.back();
        driver.back();
        logout();

        openHerPage();
        assertTrue(driver.dump().contains("实名认证：已认证"));
    }

    @Test
    public void myVideosUploadPlayAndDeleteAndHerVideosOpenFromHerPage() throws IOException {
        login(SHE);
        mine();
        driver.click("rl_vido_tag");
        assertTrue(driver.top() instanceof MyVideoActivity);
        driver.click("rtv_uploac");
        File file = new File(driver.app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        LocalMedia video = new LocalMedia();
        video.setPath(file.getAbsolutePath());
        video.setRealPath(file.getAbsolutePath());
        video.setMimeType("video/mp4");
        video.setDuration(10000);
        pick(video);
        assertEquals("上传成功", driver.latestToast());
        driver.click("iv_video_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof PlayVideoActivity);
        String url = shadowOf((VideoView) driver.find("video_view")).getVideoPath();
        assertTrue(url, url.contains(driver.upload.getPort() + "/"));
        driver.back();
        driver.back();
        logout();

        openHerPage();
        driver.click("iv_video_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof OtherVideoActivity);
        driver.click("iv_video_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof PlayVideoActivity);
    }

    @Test
    public void reportNeedsAReasonThenSendsItWithAPicture() throws IOException {
        openHerPage();
        driver.click("iv_more");
        driver.click("tv_content_1");
        assertTrue(driver.top() instanceof ComplaintActivity);
        driver.type("tv_content", "骗钻石");
        driver.click("tv_top_right");
        assertEquals("投诉原因不能为空哦！", driver.latestToast());
        driver.click("ll_reason");
        driver.click("ll_reason3");
        assertTrue(driver.top() instanceof ComplaintActivity);
        driver.click("gv_image");
        pick(picture("proof.png"));
        driver.click("tv_top_right");
        driver.settle(2000);
        assertEquals("提交成功", driver.latestToast());
        assertFalse(driver.top() instanceof ComplaintActivity);
    }

    @Test
    public void blockingHerPutsHerInMyBlacklistWhereIRemoveHer() {
        openHerPage();
        driver.click("iv_more");
        driver.click("tv_content_2");
        driver.click("button1");
        driver.settle(1000);
        driver.back();
        mine();
        driver.click("tv_my_friend");
        driver.settle(1000);
        assertEquals(List.of("小红"), relation(3));
        assertEquals("移除", text("tv_right_dis"));
        driver.click("tv_right_dis");
        driver.settle(1000);
        assertEquals("移除成功", driver.latestToast());
    }

    @Test
    public void herWechatCostsDiamondsThenShows() {
        // she registers with her WeChat
        driver.click("cb_yinshitiaoli");
        driver.click("tv_register");
        driver.type("et_phone", "13800000013");
        driver.type("et_password", "abc123");
        driver.click("tv_get_code");
        driver.settle(1500);
        driver.click("cb_yinshitiaoli");
        driver.type("et_code", BackendServer.lastCode);
        driver.click("tv_register");
        driver.settle(1500);
        driver.click("rll_sex_girl");
        driver.type("et_nick", "小丽");
        driver.type("et_wx_num", "xiaoli88");
        driver.click("tv_age");
        click("text1", 2);
        driver.click("tv_next");
        driver.settle(1500);
        assertTrue(driver.dump(), driver.top() instanceof MainActivity);
        logout();

        login(HE);
        click("cl_item_user_lauout", 0);
        driver.settle(1000);
        assertEquals("小丽", text("tv_otherinfo_title"));
        driver.click("ll_check_wx");
        driver.settle(1000);
        driver.click("btn_dialog_left");
        driver.settle(1000);
        assertTrue(dialogMessage().contains("钻石"));
        driver.back();

        driver.backend.setDiamonds(hisId, 100);
        driver.click("ll_check_wx");
        driver.settle(1000);
        driver.click("btn_dialog_left");
        driver.settle(1000);
        assertEquals("xiaoli88", text("tv_user_wx_value"));
    }
}
