package com.torritro.f.ch.bleLogger.data.activity

/**
 * Supplies an AlarmDetailDialogListener whose dismiss callback does nothing.
 */
class DataChartActivityNewAlarmDetailDismissListener : AlarmDetailDialogHelper.AlarmDetailDialogListener {

    override fun onDialogDismissed() {
        // Nothing to do when the alarm detail dialog is dismissed.
    }
}
