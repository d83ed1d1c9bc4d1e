/*
 * Robolectric tests cover the cold-storage screens against a signed-in local backend, using the
 * list fragment for scene 2 hosted in a plain FragmentActivity. Clicks in the hosted fragment
 * start activities on the host; started() waits for such a start and returns its intent, and the
 * test builds the target screen from that intent. Other tests check the info fragment, the chart
 * screen, the line-chart manager and the location helper directly. Results are read from views,
 * WebView shadows and the backend store.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageRentalWebActivity;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageInfoFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageListFragment;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.util.GetLocationUtil;
import com.torritro.f.ch.view.coldstorage.ChartActivityNew;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Jobs 18 and 21: the cold-storage list opens a storage's detail screen, and the rental web page. */
@RunWith(RobolectricTestRunner.class)
public class ColdStorageDetailTest {

    /**
     * Started signed in before each test and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Plain host activity for the fragments; started activities are recorded on its shadow.
     */
    private FragmentActivity host;
    /**
     * The list of the fragment added in setUp, looked up again after the fragment is committed.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the scene tabs add the list for scene 2 (cold storage).
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ColdStorageListFragment.getInstance(2)).commitNow();
        // commitNow makes the fragment's views exist before they are looked up.
        list = host.findViewById(R.id.mListView);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private Intent started() {
        // Loading and the click may run asynchronously, so it waits for a start before taking it.
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void storageRowOpensItsOverview() {
        // The user pulls the list down to load it.
        ((XListView) list).firstLoad();
        // Waits until the adapter holds more than the header rows plus one other row.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        // Adapter positions count the header rows, so the first storage row sits at the header
        // count.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Intent intent = started();
        assertEquals(ColdStorageDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The first storage row carries device 101.
        assertEquals(101L, intent.getLongExtra("deviceId", 0));

        ColdStorageDetailActivity detail = Robolectric.buildActivity(ColdStorageDetailActivity.class, intent).setup().get();
        TextView temperature = detail.findViewById(R.id.tv_current_temperature);
        TestSupport.waitUntil(() -> temperature != null && "-12.5".equals(temperature.getText().toString()));
        List<String> tabs = TestSupport.visibleTexts(detail.findViewById(R.id.tabs));
        assertTrue(tabs.toString(), tabs.contains(detail.getString(R.string.system_overview)));
        assertTrue(tabs.toString(), tabs.contains(detail.getString(R.string.alarm_list)));
    }

    @Test
    public void rentalEntryOpensTheRentalPortalSignedIn() {
        // The entry view is on the list fragment in the host.
        host.findViewById(R.id.ll_cold_storage_rental_entry).performClick();
        Intent intent = started();
        // The user lets the page use the location.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ColdStorageRentalWebActivity web = Robolectric.buildActivity(ColdStorageRentalWebActivity.class, intent).setup().get();
        // Gives the screen time to build the page address before the URL is checked.
        TestSupport.advance(6000);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview_request));
        TestSupport.waitUntil(() -> page.getLastLoadedUrl() != null);
        // The bearer header shows that the page is opened with the signed-in token.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://rental.service.example/api/h5/auth/entry?endpoint=rental"));
        assertTrue(page.getLastAdditionalHttpHeaders().get("Authorization").startsWith("Bearer "));
        assertEquals(web.getString(R.string.cold_storage_rental_title), intent.getStringExtra("title"));
    }

    @Test
    public void aSecondLocationRoundReportsEachFixOnce() throws Exception {
        // A one-element array, because the anonymous listener cannot change a local int.
        int[] fixes = new int[1];
        GetLocationUtil location = GetLocationUtil.getInstance();
        location.initLocation(host, false);
        // A second init must not cause a second callback for the same fix.
        location.initLocation(host, false);
        location.setGetLocationResultListener(new GetLocationUtil.GetLocationResultListener() {
            @Override
            public void onFaile() {
                // A failure counts too, so any second report of either kind breaks the assertion.
                fixes[0]++;
            }

            @Override
            public void onSuccess(BDLocation fix) {
                fixes[0]++;
            }
        });
        location.start(true);
        TestSupport.advance(1000);
        // One round has to give exactly one callback.
        assertEquals(1, fixes[0]);
    }

    @Test
    public void renamingAStorageKeepsItsLocation() {
        // As ColdStorageDetailActivity adds the info tab of storage 201.
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ColdStorageInfoFragment.getInstance(101, 201, new ArrayList<>(), 1, 0)).commitNow();
        TextView name = host.findViewById(R.id.tv_coldStorage_name);
        // The rename dialog opens only once the stored name is shown.
        TestSupport.waitUntil(() -> "一号冷库".equals(name.getText().toString()));
        host.findViewById(R.id.iv_modify).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_coldStorage_name)).setText("一号冷库东区");
        dialog.findViewById(R.id.btn_sure).performClick();
        // Saving sends the new name; the wait runs until the store holds it.
        TestSupport.waitUntil(() -> "一号冷库东区".equals(server.store().one("devices", "id", "101").get("storageName").getAsString()));
        // Latitude and longitude keep their stored values after the rename.
        assertEquals(31.2304, server.store().one("devices", "id", "101").get("latitude").getAsDouble(), 1e-6);
        assertEquals(121.4737, server.store().one("devices", "id", "101").get("longitude").getAsDouble(), 1e-6);
    }

    /** A probe without a unit code takes no place among the other probes' curves. */
    @Test
    public void otherChartShowsItsOwnProbesReadings() throws Exception {
        JsonArray probes = server.store().one("devices", "id", "106").getAsJsonArray("probes");
        // An empty unit code should keep this probe out of the curves.
        probes.get(0).getAsJsonObject().addProperty("unitCode", "");
        probes.get(1).getAsJsonObject().addProperty("unitCode", "V");
        // typeId 31 opens the chart screen that shows other-type probes.
        Intent intent = new Intent(host, ChartActivityNew.class).putExtra("deviceId", 106L).putExtra("typeId", 31);
        ChartActivityNew chart = Robolectric.buildActivity(ChartActivityNew.class, intent).setup().get();
        // today's readings may lie in yesterday after midnight: the first answer comes before the week's
        TestSupport.settle();
        // The week's answer replaces whatever today's answer drew.
        chart.findViewById(R.id.btn_7_day).performClick();
        LineChart other = chart.findViewById(R.id.lc_other);
        // today's answer may already have drawn the readings after midnight: the week's replaces them
        TestSupport.settle();
        // Waits for the chart to receive data before reading its first data set.
        TestSupport.waitUntil(() -> other.getData() != null);
        // the V probe's first reading, not the unitless probe's 3.5
        assertEquals(62f, other.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    /** A curve with no reading yet keeps its axis the right way up, around the probe's limits. */
    @Test
    public void curveWithoutReadingsKeepsItsAxisAroundTheLimits() {
        // The chart and manager are built directly, with no screen and no backend.
        LineChart chart = new LineChart(host);
        LineChartManagerNew3 manager = new LineChartManagerNew3(host, chart, new ArrayList<>(List.of("-", "-")),
                new ArrayList<>(List.of("08:00", "09:00")), "℃");
        // With only NaN readings, the axis is expected from the limits −25 and −15 alone, extended
        // by 5 on each side to −30 and −10.
        manager.showLineChartNew2New(List.of(Float.NaN, Float.NaN), 0, "库温", -25f, -15f);
        assertEquals(-10f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(-30f, chart.getAxisLeft().getAxisMinimum(), 0f);
        // The other drawing method has to give the same axis for the same input.
        manager.showLineChartNew2(List.of(Float.NaN, Float.NaN), 0, "库温", -25f, -15f);
        assertEquals(-10f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(-30f, chart.getAxisLeft().getAxisMinimum(), 0f);
    }
}
