/*
 * Forwards a raw byte write for a device address to the receiver's writeGattDirect and returns its
 * Boolean result.
 */
package com.torritro.f.ch.bleLogger.data.activity

internal class DataChartActivityNewBleGattWriteRef(private val receiver: Any?) :
    Function2<String, ByteArray, Boolean> {

    override fun invoke(mac: String, bytes: ByteArray): Boolean {
        return (receiver as DataChartActivityNew).writeGattDirect(mac, bytes)
    }
}
