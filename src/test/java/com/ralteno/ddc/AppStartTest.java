/*
 * Checks startup under Robolectric: the manifest's application object is Baseapplicton and has set
 * its static instance and activity stack before any screen exists. launch() then opens
 * LoginNewActivity, which shows the phone and password fields and the login button and is the top
 * activity.
 */
package com.ralteno.ddc;

import android.app.Activity;
import android.widget.EditText;

import com.ralteno.ddc.base.Baseapplicton;
import com.ralteno.ddc.run.AppDriver;
import com.ralteno.ddc.ui.activity.user.LoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // setUp does not launch, so the test can check the application's state before any activity
        // starts.
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void startsFromTheManifestOnTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Baseapplicton);
        assertSame(RuntimeEnvironment.getApplication(), Baseapplicton.instance);
        assertNotNull(Baseapplicton.activityStack);

        // launch() returns the first activity it shows.
        Activity screen = driver.launch();

        assertTrue(screen instanceof LoginNewActivity);
        assertTrue(driver.find("et_phone") instanceof EditText);
        assertTrue(driver.find("et_password") instanceof EditText);
        assertNotNull(driver.find("tv_login"));
        // This checks that Baseapplicton's top-activity lookup already tracks the screen that was
        // just launched.
        assertSame(screen, Baseapplicton.getTopActivity());
        assertEquals(18, ((LoginNewActivity) screen).loginItems.size());
    }
}
