// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A request of the open platform: method name as URI, headers and a JSON body. */
public abstract class ApiRequest {
    private final String uri;

    protected ApiRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public abstract String getBody();

    /** Builds the typed response of this request. */
    public ApiResponse createResponse() {
        return new ApiResponse();
    }
}
