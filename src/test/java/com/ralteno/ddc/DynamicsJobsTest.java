package com.ralteno.ddc;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.bean.ArticleModel;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.dynamic.DynamicInfoActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicListActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicListNewPersonActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.ui.activity.user.ArticleDetailActivity;
import com.ralteno.ddc.ui.activity.user.CardInfoByIdNewActivity;
import com.ralteno.ddc.ui.activity.user.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import unnamed.ArticleViewModel;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dynamics and article jobs, two users of one run, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsJobsTest {

    private static final String HE = "13800000011";
    private static final String SHE = "13800000012";

    private AppDriver driver;
    private String herId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.backend.addUser(HE, "abc123", "小明", 1);
        herId = driver.backend.addUser(SHE, "abc123", "小红", 2);
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private void loginAs(String phone) {
        UserManager.clear();
        driver.launch();
        driver.click("cb_yinshitiaoli");
        driver.type("et_phone", phone);
        driver.type("et_password", "abc123");
        driver.click("tv_login");
        driver.settle(1500);
    }

    private void openDiaryList() {
        driver.start(new Intent(driver.app, DynamicListNewPersonActivity.class));
        driver.settle(1000);
    }

    /** Posts the suggested diary text from the diary list's quick diary; returns the text. */
    private String postQuickDiary() {
        openDiaryList();
        driver.click("ll_random");
        driver.settle(1000);
        String text = ((TextView) driver.find("et_content")).getText().toString();
        driver.click("tv_send");
        driver.settle(1000);
        return text;
    }

    private String shown(String idName) {
        return ((TextView) driver.find(idName)).getText().toString();
    }

    @Test
    public void quickDiaryPostsASuggestedTextThatTheOtherSexSeesInTheDiaryList() {
        loginAs(HE);
        openDiaryList();
        assertEquals("还没有日记哦!", shown("tv_nodata_txt"));
        driver.click("ll_random");
        driver.settle(1000);
        driver.type("et_content", "");
        driver.click("tv_send");
        assertEquals("内容不能为空哦", driver.latestToast());

        driver.click("iv_refresh");
        driver.settle(1000);
        String text = shown("et_content");
        assertTrue(text, text.startsWith("今天") || text.startsWith("周末") || text.startsWith("新学"));
        driver.click("tv_send");
        driver.settle(1000);
        assertEquals("冒泡发布成功", driver.latestToast());

        loginAs(SHE);
        openDiaryList();
        assertEquals(text, shown("tv_dy_content"));
    }

    @Test
    public void diaryListTipsWithTooFewDiamondsOffersRechargeAndChatOpensTheConversation() {
        loginAs(SHE);
        String diary = postQuickDiary();
        loginAs(HE);
        openDiaryList();
        assertEquals(diary, shown("tv_dy_content"));

        driver.click("ll_dashang_layout");
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        driver.click("button1");
        assertTrue(driver.top() instanceof RechargeActivity);

        driver.back();
        driver.click("ll_chat");
        assertTrue(driver.top() instanceof ChartActivity);
    }

    @Test
    public void tippingFromOnesDynamicsGivesTwentyDiamondsOnceTheTipperHasThem() {
        loginAs(SHE);
        postQuickDiary();
        loginAs(HE);
        driver.backend.setDiamonds(UserManager.getCurrentLoginInfo().getAppUser().getId(), 30);
        DynamicListActivity.start(driver.top(), herId);
        driver.settle(1000);
        assertEquals("TA的动态", shown("tv_top_title"));

        driver.click("ll_dashang_layout");
        driver.click("cb_no_tis");
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        assertEquals("打赏成功", driver.latestToast());
        assertEquals(20, ((DynamicListActivity) driver.top()).dynamicList.get(0).getCoinNum());

        driver.click("ll_dashang_layout");
        driver.settle(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20, ((DynamicListActivity) driver.top()).dynamicList.get(0).getCoinNum());
    }

    /** She posts a diary; he opens it by its route, as a comment message or a list row does. */
    private DynamicInfoActivity openHerDiaryAsHim() {
        loginAs(SHE);
        postQuickDiary();
        loginAs(HE);
        openDiaryList();
        String id = ((DynamicListNewPersonActivity) driver.top()).dynamicList.get(0).getId();
        ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", id).navigation();
        driver.settle(1000);
        return (DynamicInfoActivity) driver.top();
    }

    @Test
    public void aDynamicOpensWithItsCommentsAndTakesAComment() {
        DynamicInfoActivity info = openHerDiaryAsHim();
        assertEquals("暂无评论", shown("tv_pinglun_num"));
        driver.click("btn_send");
        assertEquals("评论不能为空哦！", driver.latestToast());

        driver.type("et_content", "写得真好");
        driver.click("btn_send");
        driver.settle(1000);
        assertEquals("评论成功", driver.latestToast());
        assertEquals("写得真好", shown("tv_content"));
        assertEquals(1, info.dynamicBean.getCommentNum());
    }

    @Test
    public void aDynamicTakesALikeAndItsTakingBackButNotFromItsWriter() {
        DynamicInfoActivity info = openHerDiaryAsHim();
        driver.click("ll_dianzan");
        driver.settle(1000);
        assertEquals(1, info.dynamicBean.getLaudCount());
        driver.click("ll_dianzan");
        driver.settle(1000);
        assertEquals(0, info.dynamicBean.getLaudCount());

        loginAs(SHE);
        ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", info.dynamicBean.getId()).navigation();
        driver.settle(1000);
        driver.click("ll_dianzan");
        assertEquals("自己不能给自己点赞哦！", driver.latestToast());
    }

    @Test
    public void aDynamicOfAnotherIsReportedWithThanks() {
        openHerDiaryAsHim();
        driver.click("tv_top_right");
        driver.click("tv_content_2");
        driver.click("button1");
        driver.settle(1000);
        assertEquals("非常感谢您的投诉，我们会尽快核实您的投诉信息", shown("tv_page_hint"));
    }

    @Test
    public void enrollingOnAUserCardPostOpensTheChatWithAGreeting() {
        loginAs(SHE);
        driver.start(new Intent(driver.app, CardInfoByIdNewActivity.class));
        driver.settle(1000);
        driver.click("ll_user_adress");
        driver.type("tv_content", "喜欢爬山");
        driver.click("tv_top_right");
        driver.click("tv_save_btn");
        driver.settle(1000);
        driver.click("tv_fabu_btn");
        driver.click("button1");
        driver.settle(1000);
        loginAs(HE);
        openDiaryList();
        DynamicBean card = ((DynamicListNewPersonActivity) driver.top()).dynamicList.get(0);
        assertEquals(3, card.getTrendsType());
        ARouter.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", card.getId()).navigation();
        driver.settle(1000);
        assertEquals("报名", shown("tv_baoming"));

        driver.click("tv_baoming");
        driver.settle(1000);
        assertEquals("报名成功", driver.latestToast());
        assertTrue(driver.top() instanceof ChartActivity);
        driver.back();
        driver.settle(1000);
        assertEquals("已报名", shown("tv_baoming"));
        assertEquals("已报名数 1", shown("tv_card_num_user"));
    }

    @Test
    public void aDynamicWrittenFromTheDiaryListShowsInMyDynamics() {
        loginAs(HE);
        openDiaryList();
        driver.click("ll_release");
        driver.click("tv_top_right");
        assertEquals("说点什么吧", driver.latestToast());
        driver.type("et_content", "第一次发动态");
        driver.click("tv_top_right");
        driver.settle(1000);
        assertEquals("发布成功", driver.latestToast());

        DynamicListActivity.start(driver.top(), null);
        driver.settle(1000);
        assertEquals("我的动态", shown("tv_top_title"));
        assertEquals("第一次发动态", shown("tv_dy_content"));
    }

    @Test
    public void anArticleOpensWithItsTextTakesCommentsAndLikes() {
        loginAs(SHE);
        // published as the app publishes one (ArticleViewModel.addArticle), then found in the article list
        ArticleModel model = new ArticleModel();
        model.token = UserManager.getCurrentLoginInfo().getAppUser().getToken();
        model.mobile = 2;
        model.article = model.new Article();
        model.article.articleType = "生活";
        model.article.headline = "周末的早餐";
        model.article.content = "煎蛋和牛奶";
        model.article.userId = herId;
        ArticleViewModel viewModel = new ArticleViewModel();
        viewModel.addArticle(model);
        driver.settle(1000);
        assertEquals(200, viewModel.getAddArticleResult().getValue().getStatus());
        loginAs(HE);
        HashMap<String, Object> query = new HashMap<>();
        query.put("token", UserManager.getCurrentLoginInfo().getAppUser().getToken());
        query.put("page", 1);
        viewModel.loadDynamics(query);
        driver.settle(1000);
        DynamicBean article = viewModel.getDynamics().getValue().getData().get(0);
        ARouter.getInstance().build("/ui/user/ArticleDetailActivity").withInt("article_index", 0)
                .withString("article_id", article.getId()).withSerializable("article_data", article).navigation();
        driver.settle(1000);

        assertTrue(driver.top() instanceof ArticleDetailActivity);
        assertEquals("周末的早餐", shown("tv_article_title"));
        assertEquals("1阅读", shown("tv_scan_num"));
        driver.click("btn_send");
        assertEquals("请输入评论内容", driver.latestToast());
        driver.type("et_content", "看起来很好吃");
        driver.click("btn_send");
        driver.settle(1000);
        assertEquals("评论成功", driver.latestToast());
        assertEquals("看起来很好吃", shown("tv_comment_content"));

        driver.click("iv_article_like");
        driver.settle(1000);
        assertEquals("1", shown("tv_like_num"));
        driver.click("iv_article_like");
        driver.settle(1000);
        assertEquals("0", shown("tv_like_num"));

        driver.click("iv_article_like", 1);
        driver.settle(1000);
        assertEquals(1, ((ArticleDetailActivity) driver.top()).comments.get(0).getLaudCount());
    }

    @Test
    public void theWriterCannotLikeHerOwnArticle() {
        loginAs(SHE);
        ArticleModel model = new ArticleModel();
        model.token = UserManager.getCurrentLoginInfo().getAppUser().getToken();
        model.article = model.new Article();
        model.article.headline = "我的文章";
        model.article.content = "内容";
        ArticleViewModel viewModel = new ArticleViewModel();
        viewModel.addArticle(model);
        HashMap<String, Object> query = new HashMap<>();
        query.put("token", model.token);
        viewModel.loadDynamics(query);
        driver.settle(1000);
        DynamicBean article = viewModel.getDynamics().getValue().getData().get(0);
        ARouter.getInstance().build("/ui/user/ArticleDetailActivity").withString("article_id", article.getId())
                .withSerializable("article_data", article).navigation();
        driver.settle(1000);

        driver.click("iv_article_like");
        driver.settle(1000);
        assertEquals("自己不能给自己点赞哦！", driver.latestToast());
        assertEquals("0", shown("tv_like_num"));
    }
}
