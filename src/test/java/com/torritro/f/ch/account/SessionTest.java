/*
 * Tests session expiry: the backend revokes the token saved by the signed-in start, and two
 * screens are opened. The settings screen's first request meets the expired session, clears the
 * token, finishes itself and starts the login screen. A broadcast then finishes the screen opened
 * earlier.
 */
package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.main.UserProfileSettingActivity;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.AboutActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Job 6: an expired session (401) clears the token, closes the open screens and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own signed-in backend, whose token is saved in the "token"
        // preference.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        String token = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "token", "");
        // Revokes the saved token on the backend so that the next request made with it is
        // rejected.
        server.store().signOut(token);
        // Built first, so it stands below the settings screen and is reached only through the
        // broadcast.
        AboutActivity below = Robolectric.buildActivity(AboutActivity.class).setup().get();
        UserProfileSettingActivity settings = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get();

        TestSupport.waitUntil(settings::isFinishing);
        // The default "x" makes this pass only if an empty token was actually written, not just
        // left missing.
        assertEquals("", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "token", "x"));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseActivity.LOGIN_ACTIVITY, login.getComponent().getClassName());
        // The exit broadcast closes the screens below as well.
        TestSupport.waitUntil(below::isFinishing);
        assertTrue(below.isFinishing());
    }
}
