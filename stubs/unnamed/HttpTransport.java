// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

import java.io.IOException;

/** Sends open platform requests. The open platform cannot be reached here: every send fails. */
public class HttpTransport {
    public static ApiResponse send(ApiRequest req, int timeout) throws IOException {
        throw new IOException("open platform not reachable");
    }

    public static ApiResponse sendWithEndpoint(ApiRequest req, int timeout, StreamEndpoint info) throws IOException {
        throw new IOException("open platform not reachable");
    }
}
