package com.torritro.f.ch.eliwatch;

import static com.torritro.f.ch.eliwatch.ReaderLink.tap;
import static com.torritro.f.ch.eliwatch.ReaderLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity;
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import devices.EliwatchReaderStandIn;

/**
 * Job 51, the nearby reader: found by the scan, connected, its detail read over BLE and renamed;
 * a reader set to another account is shown read-only and refuses writes.
 */
@RunWith(RobolectricTestRunner.class)
public class EliwatchReaderTest {

    static final String MAC = "E0:11:22:33:44:55";

    /**
     * Backend started signed in before each test and stopped afterwards.
     */
    private BackendServer server;
    private EliwatchReaderStandIn reader;
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // The account is left unset here because each test gives its own, which decides whether
        // writes are allowed.
        reader = new EliwatchReaderStandIn(3, "EW2026000001", 1);
        reader.setText(EliwatchReaderStandIn.WIFI_SSID, "ColdRoom-5G");
        reader.setWord(EliwatchReaderStandIn.WIFI_RSSI, 70);
        device = ReaderLink.phoneWith(reader, MAC, "EliWatch-R1");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private EliwatchNewDetailActivity openDetail() {
        // The Wi-Fi SSID is one of the last values the detail screen shows, so waiting for it
        // waits for the whole read.
        EliwatchNewDetailActivity detail = ReaderLink.openDetail(device, reader);
        waitFor(() -> TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceWifi)).contains("ColdRoom-5G"));
        return detail;
    }

    @Test
    public void aReaderFoundNearbyShowsItsDetailAndTakesANewName() {
        reader.setText(EliwatchReaderStandIn.ACCOUNT, "demo");
        EliwatchNewDetailActivity detail = openDetail();
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceId)).contains("EW2026000001"));
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceUser)).contains("demo"));

        tap(detail.findViewById(R.id.itemDeviceName));
        // The rename input is a MaterialDialog; its text is set and its positive button pressed as
        // a user would.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("一号仓读卡器");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "一号仓读卡器".equals(reader.text(EliwatchReaderStandIn.DEVICE_NAME)));
        // The success toast follows the reader's write answer, so the test polls for it rather
        // than checking at once.
        waitFor(() -> detail.getString(R.string.eliwatch_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceName)).contains("一号仓读卡器"));
    }

    @Test
    public void aReaderOfAnotherAccountIsReadOnly() {
        reader.setText(EliwatchReaderStandIn.ACCOUNT, "someone");
        EliwatchNewDetailActivity detail = openDetail();
        assertTrue(TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceUser))
                .contains(detail.getString(R.string.eliwatch_account_not_equal_remind)));

        // the name item does not open, and a write frame never reaches the reader
        int framesBefore = reader.received.size();
        // Tapping the name item with a mismatched account opens no dialog. The direct sendData
        // call is refused and returns false.
        tap(detail.findViewById(R.id.itemDeviceName));
        assertFalse(detail.sendData(MAC, EliWatchCommandBuilder.INSTANCE.setDeviceName("x", 1), 1));
        TestSupport.advance(100);
        assertEquals(detail.getString(R.string.eliwatch_read_only_account_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(framesBefore, reader.received.size());
        assertEquals("", reader.text(EliwatchReaderStandIn.DEVICE_NAME));
    }
}
