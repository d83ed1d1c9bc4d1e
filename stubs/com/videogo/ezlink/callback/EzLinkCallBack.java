// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.ezlink.callback;

import com.videogo.ezlink.bean.FeatureConfigInfo;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;
import com.videogo.ezlink.bean.SearchRecordByMonthResultInfo;
import com.videogo.ezlink.bean.SearchRecordResultInfo;

/** Told what the local link hears from devices. */
public interface EzLinkCallBack {
    void onQueryDeviceCallback(PairDeviceInfo pairDeviceInfo);

    void onPairResult(PairDeviceInfo pairDeviceInfo);

    void onUnpairResult(String deviceSerial);

    void onDeviceStatusChanged(String deviceSerial, int status);

    void onMessageResult(OtapMessageInfo msgInfo);

    void onDeviceFeatureResult(FeatureConfigInfo featureConfigInfo);

    void onSearchRecordResult(SearchRecordResultInfo msgInfo);

    void onSearchRecordByMonthResult(SearchRecordByMonthResultInfo msgInfo);

    void onDeviceIpChanged(String deviceSerial, String ipStr);
}
