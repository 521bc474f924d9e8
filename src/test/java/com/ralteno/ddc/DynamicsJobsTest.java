/*
 * Drives the diary, dynamic and article screens through AppDriver for two users registered on the
 * backend in setUp, asserting on toasts, view texts and the beans held by the open activity. A
 * typical test logs in the writer, posts something, logs in as the other user and checks what that
 * user sees and can do. The private helpers build shared setups: an article, a card post, a tipper
 * with a set diamond count, and a picked picture. Each test depends on the order of its logins,
 * because relogin switches the acting user, and the settle calls give asynchronous requests time
 * to land before the next assertion.
 */
package com.ralteno.ddc;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.dynamic.CoinActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicInfoActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicListActivity;
import com.ralteno.ddc.ui.activity.dynamic.ReplyCommentActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.ui.activity.user.ArticleDetailActivity;
import com.ralteno.ddc.ui.activity.user.CardInfoByIdNewActivity;
import com.ralteno.ddc.ui.activity.user.RechargeActivity;
import com.ralteno.ddc.ui.activity.user.VipInfoActivity;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The dynamics and article jobs, two users of one run, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsJobsTest {

    private static final String HE = "13800000011";
    private static final String SHE = "13800000012";

    /**
     * Recreated for every test in setUp and closed in tearDown, so no backend data or activity
     * carries over from one test to the next.
     */
    private AppDriver driver;
    private String herId;
    private String himId;

    /**
     * Only registers the two users and keeps their ids; it does not call launch, so each test
     * starts its own session through relogin or openDiaryOf.
     */
    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        himId = driver.backend.addUser(HE, "abc123", "小明", 1);
        herId = driver.backend.addUser(SHE, "abc123", "小红", 2);
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** Writes an article of type 生活 from the article tab's write button. */
    private void publishArticle(String headline, String content) {
        // Index 2 of the bottom navigation titles is the article tab; the write button is only
        // found once that tab is showing.
        driver.click("fixed_bottom_navigation_title", 2);
        driver.click("ll_add_article");
        driver.settle(1000);
        // The second tv_title is the type tab whose text the last test in this class reads as 生活;
        // clicking it also fills tv_article_type.
        driver.click("tv_title", 1);
        driver.type("et_headline", headline);
        driver.type("et_content", content);
        driver.click("tv_send");
        driver.settle(1000);
        // Asserting the success toast here makes any later failure in the caller point at reading
        // the list, not at publishing.
        assertEquals("发布成功", driver.latestToast());
    }

    @Test
    public void quickDiaryPostsASuggestedTextThatTheOtherSexSeesInTheDiaryTab() {
        driver.relogin(HE);
        driver.openDiaryTab();
        driver.click("ll_random");
        driver.settle(1000);
        // Clears whatever the random diary screen filled in, so the empty-content toast comes from
        // the check in the screen and not from an empty suggestion.
        driver.type("et_content", "");
        driver.click("tv_send");
        assertEquals("内容不能为空哦", driver.latestToast());

        driver.click("iv_refresh");
        driver.settle(1000);
        String text = driver.text("et_content");
        // The suggested text is random, so only its opening is checked against the three expected
        // starts; the text itself is the failure message, which shows the value that was drawn.
        assertTrue(text, text.startsWith("今天") || text.startsWith("周末") || text.startsWith("新学"));
        driver.click("tv_send");
        driver.settle(1000);
        assertEquals("冒泡发布成功", driver.latestToast());

        driver.relogin(SHE);
        driver.openDiaryTab();
        // The same text captured before posting must reach the other user's diary tab, which shows
        // it is taken from the server rather than from local state.
        assertEquals(text, driver.text("tv_dy_content"));
    }

    @Test
    public void diaryTabTipsWithTooFewDiamondsOffersRechargeAndChatOpensTheConversation() {
        driver.relogin(SHE);
        // No diamonds are set for him in this test, which is what makes the tip further down fail
        // and open the recharge dialog.
        String diary = driver.postQuickDiary();
        driver.relogin(HE);
        driver.openDiaryTab();
        assertEquals(diary, driver.text("tv_dy_content"));

        driver.click("ll_dashang_layout");
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        // After the tip confirmation, a still-showing latest dialog is the prompt with too few
        // diamonds; its positive button1 is what opens RechargeActivity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        driver.click("button1");
        assertTrue(driver.top() instanceof RechargeActivity);

        driver.back();
        // back returns to the diary tab, so the chat button pressed here belongs to the same diary
        // row.
        driver.click("ll_chat");
        assertTrue(driver.top() instanceof ChartActivity);
    }

    @Test
    public void tippingFromOnesDynamicsGivesTwentyDiamondsOnceTheTipperHasThem() {
        // With 30 diamonds and a tip of 20, the first tip succeeds and leaves 10, which is too few
        // for a second one.
        openHerDynamicsAsHim(30);
        assertEquals("TA的动态", driver.text("tv_top_title"));

        driver.click("ll_dashang_layout");
        // cb_no_tis is checked before confirming, so the second press of ll_dashang_layout below
        // is not answered by the same confirm dialog.
        driver.click("cb_no_tis");
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        assertEquals("打赏成功", driver.latestToast());
        // getCoinNum on the first row of the list held by the activity reads 20 after one tip.
        assertEquals(20, ((DynamicListActivity) driver.top()).dynamicList.get(0).getCoinNum());

        driver.click("ll_dashang_layout");
        driver.settle(1000);
        // The second press only shows a dialog; the unchanged 20 on the row proves no second tip
        // was booked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20, ((DynamicListActivity) driver.top()).dynamicList.get(0).getCoinNum());
    }

    /** She posts a diary; he, with diamonds, opens her dynamics. */
    private void openHerDynamicsAsHim(int diamonds) {
        driver.relogin(SHE);
        driver.postQuickDiary();
        driver.relogin(HE);
        // The diamonds are set after the relogin and before the list opens, so the tip request
        // reads the new balance on the server.
        driver.backend.setDiamonds(himId, diamonds);
        // Passing her id opens her list under the title TA的动态; passing null opens the current
        // user's own list, as the other tests do.
        DynamicListActivity.start(driver.top(), herId);
        driver.settle(1000);
    }

    @Test
    public void aDynamicOpensWithItsCommentsAndTakesAComment() {
        DynamicInfoActivity info = driver.openDiaryOf(SHE, HE);
        // A new dynamic with no comments shows the empty label instead of a number.
        assertEquals("暂无评论", driver.text("tv_pinglun_num"));
        driver.click("btn_send");
        assertEquals("评论不能为空哦！", driver.latestToast());

        driver.comment("写得真好");
        assertEquals("评论成功", driver.latestToast());
        assertEquals("写得真好", driver.text("tv_content"));
        // The count is read from the bean the activity holds, so it checks that the activity's own
        // data was updated after the comment, not only the list on screen.
        assertEquals(1, info.dynamicBean.getCommentNum());
    }

    @Test
    public void aDynamicTakesALikeAndItsTakingBackButNotFromItsWriter() {
        DynamicInfoActivity info = driver.openDiaryOf(SHE, HE);
        driver.click("ll_dianzan");
        driver.settle(1000);
        assertEquals(1, info.dynamicBean.getLaudCount());
        // A second press on the same control takes the like back, taking the count from 1 to 0.
        driver.click("ll_dianzan");
        driver.settle(1000);
        assertEquals(0, info.dynamicBean.getLaudCount());

        driver.relogin(SHE);
        // Opening by the bean's id puts the writer on the very dynamic he liked and unliked, where
        // her own like is refused with a toast.
        driver.openDynamic(info.dynamicBean.getId());
        driver.click("ll_dianzan");
        assertEquals("自己不能给自己点赞哦！", driver.latestToast());
    }

    @Test
    public void herOwnDynamicOpensFromHerDynamicsAndIsSharedByCopyingItsLink() {
        driver.relogin(SHE);
        driver.postQuickDiary();
        // null opens her own dynamics, where tapping the content of the diary she just posted
        // opens its detail screen.
        DynamicListActivity.start(driver.top(), null);
        driver.settle(1000);
        driver.click("tv_dy_content");
        driver.settle(1000);
        assertTrue(driver.top() instanceof DynamicInfoActivity);

        driver.click("tv_top_right");
        driver.click("copy_the_link");
        assertEquals("复制链接成功", driver.latestToast());
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        String id = ((DynamicInfoActivity) driver.top()).dynamicBean.getId();
        // Only the end of the copied link is checked, since the part ahead of dynsPage depends on
        // the configured host.
        assertTrue(clipboard.getText().toString().endsWith("dynsPage?id=" + id));
    }

    @Test
    public void aDynamicWithARecordedVoiceIsUploadedAndShowsInMyDynamics() {
        driver.relogin(HE);
        driver.openDiaryTab();
        driver.click("ll_release");
        driver.click("iv_add_voice");
        driver.click("record_audio_fab_record");
        // The 7000 ms settle between the two taps on the record button is the recording length; a
        // recording much shorter might not be kept.
        driver.settle(7000);
        driver.click("record_audio_fab_record");
        driver.settle(2000);
        driver.click("tv_top_right");
        driver.settle(2000);
        assertEquals("发布成功", driver.latestToast());

        DynamicListActivity.start(driver.top(), null);
        driver.settle(1000);
        DynamicBean mine = ((DynamicListActivity) driver.top()).dynamicList.get(0);
        // A multimedia type of 2 and a voice value starting with http show that the recording was
        // uploaded and stored as a link, not as a local path; it is his only dynamic in this test,
        // so it is first in the list.
        assertEquals(2, mine.getMultimediaType());
        assertTrue(mine.getVoice(), mine.getVoice().startsWith("http"));
    }

    @Test
    public void aCommentTakesALikeItsTakingBackAndADislike() {
        driver.openDiaryOf(SHE, HE);
        driver.comment("写得真好");
        driver.click("iv_dianzan_icon");
        driver.settle(1000);
        assertEquals("操作成功", driver.latestToast());
        // Counts are read as texts, so they must go from "1" back to "0" after the second tap, and
        // the dislike count must be "1" on its own.
        assertEquals("1", driver.text("tv_dianzan_num"));
        driver.click("iv_dianzan_icon");
        driver.settle(1000);
        assertEquals("取消成功", driver.latestToast());
        assertEquals("0", driver.text("tv_dianzan_num"));
        driver.click("iv_diancai_icon");
        driver.settle(1000);
        assertEquals("1", driver.text("tv_diancai_num"));
    }

    @Test
    public void aReplyToACommentShowsUnderItAndOnlyItsWriterMayDeleteIt() {
        DynamicInfoActivity info = driver.openDiaryOf(SHE, HE);
        driver.comment("写得真好");
        // tv_huifu on the comment opens ReplyCommentActivity, where the same empty check applies
        // with its own toast text.
        driver.click("tv_huifu");
        assertTrue(driver.top() instanceof ReplyCommentActivity);
        driver.click("btn_send");
        assertEquals("内容不能为空哦！", driver.latestToast());
        driver.comment("谢谢");
        assertEquals("评论成功", driver.latestToast());
        // Index 1 of tv_content is the reply, shown under the comment at index 0.
        assertEquals("谢谢", driver.text("tv_content", 1));
        driver.back();

        driver.relogin(SHE);
        driver.openDynamic(info.dynamicBean.getId());
        assertEquals("写得真好", driver.text("tv_content"));
        try {
            // driver.find throws IllegalArgumentException when no view has the id, so reaching the
            // fail line means the delete control is offered to her.
            driver.find("tv_delete");
            fail("deleting his comment is offered to her");
        } catch (IllegalArgumentException expected) {
            // not shown
        }
        driver.relogin(HE);
        driver.openDynamic(info.dynamicBean.getId());
        // Back as the comment's writer, the delete control is present, and button1 confirms the
        // deletion; with the only comment gone, the empty label returns.
        driver.click("tv_delete");
        driver.click("button1");
        driver.settle(1000);
        assertEquals("暂无评论", driver.text("tv_pinglun_num"));
    }

    @Test
    public void aDynamicOfAnotherIsReportedWithThanks() {
        driver.openDiaryOf(SHE, HE);
        driver.click("tv_top_right");
        // tv_content_2 is the second entry of the top-right menu; after button1 confirms, the page
        // shows the thank-you hint checked below.
        driver.click("tv_content_2");
        driver.click("button1");
        driver.settle(1000);
        assertEquals("非常感谢您的投诉，我们会尽快核实您的投诉信息", driver.text("tv_page_hint"));
    }

    @Test
    public void theWriterSeesWhoTippedHerDynamic() {
        // Exactly 20 diamonds pay for one tip, so the total she sees below is 20.
        openHerDynamicsAsHim(20);
        driver.click("ll_dashang_layout");
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        driver.relogin(SHE);
        DynamicListActivity.start(driver.top(), null);
        driver.settle(1000);
        // On her own list the same tip control opens CoinActivity with the total and the name of
        // each tipper, instead of offering a tip.
        driver.click("ll_dashang_layout");
        driver.settle(1000);

        assertTrue(driver.top() instanceof CoinActivity);
        assertEquals("共获得投币：20钻石", driver.text("tv_coin_num"));
        assertEquals("小明", driver.text("tv_name"));
    }

    /** She writes her user card's signature, saves the card and publishes it to the dynamics. */
    private void publishHerCard() {
        driver.relogin(SHE);
        driver.start(new Intent(driver.app, CardInfoByIdNewActivity.class));
        driver.settle(1000);
        driver.click("ll_user_adress");
        // The order matters: the text is typed, then tv_top_right confirms it, the card is saved
        // with tv_save_btn, and only a saved card is published with tv_fabu_btn and button1.
        driver.type("tv_content", "喜欢爬山");
        driver.click("tv_top_right");
        driver.click("tv_save_btn");
        driver.settle(1000);
        driver.click("tv_fabu_btn");
        driver.click("button1");
        driver.settle(1000);
    }

    @Test
    public void enrollingOnAUserCardPostOpensTheChatWithAGreeting() {
        publishHerCard();
        driver.relogin(HE);
        DynamicBean card = driver.openDiaryTab().dynamicList.get(0);
        // A trends type of 3 marks the first item of the diary tab as the card she published, not
        // a plain diary.
        assertEquals(3, card.getTrendsType());
        driver.openDynamic(card.getId());
        assertEquals("报名", driver.text("tv_baoming"));

        driver.click("tv_baoming");
        driver.settle(1000);
        assertEquals("报名成功", driver.latestToast());
        assertTrue(driver.top() instanceof ChartActivity);
        driver.back();
        driver.settle(1000);
        // After the chat is closed, the detail screen shows the enrolled label and an enrolled
        // count of 1, so enrolling both opened the chat and was recorded.
        assertEquals("已报名", driver.text("tv_baoming"));
        assertEquals("已报名数 1", driver.text("tv_card_num_user"));
    }

    /** The picture selector on top hands back a small picture of this machine, as ProfileJobsTest does. */
    private void pickAPicture(String name) throws IOException {
        // Writes a real 8×8 PNG into the app cache, so the screen receiving the result can read
        // and upload an actual file.
        File file = new File(driver.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The result is set on the top activity, the picture selector that iv_add_pic opened, and
        // finishing it delivers the list to the dynamic screen; the 2000 ms settle lets that
        // result be handled.
        driver.top().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        driver.top().finish();
        driver.settle(2000);
    }

    @Test
    public void enrollingOnAUserCardRowOfHerDynamicsOpensTheChat() {
        publishHerCard();
        driver.relogin(HE);
        DynamicListActivity.start(driver.top(), herId);
        driver.settle(1000);
        driver.click("tv_baoming");
        driver.settle(1000);
        assertEquals("报名成功", driver.latestToast());
        assertTrue(driver.top() instanceof ChartActivity);
    }

    @Test
    public void aDynamicWithAPictureWrittenFromTheDiaryTabShowsInMyDynamics() throws IOException {
        driver.relogin(HE);
        driver.openDiaryTab();
        driver.click("ll_release");
        // Sending before any text is typed must be refused with a toast, even though no picture
        // has been added yet.
        driver.click("tv_top_right");
        assertEquals("说点什么吧", driver.latestToast());
        driver.type("et_content", "第一次发动态");
        driver.click("iv_add_pic");
        pickAPicture("walk.png");
        driver.click("tv_top_right");
        driver.settle(2000);
        assertEquals("发布成功", driver.latestToast());

        DynamicListActivity.start(driver.top(), null);
        driver.settle(1000);
        assertEquals("我的动态", driver.text("tv_top_title"));
        assertEquals("第一次发动态", driver.text("tv_dy_content"));
        // A non-empty image1 on the newest own dynamic shows that the picked file was uploaded and
        // linked.
        assertFalse(((DynamicListActivity) driver.top()).dynamicList.get(0).getImage1().isEmpty());
    }

    @Test
    public void theArticleTabListsArticlesTakesLikesAndSendsOthersThanVipsToTheVipPage() {
        driver.relogin(SHE);
        publishArticle("周末的早餐", "煎蛋和牛奶");
        driver.relogin(HE);
        driver.click("fixed_bottom_navigation_title", 2);
        assertEquals("周末的早餐", driver.text("tv_article_title"));
        driver.click("iv_article_like");
        driver.settle(1000);
        // Liking from the list row changes the count on that row, and tapping a second time takes
        // the like back.
        assertEquals("1", driver.text("tv_like_num"));
        driver.click("iv_article_like");
        driver.settle(1000);
        assertEquals("0", driver.text("tv_like_num"));

        driver.click("cl_article_item_root");
        // He has no VIP set in this test, so opening the article sends him to VipInfoActivity
        // instead of the article.
        assertTrue(driver.top() instanceof VipInfoActivity);
    }

    @Test
    public void anArticleOpensForAVipWithItsTextAndTakesCommentsAndLikes() {
        driver.relogin(SHE);
        publishArticle("周末的早餐", "煎蛋和牛奶");
        // The VIP is set before he logs in, so the session he starts already carries it and the
        // article opens.
        driver.backend.setVip(himId, 2, "2099-01-01");
        driver.relogin(HE);
        driver.click("fixed_bottom_navigation_title", 2);
        driver.click("cl_article_item_root");
        driver.settle(1000);

        assertTrue(driver.top() instanceof ArticleDetailActivity);
        assertEquals("周末的早餐", driver.text("tv_article_title"));
        // His opening of the article is its first read, which gives a read count of 1.
        assertEquals("1阅读", driver.text("tv_scan_num"));
        driver.click("btn_send");
        assertEquals("请输入评论内容", driver.latestToast());
        driver.comment("看起来很好吃");
        assertEquals("评论成功", driver.latestToast());
        assertEquals("看起来很好吃", driver.text("tv_comment_content"));

        driver.click("iv_article_like");
        driver.settle(1000);
        assertEquals("1", driver.text("tv_like_num"));
        // Index 0 of iv_article_like likes the article and index 1 likes the first comment, whose
        // count is read from the comments list held by the activity.
        driver.click("iv_article_like", 1);
        driver.settle(1000);
        assertEquals(1, ((ArticleDetailActivity) driver.top()).comments.get(0).getLaudCount());

        driver.click("tv_comment_content");
        driver.type("et_content", "谢谢");
        driver.click("btn_send");
        driver.settle(1000);
        // Tapping a comment turns the input into a reply, which shows as the second comment text
        // with the name of the comment's writer in front.
        assertEquals("回复小明：谢谢", driver.text("tv_comment_content", 1));
    }

    @Test
    public void anArticleWrittenFromTheTabNeedsATitleAndTextAndShowsAtOnce() {
        driver.relogin(SHE);
        driver.click("fixed_bottom_navigation_title", 2);
        driver.click("ll_add_article");
        driver.settle(1000);
        assertEquals("生活", driver.text("tv_title", 1));
        driver.click("tv_title", 1);
        assertEquals("生活", driver.text("tv_article_type"));
        driver.type("et_headline", "周末的早餐");
        // With only a headline filled in, sending is refused; the description and the content are
        // then both typed before the second send.
        driver.click("tv_send");
        driver.settle(1000);
        assertEquals("请填写标题和内容", driver.latestToast());
        driver.type("et_describe", "简单的一餐");
        driver.type("et_content", "煎蛋和牛奶");
        driver.click("tv_send");
        driver.settle(1000);
        assertEquals("发布成功", driver.latestToast());
        assertEquals("周末的早餐", driver.text("tv_article_title"));
        assertEquals("煎蛋和牛奶", driver.text("tv_article_desc"));
    }

    @Test
    public void theWriterOpensHerOwnArticleButCannotLikeIt() {
        driver.relogin(SHE);
        publishArticle("我的文章", "内容");
        driver.click("fixed_bottom_navigation_title", 2);
        // Refreshing the article tab shows her new article first, so the like lands on her own row
        // and is refused.
        driver.click("iv_refresh_icon3");
        driver.settle(1000);
        driver.click("iv_article_like");
        driver.settle(1000);
        assertEquals("自己不能给自己点赞哦！", driver.latestToast());
        driver.click("cl_article_item_root");
        driver.settle(1000);
        assertTrue(driver.top() instanceof ArticleDetailActivity);
    }
}
