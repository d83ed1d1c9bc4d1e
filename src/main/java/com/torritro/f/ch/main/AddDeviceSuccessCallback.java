/*
 * A MaterialDialog button callback that closes its dialog and then finishes the add flow like
 * AddDeviceMiniProgramCallback, without the WeChat launch. In configNet mode the activity returns
 * RESULT_OK and goes home. A network type of 1 opens an uncancelable setup dialog whose buttons
 * are the success confirm and cancel listeners, which read back this object's fields. Any other
 * type goes home with no toast.
 */
package com.torritro.f.ch.main;

import android.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.IntentUtil;

import com.afollestad.materialdialogs.DialogAction;

class AddDeviceSuccessCallback implements MaterialDialog.SingleButtonCallback {

    final AddDeviceActivity activity;
    final int netType;
    final int wifiType;

    public AddDeviceSuccessCallback(AddDeviceActivity activity,int netType,int wifiType){
        this.activity = activity;
        this.netType = netType;
        this.wifiType = wifiType;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // configNet is read through the static accessor because the field is private to the
        // activity.
        if (AddDeviceActivity.isConfigNet(activity)) {
            activity.setResult(AddDeviceActivity.RESULT_OK);
            IntentUtil.startActivityAndFinish(activity.mContext, HomeActivity.class);
        } else if (netType == 1) {
            new AlertDialog.Builder(activity.mContext)
                    .setTitle(R.string.label_input_add_device_success)
                    .setMessage(R.string.label_input_add_device_success_tips)
                    .setPositiveButton(R.string.label_input_add_device_sure, new AddDeviceSuccessConfirmListener(this))
                    .setNegativeButton(R.string.label_input_add_device_cancel, new AddDeviceSuccessCancelListener(this))
                    .show().setCancelable(false);
        } else {
            IntentUtil.startActivityAndFinish(activity.mContext, HomeActivity.class);
        }
    }
}
