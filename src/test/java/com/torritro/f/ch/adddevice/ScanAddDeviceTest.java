/*
 * Tests the scanner on the add-device path. scanned builds it with the extras the add-device
 * entries use and passes decoded text straight to handleResult, without a camera. A GUID the
 * platforms accept finishes the scanner and starts the add form with the GUID as an extra. Text
 * that is not a GUID shows toast_qr_code_error at once and starts nothing.
 */
package com.torritro.f.ch.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.view.activity.ScanQRActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Job 15: a code the scanner reads on the add-device path is checked with the platforms and leads
 * to the add form; a code too long for a GUID is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAddDeviceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own signed-in backend, stopped again in tearDown.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The scanner as the add-device entries start it, handed the text it decoded. */
    private static ScanQRActivity scanned(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanQRActivity.class)
                .putExtra("from", "new").putExtra("fromHome", true);
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, intent).setup().get();
        scan.handleResult(code);
        return scan;
    }

    @Test
    public void scannedGuidLeadsToTheAddForm() {
        ScanQRActivity scan = scanned("LG0000000201");
        // The check with the platforms is asynchronous; the scanner finishes once it passes.
        TestSupport.waitUntil(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LG0000000201", next.getStringExtra("guid"));
    }

    @Test
    public void codeTooLongForAGuidIsRefused() {
        // 22 characters, against the 12 of the accepted GUID. The refusal is immediate, with no
        // request and no wait.
        ScanQRActivity scan = scanned("LG00000002010000000001");
        assertEquals(scan.getString(R.string.toast_qr_code_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void anEmailAddressIsRefused() {
        // Text with no GUID shape gets the same toast and starts no screen.
        ScanQRActivity scan = scanned("service@vendor.example");
        assertEquals(scan.getString(R.string.toast_qr_code_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
