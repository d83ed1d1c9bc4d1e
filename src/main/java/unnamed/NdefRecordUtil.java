/*
 * Reads the text of an NDEF text record, skipping the status byte and the language code, and
 * decodes the remainder.
 */
package unnamed;

import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Text of an NDEF well-known text record (RTD_TEXT): status byte, language code, then UTF-8 or
 * UTF-16 text.
 */
public class NdefRecordUtil {

    public static String toText(NdefRecord record) {
        byte[] payload = record.getPayload();
        // A missing or empty payload gives "" instead of an exception.
        if (payload == null || payload.length == 0) {
            return "";
        }
        // Bit 7 of the status byte selects UTF-16 when set and UTF-8 when clear.
        Charset charset = (payload[0] & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
        // The low 6 bits give the language code's length: payload 02 'e' 'n' 'H' 'i' yields "Hi".
        int languageLength = payload[0] & 0x3F;
        // A language length beyond the payload makes the String constructor throw
        // IndexOutOfBoundsException.
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, charset);
    }
}
