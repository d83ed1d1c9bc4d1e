/*
 * Confirm callback for a version dialog: closes the dialog, sets the activity's setOTA flag, then
 * asks the activity for update package info.
 */
package com.torritro.f.ch.bleLogger.data.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class DataChartActivityNewCheckVersionListener(
    val activity: DataChartActivityNew
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
        activity.setOTA = true

        activity.getUpdatePackageInfo()
    }
}
