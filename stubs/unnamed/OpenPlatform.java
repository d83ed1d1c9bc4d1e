// Stand-in for the LeChange (Imou) open platform (a cloud service, not reachable here), which the
// SDK's transport (HttpTransport) and its stream tasks (the RunnableRest shadow) ask about devices,
// recordings and streams.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform's token, as the app's cloud platform (the backend stand-in, at the app.backend
 * setting) hands it out with a device's play info, is "vt-<device row>-<app session>": it opens
 * that session's account, whose Dahua devices (platformType 3) and their channels the platform reads
 * from the app's cloud platform. Answers: null when the device is the account's, on line, with that
 * channel; else "401" (the token opens no account), "404" (no such device or channel, or no such
 * recording) or "503" (the device is off line). Each day a channel is asked about, it has recorded
 * two pieces by then: the ten minutes before and the ten before those (not before midnight).
 */
public class OpenPlatform {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, List<RecordInfo>> recordings = new HashMap<>();

    /** Whether the token's account has that channel of that device, on line (null) or why not. */
    public static String check(String token, String deviceId, int channelId) {
        String[] parts = token == null ? new String[0] : token.split("-", 3);
        String backend = System.getProperty("app.backend");
        if (parts.length < 3 || !"vt".equals(parts[0]) || backend == null) {
            return "401";
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.replaceAll("/+$", "")
                    + "/api/video/VideoDevice/pageList?pageSize=1000").openConnection();
            http.setRequestProperty("Authorization", "Bearer " + parts[2]);
            if (http.getResponseCode() != 200) {
                return "401";
            }
            String body;
            try (InputStream in = http.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray devices = new JSONObject(body).getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < devices.length(); i++) {
                JSONObject d = devices.getJSONObject(i);
                if (d.optInt("platformType") == 3 && deviceId.equals(d.optString("deviceNumber"))) {
                    JSONArray channels = d.optJSONArray("channelList");
                    for (int c = 0; channels != null && c < channels.length(); c++) {
                        if (channels.getJSONObject(c).optInt("channelNo", -1) == channelId) {
                            return d.optInt("onlineFlag") == 1 ? null : "503";
                        }
                    }
                }
            }
            return "404";
        } catch (IOException | JSONException e) {
            return "401";
        }
    }

    /** The recordings of a channel that overlap a time window ("yyyy-MM-dd HH:mm:ss"). */
    public static synchronized List<RecordInfo> records(String deviceId, int channelId, String from, String to) {
        List<RecordInfo> held = recordings.computeIfAbsent(deviceId + "/" + channelId, k -> new ArrayList<>());
        LocalDateTime end = LocalDateTime.now().withNano(0);
        String today = end.toLocalDate().toString();
        if (held.isEmpty() || !held.get(held.size() - 1).getEndTime().startsWith(today)) {
            LocalDateTime start = end.minusMinutes(20);
            if (start.isBefore(end.toLocalDate().atStartOfDay())) {
                start = end.toLocalDate().atStartOfDay();
            }
            LocalDateTime middle = start.plusSeconds(Duration.between(start, end).getSeconds() / 2);
            int n = held.size();
            held.add(new RecordInfo(deviceId + "_" + channelId + "_" + (n + 1), TIME.format(start), TIME.format(middle)));
            held.add(new RecordInfo(deviceId + "_" + channelId + "_" + (n + 2), TIME.format(middle), TIME.format(end)));
        }
        List<RecordInfo> found = new ArrayList<>();
        for (RecordInfo r : held) {
            if (r.getEndTime().compareTo(from) >= 0 && r.getStartTime().compareTo(to) <= 0) {
                found.add(r);
            }
        }
        return found;
    }

    /**
     * The start answer for a channel's live stream, or for one of its recordings when recordId is
     * given: code "0" with the stream under its class name, else the error code, type 99.
     */
    public static String stream(String token, String deviceId, int channelId, String recordId) {
        String code = check(token, deviceId, channelId);
        if (code == null && recordId != null) {
            code = "404";
            synchronized (OpenPlatform.class) {
                for (RecordInfo r : recordings.getOrDefault(deviceId + "/" + channelId, new ArrayList<>())) {
                    code = r.getRecordId().equals(recordId) ? null : code;
                }
            }
        }
        try {
            JSONObject answer = new JSONObject().put("className", "RTSPStreamParam").put("type", code == null ? "0" : "99")
                    .put("code", code == null ? "0" : code);
            if (code == null) {
                answer.put("RTSPStreamParam", new JSONObject().put("deviceId", deviceId).put("channelId", channelId)
                        .put("recordId", recordId == null ? "" : recordId));
            }
            return answer.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
