/*
 * Checks that SplashActivity routes to Login before any login and to Home after one, on the same
 * backend.
 */
package com.cyrolio;

import android.app.Activity;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher opens Login when logged out and Home (its four tabs) when logged in. */
    @Test
    public void launcherFollowsTheLoginFlag() {
        Backend.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robo.follow(splash, LoginActivity.class);

        // Logging in sets the flag the launcher reads, so the second splash goes to Home.
        Robo.login("13900000001");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Robo.follow(splash, HomeActivity.class);
        // The ViewPager's adapter count is the number of tabs.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_main)).getAdapter().getCount());
    }
}
