package com.torritro.f.ch.bleLogger.data.activity

import unnamed.jl1

/**
 * Reference to isBleConnected; the receiver must be a DataChartActivityNew or the cast throws.
 */
internal class DataChartActivityNewBleGattIsConnectedRef(owner: Any?) :
    jl1(1, owner, DataChartActivityNew::class.java, "isBleConnected", "isBleConnected(Ljava/lang/String;)Z", 0),
    Function1<String, Boolean> {

    override fun invoke(address: String): Boolean {
        return (receiver as DataChartActivityNew).isBleConnected(address)
    }
}
