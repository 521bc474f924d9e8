package com.ralteno.ddc;

import com.ralteno.ddc.run.AppDriver;

import com.ralteno.ddc.im.message.CallMessage;
import com.ralteno.ddc.im.ui.IMServiceActivity;
import com.ralteno.ddc.ui.activity.SystemMsgActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicInfoActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.calllib.RongCallCommon;
import io.rong.callkit.RongCallAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages tab's fixed entries and badge and the say-hello calls, between two users of one run. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntriesJobsTest {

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
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** The messages tab's unread badge, or "" while hidden. */
    private String badge() {
        try {
            return driver.text("fixed_bottom_navigation_badge");
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** F13, F17: the fixed entries of the messages tab open the system notices and the service chat. */
    @Test
    public void theSystemAndServiceEntriesOfTheMessagesTabOpenTheirConversations() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.SYSTEM, "系统通知", idA,
                TextMessage.obtain("欢迎来到这里"));
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, "1590980843885510081", idA,
                TextMessage.obtain("您好，有什么可以帮您"));
        driver.relogin(A);
        driver.openTab(3);
        driver.click("tv_entry_system");
        driver.settle(1000);
        assertTrue(driver.top() instanceof SystemMsgActivity);
        assertEquals("欢迎来到这里", driver.text("tv_content"));
        driver.back();
        driver.settle();
        driver.click("tv_entry_service");
        driver.settle(1000);
        assertTrue(driver.top() instanceof IMServiceActivity);
        assertEquals("您好，有什么可以帮您", driver.text("rc_message_item"));
    }

    /** C16: his comment on her diary shows under her comment entry and its row opens the diary. */
    @Test
    public void aCommentOnHerDiaryShowsUnderTheCommentEntryAndOpensTheDiary() {
        String id = driver.openDiaryOf(B, A).dynamicBean.getId();
        driver.comment("写得真好");

        driver.relogin(B);
        driver.openTab(3);
        driver.click("tv_entry_comment");
        driver.settle(1000);
        assertTrue(driver.top() instanceof SystemMsgActivity);
        driver.click("cl_item_user_lauout");
        driver.settle(1000);
        assertEquals(id, ((DynamicInfoActivity) driver.top()).dynamicBean.getId());
    }

    /** F1, F14: his message waiting at her login, and one arriving while she is on the main screen, show on the messages tab's badge until she reads them. */
    @Test
    public void anIncomingMessageShowsOnTheMessagesTabBadgeUntilItIsRead() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idA, idB,
                TextMessage.obtain("在吗"));
        driver.relogin(B);
        assertEquals("1", badge());
        driver.openConversation();
        driver.back();
        driver.settle(500);
        assertEquals("", badge());
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idA, idB,
                TextMessage.obtain("在吗"));
        driver.settle(500);
        assertEquals("1", badge());
    }

    /** F18: her first tap on a man's home "打招呼" greets him and opens the chat; his row then reads "私信". */
    @Test
    public void herFirstGreetingFromTheHomeListOpensTheChatAndTheRowThenReadsChat() {
        driver.relogin(B);
        assertEquals("打招呼", driver.text("tv_chat"));
        driver.click("tv_chat");
        driver.settle(1000);
        assertEquals("打招呼成功", driver.latestToast());
        assertEquals(idA, ((ChartActivity) driver.top()).targetId);
        driver.back();
        driver.settle(500);
        driver.click("ll_refresh_layout1");
        driver.settle(1000);
        assertEquals("私信", driver.text("tv_chat"));
    }

    /** F11: tapping his cancelled call's record redials him with the same media (the call SDK's outgoing intent). */
    @Test
    public void tappingACallRecordRedialsThePeer() {
        RongIMClient.getInstance().insertFromServer(Conversation.ConversationType.PRIVATE, idA, idB,
                CallMessage.obtain(idA, idA, RongCallCommon.CallMediaType.AUDIO.getValue(), 0, "",
                        RongCallCommon.CallDisconnectedReason.CANCEL.getValue()));
        driver.relogin(B);
        driver.openConversation();
        driver.click("rc_text");
        driver.settle();
        assertEquals("io.rong.intent.action.voip.SINGLEAUDIO", driver.outside().getAction());
        assertEquals(idA, driver.outside().getStringExtra("targetId"));
        assertEquals(RongCallAction.ACTION_OUTGOING_CALL.getName(), driver.outside().getStringExtra("callAction"));
    }
}
