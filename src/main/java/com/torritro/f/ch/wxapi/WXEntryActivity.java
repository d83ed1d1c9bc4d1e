/*
 * Receives WeChat OpenSDK callbacks. onCreate registers the app and hands the launching intent to
 * handleIntent, which calls onResp. Mini program launch results show their extMsg in a toast.
 * Other responses are routed by the wx type stored on ApplicationEx: the auth code goes to the
 * login or wallet screen, a share result is toasted, or the response is passed to the static
 * listener.
 */
package com.torritro.f.ch.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wallet.WXResultListener;
import com.torritro.f.ch.wallet.activity.MyWalletActivityNew;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Static, so it outlives any single instance; setBindResultListener replaces it, and only the
     * default branch of onResp reads it.
     */
    private static WXResultListener wxResultListener;

    public static void setBindResultListener(WXResultListener wxResultListener) {
        WXEntryActivity.wxResultListener = wxResultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Mini program results only show a toast and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniResp.extMsg;
            Toast.makeText(mContext, extraData, Toast.LENGTH_SHORT).show();
        } else {
            // Types 0 and 1 cast the response to SendAuth.Resp to take its authorization code, and
            // forward errCode alongside it to the next screen before closing.
            switch (ApplicationEx.getInstance().getWxType()) {
                case 0: //登录
                    Intent intent = new Intent(this, LoginActivityNew.class);
                    intent.putExtra("errCode", resp.errCode);
                    intent.putExtra("code", ((SendAuth.Resp) resp).code);
                    startActivity(intent);
                    finish();
                    break;
                case 1: //钱包绑定
                    Intent walletIntent = new Intent(this, MyWalletActivityNew.class);
                    walletIntent.putExtra("errCode", resp.errCode);
                    walletIntent.putExtra("code", ((SendAuth.Resp) resp).code);
                    startActivity(walletIntent);
                    finish();
                    break;
                case 2://分享
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        Toast.makeText(mContext, "分享成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "分享失败！", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                    break;
                default:
                    // Any other type leaves the activity open and delivers the raw response to the
                    // listener, if one is set.
                    if (wxResultListener != null) {
                        wxResultListener.onResult(resp);
                    }
                    break;

            }
        }
    }
}
