/*
 * Negative-button handler for the setup dialog built by AddDeviceMiniProgramCallback; it opens
 * HomeActivity and closes the add screen reached through that callback.
 */
package com.torritro.f.ch.main;

import android.content.DialogInterface;

import com.torritro.f.ch.util.IntentUtil;

class AddDeviceMiniProgramCancelListener implements DialogInterface.OnClickListener {

    final AddDeviceMiniProgramCallback callback;

    public AddDeviceMiniProgramCancelListener(AddDeviceMiniProgramCallback callback){
        this.callback = callback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentUtil.startActivityAndFinish(callback.activity.mContext, HomeActivity.class);
    }
}
