package com.ralteno.ddc;

import com.ralteno.ddc.run.AppDriver;

import com.ralteno.ddc.bean.DestroyAfterLookMessage;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The red pack, wish and burn-after-reading jobs of the chat, between two users of one run. */
@RunWith(RobolectricTestRunner.class)
public class ChatRedPackJobsTest {

    private static final String A = "13800000021";
    private static final String B = "13800000022";

    private AppDriver driver;
    private String idA;
    private String idB;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        idA = driver.backend.addUser(A, "abc123", "阿明", 1);
        idB = driver.backend.addUser(B, "abc123", "小美", 2);
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private void clickInWishDialog(String idName) {
        int id = driver.app.getResources().getIdentifier(idName, "id", driver.app.getPackageName());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null && d.findViewById(id).isShown()) {
                d.findViewById(id).performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no dialog shows " + idName);
    }

    /** F8: B does A's photo task with a gallery photo, A agrees, and B sees what the red pack paid. */
    @Test
    public void aPhotoTaskDoneForARedPackIsAgreedAndPaysOut() {
        driver.backend.setDiamonds(idA, 100);
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("iv_red_pack");
        driver.settle(500);
        driver.click("tv_diamond");
        driver.settle(1000);
        driver.click("tv_gift_name");
        driver.settle(500);
        driver.click("tv_send");
        driver.settle(1000);
        driver.logout();

        driver.login(B);
        driver.openConversation();
        driver.click("ll_redpaper_bg");
        driver.settle(1000);
        driver.click("btnCheck", 0);
        driver.click("picture_tv_ok");
        driver.settleUntil(() -> driver.dump().contains("小美发布了照片领取红包"), 8000);
        assertEquals("小美发布了照片领取红包", driver.text("tv_release_info", 0));
        driver.logout();

        driver.login(A);
        driver.openConversation();
        driver.click("tv_agree");
        driver.settle(1000);
        assertFalse(driver.shown("tv_agree"));
        driver.logout();

        driver.login(B);
        driver.openConversation();
        assertEquals("+10元", driver.text("tv_fee", 0));
    }

    /** F5: B wishes for a photo with a gift (none without a text); A unlocks it with the gift, and B sees what it paid. */
    @Test
    public void aWishIsUnlockedWithItsGiftByTheOtherUser() {
        driver.backend.setDiamonds(idA, 100);
        driver.login(B);
        driver.openChatWith(idA);
        driver.click("iv_fl");
        driver.settle(300);
        driver.click("tv_send");
        assertEquals("请写下你的心愿", driver.latestToast());
        driver.type("et_content", "想看你的照片");
        driver.click("iv_cover");
        driver.settle(1000);
        driver.click("btnCheck", 0);
        driver.click("picture_tv_ok");
        driver.settle(2000);
        // The wish dialog still shows under the upload's closed loading dialog: its views are tapped directly.
        clickInWishDialog("ll_gift");
        driver.settle(1000);
        driver.click("text1", 0);
        clickInWishDialog("tv_send");
        driver.settle(1000);
        driver.logout();

        driver.login(A);
        driver.openConversation();
        driver.click("ll_unlock");
        driver.settle(1000);
        assertFalse(driver.shown("ll_unlock"));
        driver.logout();

        driver.login(B);
        driver.openConversation();
        assertEquals("+10元", driver.text("tv_fee", 0));
    }

    /** F9, H8: a burn-after-reading photo from B opens once, then shows as seen. */
    @Test
    public void aBurnAfterReadingPhotoOpensOnceThenShowsAsSeen() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idB, idA,
                DestroyAfterLookMessage.obtain(idB, "http://127.0.0.1/p1.png", "", 1));
        driver.login(A);
        driver.openConversation();
        assertEquals("照片只能看一次", driver.text("tv_yuehoujifen_txt", 0));
        driver.click("ll_redpaper_bg");
        driver.settle(500);
        assertFalse(driver.top() instanceof ChartActivity);
        driver.back();
        driver.settle(500);
        assertEquals("照片已查看", driver.text("tv_yuehoujifen_txt", 0));
    }
}
