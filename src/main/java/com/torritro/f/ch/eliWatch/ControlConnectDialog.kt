/*
 * Shows or hides one progress dialog kept on the activity, so repeated calls reuse the same
 * instance.
 */
package com.torritro.f.ch.eliWatch

import android.app.ProgressDialog
import com.torritro.f.ch.R

internal fun controlConnectDialog(activity: EliwatchDetailActivity, isShow: Boolean) {
    if (isShow){
        if (activity.connectDialog == null) {
            activity.connectDialog = ProgressDialog(activity).apply {
                setMessage(activity.getString(R.string.eliwatch_getting_data_message))
                setCanceledOnTouchOutside(false)
            }
        }
        activity.connectDialog?.show()
    }else{
        // Hiding before any show does nothing, because the dialog is still null.
        activity.connectDialog?.dismiss()
    }
}
