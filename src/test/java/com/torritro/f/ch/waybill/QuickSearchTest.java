/*
 * Robolectric tests of the quick search, run against a backend started before each test without
 * signing in and stopped after it. A search is typed on the input screen, and the list screen is
 * then built from the intent that screen started. Each test waits with TestSupport.waitUntil until
 * the backend's answer has reached the views. Some tests change rows of the backend store directly
 * before a screen asks for them, so those changes must come before the screen is built. The detail
 * tests open device 106 on its chart or track page and check what is drawn or shown.
 */
package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.main.QuickSearchInputActivity;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.view.activity.InputIDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;

import backend.BackendServer;

/**
 * Job 39: without signing in, a typed GUID finds the waybill of a device open to the quick
 * search; a device not open to it shows nothing, and an empty entry is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {

    /**
     * Started fresh in setUp and stopped in tearDown; tests change its store rows directly, so
     * those changes must be made before the screen that reads them is built.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter whose
     * count includes those views. Unwrapping it means getCount and getItem(0) see only the data
     * rows, so a count of 1 means one result row.
     */
    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Types the text, taps next and checks that the started intent names the list screen. The list
     * is then built from that same intent, so it gets whatever extras the input screen put in it.
     * If the tap starts nothing, next is null and the test fails right here.
     */
    private static QuickSearchListActivity search(String text) {
        QuickSearchInputActivity input = Robolectric.buildActivity(QuickSearchInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_guid_orderId)).setText(text);
        input.findViewById(R.id.acb_next).performClick();
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(QuickSearchListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuickSearchListActivity.class, next).setup().get();
    }

    @Test
    public void theIdEnteredOnTheIdScreenIsSearched() {
        InputIDActivity input = Robolectric.buildActivity(InputIDActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_id)).setText("GUID-1");
        input.findViewById(R.id.btn_search).performClick();
        // Only the extra carried by the intent is checked here, not which screen the intent opens.
        assertEquals("GUID-1", shadowOf(input).getNextStartedActivity().getStringExtra("guid_orderId"));
    }

    @Test
    public void guidOfAnOpenDeviceFindsItsWaybill() {
        QuickSearchListActivity list = search("LG0000000106");
        ListView waybills = list.findViewById(R.id.lv_waybill);
        // The list is filled after the backend answers, so the test waits for exactly one row
        // before it reads the first row as a waybill.
        TestSupport.waitUntil(() -> rows(waybills).getCount() == 1);
        assertEquals("WB20261214001", ((WayBillDTO) rows(waybills).getItem(0)).getWaybillNum());
    }

    @Test
    public void closedDeviceShowsNothingAndEmptyEntryIsRefused() {
        QuickSearchListActivity list = search("LG0000000107");
        View nullTip = list.findViewById(R.id.nullTip);
        // The tip becomes visible only once the search has come back empty. Waiting for it first
        // makes the zero count below mean "found nothing" rather than "not loaded yet".
        TestSupport.waitUntil(() -> nullTip.getVisibility() == View.VISIBLE);
        assertEquals(0, rows((ListView) list.findViewById(R.id.lv_device)).getCount());

        QuickSearchInputActivity input = Robolectric.buildActivity(QuickSearchInputActivity.class).setup().get();
        // Nothing is typed before next is tapped: a toast must appear and no screen may be
        // started.
        input.findViewById(R.id.acb_next).performClick();
        assertEquals("请输入设备GUID或运单号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    /** The detail of device LG0000000106, found as a device (no waybill), on its chart tab. */
    private static ActivityController<QuickDeviceDetailActivity> chartOf106(BackendServer server) {
        // This must happen before the search, because the search reads this row; it changes the
        // row in the store for the rest of the test.
        server.store().one("devices", "id", "106").addProperty("quickSearchWaybillNum", "");
        QuickSearchListActivity list = search("LG0000000106");
        ListView devices = list.findViewById(R.id.lv_device);
        TestSupport.waitUntil(() -> rows(devices).getCount() == 1);
        // The click position counts any header views of the list, so the one device row is tapped
        // at position 1, not 0.
        devices.performItemClick(null, 1, 0);
        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it; the wait covers a detail screen that is started only after an asynchronous step.
        TestSupport.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        ActivityController<QuickDeviceDetailActivity> detail = Robolectric.buildActivity(QuickDeviceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        ViewPager pager = detail.get().findViewById(R.id.viewpager);
        // Selects the page whose title equals the chart string; if no title matches, the pager
        // stays on its first page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (detail.get().getString(R.string.chart).equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        return detail;
    }

    /** A probe without a unit code takes no place among the other probes' curves. */
    @Test
    public void otherChartShowsItsOwnProbesReadings() throws Exception {
        JsonArray probes = server.store().one("devices", "id", "106").getAsJsonArray("probes");
        // Probe 0 has no unit and probe 1 has "V". The assertion below expects the first data set
        // to start with the V probe's reading, so it fails if the unitless probe is drawn first.
        probes.get(0).getAsJsonObject().addProperty("unitCode", "");
        probes.get(1).getAsJsonObject().addProperty("unitCode", "V");
        QuickDeviceDetailActivity detail = chartOf106(server).get();
        // today's readings may lie in yesterday after midnight: the first answer comes before the week's
        TestSupport.settle();
        // Taps the 7-day button on every chart fragment present, so the week's readings are asked
        // for wherever the chart page lives.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof QuickDeviceDataChartFragment) {
                page.getView().findViewById(R.id.btn_7_day).performClick();
            }
        }
        LineChart other = detail.findViewById(R.id.lc_other);
        // today's answer may already have drawn the readings after midnight: the week's replaces them
        TestSupport.settle();
        TestSupport.waitUntil(() -> other.getData() != null);
        // the V probe's first reading, not the unitless probe's 3.5
        assertEquals(62f, other.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    /** Leaving the device before its chart arrives does not crash the app. */
    @Test
    public void leavingBeforeTheChartArrives() throws Exception {
        // The detail is destroyed before any answer arrives, and the backend is then stopped so
        // that every pending request fails. Seeing no server-error toast shows that no such
        // failure reached the destroyed screen.
        QuickDeviceDetailActivity detail = chartOf106(server).pause().stop().destroy().get();
        TestSupport.stop(server);
        assertNotEquals(detail.getString(R.string.toast_server_error), ShadowToast.getTextOfLatestToast());
    }

    /** A point of the device's track, tapped on its map, shows its address. */
    @Test
    public void tappedTrackPointShowsItsAddress() {
        // Both permission rows have viewStatus 1; without the map and track permissions, the track
        // page opened below would not be the first fragment shown.
        DevicePermissionResponse permissions = JsonUtils.fromJson("{\"data\":[{\"permissionCode\":\"DEVICE_MAP\",\"viewStatus\":1},"
                + "{\"permissionCode\":\"DEVICE_HISTORY_TRACK\",\"viewStatus\":1}]}", DevicePermissionResponse.class);
        // The cast to Serializable picks the matching putExtra overload for the permission list.
        QuickDeviceDetailActivity detail = Robolectric.buildActivity(QuickDeviceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickDeviceDetailActivity.class).putExtra("deviceGuid", "LG0000000106")
                        .putExtra("deviceId", 106L).putExtra("permission", (Serializable) permissions.getData())).setup().get();
        // Relies on the track page being the first fragment the activity's manager holds.
        View track = detail.getSupportFragmentManager().getFragments().get(0).getView();
        BaiduMap map = ((MapView) track.findViewById(R.id.bmapView)).getMap();
        // The bounds span the whole globe, so getMarkersInBounds returns every marker on the map.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build();
        // The default range draws one marker; after the 12-hour button is tapped there must be
        // four.
        TestSupport.waitUntil(() -> map.getMarkersInBounds(world).size() == 1);
        track.findViewById(R.id.btn_12_hour).performClick();
        TestSupport.waitUntil(() -> map.getMarkersInBounds(world).size() == 4);
        // The map offers no way to tap a marker here, so its click listener is read from its
        // private field and called with the second of the four markers.
        ReflectionHelpers.<BaiduMap.OnMarkerClickListener>getField(map, "onMarkerClickListener").onMarkerClick(map.getMarkersInBounds(world).get(1));
        assertTrue(TestSupport.visibleTexts(map.getInfoWindow().getView()).contains("上海市松江区"));
    }
}
