// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

/** Host, port, mode and scheme of a signed stream endpoint. */
public class StreamEndpoint {
    private String host;
    private int port;
    private int mode;
    private String scheme;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
