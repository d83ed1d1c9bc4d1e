/*
 * Only an ack whose responseSuc is true writes value to the sleep-cycle item; a null or failed ack
 * only shows the failure toast.
 */
package com.torritro.f.ch.eliWatch

import com.torritro.f.ch.R

/** 处理休眠周期指令的应答，成功后更新界面上的值 */
fun EliwatchDetailActivity.updateSleepCycle(ack: EliwatchDetailActivity.ResponseAck?, value: String): Unit {
    if (ack?.responseSuc == true) {
        mBinding.itemSleepCycle.setValue(value)
        showToast(getString(R.string.succeeded))
    } else {
        showToast(getString(R.string.eliwatch_command_fail))
    }
}
