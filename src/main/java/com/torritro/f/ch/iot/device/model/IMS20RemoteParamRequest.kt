/*
 * Pairs a device id and parameter id with a string value named paramDefault.
 */
package com.torritro.f.ch.iot.device.model

data class IMS20RemoteParamRequest(
    val deviceId: Long,
    val paramId: Int,
    val paramDefault: String
)
