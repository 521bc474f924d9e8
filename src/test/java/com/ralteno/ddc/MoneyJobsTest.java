/*
 * Drives the app's recharge, VIP, WeChat callback, diamond exchange, cash-out, refund, gift and
 * fee screens under Robolectric. It works through an AppDriver that clicks and types into views by
 * id name and reads back texts, toasts and the top activity. Each test seeds driver.backend first,
 * with users, diamond balances, VIP state or global pay switches, and then walks the screens.
 * setUp builds a new driver and one user for every test, and tearDown closes it. The login and
 * chat helpers build on each other: loginToMine launches and logs in, openDiamonds and
 * openChatWithHer start from it, and openChatGiftPanel adds the gift panel. Orders started from a
 * screen end in 支付失败, so a paid state is set in the backend and then announced through the event
 * or WeChat answer the app listens for.
 */
package com.ralteno.ddc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.AssistantActivity;
import com.ralteno.ddc.im.CreateRedPackActivity;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.WebActivity;
import com.ralteno.ddc.ui.activity.money.GIftActivity;
import com.ralteno.ddc.ui.activity.setting.FeesActivity;
import com.ralteno.ddc.ui.activity.pay.PayHelpActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.ui.activity.setting.ReFunActivity;
import com.ralteno.ddc.ui.activity.user.DiamondBanneceActivity;
import com.ralteno.ddc.ui.activity.user.IncomDetailsActivity;
import com.ralteno.ddc.ui.activity.user.MygiftListActivity;
import com.ralteno.ddc.ui.activity.user.RechargeActivity;
import com.ralteno.ddc.ui.activity.user.SendGiftListActivity;
import com.ralteno.ddc.ui.activity.user.VipInfoActivity;
import com.ralteno.ddc.wxapi.WXEntryActivity;
import com.ralteno.ddc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WxShareHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gift, diamond, VIP and payment jobs, driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Login phone of the user that setUp creates; tests that need a second user add 13800000012 as
     * 小红.
     */
    private static final String PHONE = "13800000011";

    private AppDriver driver;
    private String userId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // addUser returns the id that setVip, setDiamonds and the chat helpers take later.
        userId = driver.backend.addUser(PHONE, "abc123", "小刚", 1);
    }

    @After
    public void tearDown() {
        // Pairs with setUp so that every test ends by closing the driver it created.
        driver.close();
    }

    /** Logs in and opens the "我的" tab. */
    private void loginToMine() {
        // Launches before logging in; the phone overload below does not launch, so it is the one
        // to call after a logout in the same run.
        driver.launch();
        loginToMine(PHONE);
    }

    private void loginToMine(String phone) {
        driver.login(phone);
        driver.openMine();
    }

    /** From the "我的" tab: settings, then 钻石余额. */
    private void openDiamonds() {
        loginToMine();
        // The top-right icon on the Mine tab leads to settings, where cl_diamond is the 钻石余额 row.
        driver.click("iv_top_right_icon");
        driver.click("cl_diamond");
        driver.settle(1000);
        assertTrue(driver.top() instanceof DiamondBanneceActivity);
    }

    @Test
    public void rechargeNeedsAMethodAndAPackageThenTheUnpaidOrderFails() {
        openDiamonds();
        // btn_refresh on the diamond balance screen is the entry to RechargeActivity.
        driver.click("btn_refresh");
        driver.settle(1000);
        assertTrue(driver.top() instanceof RechargeActivity);

        // Alipay, the first method, is picked already.
        assertTrue(driver.dump().contains("支付宝支付"));
        // A method alone is not enough: submitting before any package is chosen only raises the
        // 请选择充值金额 toast.
        driver.click("tv_submit");
        assertEquals("请选择充值金额", driver.latestToast());

        // Index 1 picks the second tv_gift_name row, a recharge package, so the next submit places
        // an order.
        driver.click("tv_gift_name", 1);
        driver.click("tv_submit");
        driver.settle(2000);
        // Because no payment is confirmed, the order fails, the screen stays on top and the cash
        // balance still reads 0.00.
        assertEquals("支付失败", driver.latestToast());
        assertTrue(driver.top() instanceof RechargeActivity);
        assertTrue(driver.dump().contains("现金余额：0.00"));
    }

    @Test
    public void vipCentreShowsVipOnlyOnceTheOrderIsPaid() {
        loginToMine();
        driver.click("giv_mine_vip_banner");
        driver.settle(1000);
        assertTrue(driver.top() instanceof VipInfoActivity);
        assertEquals("￥30", driver.text("tv_price30"));

        // tv_price30 opens the pay dialog, and tv_item_1 chooses a method row in it, which starts
        // an order that fails.
        driver.click("tv_price30");
        driver.click("tv_item_1");
        driver.settle(2000);
        assertEquals("支付失败", driver.latestToast());
        // The failed order leaves the level at 普通用户; it changes only after the backend is updated
        // below.
        assertEquals("普通用户", driver.text("tv_vip_lv"));

        // Only the test marks the order paid, as the pay provider's notice would; PayActivity
        // posts the pay-done event.
        driver.backend.setVip(userId, 2, "2099-01-01");
        EvBusUtils.postMsg(null, 1002);
        driver.settle(1500);
        // After the event and a settle, the VIP centre shows a VIP level and turns its button into
        // the renewal text.
        assertTrue(driver.text("tv_vip_lv").startsWith("VIP"));
        assertEquals("立即续费", driver.text("tv_open_super_vip"));
    }

    /** The intent that the WeChat app sends to the app's callback screen with its answer, as WeChat's SDK makes it. */
    private Intent fromWeChat(Class<?> screen, BaseResp resp, int errCode) {
        // errCode has to be set before toBundle, because toBundle copies the response fields,
        // errCode included, into the extras.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content string carries the app's WeChat appId and is reused below both as the
        // CONTENT extra and as an input to the CHECK_SUM value.
        String content = "weixin://sendresp?appid=" + WxShareHelper.appId;
        // setClassName aims the intent straight at the callback screen in the app's own package.
        // The CHECK_SUM extra is computed from the same content, SDK_INT and package values put in
        // the other extras, so those three must stay in step.
        return new Intent().setClassName(driver.app, screen.getName()).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void weChatPayAnswerClosesItsScreenAndOnlyAPaidOneRefreshesTheVipCentre() {
        loginToMine();
        driver.click("giv_mine_vip_banner");
        driver.settle(1000);
        // The VIP screen instance is kept here so that its tvVipLv can be read later, after the
        // callback screen has come and gone.
        VipInfoActivity vip = (VipInfoActivity) driver.top();

        // the user cancelled in WeChat: the callback screen closes without a word
        driver.start(fromWeChat(WXPayEntryActivity.class, new PayResp(), -2));
        driver.settle(1000);
        assertTrue(driver.top() instanceof VipInfoActivity);
        assertTrue(!"支付成功".equals(driver.latestToast()));

        // Only the test marks the order paid, as the pay provider's notice would.
        driver.backend.setVip(userId, 2, "2099-01-01");
        // errCode 0 is the success answer; it shows 支付成功 and makes the kept VIP screen reload the
        // level that the backend now reports.
        driver.start(fromWeChat(WXPayEntryActivity.class, new PayResp(), 0));
        driver.settle(1500);
        assertEquals("支付成功", driver.latestToast());
        assertTrue(vip.tvVipLv.getText().toString().startsWith("VIP"));
    }

    @Test
    public void weChatShareAnswerClosesItsScreen() {
        loginToMine();
        // A share answer with errCode 0 leaves MainActivity on top, which shows the callback
        // screen finished itself.
        driver.start(fromWeChat(WXEntryActivity.class, new SendMessageToWX.Resp(), 0));
        driver.settle(500);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void payDialogWithBothMethodsOffSaysThePaySystemIsDown() {
        // Both pay switches are turned off before login, so the pay dialog opened later reads them
        // as off.
        driver.backend.setGlobalConfig("aliPayState", 0);
        driver.backend.setGlobalConfig("wechatPayState", 0);
        loginToMine();
        driver.click("giv_mine_vip_banner");
        driver.settle(1000);
        driver.click("tv_price30");
        // With neither method enabled, the dialog shows the upgrade hint in tv_hint and lists no
        // 支付宝支付 row.
        assertEquals("支付系统升级中，请稍后再试", driver.text("tv_hint"));
        assertTrue(!driver.dump().contains("支付宝支付"));
    }

    @Test
    public void diamondsBecomeCashThenACashRequestTakesItAndTheRecordsShowBoth() {
        // 100 diamonds are enough for the 50-diamond exchange below.
        driver.backend.setDiamonds(userId, 100);
        openDiamonds();

        driver.click("ll_duihuan");
        driver.click("tv_commit");
        // The exchange form checks its input in order: empty input gives one toast, 35 fails the
        // multiple-of-ten rule, and 50 passes.
        assertEquals("兑换金额不能为空哦", driver.latestToast());
        driver.type("et_user_shenqing", "35");
        driver.click("tv_commit");
        assertEquals("只能输入10的整数倍哦", driver.latestToast());
        driver.type("et_user_shenqing", "50");
        driver.click("tv_commit");
        driver.settle(1500);
        assertEquals("兑换成功", driver.latestToast());

        driver.click("ll_tixian");
        // 50 diamonds became 5.00 yuan of cash, a rate of ten diamonds to one yuan.
        assertEquals("可提现金额：5.00元", driver.text("tv_cash_balance"));
        driver.click("tv_commit");
        assertEquals("请输入提现金额", driver.latestToast());
        driver.type("et_cash_money", "9");
        driver.type("et_cash_name", "王小刚");
        driver.type("et_cash_account", "xg@example.com");
        driver.click("tv_commit");
        // tv_commit opens a confirm dialog that repeats the account number, and btn_dialog_sure
        // sends the request.
        assertEquals("xg@example.com", driver.text("tv_cash_card_num"));
        driver.click("btn_dialog_sure");
        driver.settle(1500);
        // 9 is more than the 5.00 available, so the backend rejects it with 余额不足.
        assertEquals("余额不足", driver.latestToast());

        // The cash form is reopened and filled in again before the second, valid request.
        driver.click("ll_tixian");
        driver.type("et_cash_money", "5");
        driver.type("et_cash_name", "王小刚");
        driver.type("et_cash_account", "xg@example.com");
        driver.click("tv_commit");
        driver.click("btn_dialog_sure");
        driver.settle(1500);
        assertEquals("提现申请已提交", driver.latestToast());
        // Only the accepted request reaches the backend: exactly one entry, with money "5" and the
        // account typed in as contentNum.
        assertEquals(1, driver.backend.cashRequests.size());
        JsonObject request = driver.backend.cashRequests.get(0);
        assertEquals("5", request.get("money").getAsString());
        assertEquals("xg@example.com", request.get("contentNum").getAsString());

        // tv_top_right on the diamond screen opens the records, which list the exchange as 钻石兑换现金.
        driver.click("tv_top_right");
        driver.settle(1500);
        assertTrue(driver.top() instanceof IncomDetailsActivity);
        assertTrue(driver.dump().contains("钻石兑换现金"));
    }

    @Test
    public void refundFromPayHelpAsksForAReasonThenKeepsTheRequest() {
        loginToMine();
        driver.click("giv_mine_vip_banner");
        driver.settle(1000);
        // The path to the refund form runs VIP centre, then PayHelpActivity through tv_top_right,
        // and after the web page detour, ReFunActivity through tv_top_right again.
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof PayHelpActivity);
        driver.click("btn_backf");
        assertTrue(driver.top() instanceof WebActivity);
        driver.back();
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof ReFunActivity);

        // btn_lianxi on the refund form opens the assistant chat, which shows 在线客服; back returns
        // to the form.
        driver.click("btn_lianxi");
        driver.settle(1500);
        assertTrue(driver.top() instanceof AssistantActivity);
        assertTrue(driver.dump().contains("在线客服"));
        driver.back();

        driver.type("tv_cash_num", "30");
        driver.click("ll_vip_money");
        // With an amount and the ll_vip_money kind set but no reason, btn_sure stops at the
        // 请填写退款原因 toast.
        driver.click("btn_sure");
        assertEquals("请填写退款原因", driver.latestToast());
        driver.type("tv_content", "误开通会员");
        driver.type("tv_name", "王小刚");
        driver.type("tv_aliNum", "xg@example.com");
        driver.click("btn_sure");
        // btn_sure opens a confirm dialog, and only btn_dialog_sure submits the request.
        driver.click("btn_dialog_sure");
        driver.settle(1500);

        assertEquals("提交成功，请等待审核", driver.latestToast());
        assertEquals(1, driver.backend.refunds.size());
        // The request the backend keeps has kind "3", the value that choosing ll_vip_money
        // produced, and backContent set to the typed reason.
        assertEquals("3", driver.backend.refunds.get(0).get("kind").getAsString());
        assertEquals("误开通会员", driver.backend.refunds.get(0).get("backContent").getAsString());
    }

    /** Opens the chat with userId as a profile or the message list does. */
    private void openChat(String otherId, String nick) {
        // Starts the chat from whatever screen is on top, passing "0" and "" as the last two
        // arguments.
        ChartActivity.startChat(driver.top(), otherId, nick, "0", "");
        driver.settle(1500);
        assertTrue(driver.top() instanceof ChartActivity);
    }

    /** Adds 小红, gives me diamonds, logs in and opens the chat with her. */
    private void openChatWithHer(int diamonds) {
        String girl = driver.backend.addUser("13800000012", "abc123", "小红", 2);
        // Diamonds are set before login so that the balance loaded after login already includes
        // them.
        driver.backend.setDiamonds(userId, diamonds);
        loginToMine();
        openChat(girl, "小红");
    }

    /** Opens the chat with her, then its gift panel. */
    private void openChatGiftPanel(int diamonds) {
        openChatWithHer(diamonds);
        driver.click("rc_iv_gift");
        driver.settle(1500);
    }

    @Test
    public void giftSentInChatShowsInMySentGiftsAndTheReceiverExchangesIt() {
        openChatGiftPanel(100);
        driver.settle(1000);
        // Row 0 of the gift panel is 玫瑰, which later turns out to be worth 10 diamonds.
        driver.click("tv_gift_name", 0);
        driver.click("tv_send_gift");
        driver.settle(1500);
        assertEquals("赠送成功", driver.latestToast());
        // the panel closes once the gift is sent
        driver.back();
        assertTrue(driver.top() instanceof MainActivity);

        // cl_gift_list on the Mine tab opens the received list, whose tv_top_right switches to the
        // sent list.
        driver.click("cl_gift_list");
        assertTrue(driver.top() instanceof MygiftListActivity);
        driver.click("tv_top_right");
        driver.settle(1500);
        assertTrue(driver.top() instanceof SendGiftListActivity);
        String sent = driver.dump();
        assertTrue(sent.contains("您送给“小红”的礼物") && sent.contains("玫瑰"));
        driver.back();
        // Two backs leave the sent and received lists, returning to the Mine tab before the
        // logout.
        driver.back();

        driver.logout();
        loginToMine("13800000012");
        driver.click("cl_gift_list");
        driver.settle(1500);
        assertTrue(driver.dump().contains("玫瑰"));
        // The first btn_duihuan only switches the list into select mode, so the list stays on top;
        // the second, after cb_select, opens the value dialog.
        driver.click("btn_duihuan");
        driver.settle(500);
        assertTrue(driver.top() instanceof MygiftListActivity);
        driver.click("cb_select");
        driver.click("btn_duihuan");
        driver.settle(1500);
        // The rose's value, 10 diamonds, is shown in the dialog title before the exchange is
        // confirmed.
        assertEquals("价值：10钻石", driver.text("tv_dialog_title"));
        driver.click("btn_dialog_sure");
        driver.settle(1500);
        assertEquals("兑换成功", driver.latestToast());
        // After her only gift is exchanged the list is empty, so its ll_nodata view shows.
        assertEquals(View.VISIBLE, driver.find("ll_nodata").getVisibility());
    }

    @Test
    public void giftMallFromTheChatSendsToThePartnerUntilTheDiamondsRunShort() {
        // 15 diamonds cover one rose at 10 and leave 5, which is too few for a second rose.
        openChatWithHer(15);
        driver.click("tv_gift_mall");
        driver.settle(1000);
        assertTrue(driver.top() instanceof GIftActivity);
        assertEquals("15", driver.text("tv_diamand_num"));
        driver.click("tv_gift_name", 0);
        assertEquals("兑换礼物后将直接送出哦", driver.text("tv_dialog_content"));
        driver.click("btn_dialog_sure");
        driver.settle(1500);
        assertEquals("赠送成功", driver.latestToast());
        assertTrue(driver.top() instanceof ChartActivity);
        // A gift bought in the mall is sent straight to the chat partner and appears in the chat
        // as a tag naming both nicks and the gift.
        assertEquals("小刚送给小红的玫瑰", driver.text("tv_gift_tag"));

        // 5 diamonds left: the rose (10) is too dear now, and the dialog's button recharges
        driver.click("tv_gift_mall");
        driver.settle(1000);
        assertEquals("5", driver.text("tv_diamand_num"));
        driver.click("tv_gift_name", 0);
        assertEquals("您的钻石不足不能兑换当前礼物", driver.text("tv_dialog_content"));
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        assertTrue(driver.top() instanceof RechargeActivity);
        driver.back();
        // a member gift for a non-member: the membership comes first, diamonds short or not
        driver.click("tv_gift_name", 4);
        assertEquals("您还不是会员，不能兑换会员礼物", driver.text("tv_dialog_content"));
        driver.click("btn_dialog_sure");
        driver.settle(1000);
        assertTrue(driver.top() instanceof VipInfoActivity);

        driver.logout();
        loginToMine("13800000012");
        driver.click("cl_gift_list");
        driver.settle(1500);
        assertTrue(driver.top() instanceof MygiftListActivity);
        // The rose bought in the mall reaches her received list just as a gift sent from the panel
        // does.
        assertTrue(driver.dump().contains("玫瑰"));
    }

    @Test
    public void quickRechargeSheetFromTheChatGiftPanelOrdersAPackageLeftUnpaid() {
        // zuanshiList is a static field, so it is cleared here to keep a list left by an earlier
        // test from being reused.
        unnamed.AppBuildInfo.zuanshiList = null;
        openChatGiftPanel(100);
        // the packages the main screen loaded at its start
        driver.click("action_button");
        driver.settle(1000);
        // The sheet's balance reflects the 100 diamonds that openChatGiftPanel set.
        assertEquals("钻石：100", driver.text("diamond_num"));
        // Alipay, the first method, is picked already.
        driver.click("tv_gift_name", 0);
        driver.settle(2000);
        assertEquals("支付失败", driver.latestToast());
    }

    @Test
    public void redPackPicksItsGiftInTheGiftMall() {
        String girl = driver.backend.addUser("13800000012", "abc123", "小红", 2);
        loginToMine();
        openChat(girl, "小红");
        driver.click("iv_red_pack");
        assertTrue(driver.top() instanceof CreateRedPackActivity);
        // A red pack cannot be sent before a gift is chosen.
        driver.click("tv_send");
        assertEquals("请选择礼物", driver.latestToast());

        driver.click("tv_diamond");
        driver.settle(1000);
        assertTrue(driver.top() instanceof GIftActivity);
        assertEquals("香水", driver.text("tv_gift_name", 2));
        // Picking row 2, 香水, in the mall closes it and returns the choice to
        // CreateRedPackActivity, which shows it in tv_diamond.
        driver.click("tv_gift_name", 2);
        driver.settle(500);
        assertTrue(driver.top() instanceof CreateRedPackActivity);
        assertEquals("香水", driver.text("tv_diamond"));
    }

    @Test
    public void feePageShowsThePricesOfThePaidActions() {
        loginToMine();
        driver.click("iv_top_right_icon");
        // cl_sfbz in settings opens the fee page, whose tv_fees text lists each paid action with
        // its member price where one exists.
        driver.click("cl_sfbz");
        assertTrue(driver.top() instanceof FeesActivity);
        String fees = driver.text("tv_fees");
        assertTrue(fees.contains("查看联系方式：50钻石（会员30钻石）"));
        assertTrue(fees.contains("观看视频：30钻石（会员15钻石）"));
        assertTrue(fees.contains("视频通话：40钻石/分钟"));
    }
}
