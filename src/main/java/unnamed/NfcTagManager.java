/*
 * One shared instance keeps the last tag given to setTag or handleTag. Every command method builds
 * its parameter text and calls send. send connects, exchanges one frame and always closes. A tag
 * must therefore be set before any command, and with none set the callback gets onFailed at once.
 * The callback runs on the calling thread, inside the connect-close window.
 */
package unnamed;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * FMSH NFC temperature-logger helper: keeps the tag last seen and runs one command on it per call.
 * <p>
 * Each command is one NfcA frame: the command byte, then its parameters as text separated by ','.
 * The tag answers with a status byte (0 = done; for the status read, 0 = recording) and its fields as text separated by ','; the
 * fields go to the callback in the order the screens read them (readData: 18 header fields, then
 * one field per sample).
 */
public class NfcTagManager {
    public static final byte CMD_READ_TEMPERATURE = 0x01;
    public static final byte CMD_READ_STATUS = 0x02;
    public static final byte CMD_READ_DATA = 0x03;
    public static final byte CMD_STOP_RECORD = 0x04;
    public static final byte CMD_START_LOGGING = 0x05;

    private static final NfcTagManager INSTANCE = new NfcTagManager();

    /**
     * Replaced by each setTag; every later command talks to this tag.
     */
    private Tag mTag;

    public static NfcTagManager getInstance() {
        return INSTANCE;
    }

    public void setTag(Tag tag) {
        mTag = tag;
    }

    public void handleTag(Tag tag) {
        setTag(tag);
    }

    public void readTemperature(NfcResultCallback callback) {
        send(CMD_READ_TEMPERATURE, "", callback);
    }

    public void readStatus(NfcResultCallback callback) {
        send(CMD_READ_STATUS, "", callback);
    }

    public void readData(boolean all, NfcResultCallback callback) {
        // The flag travels as the text "1" or "0".
        send(CMD_READ_DATA, all ? "1" : "0", callback);
    }

    public void stopRecord(String password, NfcResultCallback callback) {
        send(CMD_STOP_RECORD, password, callback);
    }

    public void startLogging(int delayMinutes, int interval, int count, int lowerLimit, int upperLimit,
                             int unit, int mode, boolean isTI3X, NfcResultCallback callback) {
        // Values joined with ',' in this fixed order: startLogging(0, 5, 100, -20, 60, 0, 1, true)
        // sends "0,5,100,-20,60,0,1,1".
        send(CMD_START_LOGGING, delayMinutes + "," + interval + "," + count + "," + lowerLimit + ","
                + upperLimit + "," + unit + "," + mode + "," + (isTI3X ? 1 : 0), callback);
    }

    private void send(byte cmd, String params, NfcResultCallback callback) {
        // NfcA.get returns null when the tag has no NfcA technology, so that case also ends in
        // onFailed.
        NfcA nfcA = mTag == null ? null : NfcA.get(mTag);
        if (nfcA == null) {
            callback.onFailed("tag not supported");
            return;
        }
        byte[] body = params.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[body.length + 1];
        frame[0] = cmd;
        System.arraycopy(body, 0, frame, 1, body.length);
        try {
            // connect and transceive block and may throw IOException, for instance when the tag
            // leaves the field; Android requires this to run off the main thread.
            nfcA.connect();
            byte[] res = nfcA.transceive(frame);
            // The limit of -1 keeps trailing empty fields so positions stay fixed: "a,,b," gives
            // four fields. A reply that is only a status byte gives one empty field.
            String[] fields = res.length > 1
                    ? new String(res, 1, res.length - 1, StandardCharsets.UTF_8).split(",", -1)
                    : new String[]{""};
            // An empty reply counts as failure; otherwise only a first byte of 0 means success.
            callback.onResult(res.length > 0 && res[0] == 0, fields);
        } catch (IOException e) {
            // getMessage may be null.
            callback.onFailed(e.getMessage());
        } finally {
            try {
                // Closing in finally frees the connection even after an error, so the next command
                // can connect again.
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
