package com.ralteno.ddc;

import android.app.Dialog;
import android.widget.TextView;

import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.user.LoginNewActivity;
import com.ralteno.ddc.ui.activity.user.RegisterPhoneActivity2;
import com.ralteno.ddc.ui.activity.user.RegisterUserInfoActivity2;
import com.ralteno.ddc.ui.activity.user.UpdatePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs, driven through the screens from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String PHONE = "13800000001";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.backend.addUser(PHONE, "abc123", "小明", 1);
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private void login(String phone, String password) {
        driver.type("et_phone", phone);
        driver.type("et_password", password);
        driver.click("tv_login");
        driver.settle(1500);
    }

    private void tickAgreement() {
        driver.click("cb_yinshitiaoli");
    }

    @Test
    public void loginWithPhoneAndPasswordSavesTheLoginAndOpensMain() {
        tickAgreement();
        login(PHONE, "abc123");

        assertEquals("登录成功", driver.latestToast());
        LoginBean saved = UserManager.getCurrentLoginInfo();
        assertNotNull(saved);
        assertEquals(PHONE, saved.getAppUser().phoneNum);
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
        login(PHONE, "abc123");
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        driver.back();

        tickAgreement();
        login("1380000", "abc123");
        assertEquals("请填写正确的手机号", driver.latestToast());

        login(PHONE, "abc");
        assertEquals("请填写6-20位数字和字母组合密码", driver.latestToast());
        assertNull(UserManager.getCurrentLoginInfo());
    }

    @Test
    public void forgotPasswordSendsACodeAndTheNewPasswordLogsIn() {
        tickAgreement();
        driver.type("et_phone", PHONE);
        driver.click("ll_find_back");
        driver.settle(1500);

        assertTrue(driver.top() instanceof UpdatePwdActivity);
        driver.type("et_code", BackendServer.lastCode);
        driver.type("et_pwd", "xyz789");
        driver.click("tv_sure");
        driver.click("button1");
        driver.settle(1500);

        assertEquals("修改成功", driver.latestToast());
        assertTrue(driver.top() instanceof LoginNewActivity);
        tickAgreement();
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

        driver.click("cb_yinshitiaoli");
        driver.type("et_code", "000000".equals(BackendServer.lastCode) ? "111111" : "000000");
        driver.click("tv_register");
        driver.settle(1500);
        assertEquals("验证码错误", driver.latestToast());

        driver.type("et_code", BackendServer.lastCode);
        driver.click("tv_register");
        driver.settle(1500);
        assertTrue(driver.top() instanceof RegisterUserInfoActivity2);
        assertEquals("", ((TextView) driver.find("et_nick")).getText().toString());
    }
}
