// Stand-in for the Huawei HMS push SDK (com.huawei.hms, not served here): only what the app calls.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records token requests; there are no HMS services here, so the token is empty. */
public class HmsInstanceId {
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** The calls made so far, one line each. */
    public static List<String> recordedCalls() {
        return new ArrayList<>(CALLS);
    }

    public String getToken(String appId, String scope) throws ApiException {
        // Each call is also kept for recordedCalls, a method the HMS class does not have.
        CALLS.add("getToken " + appId + " " + scope);
        return "";
    }
}
