// Stand-in for a LeChange/Imou open SDK class (vendor AAR, not served here) that the library copy unnamed/PlaybackController uses: only what it calls.
package unnamed;

/** A recording found by a record query. */
public class RecordInfo {
    private final String recordId;
    private final String startTime;
    private final String endTime;

    public RecordInfo(String recordId, String startTime, String endTime) {
        this.recordId = recordId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
