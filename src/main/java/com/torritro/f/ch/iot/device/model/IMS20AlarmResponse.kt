/*
 * Wraps a code, message, error text and time around optional alarm data, which defaults to null.
 */
package com.torritro.f.ch.iot.device.model

data class IMS20AlarmResponse(
    val code: Int = 0,
    val message: String = "",
    val error: String = "",
    val time: String = "",
    val data: IMS20AlarmData? = null
)
