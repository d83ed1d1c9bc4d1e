/*
 * Holds one alarm record and its handling details; only alarmName and handleContent can be
 * reassigned after construction.
 */
package com.torritro.f.ch.iot.device.model

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor. equals, hashCode
 * and copy cover all 24 fields, including the two mutable ones.
 */
data class AlarmHandleRecord(
    val acceptStatus: Int = 0,
    val alarmGrade: Int = 0,
    val alarmLevel: Int = 0,
    val alarmMessage: String = "",
    var alarmName: String = "",
    val alarmRuleId: Int = 0,
    val alarmState: Boolean = false,
    val alarmTime: String = "",
    val clearFlag: Int = 0,
    val coldId: Int = 0,
    val coldType: Int = 0,
    val deviceId: Int = 0,
    val faultDiagnose: Int = 0,
    val handleAccountId: Int = 0,
    var handleContent: String = "",
    val handleState: Int = 0,
    val handleTime: String = "",
    val id: Int = 0,
    val infoTemplateId: Int = 0,
    val metadata: String = "",
    val newFlag: Boolean = false,
    val pushMode: Int = 0,
    val type: Int = 0,
    val waybillAlarmFlag: Int = 0
)
