package devices;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a CoolRobot refrigeration controller's NFC interface (a FIFO bridge chip). It
 * answers the frames of the app's unnamed.NfcCommands: AE len data (write to FIFO), AF addr len
 * value (write register), 3F addr (read register: A0/A1 reply length, A2 busy flag) and 3E n
 * (read the FIFO). The FIFO reply is one status byte, then a 55 5A frame as the CoolRobot screens
 * read it:
 * read (0x30): 55 5A len 30 type(2) guid(10) count, then per parameter code(2) len(1) value,
 * then the checksum; write (0x31, entries of code(2) value(2)): 55 5A 07 31 03 00 checksum.
 */
public class CoolRobotNfcController extends NfcATagDevice {
    public int deviceTypeCode;
    public final byte[] guid = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /** Parameter code -> value, as the controller holds them. */
    public final Map<Integer, Integer> params = new TreeMap<>();

    private byte[] fifo = new byte[0];

    public CoolRobotNfcController(byte[] id, int deviceTypeCode) {
        super(id);
        this.deviceTypeCode = deviceTypeCode;
    }

    @Override
    protected byte[] answer(byte[] frame) {
        switch (frame[0] & 0xFF) {
            case 0xAE: {
                byte[] data = new byte[(frame[1] & 0xFF) + 1];
                System.arraycopy(frame, 2, data, 0, data.length);
                fifo = handle(data);
                return new byte[]{(byte) 0xAA, (byte) 0xAA};
            }
            case 0xAF:
                return new byte[]{(byte) 0xAA, (byte) 0xAA};
            case 0x3F:
                if ((frame[1] & 0xFF) == 0xA0) {
                    return new byte[]{(byte) fifo.length};
                }
                return new byte[]{0x00};
            case 0x3E:
                return fifo;
            default:
                return null;
        }
    }

    private byte[] handle(byte[] req) {
        if (req.length < 5 || (req[0] & 0xFF) != 0x55 || (req[1] & 0xFF) != 0x5A) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x55);
        out.write(0x5A);
        out.write(0);
        if (req[3] == 0x30) {
            out.write(0x30);
            out.write(deviceTypeCode >> 8);
            out.write(deviceTypeCode);
            out.write(guid, 0, guid.length);
            out.write(params.size());
            for (Map.Entry<Integer, Integer> e : params.entrySet()) {
                out.write(e.getKey() >> 8);
                out.write(e.getKey());
                out.write(2);
                out.write(e.getValue() >> 8);
                out.write(e.getValue());
            }
        } else if (req[3] == 0x31) {
            int n = (req[5] & 0xFF) / 4;
            for (int i = 0; i < n; i++) {
                int k = 6 + i * 4;
                int code = ((req[k] & 0xFF) << 8) | (req[k + 1] & 0xFF);
                int value = (short) (((req[k + 2] & 0xFF) << 8) | (req[k + 3] & 0xFF));
                params.put(code, value);
            }
            out.write(0x31);
            out.write(0x03);
            out.write(0x00);
        } else {
            return new byte[0];
        }
        out.write(0);
        byte[] res = out.toByteArray();
        res[2] = (byte) res.length;
        int sum = 0;
        for (int i = 0; i < res.length - 1; i++) {
            sum += res[i];
        }
        res[res.length - 1] = (byte) sum;
        byte[] withStatus = new byte[res.length + 1];
        System.arraycopy(res, 0, withStatus, 1, res.length);
        return withStatus;
    }
}
