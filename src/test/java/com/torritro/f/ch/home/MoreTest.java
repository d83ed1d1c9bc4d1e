/*
 * Covers three paths from Home's More tab: logging out, picking a server environment, and reaching
 * login after the session has ended on the server. moreTab selects the tab the way the tab bar
 * does and returns its fragment's view. The tests then check both the app's stored preferences and
 * the backend's store, so that each side of the change is seen.
 */
package com.torritro.f.ch.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import backend.Store;

/** Jobs 6 and 9 from Home's More tab: logging out, switching the server environment, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private BackendServer server;
    /**
     * The Robolectric application context, used to seed and read the preferences the app keeps.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Home with its More tab picked, as the tab bar does. */
    private View moreTab(HomeActivity home) {
        // Index 4 selects the More tab, whose fragment is tagged "currentFragment3"; the 100 ms
        // advance lets the fragment transaction run before the lookup.
        home.onCheckedChangedNew(4);
        TestSupport.advance(100);
        return home.getSupportFragmentManager().findFragmentByTag("currentFragment3").getView();
    }

    @Test
    public void logoutSwitchesPushOffEndsBothSessionsAndOpensLogin() {
        // commit writes synchronously, so the channel id is stored before Home starts; this is the
        // channel the logout must switch off on the server.
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit().putString("channelId", "ch-9").commit();
        // The session id is read before logout so the server side of the session can be checked
        // afterwards.
        String session = app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).getString("JSESSIONID", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        moreTab(home).findViewById(R.id.tv_unlogin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestSupport.waitUntil(home::isFinishing);
        assertEquals(LoginActivityNew.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // switchState is compared through Store.text as "false", whether the store holds it as a
        // boolean or a string.
        assertEquals("false", Store.text(server.store().find("appChannels", "channelId", "ch-9").get("switchState")));
        assertEquals("", PreferenceUtils.getPrefString(app, "token", ""));
        // Ending the server session may complete after Home finishes, so it is polled until
        // userOfToken returns null.
        TestSupport.waitUntil(() -> server.store().userOfToken(session, true) == null);
    }

    @Test
    public void environmentPickedInMoreIsUsedForTheNextRequest() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        moreTab(home).findViewById(R.id.menu_environment).performClick();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem picks the entry at the enum's ordinal, which relies on the dialog listing
        // environments in enum order.
        shadowOf(choices).clickOnItem(AppEnvironment.Environment.LOCAL.ordinal());

        assertEquals(AppEnvironment.Environment.LOCAL, AppEnvironment.current());
        // Clearing the backend property leaves the picked environment to decide the base URL,
        // which must be its root plus "/api".
        System.clearProperty(AppEnvironment.PROPERTY_BACKEND);
        assertEquals(AppEnvironment.Environment.LOCAL.root + "/api", AppEnvironment.baseUrlNew());
    }

    @Test
    public void sessionExpiredWhileOnHomeLeadsFromTheMoreTabToLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The token is signed out on the server only, so the app learns of it through its next
        // request, which opening More triggers.
        server.store().signOut(PreferenceUtils.getPrefString(app, "token", ""));
        moreTab(home);
        TestSupport.waitUntil(home::isFinishing);
        assertEquals(BaseActivity.LOGIN_ACTIVITY, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A default of "x" shows that the token was actually stored as an empty string rather than
        // being absent.
        assertEquals("", PreferenceUtils.getPrefString(app, "token", "x"));
    }
}
