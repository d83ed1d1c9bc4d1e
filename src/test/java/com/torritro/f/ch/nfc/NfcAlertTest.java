/*
 * Exercises the EliAlert NFC flow under Robolectric with simulated tags: setUp marks a shadow NFC
 * adapter present and enabled, builds a tag holding 40 records and opens the scan screen. A tag
 * dispatched to the adapter is read by the scan screen, and by the time it starts the details
 * screen the NFCTagNotify singleton holds the tag's config, statistics and records, so the tests
 * check both. The details screen's config button writes the phone's time back when the tag is
 * dispatched again. The last tests call EliAlertUtils.nfcFIFO directly against NfcATagDevice stubs
 * that answer frame by frame, collecting each callback's content and error.
 */
package com.torritro.f.ch.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.nfc.alert.AlertDetailsActivity;
import com.torritro.f.ch.nfc.alert.EliAlertUtils;
import com.torritro.f.ch.nfc.alert.NFCAlertScanActivity;
import com.torritro.f.ch.nfc.alert.NFCTagNotify;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import devices.EliAlertTag;
import devices.NfcATagDevice;
import kotlin.Unit;

/**
 * Job 50, EliAlert tag: a tap reads the tag's config, statistics and records, and the details
 * screen opens with them; the tag shows its clock, which a config write sets to the phone's time;
 * a tag taken away before the read is done is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcAlertTest {
    /**
     * Rebuilt for each test, so changes to its clock, config bytes or inRange do not carry over
     * between tests.
     */
    private EliAlertTag tag;
    private ActivityController<NFCAlertScanActivity> scan;
    private NFCAlertScanActivity screen;

    @Before
    public void setUp() {
        // The scan screen is only built after the adapter is marked present and enabled, so NFC is
        // available when it starts.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        tag = new EliAlertTag(new byte[]{0x04, 0x21, 0x32, 0x43}, "EA2026000017", 5);
        for (int i = 0; i < 40; i++) {
            // Record i lies at hour 8 + i/12 and minute (i%12)*5, so i = 20 gives 09:40 and i = 39
            // gives 11:15; its temperature is 40 + i, except i = 20, which stores -12.
            tag.addRecord(2026, 12, 14, 8 + i / 12, (i % 12) * 5, 0, i == 20 ? -12 : 40 + i);
        }
        scan = Robolectric.buildActivity(NFCAlertScanActivity.class).setup();
        screen = scan.get();
    }

    @Test
    public void aTappedTagIsReadAndItsRecordsShown() {
        // The read finishes asynchronously, so the test waits until a started activity is queued
        // before inspecting anything.
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).dispatchTagDiscovered(tag.tag());
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlertDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EA2026000017", NFCTagNotify.INSTANCE.getConfigBean().getDeviceSN());
        assertEquals(40, NFCTagNotify.INSTANCE.getStatisticsBean().getRecordCount());
        List<NFCAlertDataBean> records = NFCTagNotify.INSTANCE.getRecordDataList();
        assertEquals(40, records.size());
        // The stored -12 comes back as -1.2, so record temperatures are scaled by ten on the way
        // out.
        assertEquals(-1.2f, records.get(20).getTemp(), 0.001f);
        assertEquals("2026-12-14 09:40:00", records.get(20).getTime());
        ActivityController<AlertDetailsActivity> detailsScreen = Robolectric.buildActivity(AlertDetailsActivity.class, next).setup();
        AlertDetailsActivity details = detailsScreen.get();
        TestSupport.advance(500);
        assertTrue(TestSupport.visibleTexts(details.getWindow().getDecorView()).toString(),
                TestSupport.visibleTexts(details.getWindow().getDecorView()).contains("EA2026000017"));

        // back on the scan screen, a second tag
        detailsScreen.pause().stop().destroy();
        // The scan screen goes through pause and resume, as when the user returns from details,
        // before the second tag is dispatched.
        scan.pause().resume();
        EliAlertTag second = new EliAlertTag(new byte[]{0x04, 0x21, 0x32, 0x44}, "EA2026000018", 10);
        second.addRecord(2026, 12, 15, 6, 0, 0, 25);
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).dispatchTagDiscovered(second.tag());
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("EA2026000018", NFCTagNotify.INSTANCE.getConfigBean().getDeviceSN());
        // Only the second tag's single record remains, so a new read replaces the earlier 40
        // rather than adding to them.
        assertEquals(1, NFCTagNotify.INSTANCE.getRecordDataList().size());
    }

    /** The details screen a tap of the tag on the scan screen opens, and the tag time it shows. */
    private String tagTime() {
        // Keeps the details controller in the field below so the caller can press its buttons and
        // tear it down, then returns the text of tvNewTime.
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).dispatchTagDiscovered(tag.tag());
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        details = Robolectric.buildActivity(AlertDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        TestSupport.advance(500);
        return ((TextView) details.get().findViewById(R.id.tvNewTime)).getText().toString();
    }

    /**
     * Set by tagTime and used afterwards by the clock test to reach the open details screen.
     */
    private ActivityController<AlertDetailsActivity> details;

    @Test
    public void theTagShowsItsClockAndAConfigWriteSetsItToThePhonesTime() {
        tag.setClock(LocalDateTime.of(2026, 12, 14, 8, 0, 0));
        tag.config[36] = 7;
        String time = tagTime();
        // The trailing seconds digit is left open, allowing the tag clock up to nine seconds of
        // drift between being set and being read.
        assertTrue(time, time.startsWith("新时间:2026-12-14 08:00:0"));

        // 配置 writes the config with the phone's time when the tag is held to the phone
        details.get().findViewById(R.id.btn_config).performClick();
        shadowOf(NfcAdapter.getDefaultAdapter(details.get())).dispatchTagDiscovered(tag.tag());
        TestSupport.waitUntil(() -> details.get().getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // the chart saves its picture a second after it is drawn
        TestSupport.advance(1500);
        details.pause().stop().destroy();
        scan.pause().resume();
        // Builds the phone's time from the zone's raw offset, which leaves out daylight saving;
        // the shown time is parsed after its first four characters, the 新时间: label.
        LocalDateTime phone = LocalDateTime.now(ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getRawOffset() / 1000));
        LocalDateTime shown = LocalDateTime.parse(tagTime().substring(4), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Passing means the tag clock now lies within ten seconds of the phone's time instead of
        // the 08:00 it was set to.
        assertTrue(shown + " / " + phone, Math.abs(Duration.between(phone, shown).getSeconds()) < 10);
    }

    @Test
    public void aTagTakenAwayIsReportedAndNothingOpens() {
        // With inRange cleared before dispatch, the scan screen must answer with the read-fail
        // toast and start nothing.
        tag.inRange = false;
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).dispatchTagDiscovered(tag.tag());
        TestSupport.waitUntil(() -> screen.getString(R.string.read_fail_please_retry).equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aConfigWrittenBackKeepsTheTagsSerialAndRecordInterval() {
        // Parses the raw config and serialises it back; the serial must come out as 12 ASCII bytes
        // from offset 2, and byte 19 as 30.
        byte[] block = NFCAlertConfigBean.Companion.parseConfigData(tag.config).toDataByteArray();
        assertEquals("EA2026000017", new String(block, 2, 12, StandardCharsets.US_ASCII));
        assertEquals(30, block[19]);
    }

    /** What a 300-byte message, sent in parts, brings back from a tag that answers it with length bytes. */
    private List<String> sendLong(int length) {
        NfcATagDevice device = new NfcATagDevice(new byte[]{0x04, 0x21, 0x32, 0x45}) {
            @Override
            protected byte[] answer(byte[] frame) {
                // For length 300 the 0xA0 reply is (byte) 300 = 44 and the 0xA1 reply is (300 >>
                // 1) & 0x80 = 128, so 44 + 256 rebuilds 300; for length 20 the 0xA1 reply is 0.
                if (frame[0] == 0x3F) {
                    // 0xA0 holds the answer's low 8 bits, the top bit of 0xA1 its 9th
                    return new byte[]{(byte) (frame[1] == (byte) 0xA0 ? length : frame[1] == (byte) 0xA1 ? (length >> 1) & 0x80 : 0), 0, 0};
                } else if (frame[0] == 0x3E) {
                    // The reply is frame[1] plus two bytes long; index 0 stays 0 and the rest are
                    // 0x5A, so the content strings in the tests are runs of "5A".
                    byte[] res = new byte[2 + (frame[1] & 0xFF)];
                    Arrays.fill(res, 1, res.length, (byte) 0x5A);
                    return res;
                }
                return new byte[]{(byte) 0xAA, (byte) 0xAA};
            }
        };
        List<String> results = new ArrayList<>();
        // The callback records every answer, so the tests can check both what comes back and that
        // it comes back only once.
        EliAlertUtils.INSTANCE.nfcFIFO(device.tag(), "00".repeat(300), (content, error) -> {
            results.add(content + " / " + error);
            return Unit.INSTANCE;
        });
        return results;
    }

    @Test
    public void aShortAnswerToALongMessageIsReadAndAnsweredOnce() {
        // Twenty bytes come back as twenty "5A" pairs with a null error, in exactly one callback.
        assertEquals(List.of("5A".repeat(20) + " / null"), sendLong(20));
    }

    @Test
    public void anAnswerOfMoreThan256BytesToALongMessageIsReadWhole() {
        List<String> results = sendLong(300);
        assertEquals(1, results.size());
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of "5A" runs; 300 shows the ninth length bit was used.
        assertEquals(results.get(0), 300, results.get(0).split("5A", -1).length - 1);
    }

    @Test
    public void aContinuousReadWhoseRegisterWriteFailsIsAnsweredOnceWithTheError() {
        // Counts the 0x3E frames; the failing write also moves it from 1 to 2, so that write fails
        // only once.
        int[] fifoReads = {0};
        NfcATagDevice device = new NfcATagDevice(new byte[]{0x04, 0x21, 0x32, 0x46}) {
            @Override
            protected byte[] answer(byte[] frame) {
                if (frame[0] == 0x3F) {
                    // Only the first 0xA0 query, before any 0x3E frame, reports 20 waiting bytes;
                    // every later one reports 0.
                    return new byte[]{(byte) (frame[1] == (byte) 0xA0 && fifoReads[0] == 0 ? 20 : 0), 0, 0};
                } else if (frame[0] == 0x3E) {
                    fifoReads[0]++;
                    byte[] res = new byte[2 + (frame[1] & 0xFF)];
                    Arrays.fill(res, 1, res.length, (byte) 0x5A);
                    return res;
                } else if (frame[0] == (byte) 0xAF && frame[3] == 0x05 && fifoReads[0] == 1) {
                    // the write that releases the first part fails
                    fifoReads[0]++;
                    return new byte[]{0, 0};
                }
                return new byte[]{(byte) 0xAA, (byte) 0xAA};
            }
        };
        List<String> results = new ArrayList<>();
        EliAlertUtils.INSTANCE.nfcFIFO(device.tag(), "00".repeat(12), 7, (content, error) -> {
            results.add(content + " / " + error);
            return Unit.INSTANCE;
        });
        // Exactly one callback, with null content and the write error, so the failure neither also
        // delivers the 20 bytes nor reports twice.
        assertEquals(List.of("null / writeReg: error 0000"), results);
    }
}
