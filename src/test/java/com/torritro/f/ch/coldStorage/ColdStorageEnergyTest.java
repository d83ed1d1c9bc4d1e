package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageEnergyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** Job 18: the energy tab of a cold storage draws the week's energy use the backend reports. */
@RunWith(RobolectricTestRunner.class)
public class ColdStorageEnergyTest {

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
    public void energyChartShowsTheServedValues() {
        JsonArray energy = new JsonArray();
        float[] served = {12.5f, 9.25f, 14f};
        for (int i = 0; i < served.length; i++) {
            energy.add(Store.of("xvalue", String.valueOf(i + 1), "yvalue", served[i], "ydesc", ""));
        }
        JsonObject report = Store.of("deviceId", 101, "ecoStatus", 1, "currentEcoStatus", 1, "totalElectricity", "35.75",
                "reducePercentage", "8", "reduceCharge", "3.2", "reduceCER", "1.1", "ecoRunningDuration", 600, "energyList", energy);
        server.store().col("energyReports").add(report);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As ColdStorageDetailActivity adds the tab for a storage with an energy model.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ColdStorageEnergyFragment.getInstance(201, 101, 1)).commitNow();
        LineChart chart = host.findViewById(R.id.lc_energy);
        TestSupport.waitUntil(() -> chart.getData() != null);

        ILineDataSet set = ((LineData) chart.getData()).getDataSetByIndex(0);
        assertEquals(served.length, set.getEntryCount());
        for (int i = 0; i < served.length; i++) {
            assertEquals(served[i], set.getEntryForIndex(i).getY(), 0.001f);
        }
        assertEquals("用电(35.75)度", ((android.widget.TextView) host.findViewById(R.id.tv_electricity)).getText().toString());
    }
}
