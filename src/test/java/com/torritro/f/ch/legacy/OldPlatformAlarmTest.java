/*
 * Exercises the old platform's screens (alarm list, push settings, chart and old detail) against
 * the backend after signing in by hand. setUp starts the backend, signs the demo user in and
 * writes the session and authLevel 1 into the app's preferences, which these screens read. device
 * builds device 101 with every listed feature at one level, so each test chooses whether the
 * user's level 1 reaches it. The alarm test drives the list through its private fields by
 * reflection, since the screen refreshes and holds its data there.
 */
package com.torritro.f.ch.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.unit.device.DeviceDetailActivityOld;
import com.torritro.f.ch.view.coldstorage.AlarmListActivity;
import com.torritro.f.ch.view.coldstorage.ChartActivity;
import com.torritro.f.ch.view.coldstorage.PushSettngActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * Job 55: the old platform's alarm list of a device, read from the old ".do" actions and handled
 * there; a user below the device's alarm level sees the level tip instead. The device's push
 * settings are saved there, and its chart offers the device's probes by name.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPlatformAlarmTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // The session returned for the demo user is stored below as JSESSIONID for the old screens
        // to use.
        String session = server.store().signIn(server.store().find("users", "userName", "demo"), true);
        // commit writes synchronously, so the preferences hold the session before any activity
        // starts. authLevel 1 is the user's level, which the feature levels set in device are
        // compared against.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("JSESSIONID", session).putInt("authLevel", 1).commit();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Device 101 as the old device list hands it on, each feature at that level. */
    private static DeviceBean device(int level) {
        DeviceBean device = new DeviceBean();
        device.setId(101);
        device.setName("一号冷库主机");
        device.setGuid("CS0000000101");
        Map<String, Integer> authority = new HashMap<>();
        // All four features get the same level, so one argument decides access to alarms, timing
        // push, remote alarm and graphics alike.
        for (String feature : new String[]{"DEVICE_ALARM", "TIMING_PUSH", "REMOTE_ALARM", "GRAPHIC"}) {
            authority.put(feature, level);
        }
        device.setAuthorityMap(authority);
        return device;
    }

    private static AlarmListActivity open(int alarmLevel) {
        // Passed as the "device" extra, as the old device list hands it on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmListActivity.class).putExtra("device", device(alarmLevel));
        return Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
    }

    @Test
    public void alarmsOfTheDeviceAreListedAndHandled() {
        AlarmListActivity screen = open(1);
        ((IXListViewListener) ReflectionHelpers.getField(screen, "mListViewListener")).onRefresh();
        ListView list = ReflectionHelpers.getField(screen, "mListView");
        // The private arrays list fills once the refresh answers; waiting on it avoids reading
        // rows before they exist.
        TestSupport.waitUntil(() -> !((List<?>) ReflectionHelpers.getField(screen, "arrays")).isEmpty());
        // Position 1 of the list's adapter is read as the first alarm's row.
        View row = list.getAdapter().getView(1, null, list);
        List<String> texts = TestSupport.visibleTexts(row);
        assertTrue(texts.toString(), texts.contains("温度过高"));
        assertTrue(texts.contains("未处理"));

        // Tapping the row first asks for confirmation, and its positive button leads to a second
        // dialog.
        shadowOf(list).performItemClick(1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the second dialog as shown submits the handling.
        types.getActionButton(DialogAction.POSITIVE).performClick();
        // Alarm 1 must turn handled in the store, and the re-rendered row must then read 已处理.
        TestSupport.waitUntil(() -> server.store().one("alarms", "id", "1").get("handleState").getAsInt() == 1);
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(list.getAdapter().getView(1, null, list)).contains("已处理"));
    }

    @Test
    public void aUserBelowTheAlarmLevelSeesTheTip() {
        // With the device's features at level 3 and the user at level 1, the screen hides its
        // container and shows the level tip.
        AlarmListActivity screen = open(3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linVipExpired).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container).getVisibility());
        assertEquals(screen.getString(R.string.auth_tip_svip), ((TextView) screen.findViewById(R.id.tv_vip_tip)).getText().toString());
        assertFalse(TestSupport.visibleTexts(screen.getWindow().getDecorView()).contains("温度过高"));
    }

    @Test
    public void pushSettingsWithAContactAreSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushSettngActivity.class).putExtra("device", device(1));
        PushSettngActivity screen = Robolectric.buildActivity(PushSettngActivity.class, intent).setup().get();
        // Waits for the interval label, which is filled once the stored settings have loaded,
        // before editing.
        TestSupport.waitUntil(() -> !((TextView) screen.findViewById(R.id.tv_alarm_push_interval)).getText().toString().isEmpty());
        ((TextView) screen.findViewById(R.id.et_contact_name_1)).setText("王师傅");
        ((TextView) screen.findViewById(R.id.et_contact_number_1)).setText("13800138000");
        screen.findViewById(R.id.acb_save).performClick();
        TestSupport.waitUntil(() -> screen.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // The first contact's number is stored as smsPhone1 of device 101's old push config.
        assertEquals("13800138000", server.store().one("oldPushConfigs", "id", "101").get("smsPhone1").getAsString());
    }

    @Test
    public void theChartsProbeListReadsTheProbesNames() {
        DeviceBean device = device(1);
        ProbeBean probe = new ProbeBean("-12.5", "1");
        probe.setName("库温");
        probe.setNumber(1);
        device.setProbes(new ProbeBean[]{probe});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("device", device);
        ChartActivity screen = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        Spinner probes = screen.findViewById(R.id.sp_servNum);
        // Spinner position 0 is the all-probes entry, and position 1 is the probe, shown by its
        // name.
        assertEquals(screen.getString(R.string.probe_all), ((TextView) probes.getSelectedView()).getText().toString());
        probes.setSelection(1);
        // Lets the selection change be applied before the selected view is read.
        TestSupport.advance(100);
        assertEquals("库温", ((TextView) probes.getSelectedView()).getText().toString());
    }

    @Test
    public void theOldDetailsChartDrawsEachOtherProbeUnderItsOwnName() {
        // 冷链记录仪1 with a probe of no unit before one of another unit
        DeviceBean device = device(1);
        device.setId(106);
        device.setName("冷链记录仪1");
        device.setAuthLevel(1);
        // DATA_VIEW at level 1 lets the user, also at level 1, open the data page.
        device.getAuthorityMap().put("DATA_VIEW", 1);
        // The first probe has an empty unit and the second has "%"; the test expects the second
        // among the lc_other chart's data sets under its name 湿度.
        ProbeBean first = new ProbeBean("3.5", "");
        first.setName("探头1");
        ProbeBean second = new ProbeBean("62", "%");
        second.setName("湿度");
        device.setProbes(new ProbeBean[]{first, second});
        device.setProbeCount(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivityOld.class).putExtra("data", device);
        DeviceDetailActivityOld screen = Robolectric.buildActivity(DeviceDetailActivityOld.class, intent).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Lets the page change take effect before the chart is looked up.
        TestSupport.advance(100);

        LineChart other = screen.findViewById(R.id.lc_other);
        // The chart has data once its readings have been set.
        TestSupport.waitUntil(() -> other.getData() != null);
        ILineDataSet humidity = null;
        // The set is picked by label, not by index, so the check holds whatever order the chart
        // adds its sets in.
        for (ILineDataSet set : other.getData().getDataSets()) {
            if ("湿度".equals(set.getLabel())) {
                humidity = set;
            }
        }
        // The first entry carries the value 62 given to that probe.
        assertEquals(62f, humidity.getEntryForIndex(0).getY(), 0.01f);
    }
}
