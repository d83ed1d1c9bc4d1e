package com.torritro.f.ch.eliwatch;

import static com.torritro.f.ch.eliwatch.ReaderLink.tap;
import static com.torritro.f.ch.eliwatch.ReaderLink.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewCloudSyncActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewLocalCacheActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewWifiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import devices.EliwatchReaderStandIn;

/**
 * Job 51, the reader's network and cache: the Wi-Fi page lists the networks the reader sees and
 * sends it the name and password the user types; the cloud sync page shows and writes the reader's
 * sync settings; the local cache page streams the reader's cached label reads and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class EliwatchNetworkCacheTest {

    /**
     * Backend started signed in for each test and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * The simulated reader. Its account demo matches the username that ReaderLink.phoneWith
     * stores, so the app allows writes.
     */
    private EliwatchReaderStandIn reader;
    /**
     * Detail screen of the connected reader, opened afresh in each setUp; the pages are started
     * from its item clicks.
     */
    private EliwatchNewDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        reader = new EliwatchReaderStandIn(3, "EW2026000001", 1);
        reader.setText(EliwatchReaderStandIn.ACCOUNT, "demo");
        reader.setText(EliwatchReaderStandIn.WIFI_SSID, "Office");
        detail = ReaderLink.openDetail(ReaderLink.phoneWith(reader, EliwatchReaderTest.MAC, "EliWatch-R1"), reader);
        waitFor(() -> TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceWifi)).contains("Office"));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void theWifiTypedOnThePageIsSentToTheReader() {
        // The boolean marks whether the network needs a password: ColdRoom-5G does, Guest does
        // not.
        reader.networks.put("ColdRoom-5G", true);
        reader.networks.put("Guest", false);
        tap(detail.findViewById(R.id.itemDeviceWifi));
        EliwatchNewWifiActivity wifi = ReaderLink.startWhileAnswering(EliwatchNewWifiActivity.class,
                shadowOf(detail).getNextStartedActivity());
        LinearLayout list = wifi.findViewById(R.id.llWifiList);
        waitFor(() -> TestSupport.visibleTexts(list).containsAll(List.of("ColdRoom-5G", "Guest")));

        // an encrypted network the reader listed is refused without a password
        Dialog dialog = typeWifi(wifi, "ColdRoom-5G", "");
        // An empty password for ColdRoom-5G is refused on the page with a toast. The dialog stays
        // open and the reader's SSID is still Office.
        assertEquals(wifi.getString(R.string.label_wifi_config_tips_pwd_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("Office", reader.text(EliwatchReaderStandIn.WIFI_SSID));

        typeWifi(wifi, "ColdRoom-5G", "frost2026");
        // The SSID is waited for first, and the password is checked after it, because both are
        // written to the reader in that order.
        waitFor(() -> "ColdRoom-5G".equals(reader.text(EliwatchReaderStandIn.WIFI_SSID)));
        assertEquals("frost2026", reader.text(EliwatchReaderStandIn.WIFI_PASSWORD));
        waitFor(wifi::isFinishing);
        assertEquals(wifi.getString(R.string.eliwatch_wifi_config_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the manual-entry dialog, fills in the SSID and password, presses join, and returns the
     * dialog so the caller can check whether it is still showing.
     */
    private static Dialog typeWifi(EliwatchNewWifiActivity wifi, String ssid, String password) {
        wifi.findViewById(R.id.tvInputWifi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ssid)).setText(ssid);
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.tv_join).performClick();
        return dialog;
    }

    @Test
    public void theReadersCachedReadsAreStreamedAndListed() {
        reader.cache.add(new Object[]{"E200001A", "冷库一号", 235, 1780000000L, 1});
        reader.cache.add(new Object[]{"E200001B", "冷库二号", -42, 1780000600L, 0});
        tap(detail.findViewById(R.id.itemLocalCache));
        EliwatchNewLocalCacheActivity cache = ReaderLink.startWhileAnswering(EliwatchNewLocalCacheActivity.class,
                shadowOf(detail).getNextStartedActivity());
        RecyclerView items = cache.findViewById(R.id.rvCacheItems);
        // The rows arrive streamed, so the test polls until both are in the adapter before laying
        // them out.
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        List<String> shown = ReaderLink.listed(items);
        assertTrue(shown.toString(), shown.containsAll(List.of("冷库一号", "E200001A", "23.5 °C", "冷库二号", "-4.2 °C",
                cache.getString(R.string.eliwatch_synced), cache.getString(R.string.eliwatch_sync_pending))));
        assertEquals(cache.getString(R.string.eliwatch_count_value, 2),
                ((TextView) cache.findViewById(R.id.tvCacheCount)).getText().toString());
    }

    @Test
    public void theSyncSettingsAreReadFromTheReaderAndWrittenBackInItsUnits() {
        // Word 1102 holds the sync switch, 1125 the sync period in minutes and 1124 the cache
        // period in hours.
        reader.setWord(1102, 1);
        reader.setWord(1125, 120);
        reader.setWord(1124, 72);
        tap(detail.findViewById(R.id.itemCloudSync));
        EliwatchNewCloudSyncActivity sync = ReaderLink.startWhileAnswering(EliwatchNewCloudSyncActivity.class,
                shadowOf(detail).getNextStartedActivity());
        // The page converts the stored values: 120 minutes shows as 2 hours, and 72 hours shows as
        // 3 days.
        EditText period = sync.findViewById(R.id.etSyncPeriod);
        EditText days = sync.findViewById(R.id.etCachePeriod);
        // the reader keeps minutes and hours, the page shows hours and days
        waitFor(() -> "2".equals(period.getText().toString()) && "3".equals(days.getText().toString()));

        // a period beyond 48 hours is refused before anything is written
        int framesBefore = reader.received.size();
        // 49 is one hour over the 48-hour limit. The save sets an error on the field, and the
        // received-frame count proves that no frame went out.
        period.setText("49");
        sync.findViewById(R.id.btnSave).performClick();
        assertEquals(sync.getString(R.string.eliwatch_sync_period_input_error), period.getError().toString());
        TestSupport.advance(100);
        assertEquals(framesBefore, reader.received.size());

        // The switch is toggled from 1, so 1102 is written back as 0.
        sync.findViewById(R.id.btnSyncPower).performClick();
        period.setText("6");
        days.setText("7");
        sync.findViewById(R.id.btnSave).performClick();
        waitFor(sync::isFinishing);
        // 6 hours is 360 minutes, which is 0x0168, stored high byte first as {1, 0x68}. 7 days is
        // 168 hours, stored as {0, 168}.
        assertArrayEquals(new byte[]{1, 0x68}, reader.params.get(1125));
        assertArrayEquals(new byte[]{0, (byte) 168}, reader.params.get(1124));
        assertArrayEquals(new byte[]{0, 0}, reader.params.get(1102));
    }
}
