/*
 * Callback contract through which a WeChat open SDK response (BaseResp) is handed to a listener.
 */
package com.torritro.f.ch.wallet;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXResultListener {
    void onResult(BaseResp resp);
}
