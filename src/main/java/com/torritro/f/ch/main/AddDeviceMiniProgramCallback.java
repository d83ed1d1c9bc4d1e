/*
 * A MaterialDialog button callback that closes its dialog, asks the WeChat SDK to launch a mini
 * program, then finishes the add flow. In configNet mode the activity returns RESULT_OK and goes
 * home. A network type of 1 opens an uncancelable setup dialog whose buttons are the mini-program
 * confirm and cancel listeners, which read the activity and wifiType back from this object.
 * Otherwise the user goes home. The fields are package-visible and final so those listeners can
 * read them.
 */
package com.torritro.f.ch.main;

import android.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.IntentUtil;

import com.afollestad.materialdialogs.DialogAction;

class AddDeviceMiniProgramCallback implements MaterialDialog.SingleButtonCallback {

    final AddDeviceActivity activity;
    final int netType;
    final int wifiType;

    public AddDeviceMiniProgramCallback(AddDeviceActivity activity,int netType,int wifiType){
        this.activity = activity;
        this.netType = netType;
        this.wifiType = wifiType;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity.mContext,"YOUR_WECHAT_APP_ID");
        //用于拉起微信小程序的类，通过传入一个WXLaunchMiniProgram.Req对象调起微信小程序。
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req ();
        //想要跳转到哪个微信小程序（原始ID）
        req.userName="YOUR_MINI_PROGRAM_ID";
        req.miniprogramType=2;
        // The sendReq result is not checked, so the navigation below runs whatever the SDK
        // reports.
        wxapi.sendReq(req);
        // Reads configNet through the static accessor, since the field is private to the activity.
        if (AddDeviceActivity.isConfigNet(activity)) {
            activity.setResult(AddDeviceActivity.RESULT_OK);
            IntentUtil.startActivityAndFinish(activity.mContext, HomeActivity.class);
        } else if (netType == 1) {
            new AlertDialog.Builder(activity.mContext)
                    .setTitle(R.string.label_input_add_device_success)
                    .setMessage(R.string.label_input_add_device_success_tips)
                    .setPositiveButton(R.string.label_input_add_device_sure, new AddDeviceMiniProgramConfirmListener(this))
                    .setNegativeButton(R.string.label_input_add_device_cancel, new AddDeviceMiniProgramCancelListener(this))
                    .show().setCancelable(false);
        } else {
            IntentUtil.startActivityAndFinish(activity.mContext, HomeActivity.class);
        }
    }
}
