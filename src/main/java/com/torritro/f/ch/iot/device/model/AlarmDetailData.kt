package com.torritro.f.ch.iot.device.model

/**
 * 告警详情列表项
 */
data class AlarmDetailData(
    val id: Int = 0,
    val ruleName: String = "",
    val deviceTypeId: Int = 0,
    val alarmLevel: Int? = null,
    val alarmState: Boolean? = null,
    val activeDefault: Boolean? = null,
    val description: String? = null,
    val deletedFlag: Boolean? = null,
    val triggerRules: List<TriggerRule>? = null,
    val paramType: Int? = null,
    val paramTypeLabel: String? = null,
    val systemStatus: Boolean? = null,
    val handleSuggestions: String = "",
    val faultCode: String = "",
    val faultInterpretation: String = "",
    val faultStatus: Boolean = false,
    val ruleBusinessCodeValue: Int? = null,
    val alarmClassify: Int? = null,
    val faultCodeLevel: Int? = null
)
