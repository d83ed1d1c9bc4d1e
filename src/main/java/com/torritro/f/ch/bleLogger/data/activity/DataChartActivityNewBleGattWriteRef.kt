package com.torritro.f.ch.bleLogger.data.activity

import unnamed.jl1

/**
 * Lets writeGattDirect be passed on as a (String, ByteArray) -> Boolean callback.
 */
internal class DataChartActivityNewBleGattWriteRef(owner: Any?) :
    jl1(2, owner, DataChartActivityNew::class.java, "writeGattDirect", "writeGattDirect(Ljava/lang/String;[B)Z", 0),
    Function2<String, ByteArray, Boolean> {

    override fun invoke(p1: String, p2: ByteArray): Boolean {
        return (receiver as DataChartActivityNew).writeGattDirect(p1, p2)
    }
}
