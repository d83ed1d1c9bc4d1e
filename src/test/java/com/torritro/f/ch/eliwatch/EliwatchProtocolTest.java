/*
 * Tests the protocol code without any screens. EliWatchCommandBuilder builds request frames, the
 * EliwatchReaderStandIn answers them, and EliWatchRealtimeParser turns the answers into
 * config-spec and realtime objects that depend on the vendor. EliwatchDeviceAccess decides, per
 * MAC address, which frames may be sent, based on the reader's account and the signed-in username.
 * EliWatchBlePacketAssembler joins an answer that arrives as a header packet followed by indexed
 * packets.
 */
package com.torritro.f.ch.eliwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec;
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor;
import com.torritro.f.ch.eliWatch.bean.RongruiEliWatchRealTimeInfo;
import com.torritro.f.ch.eliWatch.bluetooth.EliWatchRealtimeParser;
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess;
import com.torritro.f.ch.eliWatch.utils.EliWatchBlePacketAssembler;
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import devices.EliwatchReaderStandIn;

/** Job 51: what the reader's answers mean to the app, and which frames the account lets through. */
@RunWith(RobolectricTestRunner.class)
public class EliwatchProtocolTest {

    /**
     * The builder's single shared instance; the parser is created fresh for each test.
     */
    private final EliWatchCommandBuilder commands = EliWatchCommandBuilder.INSTANCE;
    private final EliWatchRealtimeParser parser = new EliWatchRealtimeParser();

    private EliwatchReaderConfigSpec specOf(int vendor, int... bands) {
        EliwatchReaderStandIn reader = new EliwatchReaderStandIn(3, "EW1", vendor);
        reader.bands = bands;
        return parser.parse(reader.answer(commands.readConfigSpec(1)).get(0)).getConfigSpec();
    }

    @Test
    public void theConfigSpecNamesBandsByTheVendorsTable() {
        // Vendor 1 with band types 1 and 7. Type 1 has a named entry with its base frequency, and
        // type 7 is shown only by number.
        EliwatchReaderConfigSpec dongji = specOf(1, 1, 7);
        assertEquals(EliwatchReaderVendor.DONGJI, dongji.getVendor());
        assertEquals("ETSI", dongji.getBandOptions().get(0).getName());
        assertEquals(865.1, dongji.getBandOptions().get(0).getBaseFre(), 0.001);
        assertEquals("Band 7", dongji.getBandOptions().get(1).getName());
        assertEquals(33, dongji.getPowerRange().getMax());
        assertEquals(Arrays.asList(0, 1, 2), dongji.getReadModeValues());

        // the same band type is another band for the other vendor, with the range the reader sent
        EliwatchReaderConfigSpec rongrui = specOf(2, 1);
        // Vendor 2 maps band type 1 to a different band, and the maximum frequency index of 49
        // comes from the reader's answer.
        assertEquals(EliwatchReaderVendor.RONGRUI, rongrui.getVendor());
        assertEquals("Chinese band2", rongrui.getBandOptions().get(0).getName());
        assertEquals(49, rongrui.getBandOptions().get(0).getMaxFreIndex());
    }

    @Test
    public void theRealtimeBlockIsReadPerVendor() {
        EliwatchReaderStandIn reader = new EliwatchReaderStandIn(3, "EW2026000002", 2);
        reader.setText(EliwatchReaderStandIn.ACCOUNT, "demo");
        reader.setWord(EliwatchReaderStandIn.READ_TIME, 30);
        EliWatchRealtimeParser.ParseResult result = parser.parse(reader.answer(commands.readMultiple(1)).get(0));
        assertTrue(result.getUhfInfo() instanceof RongruiEliWatchRealTimeInfo);
        assertEquals("demo", result.getUhfInfo().getUserName());
        assertEquals("EW2026000002", result.getUhfInfo().getDeviceSN());
        assertEquals(30, result.getUhfInfo().getReadTagCycleSec());
        // a frame that is not the reader's is no answer at all
        assertEquals(null, parser.parse(new byte[]{0x33, (byte) 0xCC, 0, 13, 0, 0, 0, 0, 4, 0, 0, 0x0D, 0x0A}));
    }

