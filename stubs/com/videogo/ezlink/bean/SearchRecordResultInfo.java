// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.ezlink.bean;

/** The answer to a recording search by time. */
public class SearchRecordResultInfo {
    public String deviceSerial;
    public String seqId;
    public String result;

    public SearchRecordResultInfo() {
    }
}
