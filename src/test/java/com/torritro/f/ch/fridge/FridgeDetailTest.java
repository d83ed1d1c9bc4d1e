/*
 * Robolectric tests of the freezer list and detail screens, each against a fresh signed-in
 * in-process backend. openList hosts the list fragment for a scene and starts its first load;
 * openFirstRow clicks the first data row and builds the detail activity from the intent that click
 * started, so each detail test goes the way a user tap does. The tests then read visible texts,
 * chart axis labels, view visibility and text colours. The last test checks the export file-name
 * helper on a hand-built response and does not use the backend.
 */
package com.torritro.f.ch.fridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.github.mikephil.charting.charts.LineChart;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Job 22: a freezer row opens, through FridgeDetailRouter, the detail screen with its overview,
 * whose curve runs from the oldest reading to the newest, and its status-change log.
 */
@RunWith(RobolectricTestRunner.class)
public class FridgeDetailTest {

    /**
     * Backend for the current test, replaced in every setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** A scene's list, loaded. */
    private static ListView openList(int scene) {
        // A bare activity hosts the list fragment in its content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the scene tabs add the list for the scene; the user pulls it down to load it.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FridgeListFragment.getInstance(scene)).commitNow();
        ListView list = host.findViewById(R.id.mListView);
        ((XListView) list).firstLoad();
        // Waits until the adapter holds more than the header views plus one further item.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        return list;
    }

    /** The detail screen that the first row of a scene's list opens. */
    private static FridgeDetailActivity openFirstRow(int scene) {
        ListView list = openList(scene);
        // The list's context is the hosting activity, whose started intents are recorded by its
        // shadow.
        FragmentActivity host = (FragmentActivity) list.getContext();
        // The first data row comes right after the header views.
        int row = list.getHeaderViewsCount();
        // Builds a row view for that position and hands it to performItemClick with id 0, which
        // runs the list's item click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checks the row started the detail screen and not some other one.
        assertEquals(FridgeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the detail screen from the recorded intent, as the system would start it.
        return Robolectric.buildActivity(FridgeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void freezerRowOpensItsOverview() {
        // scene 9: industrial refrigeration units
        FridgeDetailActivity detail = openFirstRow(9);
        // The reading -20.5℃ shows only once the device's answer has arrived, so the test waits
        // for it before reading all texts.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("-20.5℃"));
        List<String> texts = TestSupport.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("冷冻机组1"));

        // The overview's "more" opens the status-change log.
        detail.findViewById(R.id.tv_more).performClick();
        // tv_more queued the intent for the status-change log, which is built here.
        Intent log = shadowOf(detail).getNextStartedActivity();
        DeviceStatusChangeListActivity changes = Robolectric.buildActivity(DeviceStatusChangeListActivity.class, log).setup().get();
        // "开机" (switched on) is expected among the logged status changes.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(changes.getWindow().getDecorView()).contains("开机"));
    }

    @Test
    public void freezerCurveRunsFromOldestToNewest() {
        // scene 3: freezers, the first with readings at 06:00 and 07:00 of the seed's day
        FridgeDetailActivity detail = openFirstRow(3);
        LineChart curve = detail.findViewById(R.id.lc_temp);
        TestSupport.waitUntil(() -> curve.getData() != null);
        // Formatted index 0 must be the earlier reading; substring(5, 16) keeps "MM-dd HH:mm" out
        // of "yyyy-MM-dd HH:mm:ss".
        assertEquals(Store.toToday("2026-12-14 06:00:00").substring(5, 16), curve.getXAxis().getValueFormatter().getFormattedValue(0, curve.getXAxis()));
        assertEquals(Store.toToday("2026-12-14 07:00:00").substring(5, 16), curve.getXAxis().getValueFormatter().getFormattedValue(1, curve.getXAxis()));
    }

    @Test
    public void backFirstClosesTheRemoteConfirmation() {
        // scene 3: the monitoring-control tab, with its slide confirmation up as a remote tap leaves it
        FridgeDetailActivity detail = openFirstRow(3);
        // The slide overlay exists only once the monitoring tab's view has been built.
        TestSupport.waitUntil(() -> detail.findViewById(R.id.ll_slideToggleView) != null);
        // Switches the pager field directly to page 1, the monitoring-control tab.
        detail.mViewPager.setCurrentItem(1);
        View overlay = detail.findViewById(R.id.ll_slideToggleView);
        // Shows the overlay as a remote tap leaves it.
        overlay.setVisibility(View.VISIBLE);

        // Back with the overlay up must hide it and keep the screen open.
        detail.onBackPressed();

        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aRecycledAlarmRowShowsAFreezerWithoutProbeInTheNormalColour() {
        // scene 3: freezer 2 is over its limit; freezer 1 loses its probe
        server.store().one("devices", "id", "104").add("probes", new JsonArray());
        ListView list = openList(3);
        // Freezer 2's row is built fresh; its reading is over the limit, so it is drawn in red.
        View row = list.getAdapter().getView(rowOf(list, "门店冰柜2"), null, list);
        TextView value = row.findViewById(R.id.tv_probe_value);
        int red = list.getContext().getColor(R.color.red);
        assertEquals(red, value.getCurrentTextColor());
        // the list recycles the alarmed row for the freezer without probe
        assertEquals(row, list.getAdapter().getView(rowOf(list, "门店冰柜1"), row, list));
        // Without a probe, the reused view shows "--" and must drop the red left from the alarm
        // row.
        assertEquals("--", value.getText().toString());
        assertNotEquals(red, value.getCurrentTextColor());
    }

    /**
     * Returns the position of the first row, between headers and footers, whose visible texts
     * contain name, building each row fresh; throws AssertionError carrying the name when none
     * does.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (TestSupport.visibleTexts(list.getAdapter().getView(i, null, list)).contains(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void anExportNamedInTheExtendedFormKeepsOnlyItsName() {
        // A response with only the header and no body, built by hand, so no server is involved.
        Response export = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200)
                .header("Content-Disposition", "attachment;filename*=utf-8''%E8%83%BD%E8%80%97.xls").build();
        // The header uses the extended filename form with a charset and an empty language part;
        // the helper must return only the decoded name, with that prefix removed.
        assertEquals("能耗.xls", OkHttpHelper.getHeaderFileName(export));
    }
}
