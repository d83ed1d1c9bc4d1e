/*
 * Base for HTTP handlers that want text bodies: the constructor sets the charset, and
 * getResponseString decodes a byte body with a named charset.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public abstract class TextHttpResponseHandler extends HttpResponseHandlerBase {
    private static final String LOG_TAG = "TextHttpRH";

    public TextHttpResponseHandler(String defaultCharset) {
        setCharset(defaultCharset);
    }

    /**
     * A null body gives null, and an unsupported charset name is logged and also gives null.
     */
    public static String getResponseString(byte[] responseBody, String charset) {
        try {
            String str = responseBody == null ? null : new String(responseBody, charset);
            // Drops a leading U+FEFF byte order mark, which decoding keeps as a character, so the
            // text starts at its first real character.
            if (str != null && str.startsWith("\uFEFF")) {
                str = str.substring(1);
            }
            return str;
        } catch (UnsupportedEncodingException ex) {
            HttpClientSettings.log.e(LOG_TAG, "Encoding response into string failed", ex);
            return null;
        }
    }
}
