/*
 * Reacts to a failed BLE send by showing a short send-error toast, then closing the activity's
 * progress dialog.
 */
package com.torritro.f.ch.bleLogger.data.activity

import android.widget.Toast

import com.torritro.f.ch.R

import kotlin.jvm.internal.Lambda

internal class DataChartActivityNewBleGattErrorHandler(
    val activity: DataChartActivityNew
) : Lambda<Unit>(2),
    Function2<String, ByteArray, Unit> {

    override fun invoke(address: String, data: ByteArray) {
        Toast.makeText(activity.mContext, activity.getString(R.string.toast_send_error), Toast.LENGTH_SHORT).show()
        // The dialog is closed only if it exists and is still showing.
        if (activity.mProgressDialog != null && activity.mProgressDialog!!.isShowing) {
            activity.mProgressDialog!!.dismiss()
        }
    }
}
