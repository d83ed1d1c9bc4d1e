package com.torritro.f.ch.iot.device.model

/*
* @Description 触发规则
*/

data class TriggerRule(
    val alarmId: Int = 0,
    val comparator: Int = 0,
    val connector: Int = 0,
    val deletedFlag: Boolean = false,
    val id: Int = 0,
    val paramBitIndex: Int = 0,
    val paramCode: String = "",
    val paramId: Int = 0,
    val paramKey: Int = 0,
    val paramName: String = "",
    val refParamId: Int = 0,
    val type: Int = 0,
    val value: String = ""
)
