/*
 * Drives the main screen, home lists, search, same-city list, mine tab and position report through
 * AppDriver, against a backend with two users made in setUp. Some steps play a user on another
 * device by posting forms straight to the backend's port over HTTP: token logs in and takes the
 * token from the reply, and setCity and the diary post send it back. The helpers shown and texts
 * read the views with one id in the top activity's window, so assertions compare whole lists of
 * labels. setUp sets a device location property before the driver is built, and tearDown clears it
 * again.
 */
package com.ralteno.ddc;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.SameCityActivity;
import com.ralteno.ddc.ui.activity.dynamic.DynamicListActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.ui.activity.setting.SettingActivity;
import com.ralteno.ddc.ui.activity.user.OtherInfoActivity;
import com.ralteno.ddc.ui.activity.user.MyAlbumActivity;
import com.ralteno.ddc.ui.activity.user.UserSeachActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen and the home jobs (B1-B4, D5, H4-H6), through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String MAN = "13800000011";
    private static final String WOMAN = "13800000012";

    private AppDriver driver;
    private String manId;
    private String womanId;

    @Before
    public void setUp() throws Exception {
        // The property is set before the driver is built and the app launched, so it is in place
        // when the main screen reads the device position; mainReportsMyPositionFromTheDevice
        // relies on it.
        System.setProperty("device.location", "31.2304,121.4737");
        driver = new AppDriver();
        manId = driver.backend.addUser(MAN, "abc123", "阿明", 1);
        womanId = driver.backend.addUser(WOMAN, "abc123", "小红", 2);
        driver.launch();
    }

    @After
    public void tearDown() {
        // Clearing it stops the location from leaking into other test classes run in the same JVM.
        System.clearProperty("device.location");
        driver.close();
    }

    /**
     * Each click is followed by a 500 ms settle, so the next assertion sees the screen the click
     * opened.
     */
    private void click(String idName, int index) {
        driver.click(idName, index);
        driver.settle(500);
    }

    private List<View> shown(String idName) {
        int id = driver.app.getResources().getIdentifier(idName, "id", driver.app.getPackageName());
        List<View> out = new ArrayList<>();
        // getIdentifier gives 0 for an unknown name, so a wrong id name yields an empty list
        // rather than an error; the tests read an empty list as the view not being on screen.
        AppDriver.collect(driver.top().getWindow().getDecorView(), id, out);
        return out;
    }

    private List<String> texts(String idName) {
        List<String> texts = new ArrayList<>();
        for (View v : shown(idName)) {
            // Every view found must be a TextView, or the cast throws.
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The user's token on another device. */
    private String token(String phone) throws IOException {
        String login = post("/appUser/passwordLogin", "phone=" + phone + "&password=abc123");
        // (?s) lets the pattern cross line breaks, and only the lowercase hex after "token":" is
        // kept; if the reply has no such token, replaceAll returns the whole reply unchanged.
        return login.replaceAll("(?s).*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    /** The user, on another device, saves a city in the profile (the area picker is another issue's). */
    private void setCity(String phone, String city) throws IOException {
        // Only the city is URL-encoded here; the token is hex and needs no encoding.
        post("/lv2/appUser/updateUserInfo", "token=" + token(phone) + "&city=" + URLEncoder.encode(city, StandardCharsets.UTF_8));
    }

    private String post(String path, String form) throws IOException {
        // NO_PROXY keeps the request on the loopback port even when the JVM has a proxy
        // configured.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + driver.backend.getPort() + path).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The form must already be URL-encoded by the caller; a status of 400 or above makes
        // getInputStream throw, so a refused request fails the test as an IOException.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void mainHostsFiveTabsAndTheSelectedListTabShowsItsRefreshIcon() throws IOException {
        // the woman writes a diary on her other device
        post("/lv2/trends/addTrends2", "token=" + token(WOMAN) + "&trends="
                + URLEncoder.encode("{\"content\":\"今天去看海\"}", StandardCharsets.UTF_8));
        driver.login(MAN);
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals(List.of("首页", "日记", "文章", "消息", "我的"), texts("fixed_bottom_navigation_title"));
        // On login the home tab is selected, so only its refresh layout is present; switching tabs
        // below moves the refresh icon to the diary tab's layout.
        assertEquals(1, shown("ll_refresh_layout1").size());

        click("fixed_bottom_navigation_title", 1);
        assertEquals(List.of("今天去看海"), texts("tv_dy_content"));
        assertEquals(0, shown("ll_refresh_layout1").size());
        assertEquals(1, shown("ll_refresh_layout2").size());
        click("iv_refresh_icon2", 0);
        assertTrue(driver.top() instanceof MainActivity);

        click("fixed_bottom_navigation_title", 3);
        // The messages tab at index 3 shows neither the diary tab's nor the mine tab's refresh
        // layout.
        assertEquals(0, shown("ll_refresh_layout2").size() + shown("ll_refresh_layout4").size());
    }

    @Test
    public void homeListsShowTheOtherUserAndAWomansChatButtonOpensTheChat() {
        driver.login(WOMAN);
        assertTrue(texts("tv_name").contains("阿明"));
        assertEquals("打招呼", texts("tv_chat").get(0));

        click("tv_chat", 0);
        assertTrue(driver.top() instanceof ChartActivity);
        // targetId on the opened chat must be his id, so the button opened the conversation with
        // the user in that row.
        assertEquals(manId, ((ChartActivity) driver.top()).targetId);
        driver.back();
        click("cl_item_user_lauout", 0);
        assertTrue(driver.top() instanceof OtherInfoActivity);
        assertEquals(manId, ((OtherInfoActivity) driver.top()).targetId);
    }

    @Test
    public void startConfigKeepsThePricesAndItsPopupSwitchTurnsChatIntoTheContactDialog() {
        // Both values are set before login, so the start config loaded at login carries them; the
        // price is then read back from UserManager.
        driver.backend.setGlobalConfig("isPopup", 1);
        driver.backend.setPrice("monthVip", 3300);
        driver.login(WOMAN);
        assertEquals(3300, UserManager.getGlobalInfoFromKey("xbapp_price").monthVip);

        click("tv_chat", 0);
        // With isPopup set to 1, the chat button stays on MainActivity and shows the dialog with
        // tv_tis instead of opening a chat.
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals("客服微信:demo_service", ((TextView) driver.find("tv_tis")).getText().toString());
    }

    @Test
    public void searchFindsAUserByNicknameOrIdAndARowOpensTheProfile() {
        driver.login(WOMAN);
        click("search_button", 0);
        assertTrue(driver.top() instanceof UserSeachActivity);

        driver.type("et_search", "阿");
        driver.click("tv_search");
        driver.settle(1000);
        assertEquals(List.of("阿明"), texts("tv_user_name"));
        // The same single row must come back for a part of the nickname and for the full user id.
        driver.type("et_search", manId);
        driver.click("tv_search");
        driver.settle(1000);
        assertEquals(List.of("阿明"), texts("tv_user_name"));

        click("cl_item_user_lauout", 0);
        assertTrue(driver.top() instanceof OtherInfoActivity);
        assertEquals(manId, ((OtherInfoActivity) driver.top()).targetId);
    }

    @Test
    public void searchNeedsATextAndShowsTheEmptyStateWhenNobodyMatches() {
        driver.login(WOMAN);
        click("search_button", 0);
        driver.click("tv_search");
        assertEquals("搜索内容不能为空哦", driver.latestToast());

        driver.type("et_search", "没有这个人");
        driver.click("tv_search");
        driver.settle(1000);
        assertEquals(List.of("没有找到相关用户"), texts("tv_nodata_txt"));
        assertTrue(texts("tv_user_name").isEmpty());
    }

    @Test
    public void sameCityListsTheUsersOfMyCity() throws IOException {
        // The third user is given another city, so the same-city list must hold only the one man
        // sharing her city.
        driver.backend.addUser("13800000013", "abc123", "阿强", 1);
        setCity(WOMAN, "上海");
        setCity(MAN, "上海");
        setCity("13800000013", "杭州");
        driver.login(WOMAN);

        // what the messages tab does for the "同城日记" system conversation
        ARouter.getInstance().build("/ui/SameCityActivity").navigation();
        driver.settle(1000);
        assertTrue(driver.top() instanceof SameCityActivity);
        assertEquals(List.of("阿明"), texts("tv_name"));
    }

    @Test
    public void mineOpensMyDynamicsMyAlbumAndSettings() {
        driver.login(MAN);
        click("fixed_bottom_navigation_title", 4);

        click("cl_dynamic_list", 0);
        assertTrue(driver.top() instanceof DynamicListActivity);
        assertEquals(manId, ((DynamicListActivity) driver.top()).userId);
        driver.back();
        click("cl_album", 0);
        assertTrue(driver.top() instanceof MyAlbumActivity);
        driver.back();
        click("iv_top_right_icon", 0);
        assertTrue(driver.top() instanceof SettingActivity);
    }

    @Test
    public void mineRefreshKeepsMyProfileAsTheServerHasIt() {
        driver.login(MAN);
        click("fixed_bottom_navigation_title", 4);
        // The diamonds are changed on the server after the mine tab is already open, so the 88 can
        // only come from the refresh.
        driver.backend.setDiamonds(manId, 88);

        click("iv_refresh_icon4", 0);
        driver.settle(1000);
        assertEquals(List.of("88"), texts("tv_diamand_num"));
        // The refresh must update both the label and the login info kept by UserManager.
        assertEquals(88, UserManager.getCurrentLoginInfo().getAppUser().getDiamondNum());
    }

    @Test
    public void mainReportsMyPositionFromTheDevice() {
        driver.login(MAN);
        driver.settle(2000);
        assertNotNull(driver.backend.lastPositionReport(manId));
        // Only the user who logged in reports a position; the other user, who never logged in
        // here, has none.
        assertEquals(null, driver.backend.lastPositionReport(womanId));
    }
}
