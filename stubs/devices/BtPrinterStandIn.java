package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Stands in for a Bluetooth receipt printer (ESC/POS over a serial SPP link): it reads all that the
 * app sends over the link and gives back the printed text, GBK-decoded, with the ESC commands the
 * app sends (ESC @ initialise, ESC a align, ESC E bold, ESC d feed) taken out.
 */
public class BtPrinterStandIn {

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Reads the link (the app's side of the socket writes into it) until it closes. */
    public BtPrinterStandIn(final InputStream link) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                try {
                    int n;
                    while ((n = link.read(buffer)) > 0) {
                        synchronized (received) {
                            received.write(buffer, 0, n);
                        }
                    }
                } catch (IOException closed) {
                    // the link is gone: keep what came
                }
            }
        }, "bt-printer-stand-in");
        reader.setDaemon(true);
        reader.start();
    }

    public byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** The printed text. */
    public String text() {
        byte[] data = bytes();
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            // Any ESC skips one or two bytes, GS commands stay in the text and decoding is always
            // GBK; a real ESC/POS printer parses each command's own arguments and code-page
            // selection.
            if (data[i] == 0x1B && i + 1 < data.length) {
                // ESC @ has no argument; ESC a, ESC E and ESC d have one byte
                i += data[i + 1] == 0x40 ? 1 : 2;
                continue;
            }
            plain.write(data[i]);
        }
        return new String(plain.toByteArray(), Charset.forName("GBK"));
    }
}
