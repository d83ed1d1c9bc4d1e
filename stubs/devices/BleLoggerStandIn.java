package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for a BLE temperature logger as the nearby-logger scan sees it: the advertisement the
 * app's ParseScanRecordUtil reads (new module): flags 02 01 06, then a manufacturer structure with
 * the logger type (two bytes, low byte first) and the logger name, then a manufacturer structure
 * with 14 status bytes: work status, temperature and humidity (tenths, signed, high byte second),
 * the alarm byte (top five bits: a temperature limit is exceeded; bits 1-2: humidity; bit 0: the
 * unit is Fahrenheit), the battery level, and the highest and lowest temperature.
 */
public class BleLoggerStandIn {

    /** Work status of a logger that is recording. */
    public static final int STATUS_RECORDING = 7;

    private final int type;
    private final String name;

    public BleLoggerStandIn(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The advertisement of the logger while it shows temperature tempTenths (e.g. 123 is 12.3) and
     * humidity humTenths; overTempLimit sets the temperature alarm bits.
     */
    public byte[] advertisement(int workStatus, int tempTenths, int humTenths, boolean overTempLimit) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06}, 0, 3);
        out.write(1 + 2 + nameBytes.length);
        out.write(0xFF);
        out.write(type & 0xFF);
        out.write((type >> 8) & 0xFF);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] data = new byte[14];
        data[0] = (byte) workStatus;
        data[1] = (byte) tempTenths;
        data[2] = (byte) (tempTenths >> 8);
        data[3] = (byte) humTenths;
        data[4] = (byte) (humTenths >> 8);
        data[5] = (byte) (overTempLimit ? 0x80 : 0x00);
        data[7] = 4;
        data[8] = (byte) tempTenths;
        data[9] = (byte) (tempTenths >> 8);
        data[10] = (byte) tempTenths;
        data[11] = (byte) (tempTenths >> 8);
        out.write(1 + data.length);
        out.write(0xFF);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }
}
