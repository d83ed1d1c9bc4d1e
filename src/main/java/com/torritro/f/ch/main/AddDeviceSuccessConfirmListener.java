/*
 * Positive-button handler for the setup dialog built by AddDeviceSuccessCallback. It routes on the
 * callback's wifiType to a network-setup screen with the same mapping as addDeviceSuccess and
 * passes the newPlatform and addDevice flags. Cases 4 and 7 also pass the GUID, and unknown values
 * go to WiFiConfigActivity.
 */
package com.torritro.f.ch.main;

import android.content.DialogInterface;

import com.torritro.f.ch.configWifi.BleConfigNetJsonActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.util.IntentUtil;

import java.util.HashMap;
import java.util.Map;

class AddDeviceSuccessConfirmListener implements DialogInterface.OnClickListener {

    final AddDeviceSuccessCallback callback;

    public AddDeviceSuccessConfirmListener(AddDeviceSuccessCallback callback){
        this.callback = callback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("newPlatform", true);
        objectMap.put("addDevice", true);
        switch (callback.wifiType) {
            case 1:
                IntentUtil.startActivityAndFinish(callback.activity.mContext, SmartLinkConfigActivityNew.class, objectMap);
                break;
            case 2:
                IntentUtil.startActivityAndFinish(callback.activity.mContext, EasyLinkConfigActivity.class, objectMap);
                break;
            case 3:
                IntentUtil.startActivityAndFinish(callback.activity.mContext, EsptouchConfigActivity.class, objectMap);
                break;
            case 4:
                // The GUID comes through AddDeviceActivity.getGuid and holds the text read at the
                // last scene query or submit.
                objectMap.put("guid", AddDeviceActivity.getGuid(callback.activity));
                IntentUtil.startActivityAndFinish(callback.activity.mContext, SmartLinkConfigActivityNew.class, objectMap);
                break;
            case 6:
                // Unlike the other cases this one does not finish, so the add screen stays open
                // under the setup screen.
                IntentUtil.startActivity(callback.activity.mContext, EspBluFiAndTouchConfigActivity.class, objectMap);
                break;
            case 7:
                objectMap.put("guid", AddDeviceActivity.getGuid(callback.activity));
                IntentUtil.startActivityAndFinish(callback.activity.mContext, BleConfigNetJsonActivity.class, objectMap);
                break;
            default:
                IntentUtil.startActivityAndFinish(callback.activity.mContext, WiFiConfigActivity.class, objectMap);
                break;
        }
    }
}
