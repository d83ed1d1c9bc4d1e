/*
 * Holds one timed probe reading with its position, limits and alarm or fault flags; every field is
 * nullable, and values and limits are strings.
 */
package com.torritro.f.ch.network.newModel

import java.io.Serializable

data class ProbeDataItem(
    val monitorTime: String?,
    val value: String?,
    val upperLimit: String?,
    val lowerLimit: String?,
    val longitude: String?,
    val latitude: String?,
    val address: String?,
    val alarmState: Any?,
    val unitCode: String?,
    val unitId: Int?,
    val alarm: Boolean?,
    val fault: Boolean?
) : Serializable
