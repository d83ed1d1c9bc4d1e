/*
 * Gives the player callbacks empty defaults, so a subclass overrides only the events it cares
 * about. onWindowDBClick is the one callback left abstract, and every concrete subclass must
 * implement it. Each callback takes the window id as its first argument.
 */
package unnamed;

public abstract class PlayerEventAdapter implements PlayerListener {

    public enum ZoomDirection {
        ZOOM_IN,
        ZOOM_OUT
    }

    /**
     * Eight directions, the four axes and the four diagonals, passed to the slip and long-press
     * callbacks.
     */
    public enum SlipDirection {
        Up,
        Down,
        Left,
        Right,
        Left_up,
        Left_down,
        Right_up,
        Right_down,
    }

    public abstract void onWindowDBClick(int winId, float x, float y);


    /**
     * The default returns true, so a subclass that ignores slips still answers true for every slip
     * start.
     */
    public boolean onSlipBegin(int winId, SlipDirection direction, float x, float y) {
        return true;
    }

    public void onSlipping(int winId, SlipDirection direction, float x, float y, float xOffset, float yOffset) {
    }

    public void onSlipEnd(int winId, SlipDirection direction, float x, float y) {
    }

    public void onZoomBegin(int winId) {
    }

    public void onZooming(int winId, float value) {
    }

    public void onZoomEnd(int winId, ZoomDirection direction) {
    }

    public void onControlClick(int winId, float x, float y) {
    }

    public void onNetworkDisconnected(int winId) {
    }

    public void onIVSInfo(int winId, String info, byte[] buffer, long length, long type, long time) {
    }

    public void onReceiveData(int winId, int size) {
    }

    public void onResolutionChanged(int winId, int newWidth, int newHeight) {
    }

    public void onRecordStop(int winId, int code) {
    }

    public void onStreamUrl(int winId, String url, int streamType) {
    }

    public void onWindowLongPressBegin(int winId, SlipDirection direction, float x, float y) {
    }

    public void onWindowLongPressEnd(int winId) {
    }

    public void onPlayFinished(int winId) {
    }

    public void onBadFile(int winId) {
    }

    public void onFrameLost(int winId) {
    }

    public void onPlayerTime(int winId, long timeInSeconds) {
    }

    public void onAudioTimeAndStamp(int winId, String time, long timeInMillis, long stamp) {
    }

    public void onPlayerTimeAndStamp(int winId, String time, long timeInMillis, long stamp) {
    }

    public void onPlaybackFileChanged(int winId, String fileName) {
    }

    public void onFileTime(int winId, long fileStartTime, long fileDuration) {
    }

    /**
     * The default reply is an empty string rather than null, so callers get a non-null result
     * unless an override changes that.
     */
    public String onRequest(int winId, String uuid, int requestCode) {
        return "";
    }
    public void onProgressStatus(int winId, String status) {
    }

    public void onStreamLogInfo(int winId, String info) {
    }
}
