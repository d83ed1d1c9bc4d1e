/*
 * Starts the app as a returning user of the old version and walks from the splash screen into the
 * old home screen, then on to farming, track, project and help screens backed by a local backend.
 * setUp stores the demo credentials and sets the new-version flag to false before the splash runs,
 * so the splash's sign-in leads to the old home. startOldHome is the shared entry point. It drives
 * the splash until it launches its next screen, builds that screen, and waits until the device
 * list fragment holds 14 devices. Several tests read fragment and activity fields by name through
 * ReflectionHelpers, so renaming those fields breaks them.
 */
package com.torritro.f.ch.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProjectBean;
import com.torritro.f.ch.unit.device.DeviceDetailActivityOld;
import com.torritro.f.ch.unit.device.DeviceListFragmentOld;
import com.torritro.f.ch.unit.project.ProjectDetailActivityOld;
import com.torritro.f.ch.util.Policy;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.AdActivity;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.farming.AccumulateDetailActivity;
import com.torritro.f.ch.view.farming.FarmingDeviceActivity;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.coldstorage.TrackActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Store;

/**
 * Job 55: a user who chose the old version starts the app, is signed in again with the stored
 * account and lands in the old home screen with the device list of the old platform; a farming
 * device there shows its accumulated temperature, and its detail, in the account's unit; its
 * settings' 常见问题 open from the server the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionStartTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Policy.getInstance().putShowRule(app);
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("username", "demo").putString("password", "demo123").commit();
        // With this flag false, the splash is expected to start MainActivityOld, which
        // startOldHome asserts.
        PreferenceUtils.setPrefBoolean(app, "current_version_new", false);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Starts the app and returns the old home's device list once its devices are in. */
    private ListView startOldHome() {
        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        // A one-element array lets the lambda below store the found intent, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> {
            next[0] = shadowOf(splash).getNextStartedActivity();
            if (next[0] == null) {
                // The splash only moves on after its delayed work runs, so each empty poll
                // advances by 200 before the next check.
                TestSupport.advance(200);
            }
            return next[0] != null;
        });
        // Robolectric records started activities without launching them, so the test checks the
        // target and builds the home screen itself from that intent.
        assertEquals(MainActivityOld.class.getName(), next[0].getComponent().getClassName());

        MainActivityOld home = Robolectric.buildActivity(MainActivityOld.class, next[0]).setup().get();
        // The home screen's tab fragments are found by "currentFragment" plus the tab index, and
        // tab 0 must be the old device list.
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("currentFragment0");
        assertTrue(String.valueOf(fragment), fragment instanceof DeviceListFragmentOld);
        // The fragment's "arrays" list fills asynchronously from the backend. The wait ends only
        // when the demo account's 14 devices are in.
        TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(fragment, "arrays")).size() == 14);
        return ReflectionHelpers.getField(fragment, "mListView");
    }

    @Test
    public void startLandsInTheOldHomeWithTheOldDeviceList() {
        ListView list = startOldHome();
        // Adapter position 0 is not a device, so the first device is at position 1. The track test
        // relies on the same shift through indexOf plus one.
        List<String> first = TestSupport.visibleTexts(list.getAdapter().getView(1, null, list));
        assertTrue(first.toString(), first.contains("一号冷库主机"));
    }

    @Test
    public void farmingDeviceAndItsAccumulatedTemperatureReadInTheAccountsUnit() {
        ListView list = startOldHome();
        // 冷链记录仪2 has the farming type code 35145
        list.performItemClick(list.getAdapter().getView(8, null, list), 8, 8);
        // The click only records the farming intent on the home activity's shadow, so the test
        // builds the farming screen from it by hand.
        Intent farmingIntent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        FarmingDeviceActivity farming = Robolectric.buildActivity(FarmingDeviceActivity.class, farmingIntent).setup().get();
        TextView accumulated = farming.findViewById(R.id.tv_accumulate_tem);
        // The accumulated temperature arrives from the backend, so the test waits for the "积温："
        // text before checking its ℃·d ending.
        TestSupport.waitUntil(() -> accumulated.getText().toString().startsWith("积温："));
        assertTrue(accumulated.getText().toString(), accumulated.getText().toString().endsWith("℃·d"));

        farming.findViewById(R.id.tv_accumulate_detail).performClick();
        Intent detailIntent = shadowOf(farming).getNextStartedActivity();
        AccumulateDetailActivity detail = Robolectric.buildActivity(AccumulateDetailActivity.class, detailIntent).setup().get();
        // 10.0℃ is the limit the detail screen shows while the account keeps its default unit.
        assertEquals("10.0℃", ((TextView) detail.findViewById(R.id.tv_limit)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_accumulate_tem)).getText().toString().endsWith("℃·d"));
    }

    @Test
    public void anAccumulationLimitIsPickedInTheAccountsUnit() {
        // The unit is set on the store's user before startOldHome, so the sign-in during start
        // already carries it.
        server.store().user("demo").addProperty("temperatureUnit", 2);
        ListView list = startOldHome();
        list.performItemClick(list.getAdapter().getView(8, null, list), 8, 8);
        FarmingDeviceActivity farming = Robolectric.buildActivity(FarmingDeviceActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        TextView accumulated = farming.findViewById(R.id.tv_accumulate_tem);
        TestSupport.waitUntil(() -> accumulated.getText().toString().startsWith("积温："));
        farming.findViewById(R.id.tv_accumulate_detail).performClick();
        AccumulateDetailActivity detail = Robolectric.buildActivity(AccumulateDetailActivity.class,
                shadowOf(farming).getNextStartedActivity()).setup().get();
        TextView limit = detail.findViewById(R.id.tv_limit);
        limit.performClick();
        // Confirms the limit picker by finding its done button, by that button's text, in the
        // dialog's view tree.
        TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, detail.getString(R.string.done)).performClick();
        // After the account's unit is changed, the picked limit is expected to end in ℉ rather
        // than ℃.
        assertTrue(limit.getText().toString(), limit.getText().toString().endsWith("℉"));
    }

    @Test
    public void aTrackOfOnePointShowsThatPoint() {
        ListView list = startOldHome();
        Fragment fragment = ((MainActivityOld) list.getContext()).getSupportFragmentManager().findFragmentByTag("currentFragment0");
        List<DeviceBean> devices = ReflectionHelpers.getField(fragment, "arrays");
        // Looks device 106 up in the fragment's list and turns its index into an adapter position
        // by adding one.
        int row = devices.indexOf(devices.stream().filter(d -> d.getId() == 106).findFirst().get()) + 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent detailIntent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The detail screen is built so that its intent's "data" extra can be taken as the device
        // for the track screen.
        Robolectric.buildActivity(DeviceDetailActivityOld.class, detailIntent).setup();
        DeviceBean device = (DeviceBean) detailIntent.getSerializableExtra("data");
        // 冷链记录仪1 (106) has reported one position this month, just now
        JsonArray readings = server.store().col("readings");
        // Walks backwards so that removing a reading does not shift readings not yet visited.
        // Device 106 keeps only its readings at latitude 31.23, all restamped with the current
        // time for this month's query.
        for (int i = readings.size() - 1; i >= 0; i--) {
            JsonObject r = readings.get(i).getAsJsonObject();
            if (r.get("deviceId").getAsLong() == 106 && r.get("latitude").getAsDouble() != 31.23) {
                readings.remove(i);
            } else if (r.get("deviceId").getAsLong() == 106) {
                r.addProperty("time", Store.now());
            }
        }
        Intent intent = new Intent(list.getContext(), TrackActivity.class).putExtra("device", device);
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
        track.findViewById(R.id.btn_query).performClick();
        List<?> markers = ReflectionHelpers.getField(track, "MarkerList");
        // MarkerList fills when the query's answer arrives, so the test waits for exactly one
        // marker before reading the map's centre.
        TestSupport.waitUntil(() -> markers.size() == 1);
        BaiduMap map = ReflectionHelpers.getField(track, "mBaiduMap");
        assertEquals(31.23, map.getMapStatus().target.latitude, 0.001);
    }

    @Test
    public void aProjectOpenedFromTheProjectTabListsItsDevices() {
        MainActivityOld home = (MainActivityOld) startOldHome().getContext();
        ((ViewGroup) home.findViewById(R.id.iot_tab_bar_view)).getChildAt(2).performClick();
        TestSupport.advance(100);
        Fragment projects = home.getSupportFragmentManager().findFragmentByTag("currentFragment2");
        List<ProjectBean> rows = ReflectionHelpers.getField(projects, "arrays");
        TestSupport.waitUntil(() -> rows.size() == 2);
        // The two projects may come back in either order, so the position is picked to always open
        // 门店冷柜, again shifted by one for position 0.
        int row = "门店冷柜".equals(rows.get(0).getName()) ? 1 : 2;
        ((ListView) ReflectionHelpers.getField(projects, "mListView")).performItemClick(null, row, row);

        // the project's own device list has no title bar and so no notice bar: the notice's answer
        // leaves it be instead of ending in the server-error toast
        Intent intent = shadowOf(home).getNextStartedActivity();
        ProjectDetailActivityOld detail = Robolectric.buildActivity(ProjectDetailActivityOld.class, intent).setup().get();
        // The project screen holds its device list as its first fragment, which must load exactly
        // two devices.
        Fragment devices = detail.getSupportFragmentManager().getFragments().get(0);
        TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(devices, "arrays")).size() == 2);
        // Gives the notice request time to answer after the list loads, so a server-error toast
        // would already be there for the final check.
        TestSupport.advance(500);
        ListView list = ReflectionHelpers.getField(devices, "mListView");
        List<String> first = TestSupport.visibleTexts(list.getAdapter().getView(1, null, list));
        assertTrue(first.toString(), first.toString().contains("门店冰柜"));
        assertNotEquals(detail.getString(R.string.toast_server_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frequentQuestionsOpenFromTheServerTheAppIsPointedAt() {
        MainActivityOld home = (MainActivityOld) startOldHome().getContext();
        ((ViewGroup) home.findViewById(R.id.iot_tab_bar_view)).getChildAt(3).performClick();
        TestSupport.advance(100);
        home.findViewById(R.id.menu_aq).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionActivityNew.class.getName(), intent.getComponent().getClassName());
        QuestionActivityNew page = Robolectric.buildActivity(QuestionActivityNew.class, intent).setup().get();
        // The expected address is built from server.root(), so the page must load index.html from
        // the backend the app points at.
        assertEquals(server.root() + "/index.html", shadowOf((WebView) page.findViewById(R.id.webview_request)).getLastLoadedUrl());
    }
}
