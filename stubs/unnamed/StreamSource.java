// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

/** One stream of a channel: its id, device, channel number and the stream info JSON. */
public class StreamSource {
    private final String id;
    private final String deviceId;
    private final int channelId;
    private final String streamInfo;

    public StreamSource(String id, String deviceId, int channelId, String streamInfo) {
        this.id = id;
        this.deviceId = deviceId;
        this.channelId = channelId;
        this.streamInfo = streamInfo;
    }

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getStreamInfo() {
        return streamInfo;
    }
}
