package com.ralteno.ddc;

import com.ralteno.ddc.run.AppDriver;

import com.ralteno.ddc.im.CreateRedPackActivity;
import com.ralteno.ddc.im.GatheringActivity;
import com.ralteno.ddc.im.message.CallMessage;
import com.ralteno.ddc.ui.activity.group.DynamicInfoMessage;
import com.ralteno.ddc.ui.activity.BigImageActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chat jobs, between two users of one run, through the screens against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private static final String A = "13800000011";
    private static final String B = "13800000012";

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

    /** F1, F2, H7: A writes to B from B's page; B finds it in the messages tab and answers; A sees the answer. */
    @Test
    public void aMessageReachesTheOtherUserAfterHerLoginAndTheAnswerComesBack() {
        driver.login(A);
        driver.openChatWith(idB);
        assertTrue(driver.top() instanceof ChartActivity);
        driver.type("rc_edit_text", "你好小美");
        driver.click("rc_send_toggle");
        driver.settle(300);
        assertEquals("你好小美", driver.text("rc_message_item"));
        assertEquals("", driver.text("rc_edit_text"));
        driver.logout();

        driver.login(B);
        driver.openTab(3);
        assertEquals("阿明 (1条未读)\n你好小美", driver.text("rc_conversation_item"));
        driver.click("rc_conversation_item");
        driver.settle(1000);
        assertTrue(driver.top() instanceof ChartActivity);
        assertEquals("阿明", driver.text("tv_top_title"));
        assertEquals("你好小美", driver.text("rc_message_item"));
        driver.type("rc_edit_text", "你好阿明");
        driver.click("rc_send_toggle");
        driver.settle(300);
        driver.logout();

        driver.login(A);
        driver.openTab(3);
        assertEquals("小美 (1条未读)\n你好阿明", driver.text("rc_conversation_item"));
    }

    /** F3: a quick reply from the backend is sent with a tap; an empty input sends nothing. */
    @Test
    public void aQuickReplyIsSentWithATapAndAnEmptyInputSendsNothing() {
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("rc_send_toggle");
        driver.settle(300);
        assertFalse(driver.shown("rc_message_item"));

        assertEquals("你好呀，很高兴认识你", driver.text("tv_quick_msg"));
        driver.click("tv_quick_msg");
        driver.settle(300);
        assertEquals("你好呀，很高兴认识你", driver.text("rc_message_item"));
    }

    /** F4, H8: A sends B a gift from the gift panel; B finds the gift message in the chat. */
    @Test
    public void aGiftBoughtInTheChatReachesTheOtherUser() {
        driver.backend.setDiamonds(idA, 100);
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("rc_iv_gift");
        driver.settle(1000);
        driver.click("tv_gift_name");
        driver.settle(600);
        driver.click("tv_send_gift");
        driver.settle(2500);
        assertEquals("阿明送给小美的玫瑰", driver.text("tv_gift_tag"));
        driver.logout();

        driver.login(B);
        driver.openConversation();
        assertEquals("阿明送给小美的玫瑰", driver.text("tv_gift_tag"));
    }

    /** F4: with fewer diamonds than the gift's price the recharge prompt shows and nothing is bought. */
    @Test
    public void tooFewDiamondsForAGiftOfferRechargeInstead() {
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("rc_iv_gift");
        driver.settle(1000);
        driver.click("tv_gift_name");
        driver.settle(600);
        driver.click("tv_send_gift");
        driver.settle(500);
        assertTrue(driver.dump().contains("您当前钻石余额不足，是否去充值"));
        assertFalse(driver.shown("tv_gift_tag"));
    }

    /** F6: A takes a photo to exchange; B sees it blurred, answers with her own photo; then both see both. */
    @Test
    public void photosAreExchangedThroughTheCamera() {
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("tv_exchange");
        driver.settle(2500);
        assertTrue(driver.top() instanceof ChartActivity);
        assertEquals("等待对方交换照片", driver.text("tv_release_info"));
        driver.logout();

        driver.login(B);
        driver.openTab(3);
        assertEquals("阿明 (1条未读)\n[交换照片]", driver.text("rc_conversation_item"));
        driver.click("rc_conversation_item");
        driver.settle(1000);
        assertEquals("阿明想和你交换照片，拍一张照片即可查看", driver.text("tv_release_info"));
        // the row's exchange button (the chat's own comes after the rows)
        driver.click("tv_exchange", 0);
        driver.settle(2500);
        assertEquals("你回赠了一张照片", driver.text("tv_release_info"));
        assertEquals("照片已交换", firstRowText("tv_release_info"));
        driver.logout();

        driver.login(A);
        driver.openConversation();
        assertEquals("小美回赠了一张照片", driver.text("tv_release_info"));
        assertEquals("照片已交换", firstRowText("tv_release_info"));
    }

    /** The text in the chat's first message, scrolled to as a swipe would (a photo row fills the list). */
    private String firstRowText(String idName) {
        ((androidx.recyclerview.widget.RecyclerView) driver.find("rc_message_list")).scrollToPosition(0);
        driver.settle(300);
        return driver.text(idName);
    }

    /** F15: A sends B his position from the chat's location plugin: the device's fix, as a location message. */
    @Test
    public void myPositionIsSentFromTheLocationPlugin() {
        System.setProperty("device.location", "31.2304,121.4737");
        com.ralteno.ddc.run.DeviceLocation.apply(driver.app);
        System.clearProperty("device.location");
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("rc_plugin_toggle");
        // 图片, 语音通话, 视频通话, 位置 (ExtraPlugin): the location
        driver.click("rc_plugin_item", 3);
        driver.settle(3000);
        assertEquals("位置选择", driver.text("tv_top_title"));
        driver.click("tv_top_right");
        driver.settle(1000);
        assertTrue(driver.top() instanceof ChartActivity);
        assertEquals("[位置] ", driver.text("rc_message_item"));
        LocationMessage sent = (LocationMessage) RongIMClient.getInstance()
                .getHistoryMessages(Conversation.ConversationType.PRIVATE, idB).get(0).getContent();
        // AMap gives the fix in China's map datum, a few hundred metres off the GPS one
        assertEquals(31.2304, sent.getLat(), 0.01);
        assertEquals(121.4737, sent.getLng(), 0.01);
    }

    /** F7: A sends B a photo-task red pack with a gift; without a gift nothing is sent. */
    @Test
    public void aRedPackWithAGiftReachesTheOtherUserAndNoneGoesWithoutAGift() {
        driver.login(A);
        driver.openChatWith(idB);
        driver.click("iv_red_pack");
        driver.settle(500);
        assertTrue(driver.top() instanceof CreateRedPackActivity);
        driver.click("tv_send");
        assertEquals("请选择礼物", driver.latestToast());

        driver.click("tv_diamond");
        driver.settle(1000);
        driver.click("tv_gift_name");
        driver.settle(500);
        assertEquals("玫瑰", driver.text("tv_diamond"));
        driver.type("et_content", "拍张照片吧");
        driver.click("tv_send");
        driver.settle(1000);
        assertTrue(driver.top() instanceof ChartActivity);
        driver.logout();

        driver.login(B);
        driver.openConversation();
        assertEquals("拍张照片吧", driver.text("tv_content"));
        assertEquals("阿明发布了照片红包，发送照片判断完成即可领取", driver.text("tv_release_info"));
    }

    /** F16, H8: a location from B opens in a map app; with none installed the code's hint shows. */
    @Test
    public void aLocationMessageHintsAtAMapAppWhenNoneIsInstalled() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idB, idA,
                LocationMessage.obtain(39.9, 116.4, "天安门广场"));
        driver.login(A);
        driver.openTab(3);
        assertEquals("小美 (1条未读)\n[位置]", driver.text("rc_conversation_item"));
        driver.click("rc_conversation_item");
        driver.settle(1000);
        assertEquals("[位置] 天安门广场", driver.text("rc_message_item"));
        driver.click("rc_message_item");
        assertEquals("安装百度或高德地图可导航到目的地哦！", driver.latestToast());
    }

    /** F10, H8: a dynamic card from B shows its text, and its picture opens the picture screen. */
    @Test
    public void aDynamicCardShowsItsTextAndOpensItsPicture() {
        DynamicInfoMessage card = DynamicInfoMessage.obtain(idB, "周末去爬山", 1, "");
        card.setImage1("http://127.0.0.1/p1.png");
        card.image1IsMe = "0";
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idB, idA, card);
        driver.login(A);
        driver.openConversation();
        assertEquals("周末去爬山", driver.text("tv_content"));
        driver.click("iv_iamge1");
        driver.settle(500);
        assertTrue(driver.top() instanceof BigImageActivity);
    }

    /** F1, F12: the match entry of the messages tab opens the match messages. */
    @Test
    public void theMatchEntryOfTheMessagesTabOpensTheMatchMessages() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.SYSTEM, "im_match_id", idA,
                TextMessage.obtain("有人和你匹配成功"));
        driver.login(A);
        driver.openConversation();
        assertTrue(driver.top() instanceof GatheringActivity);
    }

    /** F11, H8: a call record from B shows how the call ended. */
    @Test
    public void aCallRecordShowsHowTheCallEnded() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idB, idA,
                CallMessage.obtain(idB, idB, RongCallCommon.CallMediaType.AUDIO.getValue(), 0, "",
                        RongCallCommon.CallDisconnectedReason.CANCEL.getValue()));
        driver.login(A);
        driver.openConversation();
        assertEquals("已取消", driver.text("rc_text"));
    }
}
