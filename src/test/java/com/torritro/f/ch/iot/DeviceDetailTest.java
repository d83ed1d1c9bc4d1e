package com.torritro.f.ch.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.fridge.ICMakerListFragment;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.iot.device.activity.IMSDetailActivity;
import com.torritro.f.ch.iot.device.fragment.ColdChainListFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment;
import com.torritro.f.ch.iot.device.fragment.DeviceDataListFragment;
import com.torritro.f.ch.kotlin.dialog.ComposeDialogHelper;
import com.torritro.f.ch.kotlin.dialog.DialogConfig;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.Unit;

import backend.BackendServer;
import backend.Store;

/** Jobs 23 and 24: a scene list row opens an IMS unit's or a cold-chain device's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The intent the list's first row starts, after the user pulls the list down and taps the row. */
    static Intent openFirstRow(Fragment listFragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, listFragment).commitNow();
        ListView list = host.findViewById(R.id.mListView);
        ((XListView) list).firstLoad();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private static List<String> texts(Activity activity) {
        return TestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void coldChainDeviceShowsItsReadings() {
        Intent intent = openFirstRow(ColdChainListFragment.getInstance(1));
        assertEquals(DeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> texts(detail).contains("LG0000000106"));

        // The user opens the data tab and its last 7 days (the seed's day may have begun before
        // today): the readings the device reported.
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        View sevenDays = detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DeviceDataListFragment)
                .findFirst().get().getView().findViewById(R.id.btn_7_day);
        // today's first load may answer after the tap and replace the list: the user taps again
        long[] tapAt = {0};
        TestSupport.waitUntil(() -> {
            if (System.currentTimeMillis() > tapAt[0]) {
                sevenDays.performClick();
                tapAt[0] = System.currentTimeMillis() + 2000;
            }
            return texts(detail).contains(Store.toToday("2026-12-14 06:00:00"));
        });
        assertTrue(texts(detail).toString(), texts(detail).contains("3.5℃"));
    }

    @Test
    public void iceMakerShowsItsRunState() {
        server.store().col("devices").add(Store.of("id", 111, "accountId", 1, "typeScenes", 12, "fridgeId", 311,
                "fridgeName", "制冰机1", "deviceName", "制冰机1", "deviceGuid", "IM0000000111", "typeId", 51,
                "deviceTypeName", "制冰机", "onlineFlag", true, "alarmFlag", false, "runState", 3,
                "runStateName", "制冰中", "state", 1, "stopCountDown", 90));
        Intent intent = openFirstRow(ICMakerListFragment.getInstance(12));
        assertEquals(IMSDetailActivity.class.getName(), intent.getComponent().getClassName());
        IMSDetailActivity detail = Robolectric.buildActivity(IMSDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> texts(detail).contains("· 制冰中"));
        assertTrue(texts(detail).toString(), texts(detail).contains("01时30分钟后关机"));
    }

    /** A probe without a unit code takes no place among the other probes' curves. */
    @Test
    public void otherChartShowsItsOwnProbesReadings() throws Exception {
        JsonArray probes = server.store().one("devices", "id", "106").getAsJsonArray("probes");
        probes.get(0).getAsJsonObject().addProperty("unitCode", "");
        probes.get(1).getAsJsonObject().addProperty("unitCode", "V");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DeviceDataChartFragment.getInstance(106, 31, "")).commitNow();
        // today's readings may lie in yesterday after midnight: the first answer comes before the week's
        TestSupport.settle();
        host.findViewById(R.id.btn_7_day).performClick();
        LineChart other = host.findViewById(R.id.lc_other);
        // today's answer may already have drawn the readings after midnight: the week's replaces them
        TestSupport.settle();
        TestSupport.waitUntil(() -> other.getData() != null);
        // the V probe's first reading, not the unitless probe's 3.5
        assertEquals(62f, other.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    /** A dialog the system brings back on a rotation, without what it was shown for, goes away. */
    @Test
    public void dialogBroughtBackOnARotationGoesAway() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ComposeDialogHelper.INSTANCE.showDialog(host.get(), new DialogConfig.Feedback("反馈", "", text -> Unit.INSTANCE, () -> Unit.INSTANCE, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.get().getSupportFragmentManager().findFragmentByTag("ComposeDialog").isAdded());
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // its back-stack entry still names it, but it is no longer shown
        assertFalse(host.get().getSupportFragmentManager().findFragmentByTag("ComposeDialog").isAdded());
    }

    /** Leaving the chart before its readings arrive does not crash the app. */
    @Test
    public void leavingBeforeTheChartArrives() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, DeviceDataChartFragment.getInstance(106, 31, "")).commitNow();
        host.get().findViewById(R.id.btn_7_day).performClick();
        host.pause().stop().destroy();
        TestSupport.stop(server);
        assertNotEquals(host.get().getString(R.string.toast_server_error), ShadowToast.getTextOfLatestToast());
    }
}
