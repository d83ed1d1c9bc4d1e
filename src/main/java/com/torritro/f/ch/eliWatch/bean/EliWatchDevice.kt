/*
 * Serializable record of a discovered device and its connection flag.
 */
package com.torritro.f.ch.eliWatch.bean

import java.io.Serializable

data class EliWatchDevice(var deviceName: String?, var address: String, val modelType: Int, var sn: String, var isConnected: Boolean = false) : Serializable {
    /**
     * Joins the two values with an underscore; for example, modelType 3 and sn "A1" give "3_A1".
     */
    fun getKey() = "${modelType}_$sn"

    /**
     * isConnected is not compared, so a change only in connection state returns false.
     */
    fun needRefresh(bean: EliWatchDevice) =
        bean.deviceName != deviceName || bean.address != address || bean.modelType != modelType || bean.sn != sn
}
