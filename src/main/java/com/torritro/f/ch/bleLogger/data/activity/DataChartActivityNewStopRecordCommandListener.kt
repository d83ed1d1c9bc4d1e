/*
 * Button callback that only cancels the dialog it is attached to and does nothing else.
 */
package com.torritro.f.ch.bleLogger.data.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class DataChartActivityNewStopRecordCommandListener : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.cancel()
    }
}
