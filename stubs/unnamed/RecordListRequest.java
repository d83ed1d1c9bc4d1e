// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** queryLocalRecords request: the device recordings of a channel between two times. */
public class RecordListRequest extends ApiRequest {
    public final Body body = new Body();

    public RecordListRequest() {
        super("queryLocalRecords");
    }

    public static class Body {
        public String token;
        public String deviceId;
        public String channelId;
        public String startTime;
        public String endTime;
        public String range;
    }

    public static class Response extends ApiResponse {
        public List<RecordInfo> records = new ArrayList<>();
    }

    @Override
    public String getBody() {
        try {
            return new JSONObject().put("token", body.token).put("deviceId", body.deviceId)
                    .put("channelId", body.channelId).put("beginTime", body.startTime)
                    .put("endTime", body.endTime).put("queryRange", body.range).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ApiResponse createResponse() {
        return new Response();
    }
}
