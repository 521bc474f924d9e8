package com.ralteno.ddc;

import com.luck.picture.lib.PictureSelectorActivity;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.user.RegisterUserInfoActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register step 2 with what a user picks on the screens: a photo of the gallery, an age row, an area. */
@RunWith(RobolectricTestRunner.class)
public class RegisterProfileJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.launch();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void registerStepTwoWithAGalleryPhotoAnAgeRowAndAnAreaKeepsThemAll() {
        driver.registerPhone("13900000011");
        assertTrue(driver.top() instanceof RegisterUserInfoActivity2);

        driver.click("iv_header_add");
        driver.settle(1000);
        assertTrue(driver.top() instanceof PictureSelectorActivity);
        // The check box at index 1 picks the second picture shown in the picker, and picture_tv_ok
        // confirms it; the 2 s settle lets the picker close and hand its result back to the form.
        driver.click("btnCheck", 1);
        driver.click("picture_tv_ok");
        driver.settle(2000);
        assertTrue(driver.top() instanceof RegisterUserInfoActivity2);

        driver.click("rll_sex_girl");
        driver.type("et_nick", "小雨");
        driver.click("tv_age");
        // This is the row at index 5 of the age list; the closing asserts expect the stored age to
        // be 23.
        driver.click("text1", 5);
        driver.click("tv_area");
        // Both taps use the same id: the first picks a row of the province list and the second a
        // row of the city list that replaces it. The area field then shows only the city.
        driver.click("tv_adress_name", 2);
        driver.click("tv_adress_name", 9);
        assertEquals("深圳", driver.text("tv_area"));
        driver.click("tv_next");
        driver.settle(1500);

        assertEquals("注册成功", driver.latestToast());
        assertTrue(driver.top() instanceof MainActivity);
        AppUserBean me = UserManager.getCurrentLoginInfo().getAppUser();
        assertEquals(23, me.getAge());
        assertEquals("广东", me.getProvince());
        assertEquals("深圳", me.getCity());
        // userheads is also the failure message, so a value that is not a URL shows in the report.
        assertTrue(me.userheads, me.userheads.startsWith("http"));
    }
}
