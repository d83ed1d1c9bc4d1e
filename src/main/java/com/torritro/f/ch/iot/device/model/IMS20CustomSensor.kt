package com.torritro.f.ch.iot.device.model

/**
 * IMS2.0 自定义传感器
 */
data class IMS20CustomSensor(
    val paramId: Int = 0,
    val probeKey: String? = null,
    val paramName: String = "",
    val unitId: Int? = null,
    val unitName: String? = null,
    val unitPic: String? = null,
    val alarmPic: String? = null,
    val value: String = "",
    val unitCode: String? = null,
    val probeUpperLimit: String? = null,
    val probeLowerLimit: String? = null,
    val warnUpperLimit: String? = null,
    val warnLowerLimit: String? = null,
    val warnActive: Int = 0,
    val opened: Boolean = false,
    val state: Int = 0,
    val warn: Boolean = false,
    val monitorTime: String? = null,
    val vocationalDetailCode: String? = null
)
