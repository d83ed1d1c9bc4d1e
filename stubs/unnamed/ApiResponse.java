// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

/** HTTP status and business result of an open platform answer. */
public class ApiResponse {
    private int httpCode;
    private String httpMessage;
    private String resultCode;
    private String resultMessage;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    public void setHttpMessage(String httpMessage) {
        this.httpMessage = httpMessage;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
