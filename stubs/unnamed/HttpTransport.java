// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

import java.io.IOException;

/**
 * Sends open platform requests to the platform stand-in (OpenPlatform): it answers the record
 * query (queryLocalRecords) with the recordings the channel holds in the window asked, or with its
 * error code as the business result; a method it does not take gets HTTP 404.
 */
public class HttpTransport {
    public static ApiResponse send(ApiRequest req, int timeout) throws IOException {
        ApiResponse resp = req.createResponse();
        resp.setHttpCode(200);
        if (req instanceof RecordListRequest) {
            RecordListRequest.Body body = ((RecordListRequest) req).body;
            int channel = Integer.parseInt(body.channelId);
            String code = OpenPlatform.check(body.token, body.deviceId, channel);
            if (code == null) {
                ((RecordListRequest.Response) resp).records.addAll(
                        OpenPlatform.records(body.deviceId, channel, body.startTime, body.endTime));
            }
            resp.setResultCode(code == null ? "0" : code);
        } else {
            resp.setHttpCode(404);
            resp.setHttpMessage("no such method: " + req.getUri());
        }
        return resp;
    }

    public static ApiResponse sendWithEndpoint(ApiRequest req, int timeout, StreamEndpoint info) throws IOException {
        return send(req, timeout);
    }
}
