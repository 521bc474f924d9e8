/*
 * Drives the account flows through the app's screens under Robolectric: login, forgotten password,
 * two-step registration, the registration-fee gate, and password change, logout and account
 * deletion from settings. Each test gets a fresh AppDriver from setUp, whose backend holds one
 * user (PHONE, password abc123, nick 小明), with the app already launched. The private helpers type
 * into views by id name, click, and let the driver settle before asserting. Results are read from
 * the latest toast, the login that UserManager has saved with its app_token value, and the top
 * activity. BackendServer.lastCode is static and carries each sent verification code into the
 * screen that needs it.
 */
package com.ralteno.ddc;

import android.app.Dialog;
import android.widget.TextView;

import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.pay.PayHelpActivity;
import com.ralteno.ddc.ui.activity.setting.SettingActivity;
import com.ralteno.ddc.ui.activity.user.LoginNewActivity;
import com.ralteno.ddc.ui.activity.user.RegisterPhoneActivity2;
import com.ralteno.ddc.ui.activity.user.RegisterUserInfoActivity2;
import com.ralteno.ddc.ui.activity.user.RegisterVipInfoActivity;
import com.ralteno.ddc.ui.activity.user.UpdatePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, driven through the screens from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * It ends in 0001, the phone tail that the settings password test expects to see on
     * UpdatePwdActivity.
     */
    private static final String PHONE = "13800000001";

    /**
     * Created new in setUp and closed in tearDown, so no backend users or screens carry over from
     * one test to the next.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // This is the only account that exists at the start; its nick 小明 is the taken nick that
        // the registration test collides with.
        driver.backend.addUser(PHONE, "abc123", "小明", 1);
        // The app opens on LoginNewActivity, the screen that login() and tickAgreement() type
        // into.
        driver.launch();
    }

    @After
    public void tearDown() {
        // JUnit runs this even after a failed assertion, so the driver is closed after every test.
        driver.close();
    }

    private void login(String phone, String password) {
        driver.type("et_phone", phone);
        driver.type("et_password", password);
        driver.click("tv_login");
        // The 1500 ms settle lets the login reply and its toast arrive before callers read
        // latestToast() or the saved login.
        driver.settle(1500);
    }

    private void tickAgreement() {
        // This clicks a checkbox, so it toggles. Calling it twice on the same screen unticks the
        // box, which is why the fee-gate test logs in again without calling it.
        driver.click("cb_yinshitiaoli");
    }

    /** On UpdatePwdActivity: the code the backend sent and the new password, confirmed; then back on the login screen. */
    private void changePassword(String password) {
        // No send-code tap happens here, so the code must already have been sent, either by the
        // find-back tap or by tv_send_code in settings.
        driver.type("et_code", BackendServer.lastCode);
        driver.type("et_pwd", password);
        driver.click("tv_sure");
        // button1 is Android's positive dialog button, which confirms the change.
        driver.click("button1");
        driver.settle(1500);
        assertEquals("修改成功", driver.latestToast());
        assertTrue(driver.top() instanceof LoginNewActivity);
        // The login screen reached after the change has its box unticked, so it is ticked again
        // for the login that follows.
        tickAgreement();
    }

    @Test
    public void loginWithPhoneAndPasswordSavesTheLoginAndOpensMain() {
        tickAgreement();
        login(PHONE, "abc123");

        assertEquals("登录成功", driver.latestToast());
        LoginBean saved = UserManager.getCurrentLoginInfo();
        assertNotNull(saved);
        assertEquals(PHONE, saved.getAppUser().phoneNum);
        // The token is also stored on its own under app_token, and it must equal the token of the
        // saved user.
        assertEquals(saved.getAppUser().getToken(), UserManager.getValue("app_token", ""));
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void loginRejectsAWrongPasswordAndSavesNothing() {
        tickAgreement();
        login(PHONE, "abc999");

        assertEquals("账号或密码错误", driver.latestToast());
        assertNull(UserManager.getCurrentLoginInfo());
        assertTrue(driver.top() instanceof LoginNewActivity);
    }

    @Test
    public void loginChecksTheAgreementThenThePhoneThenThePassword() {
        // With the box unticked, the agreement dialog shows before any phone or password check.
        // driver.back() closes it.
        login(PHONE, "abc123");
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        driver.back();

        tickAgreement();
        // A 7-digit phone fails the phone check, so the password is never examined.
        login("1380000", "abc123");
        assertEquals("请填写正确的手机号", driver.latestToast());

        // The phone is now valid, so the 3-character password reaches the password check and
        // fails.
        login(PHONE, "abc");
        assertEquals("请填写6-20位数字和字母组合密码", driver.latestToast());
        assertNull(UserManager.getCurrentLoginInfo());
    }

    @Test
    public void forgotPasswordSendsACodeAndTheNewPasswordLogsIn() {
        tickAgreement();
        driver.type("et_phone", PHONE);
        // The phone is typed first; tapping find-back alone gets a code sent, which
        // changePassword() reads from lastCode.
        driver.click("ll_find_back");
        driver.settle(1500);

        assertTrue(driver.top() instanceof UpdatePwdActivity);
        changePassword("xyz789");
        login(PHONE, "xyz789");
        assertEquals("登录成功", driver.latestToast());
    }

    @Test
    public void registerStepOneChecksTheSmsCodeThenOpensTheProfileStep() {
        tickAgreement();
        driver.click("tv_register");
        assertTrue(driver.top() instanceof RegisterPhoneActivity2);

        driver.type("et_phone", "13900000002");
        driver.type("et_password", "abc123");
        driver.click("tv_get_code");
        driver.settle(1500);
        assertEquals("验证码已发送", driver.latestToast());

        // The register screen has its own agreement checkbox, separate from the one on the login
        // screen.
        driver.click("cb_yinshitiaoli");
        // This always picks a code other than the one sent: if lastCode is 000000 it types 111111,
        // otherwise 000000.
        driver.type("et_code", "000000".equals(BackendServer.lastCode) ? "111111" : "000000");
        driver.click("tv_register");
        driver.settle(1500);
        assertEquals("验证码错误", driver.latestToast());

        driver.type("et_code", BackendServer.lastCode);
        driver.click("tv_register");
        driver.settle(1500);
        assertTrue(driver.top() instanceof RegisterUserInfoActivity2);
        // The profile step opens with an empty nick, so registerProfile() registers whatever nick
        // is typed or generated.
        assertEquals("", ((TextView) driver.find("et_nick")).getText().toString());
    }

    /** Register step 1 with a fresh phone, as the test above, up to the profile step. */
    private void registerPhone(String phone) {
        driver.registerPhone(phone);
        assertTrue(driver.top() instanceof RegisterUserInfoActivity2);
    }

    /** Register step 2: a boy of 20 with the nick on screen (random unless typed). */
    private void registerProfile() {
        driver.click("rll_sex_boy");
        driver.click("tv_age");
        // Item index 2 is the age that the registration test reads back as 20.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        driver.settle();
        driver.click("tv_next");
        driver.settle(1500);
    }

    /** Logs in, then opens settings from the "我的" tab's settings icon. */
    private void openSettings() {
        tickAgreement();
        login(PHONE, "abc123");
        assertTrue(driver.top() instanceof MainActivity);
        driver.openMine();
        // This is the top-right icon of the 我的 tab, which openMine() has just shown.
        driver.click("iv_top_right_icon");
        driver.settle(500);
        assertTrue(driver.top() instanceof SettingActivity);
    }

    @Test
    public void registerStepTwoRefusesATakenNickThenRegistersWithARandomNickAndOpensMain() {
        registerPhone("13900000003");
        // The seeded user's nick is typed so that the backend refuses it as taken.
        driver.type("et_nick", "小明");
        registerProfile();
        assertEquals("昵称已存在", driver.latestToast());
        assertNull(UserManager.getCurrentLoginInfo());
        assertTrue(driver.top() instanceof RegisterUserInfoActivity2);

        // iv_suiji fills in a generated nick; the next assertion requires it to be non-empty and
        // different from 小明.
        driver.click("iv_suiji");
        driver.settle(1500);
        String nick = driver.text("et_nick");
        assertTrue(!nick.isEmpty() && !"小明".equals(nick));
        driver.click("tv_next");
        driver.settle(1500);

        assertEquals("注册成功", driver.latestToast());
        LoginBean saved = UserManager.getCurrentLoginInfo();
        assertNotNull(saved);
        assertEquals("13900000003", saved.getAppUser().phoneNum);
        assertEquals(nick, saved.getAppUser().getNick());
        // Sex 1 comes from rll_sex_boy and age 20 from dialog item 2, both set in
        // registerProfile().
        assertEquals(1, saved.getAppUser().getSex());
        assertEquals(20, saved.getAppUser().getAge());
        assertEquals(saved.getAppUser().getToken(), UserManager.getValue("app_token", ""));
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void registrationFeeGateShowsThePricesAndOpensMainOnlyOncePaid() throws Exception {
        // It is switched on before registering, so the profile step leads to
        // RegisterVipInfoActivity instead of MainActivity.
        driver.backend.setRegistrationFee(true);
        registerPhone("13900000004");
        driver.click("iv_suiji");
        driver.settle(1500);
        registerProfile();

        assertTrue(driver.top() instanceof RegisterVipInfoActivity);
        assertEquals("￥18", driver.text("tv_price2"));
        assertEquals("￥30", driver.text("tv_price30"));
        // This is consistent with ￥30 divided by 30 days: 30 / 30 = 1.00 per day.
        assertEquals("1.00元/天", driver.text("tv_day30"));
        assertEquals("￥68", driver.text("tv_price90"));
        assertEquals("￥98元", driver.text("tv_super_vip_price"));

        // Paying with Alipay: the pay stand-in answers unpaid, so the gate stays.
        driver.click("tv_price30");
        driver.click("tv_item_1");
        // The wait polls for the failure toast for up to 10000 ms; the next line asserts the toast
        // itself.
        driver.settleUntil(() -> "支付失败".equals(driver.latestToast()), 10000);
        assertEquals("支付失败", driver.latestToast());
        assertTrue(driver.top() instanceof RegisterVipInfoActivity);

        // backing out (the fee page, then register step 1) to the login screen, its terms still ticked, and logging
        // in again meets the gate again
        driver.back();
        driver.back();
        login("13900000004", "abc123");
        // The backend still has registerPay unset for this user, so a plain login routes to the
        // gate again.
        assertTrue(driver.top() instanceof RegisterVipInfoActivity);

        payDoneWhileAway("13900000004");
        // Once paid, the gate lets the user through to MainActivity, and the saved login shows
        // registerPay as 1.
        assertTrue(driver.top() instanceof MainActivity);
        LoginBean saved = UserManager.getCurrentLoginInfo();
        assertEquals(1, saved.getAppUser().getRegisterPay());
        assertEquals(UserManager.getValue("app_token", ""), saved.getAppUser().getToken());
    }

    /**
     * The fee is paid while another screen (the pay help) is on top: the backend marks it and the
     * pay-done event is posted as PayActivity posts it; back on the gate, it resumes.
     */
    private void payDoneWhileAway(String phone) throws ReflectiveOperationException {
        // tv_top_right opens PayHelpActivity, so the gate is not the top screen when the event is
        // posted.
        driver.click("tv_top_right");
        assertTrue(driver.top() instanceof PayHelpActivity);
        // The backend record is marked paid before the event is posted, so the gate sees the paid
        // state when it reacts on resume.
        markRegistrationPaid(phone);
        // 1002 is posted with a null payload, the same call that PayActivity makes.
        EvBusUtils.postMsg(null, 1002);
        driver.back();
        // The settle gives the resumed gate time to query the backend and open the next screen.
        driver.settle(1500);
    }

    /**
     * Payments stay unpaid in the stand-ins; only this test marks the fee paid, in the backend's
     * record of the user, as the pay provider's notice would.
     */
    private void markRegistrationPaid(String phone) throws ReflectiveOperationException {
        // Reflection reads the private map, keyed by phone. A renamed field throws
        // NoSuchFieldException, and an unknown phone gives a null user, which fails at
        // user.getClass().
        java.lang.reflect.Field users = BackendServer.class.getDeclaredField("usersByPhone");
        users.setAccessible(true);
        Object user = ((java.util.Map<?, ?>) users.get(driver.backend)).get(phone);
        java.lang.reflect.Field appUser = user.getClass().getDeclaredField("appUser");
        appUser.setAccessible(true);
        // Gson's JsonObject has no locking of its own, so the write is made while holding the
        // backend's monitor.
        synchronized (driver.backend) {
            ((com.google.gson.JsonObject) appUser.get(user)).addProperty("registerPay", 1);
        }
    }

    @Test
    public void expiredTokenOnTheFeeGateClearsTheLoginAndReturnsToLogin() throws Exception {
        driver.backend.setRegistrationFee(true);
        // The token expires 3000 ms after it is issued, here at registration.
        driver.backend.setTokenLifetimeMillis(3000);
        registerPhone("13900000005");
        driver.click("iv_suiji");
        driver.settle(1500);
        registerProfile();
        assertTrue(driver.top() instanceof RegisterVipInfoActivity);
        assertNotNull(UserManager.getCurrentLoginInfo());

        // After this 3000 ms settle the registration token has expired, so the gate's check after
        // the pay-done event fails with an expired token.
        driver.settle(3000);
        payDoneWhileAway("13900000005");

        assertEquals("token失效请重新登录", driver.latestToast());
        assertNull(UserManager.getCurrentLoginInfo());
        // Along with the saved login, the app_token value is reset to empty.
        assertEquals("", UserManager.getValue("app_token", ""));
        assertTrue(driver.top() instanceof LoginNewActivity);
    }

    @Test
    public void changePasswordFromSettingsWithACodeThenOnlyTheNewPasswordLogsIn() {
        openSettings();
        driver.click("cl_modify_pwd");
        assertTrue(driver.top() instanceof UpdatePwdActivity);
        // The tail shown is the last four digits of PHONE, 13800000001.
        assertEquals("当前绑定的手机尾号为：0001", driver.text("tv_user_phone"));

        // On this path the code is sent by an explicit tap, whereas the forgot-password path sends
        // it on the find-back tap.
        driver.click("tv_send_code");
        driver.settle(1500);
        changePassword("new456");
        // The old password is refused after the change, which proves the backend replaced it.
        login(PHONE, "abc123");
        assertEquals("账号或密码错误", driver.latestToast());
        login(PHONE, "new456");
        assertEquals("登录成功", driver.latestToast());
        assertEquals(UserManager.getCurrentLoginInfo().getAppUser().getToken(), UserManager.getValue("app_token", ""));
    }

    @Test
    public void logoutFromSettingsAsksFirstThenClearsTheLogin() {
        openSettings();
        driver.click("ll_loginout");
        // button2, the negative button, cancels the dialog, so the user stays on settings and the
        // login is kept.
        driver.click("button2");
        assertTrue(driver.top() instanceof SettingActivity);
        assertNotNull(UserManager.getCurrentLoginInfo());

        driver.click("ll_loginout");
        // button1 confirms, which clears the saved login and app_token and returns to
        // LoginNewActivity.
        driver.click("button1");
        driver.settle(500);

        assertNull(UserManager.getCurrentLoginInfo());
        assertEquals("", UserManager.getValue("app_token", ""));
        assertTrue(driver.top() instanceof LoginNewActivity);
    }

    @Test
    public void deleteAccountNeedsThePasswordThenTheAccountIsGone() {
        openSettings();
        driver.click("cl_cancel_phone");
        driver.type("et_pwd", "abc999");
        driver.click("tv_sure");
        driver.settle(1500);
        // A wrong password leaves the account and the saved login untouched.
        assertEquals("密码错误", driver.latestToast());
        assertNotNull(UserManager.getCurrentLoginInfo());

        driver.type("et_pwd", "abc123");
        driver.click("tv_sure");
        driver.settle(1500);

        assertNull(UserManager.getCurrentLoginInfo());
        assertEquals("", UserManager.getValue("app_token", ""));
        assertTrue(driver.top() instanceof LoginNewActivity);
        tickAgreement();
        login(PHONE, "abc123");
        // Logging in with the old credentials fails, so the account was removed from the backend
        // and not merely logged out.
        assertEquals("账号或密码错误", driver.latestToast());
        assertNull(UserManager.getCurrentLoginInfo());
    }
}
