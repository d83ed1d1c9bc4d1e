/*
 * Wraps a code, a message and a nullable list of remote parameters.
 */
package com.torritro.f.ch.iot.device.model

data class IMS20RemoteParamsResponse(
    val code: Int = 0,
    val message: String = "",
    val data: List<IMS20RemoteParam>? = null
)