    @Test
    public void writesNeedTheReadersAccountButReadsAndAccountSetupDoNot() {
        // The signed-in username that the access check compares against the reader's account.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("username", "demo").commit();
        String mac = "E0:00:00:00:00:01";
        byte[] rename = commands.setDeviceName("R1", 1);
        byte[] account = commands.setDeviceAccount("demo", "demo123", 1);
        byte[] read = commands.readMultiple(1);

        // account not read yet: only reads go out
        assertFalse(EliwatchDeviceAccess.canSendCommand(mac, rename));
        // Until an account has been remembered for this MAC, the rename frame is blocked and the
        // read frame passes.
        assertTrue(EliwatchDeviceAccess.canSendCommand(mac, read));

        // The padded " demo " is accepted and "Demo" is refused, so the comparison ignores
        // surrounding spaces but not letter case.
        EliwatchDeviceAccess.remember(mac, " demo ");
        assertTrue(EliwatchDeviceAccess.canSendCommand(mac, rename));
        EliwatchDeviceAccess.remember(mac, "Demo");
        assertFalse(EliwatchDeviceAccess.canSendCommand(mac, rename));
        // another account may still be replaced by the user's own
        assertTrue(EliwatchDeviceAccess.canSendCommand(mac, account));
        // a reader with no account is open to anyone
        EliwatchDeviceAccess.remember(mac, "  ");
        // An account of only spaces counts as no account, so writes pass.
        assertTrue(EliwatchDeviceAccess.canSendCommand(mac, rename));
        // The access state is kept per MAC, so it is cleared here to keep it from reaching other
        // tests.
        EliwatchDeviceAccess.forget(mac);
    }

    @Test
    public void aLongAnswerSentInPacketsIsJoinedByIndex() {
        byte[] frame = new EliwatchReaderStandIn(3, "EW1", 1).answer(commands.readMultiple(1)).get(0);
        // The answer is split into two payloads; for a 40-byte frame, half is 20 and the packets
        // carry bytes 0 to 19 and 20 to 39.
        int half = frame.length / 2;
        EliWatchBlePacketAssembler assembler = new EliWatchBlePacketAssembler();
        assertEquals(EliWatchBlePacketAssembler.Result.Waiting.INSTANCE,
                assembler.append(new byte[]{(byte) 0xAA, 0x55, 0, (byte) frame.length, 0, 2, 0, 0}));
        // The second payload is sent first. The assembler keeps waiting and joins the payloads by
        // index, not by arrival order.
        assertEquals(EliWatchBlePacketAssembler.Result.Waiting.INSTANCE, assembler.append(packet(1, Arrays.copyOfRange(frame, half, frame.length))));
        EliWatchBlePacketAssembler.Result joined = assembler.append(packet(0, Arrays.copyOfRange(frame, 0, half)));
        assertTrue(Arrays.equals(frame, ((EliWatchBlePacketAssembler.Result.Complete) joined).getFrame()));

        // a packet of another transfer drops what was gathered
        assembler.append(new byte[]{(byte) 0xAA, 0x55, 0, (byte) frame.length, 0, 2, 0, 0});
        // Only packet 0 of a new transfer is given before the stray packet arrives.
        assembler.append(packet(0, Arrays.copyOfRange(frame, 0, half)));
        byte[] stray = packet(1, Arrays.copyOfRange(frame, half, frame.length));
        // The second byte no longer matches the header's 2, so the assembler fails instead of
        // joining the packet.
        stray[1] = 3;
        assertTrue(assembler.append(stray) instanceof EliWatchBlePacketAssembler.Result.Failure);
    }

    /**
     * Builds one packet: its index, the value 2, the payload length high byte first, then the
     * payload.
     */
    private static byte[] packet(int index, byte[] payload) {
        byte[] packet = new byte[4 + payload.length];
        packet[0] = (byte) index;
        packet[1] = 2;
        packet[2] = (byte) (payload.length >> 8);
        packet[3] = (byte) payload.length;
        System.arraycopy(payload, 0, packet, 4, payload.length);
        return packet;
    }
}
