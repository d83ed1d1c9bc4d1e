/*
 * Static state shared by every subclass: a task list, a 10000 timeout, success code 200, success
 * and fail messages, and one BusinessManager created at class load. addTask hands a task instance,
 * its name, timeout and success code to the native side. The static initializer registers a
 * connectivity-change receiver on the app context, which only logs connect and disconnect. It then
 * starts the business with an empty URL and clears lastMessage.
 */
package com.open.opensdk.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.open.common.business.BusinessManager;
import com.open.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;

public abstract class RunnableRest {
    private final static String tag = "LCOpenSDK RunnableRest";
    public static List tasks = new ArrayList();
    public static int timeout = 10000;
    public static int successCode = 200;
    public static String successMessage = "success";
    public static String failMessage = "fail";
    public static native void addTask(RunnableRest resetTask, String taskName, int timeout, int successCode);
    /**
     * Static initializers run in textual order, so this field is set before the static block calls
     * startBusiness on it.
     */
    public static BusinessManager businessManager = new BusinessManager();
    public static String lastMessage;
    public String taskId = "0";

    static {
        // A null context here throws NullPointerException during class initialization.
        Context context = DeviceInfo.getAppContext();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = intent
                        .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // Broadcasts that carry no network info extra are ignored.
                if (info == null) {
                    return;
                }
                if (info.isConnected()) {
                    Logger.d(tag, "Network Connected" + intent.getAction());
                } else {
                    Logger.d(tag, "Network disConnected" + intent.getAction());
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        businessManager.startBusiness("");
        lastMessage = "";
     }

}
