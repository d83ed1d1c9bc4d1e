/*
 * Holds one parameter's id, key, code, description and state, none of them nullable.
 */
package com.torritro.f.ch.iot.device.model

data class IMS20WorkState(
    val paramId: Int = 0,
    val paramKey: Int = 0,
    val vocationalDetailCode: String = "",
    val vocationalCodeDesc: String = "",
    val state: Int = 0
)
