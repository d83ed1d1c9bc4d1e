/*
 * Holds one process-wide controller, reached through getInstance, that keeps a session token, a
 * list of stream sources and a cached list of record entries, and sends API requests about them.
 * controlPtz turns a PTZ command into operation and duration strings, finds the stream by id and
 * sends the request on a TaskRunner task. queryRecordList and queryLocalRecordCount do the same
 * for record queries. Each of the three reports back by posting a Message to the caller's Handler.
 * Every request goes through sendRequestWithTimeout, which maps the HTTP and business outcome to a
 * Result code. Requests carry an empty token until setSessionId is called.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.open.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackController {
    /**
     * Raw list of StreamSource objects that findStream scans by id, casting each element on read.
     */
    public List streams;
    /**
     * Cached RecordInfo entries from the last successful queryRecordList; every access in this
     * class locks on the list object itself.
     */
    public List channels;
    /**
     * Copied into the token field of each request body when that request is built; starts as an
     * empty string.
     */
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public PlaybackController() {
        this.streams = new ArrayList();
        this.channels = new ArrayList();
        this.sessionId = "";
    }

    /**
     * The JVM runs this class's static initialization once, on first access, so the first
     * getInstance call creates the single controller.
     */
    public abstract static class InstanceHolder {
        public static PlaybackController INSTANCE = new PlaybackController();
    }

    static {
        // Loads the native libraries, in this order, when the class initializes and before any
        // instance exists; a load failure here fails class initialization.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("LCBusiness");
        System.loadLibrary("RtspStream");
        System.loadLibrary("DHHTTPStream");
        System.loadLibrary("CommonSDK");
    }

    /**
     * code is 0 on success, 1 for a non-200 HTTP status, 2 for a non-"0" business result and -1000
     * when sending threw; errorCode stays "0" except for the business code "DV1049"; response
     * holds the transport's ApiResponse, or null when sending threw.
     */
    public static class Result {
        public int code = 0;
        public Object response;
        public String message;
        public String errorCode = "0";
    }

    public static PlaybackController getInstance() {
        return PlaybackController.InstanceHolder.INSTANCE;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Linear scan that returns the first stream whose id equals streamId, or null when none does;
     * a null streamId matches nothing.
     */
    public StreamSource findStream(String streamId) {
        for (StreamSource stream : (List<StreamSource>) this.streams) {
            if (stream.getId().equals(streamId)) {
                return stream;
            }
        }
        return null;
    }

    /**
     * Same scan over the cached records under the list's lock; returns null while the cache is
     * empty, as it is right after queryRecordList clears it.
     */
    public RecordInfo findChannel(String channelId) {
        synchronized (this.channels) {
            for (RecordInfo channel : (List<RecordInfo>) this.channels) {
                if (channel.getRecordId().equals(channelId)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Builds and sends one PTZ request for the stream with this id; the handler gets a message
     * only if the stream is found.
     */
    public void controlPtz(final String id, PtzCommand ptzReq, final Handler handler) {
        String strOp = "";
        String strSpeed = null;
        // For Move, duration picks the speed string and direction picks the operation; for example
        // Move, Left, Short sends operation "2" with duration "200". A direction not listed leaves
        // the operation empty.
        if(ptzReq.getAction() == PtzCommand.Action.Move) {
            if(ptzReq.getDuration() == PtzCommand.Duration.Forever || ptzReq.getDuration() == PtzCommand.Duration.Long) {
                strSpeed = "last";
            } else if(ptzReq.getDuration() == PtzCommand.Duration.Generral) {
                strSpeed = "500";
            } else if(ptzReq.getDuration() == PtzCommand.Duration.Short) {
                strSpeed = "200";
            }

            if(ptzReq.getDirection() == PtzCommand.Direction.Left) {
                strOp = "2";
            } else if(ptzReq.getDirection() == PtzCommand.Direction.Right) {
                strOp = "3";
            } else if(ptzReq.getDirection() == PtzCommand.Direction.Up) {
                strOp = "0";
            } else if(ptzReq.getDirection() == PtzCommand.Direction.Down) {
                strOp = "1";
            } else if(ptzReq.getDirection() == PtzCommand.Direction.ZoomIn) {
                strOp = "9";
            } else if(ptzReq.getDirection() == PtzCommand.Direction.ZoomOut) {
                strOp = "8";
            }
        } else if(ptzReq.getAction() == PtzCommand.Action.Locate) {
            // Locate sends its operation with a null duration, since strSpeed is only set for Move
            // and Stop.
            strOp = "locate";
        } else if(ptzReq.getAction() == PtzCommand.Action.Stop) {
            // Stop always uses operation "10" and duration "100", whatever the command's duration.
            strOp = "10";
            strSpeed = "100";
        }

        final StreamSource stream = this.findStream(id);
        // An unknown id returns before any request is built, so no message reaches the handler.
        if(null == stream) return;

        StreamEndpoint info = new StreamEndpoint();

        Logger.d("Business", "streamInfo:" + stream.getStreamInfo());
        boolean signFlag = false;
        try {
            // A non-empty "streamAddr" of the form "host:443" is split into host and port 443, and
            // the request then goes to that endpoint with mode 1 over https through
            // sendSignedRequest; otherwise the default transport is used. Unparsable stream info
            // is rethrown as a RuntimeException on the caller's thread.
            JSONObject streamInfo = new JSONObject(stream.getStreamInfo());
            if (streamInfo.has("streamAddr") && !TextUtils.isEmpty(streamInfo.getString("streamAddr"))) {
                String hostAndPort[] = streamInfo.getString("streamAddr").split(":");
                info.setHost(hostAndPort[0]);
                info.setPort(Integer.valueOf(hostAndPort[1]));
                info.setMode(1);
                info.setScheme("https");

                signFlag = true;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        final PtzRequest request = new PtzRequest();
        request.body.token = this.sessionId;
        request.body.operation = strOp;
        request.body.deviceId = stream.getDeviceId();
        request.body.channelId = String.valueOf(stream.getChannelId());
        request.body.duration = strSpeed;

        // Copied into a final local so the anonymous task can capture it.
        final boolean signed = signFlag;
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(id).append("devId=").append(stream.getDeviceId());
        // The request runs off the caller's thread, so the handler must belong to a looper that
        // can receive the result.
        TaskRunner.execute(new TaskRunner.NamedTask("ptz") {
            @Override
            public void run() {
                StringBuilder requestLog = new StringBuilder();
                requestLog.append("req uri:").append(request.getUri());
                requestLog.append("req header:").append(request.getHeaders());
                requestLog.append("req:").append(request.getBody());
                Result rs;
                if(signed) {
                    rs = PlaybackController.this.sendSignedRequest(request, info);
                } else {
                    rs = PlaybackController.this.sendRequest(request);
                }
                StringBuilder resultLog = new StringBuilder();
                resultLog.append("resp:").append(rs.message);
                // Message what is the Result code, 0 on success, and obj is the whole Result, so
                // the receiver can read message and errorCode.
                handler.obtainMessage(rs.code, rs).sendToTarget();
            }
        });
    }

    /**
     * Clears the record cache at once, before the query starts, so findChannel returns null until
     * the task succeeds; range is "startNo-endNo", for example 1 and 20 give "1-20".
     */
    public void queryRecordList(final StreamSource stream, final String strStartTime, final String strEndTime, int startNo, int endNo, final Handler handler) {
        synchronized (this.channels) {
            this.channels.clear();
        }
        final String range = String.valueOf(startNo) + "-" + String.valueOf(endNo);
        TaskRunner.execute(new TaskRunner.NamedTask("real") {
            @Override
            public void run() {
                RecordListRequest request = new RecordListRequest();
                request.body.token = PlaybackController.this.getSessionId();
                request.body.startTime = strStartTime;
                request.body.channelId = String.valueOf(stream.getChannelId());
                request.body.range = range;
                request.body.endTime = strEndTime;
                request.body.deviceId = stream.getDeviceId();
                StringBuilder requestLog = new StringBuilder();
                requestLog.append("strStartTime:").append(strStartTime).append("strEndTime:").append(strEndTime);
                Result rs = PlaybackController.this.sendRequest(request);
                // The cast assumes the transport returned this request's response type; when
                // sending threw, response is null and rs.code is -1000, so the failure branch
                // handles it.
                RecordListRequest.Response response = (RecordListRequest.Response) rs.response;
                if (rs.code == 0) {
                    if (response == null) {
                        // A successful call with no body is reported as what -1 with a text obj,
                        // unlike the transport codes.
                        handler.obtainMessage(-1, "respone data is null").sendToTarget();
                        return;
                    }
                    // the records found become the cached list, which the handler's owner reads
                    synchronized (PlaybackController.this.channels) {
                        PlaybackController.this.channels.clear();
                        PlaybackController.this.channels.addAll(response.records);
                    }
                    handler.obtainMessage(0).sendToTarget();
                    return;
                }
                StringBuilder resultLog = new StringBuilder();
                resultLog.append("QueryRecordList faied ").append(rs.message);
                // Failure posts only the Result code, with no obj.
                handler.obtainMessage(rs.code).sendToTarget();
            }
        });
    }

    /**
     * Asks for the number of records in a time range, with a 60000 ms timeout instead of the 15000
     * ms default and no custom endpoint.
     */
    public void queryLocalRecordCount(final StreamSource stream, final String strStartTime, final String strEndTime, final Handler handler) {
        TaskRunner.execute(new TaskRunner.NamedTask("real") {
            @Override
            public void run() {
                RecordCountRequest request = new RecordCountRequest();
                request.body.token = PlaybackController.this.getSessionId();
                request.body.startTime = strStartTime;
                request.body.channelId = String.valueOf(stream.getChannelId());
                request.body.endTime = strEndTime;
                request.body.deviceId = stream.getDeviceId();
                StringBuilder requestLog = new StringBuilder();
                requestLog.append("strStartTime:").append(strStartTime).append("strEndTime:").append(strEndTime);
                Result rs = PlaybackController.this.sendRequestWithTimeout(request, 60000, null);
                RecordCountRequest.Response response = (RecordCountRequest.Response) rs.response;
                if (rs.code == 0) {
                    // success posts what 0 with the record count as obj
                    handler.obtainMessage(0, response.recordNum).sendToTarget();
                    return;
                }
                StringBuilder resultLog = new StringBuilder();
                resultLog.append("QueryLocalRecordNum faied ").append(rs.message);
                // Failure passes errorCode as obj, so a receiver can tell "DV1049" apart from
                // every other failure, which carries "0".
                handler.obtainMessage(rs.code, rs.errorCode).sendToTarget();
            }
        });
    }

    public final Result sendRequest(ApiRequest req) {
        // Default 15000 ms timeout through the default transport.
        return this.sendRequestWithTimeout(req, 15000, null);
    }

    public final Result sendSignedRequest(ApiRequest req, StreamEndpoint info) {
        // An endpoint whose host is empty still falls back to the default transport inside
        // sendRequestWithTimeout.
        return this.sendRequestWithTimeout(req, 15000, info);
    }

    /**
     * Sends req and folds every outcome into a Result rather than throwing; timeout is passed
     * straight to the transport.
     */
    public final Result sendRequestWithTimeout(ApiRequest req, int timeout, StreamEndpoint info) {
        ApiResponse resp = null;
        Result rs = new Result();
        try {
            if (null == info || TextUtils.isEmpty(info.getHost())) {
                resp = HttpTransport.send(req, timeout);
            } else {
                resp = HttpTransport.sendWithEndpoint(req, timeout, info);
            }

            // HTTP 200 with result "0" keeps code 0 but still fills message. For example, 200 with
            // result "DV1049" gives code 2 and errorCode "DV1049", and a 404 gives code 1.
            if (resp.getHttpCode() == 200) {
                if (!resp.getResultCode().equals("0")) {
                    rs.code = 2;
                    if(resp.getResultCode().equals("DV1049")) {
                        rs.errorCode = "DV1049";
                    }
                }

                rs.message = "business errorcode: " + resp.getResultCode() + ", error msg: " + resp.getResultMessage();
            } else {
                rs.code = 1;
                rs.message = "HTTP errorcode: " + resp.getHttpCode() + ", error msg: " + resp.getHttpMessage();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            rs.code = -1000;
            rs.message = "inner errorcode : -1000, error msg: " + ex.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append(req.getBody()).append(rs.message);
        }

        // Set on every path, so callers get null here exactly when the transport threw before
        // returning.
        rs.response = resp;
        return rs;
    }
}
