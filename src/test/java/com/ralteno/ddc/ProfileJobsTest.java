package com.ralteno.ddc;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.user.OtherInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profiles, relations and media (D1-D31): two users of one run, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private AppDriver driver;
    private String herId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        UserManager.clear();
        driver.backend.addUser("13800000011", "abc123", "阿明", 1);
        herId = driver.backend.addUser("13800000012", "abc123", "小红", 2);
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

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    private void tab(int n) {
        ((ViewGroup) driver.find("bottom_navigation_bar_item_container")).getChildAt(n).performClick();
        driver.settle(1000);
    }

    @Test
    public void explore() {
        login("13800000011");
        System.out.println(driver.dump());
        driver.click("cl_item_user_lauout");
        driver.settle(1000);
        System.out.println(driver.dump());
        driver.click("iv_follow");
        driver.settle(1000);
        System.out.println(driver.dump());
        driver.back();
        tab(2);
        System.out.println(driver.dump());
        driver.click("tv_my_friend");
        driver.settle(1000);
        System.out.println(driver.dump());
    }
}
