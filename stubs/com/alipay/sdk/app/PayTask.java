// Stand-in for the Alipay payment SDK (com.alipay.sdk, not served here): only what the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment of an order string that the platform signed. No Alipay client is here to pay it,
 * so every payment ends unpaid: resultStatus 4000 ("订单支付失败"), no result.
 */
public class PayTask {

    /**
     * The activity is not kept, and payV2 ignores both its arguments, where the real SDK opens a
     * checkout for orderInfo.
     */
    public PayTask(Activity activity) {
    }

    /** Runs on a worker thread in the app; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
