/*
 * Negative-button handler for the setup dialog built by AddDeviceSuccessCallback; it opens
 * HomeActivity and closes the add screen.
 */
package com.torritro.f.ch.main;

import android.content.DialogInterface;

import com.torritro.f.ch.util.IntentUtil;

class AddDeviceSuccessCancelListener implements DialogInterface.OnClickListener {

    final AddDeviceSuccessCallback callback;

    public AddDeviceSuccessCancelListener(AddDeviceSuccessCallback callback){
        this.callback = callback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentUtil.startActivityAndFinish(callback.activity.mContext, HomeActivity.class);
    }
}
