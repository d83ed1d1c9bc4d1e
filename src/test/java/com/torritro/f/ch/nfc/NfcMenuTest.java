/*
 * Robolectric test that builds the device-type menu once, taps each NFC entry in turn and checks
 * which activity each tap started. Entries and expected screens are paired by index in two
 * parallel arrays.
 */
package com.torritro.f.ch.nfc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.nfc.activity.NFCActivity;
import com.torritro.f.ch.nfc.alert.NFCAlertScanActivity;
import com.torritro.f.ch.nfc.fmsh.NfcFMSHActivity;
import com.torritro.f.ch.view.activity.SelectMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 50: the device-type menu opens the screen of each NFC tag type. */
@RunWith(RobolectricTestRunner.class)
public class NfcMenuTest {

    @Test
    public void eachTagTypeOpensItsOwnScreen() {
        SelectMenuActivity menu = Robolectric.buildActivity(SelectMenuActivity.class).setup().get();
        // entries[i] must open screens[i], so the two arrays keep the same length and order.
        int[] entries = {R.id.tv_nfc_2S, R.id.tv_nfc_3S, R.id.tvEliAlert};
        Class<?>[] screens = {NFCActivity.class, NfcFMSHActivity.class, NFCAlertScanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // the menu ignores a second tap within 300 ms (wall time) of the one before
            long start = System.currentTimeMillis();
            // Waiting more than 350 ms of real time before every tap, the first one included,
            // keeps each tap outside the menu's 300 ms window, so a skipped click can't pass as
            // the wrong screen.
            TestSupport.waitUntil(() -> System.currentTimeMillis() - start > 350);
            View entry = menu.findViewById(entries[i]);
            entry.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own tap.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
