/*
 * Reports a band option change: a successful ack updates the band item's value and shows a success
 * toast, while a null or failed ack shows a failure toast.
 */
package com.torritro.f.ch.eliWatch

import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo

internal fun showBandOptionResult(
    ack: EliwatchDetailActivity.ResponseAck?,
    activity: EliwatchDetailActivity,
    currentBandOption: EliWatchRealTimeInfo.BandOption
) {
    if (ack != null && ack.responseSuc) {
        activity.mBinding.itemBand.setValue(currentBandOption.name)
        activity.showToast(activity.getString(R.string.succeeded))
    } else {
        activity.showToast(activity.getString(R.string.eliwatch_command_fail))
    }

}
