// Stand-in for the Huawei HMS scan kit (com.huawei.hms:scanplus, not served here): only what the app calls.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Told the codes the scanner read. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
