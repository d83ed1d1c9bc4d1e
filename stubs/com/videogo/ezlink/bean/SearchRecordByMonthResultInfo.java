// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.ezlink.bean;

/** The answer to a recording search by month. */
public class SearchRecordByMonthResultInfo {
    public String deviceSerial;
    public String searchYear;
    public String searchMonth;
    public String seqId;
    public String result;

    public SearchRecordByMonthResultInfo() {
    }
}
