package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for an EliAlert NFC temperature logger tag (the app's nfc/alert screens). Over NfcA it
 * is a mailbox, as EliAlertUtils drives it: AE n data (write n + 1 bytes into the mailbox),
 * AF FE 01 03 (the message is complete: the tag answers it), 3F A0 (the answer's length, low
 * byte, bit 8 in bit 7 of the second byte, busy flag third), 3F A2 (0 when ready), 3E n (read n + 1
 * bytes of the answer after a status byte), AF FE 01 04/05 (answer taken); writes are acknowledged
 * AA AA. Messages are logger frames (33 CC, total length, command, 0 0, address, length, data,
 * additive checksum), as NFCProtocol builds them: 03 reads the 96-byte config block from an
 * address, 05 the 240-byte statistics computed from the records held, 01 a run of records from a
 * record index (8 bytes each with their time in data mode 0, else 2 bytes), 04 writes config bytes
 * at an address and is echoed with a status byte (1: done). A frame with a wrong checksum or
 * length gets no answer; a tag taken away ({@link #inRange} false) fails every exchange. The tag's
 * clock runs from the time it was last set: by its maker (UTC, when made; {@link #setClock}) or by
 * a config write with a time (bytes 39-45, the zone in 89-90); config reads give it in bytes 82-88.
 */
public class EliAlertTag extends NfcATagDevice {

    /** The config block, as written by the app; its fields as NFCAlertConfigBean reads them. */
    public final byte[] config = new byte[96];
    /** Each record: year, month, day, hour, minute, second, temperature in tenths. */
    public final List<int[]> records = new ArrayList<>();
    public boolean inRange = true;
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    private byte[] outbox = new byte[0];
    private LocalDateTime clockSetTo = LocalDateTime.now(ZoneOffset.UTC);
    private long clockSetAt = System.currentTimeMillis();

    public EliAlertTag(byte[] id, String serial, int intervalMinutes) {
        super(id);
        config[1] = 0x01;
        byte[] sn = serial.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(sn, 0, config, 2, Math.min(12, sn.length));
        put(config, 18, intervalMinutes * 6);
        config[27] = 0x02;                 // alarm 1 on: above its threshold
        put(config, 48, 80);               // 8.0
        put(config, 64, 10);               // for 10 minutes
        put(config, 80, 3000);             // battery 3.000 V
    }

    /** Sets the tag's clock to that time, from now on. */
    public void setClock(LocalDateTime time) {
        clockSetTo = time;
        clockSetAt = System.currentTimeMillis();
    }

    public void addRecord(int year, int month, int day, int hour, int minute, int second, int tempTenths) {
        records.add(new int[]{year, month, day, hour, minute, second, tempTenths});
        put(config, 24, records.size());
        put(config, 37, tempTenths);
    }

    @Override
    protected byte[] answer(byte[] frame) {
        if (!inRange || frame.length < 2) {
            return null;
        }
        int op = frame[0] & 0xFF;
        if (op == 0xAE) {
            inbox.write(frame, 2, frame.length - 2);
            return new byte[]{(byte) 0xAA, (byte) 0xAA};
        } else if (op == 0xAF && frame.length > 3 && (frame[1] & 0xFF) == 0xFE) {
            if (frame[3] == 0x03) {
                outbox = reply(inbox.toByteArray());
                inbox.reset();
            } else {
                outbox = new byte[0];
            }
            return new byte[]{(byte) 0xAA, (byte) 0xAA};
        } else if (op == 0x3F && (frame[1] & 0xFF) == 0xA0) {
            return new byte[]{(byte) outbox.length, (byte) ((outbox.length >> 1) & 0x80), 0};
        } else if (op == 0x3F && (frame[1] & 0xFF) == 0xA1) {
            return new byte[]{(byte) ((outbox.length >> 1) & 0x80)};
        } else if (op == 0x3F && (frame[1] & 0xFF) == 0xA2) {
            return new byte[]{0};
        } else if (op == 0x3E) {
            int n = Math.min(outbox.length, (frame[1] & 0xFF) + 1);
            byte[] res = new byte[1 + n];
            System.arraycopy(outbox, 0, res, 1, n);
            return res;
        }
        return null;
    }

    /** The answer to one logger frame, or nothing for a frame that is not whole. */
    private byte[] reply(byte[] f) {
        if (f.length < 12 || (f[0] & 0xFF) != 0x33 || (f[1] & 0xFF) != 0xCC || get(f, 2) != f.length
                || sum(f, f.length - 1) != f[f.length - 1]) {
            return new byte[0];
        }
        int address = get(f, 7);
        int length = get(f, 9);
        switch (f[4]) {
            case 0x03: {
                LocalDateTime now = clockSetTo.plus(Duration.ofMillis(System.currentTimeMillis() - clockSetAt));
                byte[] clock = {(byte) (now.getYear() - 2000), (byte) now.getMonthValue(), 0, (byte) now.getDayOfMonth(),
                        (byte) now.getHour(), (byte) now.getMinute(), (byte) now.getSecond()};
                System.arraycopy(clock, 0, config, 82, 7);
                return frame(f, address, Arrays.copyOfRange(config, Math.min(address, 96), Math.min(address + length, 96)));
            }
            case 0x05:
                byte[] statistics = statistics();
                return frame(f, address, Arrays.copyOfRange(statistics, Math.min(address, 240), Math.min(address + length, 240)));
            case 0x01: {
                boolean full = config[15] == 0;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = address; i < Math.min(records.size(), address + length); i++) {
                    int[] r = records.get(i);
                    int t = Math.abs(r[6]) | (r[6] < 0 ? 0x1000 : 0);
                    out.write(t >> 8);
                    out.write(t);
                    if (full) {
                        int date = (r[0] - 2000) | (r[1] << 7) | (r[2] << 11);
                        int time = r[4] | (r[5] << 6);
                        out.write(new byte[]{(byte) (date >> 8), (byte) date, 0, (byte) r[3], (byte) (time >> 8), (byte) time}, 0, 6);
                    }
                }
                return frame(f, address, out.toByteArray());
            }
            case 0x04: {
                System.arraycopy(f, 11, config, address, Math.max(0, Math.min(length, 96 - address)));
                if (address <= 39 && address + length >= 46 && config[40] != 0) {
                    setClock(LocalDateTime.of(2000 + config[39], config[40], config[42], config[43], config[44], config[45]));
                }
                byte[] echo = Arrays.copyOf(f, f.length + 1);
                echo[f.length - 1] = 1;
                put(echo, 2, echo.length);
                echo[echo.length - 1] = sum(echo, echo.length - 1);
                return echo;
            }
            default:
                return new byte[0];
        }
    }

    /** The statistics block: first and last record time, counts, highest, lowest, mean. */
    private byte[] statistics() {
        byte[] s = new byte[240];
        Arrays.fill(s, 0, 7, (byte) 0xFF);
        if (!records.isEmpty()) {
            time(s, 0, records.get(0));
            time(s, 16, records.get(records.size() - 1));
            int interval = get(config, 18) * 10;
            int high = Integer.MIN_VALUE;
            int low = Integer.MAX_VALUE;
            int total = 0;
            for (int[] r : records) {
                high = Math.max(high, r[6]);
                low = Math.min(low, r[6]);
                total += r[6];
            }
            put4(s, 64, (records.size() - 1) * interval);
            put(s, 68, records.size());
            put4(s, 70, records.size());
            put4(s, 74, (records.size() - 1) * interval);
            put(s, 80, high);
            put(s, 88, low);
            put(s, 96, total / records.size());
            put(s, 98, total / records.size());
        }
        return s;
    }

    private static byte[] frame(byte[] request, int address, byte[] data) {
        byte[] f = new byte[12 + data.length];
        f[0] = 0x33;
        f[1] = (byte) 0xCC;
        put(f, 2, f.length);
        f[4] = request[4];
        put(f, 7, address);
        put(f, 9, data.length);
        System.arraycopy(data, 0, f, 11, data.length);
        f[f.length - 1] = sum(f, f.length - 1);
        return f;
    }

    private static void time(byte[] b, int at, int[] r) {
        byte[] t = {(byte) (r[0] - 2000), (byte) r[1], 0, (byte) r[2], (byte) r[3], (byte) r[4], (byte) r[5]};
        System.arraycopy(t, 0, b, at, 7);
    }

    private static byte sum(byte[] b, int end) {
        int sum = 0;
        for (int i = 0; i < end; i++) {
            sum += b[i] & 0xFF;
        }
        return (byte) sum;
    }

    private static int get(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }

    private static void put(byte[] b, int at, int value) {
        b[at] = (byte) (value >> 8);
        b[at + 1] = (byte) value;
    }

    private static void put4(byte[] b, int at, int value) {
        put(b, at, value >> 16);
        put(b, at + 2, value);
    }
}
