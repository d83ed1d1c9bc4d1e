package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.main.UserProfileSettingActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

/**
 * Job 5: the settings show the account's temperature unit; push and the home banner switch off, and
 * Home shows no banner then.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void unitIsShownAndSwitchingOffIsKeptAndReported() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit().putString("channelId", "ch-1").commit();
        // The profile keeps the id of the unit's dictionary entry: 2 is ℉.
        server.store().user("demo").addProperty("temperatureUnit", 2);
        UserProfileSettingActivity activity = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get();
        TextView unit = activity.findViewById(R.id.tv_temperature_unit);
        TestSupport.waitUntil(() -> "℉".equals(unit.getText().toString()));

        activity.findViewById(R.id.checkbox).performClick();
        TestSupport.waitUntil(() -> server.store().find("appChannels", "channelId", "ch-1") != null);
        JsonObject channel = server.store().find("appChannels", "channelId", "ch-1");
        assertEquals("false", Store.text(channel.get("switchState")));
        assertEquals("false", app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).getString("recvMsg", ""));

        activity.findViewById(R.id.ll_home_banner).performClick();
        assertFalse(PreferenceUtils.getPrefBoolean(app, "preference_home_banner_enabled", true));
        // Home then leaves the platform's banner out
        View banner = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.xbanner);
        TestSupport.waitUntil(() -> banner.getVisibility() == View.GONE);
    }
}
