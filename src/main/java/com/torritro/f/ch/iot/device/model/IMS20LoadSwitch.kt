package com.torritro.f.ch.iot.device.model

/**
 * IMS2.0 负载开关模型
 */
data class IMS20LoadSwitch(
    val paramId: Int = 0,
    val paramKey: Int = 0,
    val vocationalDetailCode: String = "",
    val vocationalCodeDesc: String = "",
    val state: Boolean = false,
    val paramStatus0ffValue: Int = 0,
    val paramStatusOnValue: Int = 1
)
