package devices;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an FMSH NFC temperature logger tag. It answers the commands of the app's
 * unnamed.NfcTagManager: one NfcA frame of command byte + parameters as text separated by ',',
 * answered with a status byte (0 = done; for the status read 0 = recording) and the fields as
 * text separated by ','. The full read gives the 18 header fields NfcFMSHActivity reads, then one
 * field per sample.
 */
public class FmshTempTag extends NfcATagDevice {
    public static final String STOP_PASSWORD = "00000000";

    /** Header as the app reads it (see NfcFMSHActivity): status, config time (s), capacity, ... */
    public int status = 1;
    public long configTime = 1700000000L;
    public int capacity = 9728;
    public int delayMinutes = 0;
    public int interval = 60;
    public float lowerLimit = 2;
    public float upperLimit = 8;
    public int overLowerCount = 0;
    public int overUpperCount = 0;
    public String sn = "FM0001";
    public String unit = "\u2103";
    public String factoryStatus = "2";
    public long stopTime = 0;
    public long deviceTypeCode = 0xC232;
    public String timeZone = "GMT+08:00";
    public final List<Float> samples = new ArrayList<>();
    public float temperature = 5.0f;
    public float voltage = 3.0f;

    /** The last start-logging parameters written, in the order NfcTagManager sends them. */
    public String[] lastConfig;

    public FmshTempTag(byte[] id) {
        super(id);
    }

    @Override
    protected byte[] answer(byte[] frame) {
        String params = new String(frame, 1, frame.length - 1, StandardCharsets.UTF_8);
        switch (frame[0]) {
            case 0x01:
                return reply(true, "0," + temperature + "," + voltage);
            case 0x02:
                return reply(status == 1 && stopTime == 0, String.valueOf(status));
            case 0x03: {
                StringBuilder sb = new StringBuilder();
                sb.append(status).append(',').append(configTime).append(',').append(capacity).append(",0,")
                        .append(delayMinutes).append(',').append(interval).append(",0,0,")
                        .append(lowerLimit).append(',').append(upperLimit).append(',')
                        .append(overLowerCount).append(',').append(overUpperCount).append(',')
                        .append(sn).append(',').append(unit).append(',').append(factoryStatus).append(',')
                        .append(stopTime).append(',').append(deviceTypeCode).append(',').append(timeZone);
                for (Float s : samples) {
                    sb.append(',').append(s);
                }
                return reply(true, sb.toString());
            }
            case 0x04:
                if (STOP_PASSWORD.equals(params)) {
                    stopTime = configTime + (long) samples.size() * interval;
                    return reply(true, "1");
                }
                return reply(false, "0");
            case 0x05: {
                String[] p = params.split(",");
                lastConfig = p;
                delayMinutes = Integer.parseInt(p[0]);
                interval = Integer.parseInt(p[1]);
                capacity = Integer.parseInt(p[2]);
                lowerLimit = Integer.parseInt(p[3]);
                upperLimit = Integer.parseInt(p[4]);
                unit = "0".equals(p[5]) ? "\u2103" : "\u2109";
                status = delayMinutes > 0 ? 0 : 1;
                stopTime = 0;
                samples.clear();
                return reply(true, "1");
            }
            default:
                return null;
        }
    }

    private static byte[] reply(boolean ok, String fields) {
        byte[] body = fields.getBytes(StandardCharsets.UTF_8);
        byte[] res = new byte[body.length + 1];
        res[0] = (byte) (ok ? 0 : 1);
        System.arraycopy(body, 0, res, 1, body.length);
        return res;
    }
}
