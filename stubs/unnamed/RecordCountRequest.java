// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** queryLocalRecordNum request: how many device recordings a channel has between two times. */
public class RecordCountRequest extends ApiRequest {
    public final Body body = new Body();

    public RecordCountRequest() {
        super("queryLocalRecordNum");
    }

    public static class Body {
        public String token;
        public String deviceId;
        public String channelId;
        public String startTime;
        public String endTime;
    }

    public static class Response extends ApiResponse {
        public int recordNum;
    }

    @Override
    public String getBody() {
        try {
            return new JSONObject().put("token", body.token).put("deviceId", body.deviceId)
                    .put("channelId", body.channelId).put("beginTime", body.startTime)
                    .put("endTime", body.endTime).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ApiResponse createResponse() {
        return new Response();
    }
}
