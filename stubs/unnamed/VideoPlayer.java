// Stand-in for the LeChange open SDK's native video player (vendor AAR with native libraries, not
// served here) that the library copy unnamed/PlayWindow drives: it plays the stream it is handed, as a
// plain blank picture.
package unnamed;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player on a surface. startPlay takes a start answer of the open platform (see OpenPlatform):
 * the stream it names plays, reported to the listener as result "4" (type 0) and play began.
 * While it plays, snapPic writes its picture (blank) to a JPEG file, startRecord opens a file that
 * takes the picture until stopRecord, and sound can be turned on; each answers 0, or -1 when
 * nothing plays. Players are found by id ({@link #of}) until uninit.
 */
public class VideoPlayer {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<String, VideoPlayer> players = new ConcurrentHashMap<>();
    private final String playerId = String.valueOf(ids.incrementAndGet());
    private final SurfaceView view;
    private PlayerListenerAdapter listener;
    private JSONObject stream;
    private OutputStream record;
    private float scale = 1f;
    private float translateX;
    private float translateY;

    public VideoPlayer(SurfaceView view) {
        this.view = view;
        players.put(playerId, this);
    }

    public static VideoPlayer of(String playerId) {
        return players.get(playerId);
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerListener(PlayerListenerAdapter listener) {
        this.listener = listener;
    }

    public PlayerListenerAdapter getPlayerListener() {
        return listener;
    }

    public void setOnTouchListener(View.OnTouchListener touch) {
        view.setOnTouchListener(touch);
    }

    public void prepareRender() {
        view.setVisibility(View.VISIBLE);
    }

    public void hideRender() {
        view.setVisibility(View.INVISIBLE);
    }

    public void startPlay(String param) {
        try {
            JSONObject answer = new JSONObject(param);
            stream = answer.getJSONObject(answer.getString("className"));
        } catch (JSONException e) {
            listener.onPlayerResult("-1", 0);
            return;
        }
        listener.onPlayerResult("4", 0);
        listener.onPlayBegan();
    }

    public void startPlayWithParam(String param) {
        startPlay(param);
    }

    public int stopPlay() {
        stopRecord();
        stream = null;
        return 0;
    }

    public void uninit() {
        stopPlay();
        players.remove(playerId);
    }

    public int pause() {
        return stream == null ? -1 : 0;
    }

    public int resume() {
        return stream == null ? -1 : 0;
    }

    public void seek(long seconds) {
    }

    public void seekAsync(long seconds) {
    }

    public void setPlaySDKLog(int level) {
    }

    public void setStreamCallback(int type) {
    }

    public int snapPic(String path) {
        if (stream == null) {
            return -1;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            picture(out);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int startRecord(String path, int type, long spaceRemain, int convertMode) {
        if (stream == null || record != null) {
            return -1;
        }
        try {
            record = new FileOutputStream(path);
            picture(record);
            return 0;
        } catch (IOException e) {
            record = null;
            return -1;
        }
    }

    public int stopRecord() {
        if (record == null) {
            return -1;
        }
        try {
            picture(record);
            record.close();
        } catch (IOException e) {
            return -1;
        } finally {
            record = null;
        }
        return 0;
    }

    public int playAudio() {
        return stream == null ? -1 : 0;
    }

    public int stopAudio() {
        return stream == null ? -1 : 0;
    }

    /** The picture shown: blank, the surface's size. */
    private void picture(OutputStream out) throws IOException {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.flush();
    }

    public float getScale() {
        return scale;
    }

    public void scale(float factor) {
        scale *= factor;
    }

    public void applyScale() {
    }

    public void resetScale() {
        scale = 1f;
        translateX = 0f;
        translateY = 0f;
    }

    public int getViewWidth() {
        return view.getWidth();
    }

    public int getViewHeight() {
        return view.getHeight();
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public void translate(float x, float y) {
        translateX += x;
        translateY += y;
    }
}
