/*
 * Opens the NFC logger print screen with a logger that has only a serial and a unit. It then
 * presses search and print preview with no time range set. Each press must end with its latest
 * dialog closed, so neither action leaves the screen blocked behind a dialog.
 */
package com.torritro.f.ch.nfc;

import android.content.Intent;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.nfc.activity.BlePrintNfcActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The print screen of an NFC logger's records: search and print preview filter them by time. */
@RunWith(RobolectricTestRunner.class)
public class NfcPrintTest {

    @Test
    public void searchAndPreviewWithNoTimeGiveTheScreenBack() {
        LoggerStopData logger = new LoggerStopData();
        logger.setLoggerSerial("EA2026000017");
        logger.setUnit("℃");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlePrintNfcActivity1.class)
                .putExtra("loggerStopData", logger);
        BlePrintNfcActivity1 screen = Robolectric.buildActivity(BlePrintNfcActivity1.class, intent).setup().get();

        // Each wait checks the most recent dialog, so the preview press only comes after the
        // search dialog has closed.
        screen.findViewById(R.id.acb_search).performClick();
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.acb_preview).performClick();
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
