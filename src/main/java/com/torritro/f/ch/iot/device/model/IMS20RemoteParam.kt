/*
 * Holds one remotely settable device parameter, keeping its current, default and limit values as
 * nullable strings.
 */
package com.torritro.f.ch.iot.device.model

/**
 * Through packetParam, an entry can nest further entries of this same type to any depth.
 */
data class IMS20RemoteParam(
    val vocationalDetailCode: String = "",
    val vocationalCodeDesc: String = "",
    val paramName: String? = null,
    val paramId: Int? = null,
    val paramKey: Int? = null,
    val paramCode: String? = null,
    val type: Int = 0,
    val currentValue: String? = null,
    val defaultValue: String? = null,
    val paramMin: String? = null,
    val paramMax: String? = null,
    val stepLength: Int? = null,
    val paramUnit: Int? = null,
    val packetParam: List<IMS20RemoteParam>? = null
)
