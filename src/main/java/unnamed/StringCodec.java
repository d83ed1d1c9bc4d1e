package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Text of a BLE controller's advertised block: one character per byte, as the scan screen uses
 * the position of a character as the offset of its byte.
 */
public class StringCodec {

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
