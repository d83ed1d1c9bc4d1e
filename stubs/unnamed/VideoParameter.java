// Stand-in for the LeChange open SDK's play parameters (vendor AAR, not served here) that the library
// copy unnamed/PlayWindow keeps for each play: what it sets, as it set it.
package unnamed;

/**
 * One play's parameters. The play type (which stream route the player took) is -1 until a route
 * is taken; nothing here takes one, so PlayWindow never retries a route.
 */
public class VideoParameter {
    private int playMode;
    private int playType = -1;
    private String token;
    private String deviceId;
    private String encryptKey;
    private int channelId;
    private int streamMode;
    private String extra;
    private String fileId;
    private long startTime;
    private long endTime;
    private int offsetTime;
    private boolean p2pUrl;
    private boolean throwP2PAuthErr;
    private boolean mtsReplayEnabled;
    private boolean ahReplay;

    public VideoParameter setPlayMode(int playMode) {
        this.playMode = playMode;
        return this;
    }

    public VideoParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public VideoParameter setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public VideoParameter setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public VideoParameter setChannelId(int channelId) {
        this.channelId = channelId;
        return this;
    }

    public VideoParameter setStreamMode(int streamMode) {
        this.streamMode = streamMode;
        return this;
    }

    public VideoParameter setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public VideoParameter setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public VideoParameter setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public VideoParameter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public VideoParameter setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
        return this;
    }

    public void setP2pUrl(boolean p2pUrl) {
        this.p2pUrl = p2pUrl;
    }

    public void setThrowP2PAuthErr(boolean throwP2PAuthErr) {
        this.throwP2PAuthErr = throwP2PAuthErr;
    }

    public void setAhReplay(boolean ahReplay) {
        this.ahReplay = ahReplay;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getPlayType() {
        return playType;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public String getExtra() {
        return extra;
    }

    public String getFileId() {
        return fileId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public boolean isP2pUrl() {
        return p2pUrl;
    }

    public boolean isThrowP2PAuthErr() {
        return throwP2PAuthErr;
    }

    public boolean isMtsReplayEnabled() {
        return mtsReplayEnabled;
    }

    public boolean isAhReplay() {
        return ahReplay;
    }
}
