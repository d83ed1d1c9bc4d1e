// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** controlMovePTZ request. */
public class PtzRequest extends ApiRequest {
    public final Body body = new Body();

    public PtzRequest() {
        super("controlMovePTZ");
    }

    public static class Body {
        public String token;
        public String operation;
        public String deviceId;
        public String channelId;
        public String duration;
    }

    @Override
    public String getBody() {
        try {
            return new JSONObject().put("token", body.token).put("operation", body.operation)
                    .put("deviceId", body.deviceId).put("channelId", body.channelId)
                    .put("duration", body.duration).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
