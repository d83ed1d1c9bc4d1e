/*
 * Forwards a connection check for an address to the held receiver, cast to DataChartActivityNew on
 * every call.
 */
package com.torritro.f.ch.bleLogger.data.activity

internal class DataChartActivityNewBleGattIsConnectedRef(private val receiver: Any?) :
    Function1<String, Boolean> {

    override fun invoke(address: String): Boolean {
        return (receiver as DataChartActivityNew).isBleConnected(address)
    }
}
