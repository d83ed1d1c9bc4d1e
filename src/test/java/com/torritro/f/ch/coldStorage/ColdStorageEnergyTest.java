/*
 * Robolectric tests that seed the in-process backend's store, host a cold-storage fragment in a
 * bare FragmentActivity, wait for the fragment's requests to be answered, then read its charts and
 * text views back. Each test gets a fresh signed-in backend in setUp, so store edits made at the
 * start of a test are what the fragment's requests see. The first test compares the energy line
 * chart with the served points, the second covers the ECO overview, its more panel and the ECO-off
 * case. The third feeds the overview's update method an empty statistics answer by reflection.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageEnergyFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsEcoFragment;
import com.torritro.f.ch.network.newModel.ColdStorageStatisticsResponse;
import com.torritro.f.ch.util.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import backend.BackendServer;
import backend.Store;

/**
 * Job 18: the energy tab of a cold storage draws the week's energy use the backend reports; the
 * ECO overview shows the ECO record's figures and today's energy per hour, and its more panel
 * yesterday's and last month's reports with their charges, or 未开启 when ECO was off.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStorageEnergyTest {

    /**
     * Backend for the current test, replaced in every setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with a signed-in session before each test, so requests sent when a
        // fragment is created get answers.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones too, so the next test starts from the seed data
        // again.
        TestSupport.stop(server);
    }

    @Test
    public void energyChartShowsTheServedValues() {
        // Three energy points with x values "1", "2" and "3" and the y values from served, which
        // the chart must keep in that order.
        JsonArray energy = new JsonArray();
        float[] served = {12.5f, 9.25f, 14f};
        for (int i = 0; i < served.length; i++) {
            energy.add(Store.of("xvalue", String.valueOf(i + 1), "yvalue", served[i], "ydesc", ""));
        }
        JsonObject report = Store.of("deviceId", 101, "ecoStatus", 1, "currentEcoStatus", 1, "totalElectricity", "35.75",
                "reducePercentage", "8", "reduceCharge", "3.2", "reduceCER", "1.1", "ecoRunningDuration", 600, "energyList", energy);
        // Replaces the first stored energy report, so the fragment asking for device 101 reads
        // this one; its totalElectricity "35.75" is the figure the label must show.
        server.store().col("energyReports").set(0, report);

        // A bare activity is enough as host because the fragment is added straight into the
        // content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As ColdStorageDetailActivity adds the tab for a storage with an energy model.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ColdStorageEnergyFragment.getInstance(201, 101, 1)).commitNow();
        LineChart chart = host.findViewById(R.id.lc_energy);
        // The chart's data stays null until the fragment's request is answered, so the test polls
        // instead of asserting at once.
        TestSupport.waitUntil(() -> chart.getData() != null);

        ILineDataSet set = ((LineData) chart.getData()).getDataSetByIndex(0);
        // One entry per served point; the 0.001 tolerance absorbs float rounding when the values
        // pass through JSON.
        assertEquals(served.length, set.getEntryCount());
        for (int i = 0; i < served.length; i++) {
            assertEquals(served[i], set.getEntryForIndex(i).getY(), 0.001f);
        }
        // The label wraps the report's total string unchanged, so "35.75" becomes "用电(35.75)度".
        assertEquals("用电(35.75)度", ((android.widget.TextView) host.findViewById(R.id.tv_electricity)).getText().toString());
    }

    /**
     * Reads the text of the TextView with that id in the host; an id that is not in the layout
     * makes findViewById return null and the call throws NullPointerException.
     */
    private static String text(FragmentActivity host, int id) {
        return ((android.widget.TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void ecoOverviewShowsTheRecordsFiguresAndTodaysEnergyPerHour() {
        // Edits device 101's seeded ECO record in place; the overview takes today's, this month's
        // and the total charge, and the valley temperatures, from it.
        JsonObject eco = server.store().find("ecos", "deviceId", "101");
        eco.addProperty("todayElectricityCharge", "25.2");
        eco.addProperty("currentMonthCharge", "329.6");
        eco.addProperty("totalElectricityCharge", "3125.2");
        eco.addProperty("valleyStopTemp", -22.0);
        eco.addProperty("valleyStartTemp", -18.0);
        // Hourly points for hours 8 and 9; entry index 1 is hour 9, whose estimate 1.75 and use
        // 1.25 are checked further down.
        JsonArray hours = new JsonArray();
        hours.add(Store.of("collectHour", 8, "energy", 1.5, "estimateEnergy", 2.0));
        hours.add(Store.of("collectHour", 9, "energy", 1.25, "estimateEnergy", 1.75));
        server.store().col("energyReports").set(0, Store.of("deviceId", 101, "ecoStatus", 1, "totalElectricity", "31.5",
                "totalElectricityCharge", "25.2", "ecoRunningDuration", 360, "energyExpendList", hours));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As ColdStorageDetailActivity adds the overview of a storage with an energy model.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ColdStorageStatisticsEcoFragment.getInstance(201, 101, 1)).commitNow();
        // Today's charge arriving shows the ECO record has been read; the next checks cover fields
        // filled from the same answers.
        TestSupport.waitUntil(() -> "25.2".equals(text(host, R.id.tv_today_money)));
        assertEquals("电量 31.5 度", text(host, R.id.tv_today_energy));
        assertEquals("329.6", text(host, R.id.tv_month_money));
        assertEquals("3125.2", text(host, R.id.tv_total_charge));
        assertEquals("3906.5", text(host, R.id.tv_total_use_electricity));
        // The valley range shows the stop temperature first and then the start, each printed from
        // its double with one decimal: -22.0 then -18.0.
        assertEquals("谷段：-22.0~-18.0℃", text(host, R.id.tv_valley));

        LineChart price = host.findViewById(R.id.lc_energy_price);
        // The price chart is filled from the energy report's hourly list, which can arrive after
        // the record, so it is awaited separately.
        TestSupport.waitUntil(() -> price.getData() != null);
        assertEquals("用电 31.5 度", text(host, R.id.tv_electric_value));
        LineData data = (LineData) price.getData();
        // without ECO (estimated), then with ECO (used)
        assertEquals(1.75f, data.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
        // Data set 0 holds estimateEnergy and data set 1 holds energy, both read at index 1, which
        // is hour 9.
        assertEquals(1.25f, data.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001f);

        // Opening the more panel sends the requests for yesterday's and last month's reports.
        host.findViewById(R.id.iv_more).performClick();
        PieChart yesterday = host.findViewById(R.id.pc_yesterday_eco);
        TestSupport.waitUntil(() -> yesterday.getData() != null);
        // Pie entry 0 is the running duration of 360 minutes and entry 1 the rest of the day: 1440
        // - 360 = 1080.
        assertEquals(360f, yesterday.getData().getDataSet().getEntryForIndex(0).getValue(), 0.001f);
        assertEquals(24 * 60 - 360f, yesterday.getData().getDataSet().getEntryForIndex(1).getValue(), 0.001f);
        // Both reports come from the same first stored report here, so the yesterday and
        // last-month panels each show its charge 25.2.
        TestSupport.waitUntil(() -> "电费 25.2 元".equals(text(host, R.id.tv_last_month_electric_charge)));
        assertEquals("电费 25.2 元", text(host, R.id.tv_yesterday_electric_charge));
        // The title names the previous calendar month, 1-based; in January the add rolls back to
        // December and gives "12月能耗报告".
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals((lastMonth.get(Calendar.MONTH) + 1) + "月能耗报告", text(host, R.id.tv_last_month_title));

        // ECO off in the reports: the panel opened again says 未开启 where the running share was
        server.store().col("energyReports").get(0).getAsJsonObject().addProperty("ecoStatus", 0);
        // The first click closes the panel and the second opens it again, so the reports are
        // fetched anew, now with ecoStatus 0.
        host.findViewById(R.id.iv_more).performClick();
        host.findViewById(R.id.iv_more).performClick();
        TestSupport.waitUntil(() -> "未开启".equals(text(host, R.id.tv_yesterday_eco_running))
                && "未开启".equals(text(host, R.id.tv_last_month_eco_running)));
        // isShown also needs every parent visible, so this confirms the panel really is open after
        // the two clicks.
        assertTrue(host.findViewById(R.id.tv_yesterday_eco_running).isShown());
        assertTrue(host.findViewById(R.id.tv_last_month_eco_running).isShown());
    }

    @Test
    public void ecoOverviewShowsDashesForAChamberWithoutStatistics() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reference is kept so the private update method can be called on this exact instance.
        ColdStorageStatisticsEcoFragment overview = ColdStorageStatisticsEcoFragment.getInstance(201, 101, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        // Lets the fragment's startup requests finish first, so their answers cannot overwrite
        // what the direct call below sets.
        TestSupport.settle();
        // a statistics answer whose list for chamber 1 is empty
        ColdStorageStatisticsResponse answer = JsonUtils.fromJson(
                "{\"code\":0,\"data\":{\"coldDataModel\":{\"clist1\":[],\"data1\":[]}}}", ColdStorageStatisticsResponse.class);
        // Calls the private updateView by reflection with the answer's data, skipping the network;
        // clist1 and data1, the lists for chamber 1, are both empty.
        ReflectionHelpers.callInstanceMethod(overview, "updateView",
                ReflectionHelpers.ClassParameter.from(ColdStorageStatisticsResponse.DataBeanX.class, answer.getData()));
        assertEquals("--", text(host, R.id.tv_max));
    }
}
