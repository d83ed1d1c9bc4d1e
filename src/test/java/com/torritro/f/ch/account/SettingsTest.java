/*
 * Tests the settings screens against a signed-in backend. Values are placed in the backend's
 * profile for demo, or in shared preferences, before a screen is built. The test then waits for
 * the views to show them, clicks the switches, and checks the backend's records and the saved
 * preferences. The temperature unit chosen on the old screen is saved through the backend, so a
 * new screen built afterwards shows it.
 */
package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.main.UserProfileSettingActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.UserProfileSettingActivityOld;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * Job 5: the settings show the account's temperature unit, the same on the old and the new settings
 * screen; push and the home banner switch off, and Home shows no banner then.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own signed-in backend, stopped again in tearDown.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void unitIsShownAndSwitchingOffIsKeptAndReported() {
        Context app = RuntimeEnvironment.getApplication();
        // A saved channel id, so that switching push off is reported to the backend under "ch-1".
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit().putString("channelId", "ch-1").commit();
        // The profile keeps the id of the unit's dictionary entry: 2 is ℉.
        server.store().user("demo").addProperty("temperatureUnit", 2);
        UserProfileSettingActivity activity = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get();
        TextView unit = activity.findViewById(R.id.tv_temperature_unit);
        // The unit comes from the profile's request, hence the wait.
        TestSupport.waitUntil(() -> "℉".equals(unit.getText().toString()));

        activity.findViewById(R.id.checkbox).performClick();
        // The push switch's report appears as an appChannels row. switchState and the local
        // recvMsg preference both read "false".
        TestSupport.waitUntil(() -> server.store().find("appChannels", "channelId", "ch-1") != null);
        JsonObject channel = server.store().find("appChannels", "channelId", "ch-1");
        assertEquals("false", Store.text(channel.get("switchState")));
        assertEquals("false", app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).getString("recvMsg", ""));

        activity.findViewById(R.id.ll_home_banner).performClick();
        // The read's default is true, so false shows the banner switch wrote its preference during
        // the click.
        assertFalse(PreferenceUtils.getPrefBoolean(app, "preference_home_banner_enabled", true));
        // Home then leaves the platform's banner out
        View banner = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.xbanner);
        TestSupport.waitUntil(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void unitChosenOnTheOldScreenIsShownOnTheNewOne() {
        // The account's profile gives ℃ until a unit is chosen.
        TextView unit = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get().findViewById(R.id.tv_temperature_unit);
        TestSupport.waitUntil(() -> "℃".equals(unit.getText().toString()));

        UserProfileSettingActivityOld old = Robolectric.buildActivity(UserProfileSettingActivityOld.class).setup().get();
        TextView oldUnit = old.findViewById(R.id.tv_temperature_unit);
        TestSupport.waitUntil(() -> old.getString(R.string.temperature_unit_c).equals(oldUnit.getText().toString()));
        old.findViewById(R.id.ll_temperature_unit).performClick();
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Measuring and laying out the dialog's list creates its view holders; otherwise
        // findViewHolderForAdapterPosition finds none.
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 1080, 1920);
        // Position 1 is the ℉ entry, as the wait on temperature_unit_f that follows shows.
        choose.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitUntil(() -> old.getString(R.string.temperature_unit_f).equals(oldUnit.getText().toString()));

        // A fresh new screen shows ℉, so the choice was saved for the account, not just displayed.
        TextView again = Robolectric.buildActivity(UserProfileSettingActivity.class).setup().get().findViewById(R.id.tv_temperature_unit);
        TestSupport.waitUntil(() -> "℉".equals(again.getText().toString()));
    }

    @Test
    public void oldScreenShowsAZoneWhenTheAccountHasNone() {
        // Removes the zone from demo's profile. The old screen must still fill the view from
        // somewhere other than the profile.
        server.store().user("demo").remove("timezonecity");
        UserProfileSettingActivityOld old = Robolectric.buildActivity(UserProfileSettingActivityOld.class).setup().get();
        TextView zone = old.findViewById(R.id.tv_timezone);
        TestSupport.waitUntil(() -> !zone.getText().toString().isEmpty());
    }
}
