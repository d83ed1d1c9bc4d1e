/*
 * Holds one alarm rule's fault details and flags as read-only values; every property has a
 * default, so a rule can be built from partial data.
 */
package com.torritro.f.ch.iot.device.model

/**
 * An omitted triggerRules stays null rather than an empty list, so callers must null-check it.
 */
data class AlarmRule(
    val activeDefault: Boolean = false,
    val alarmClassify: Int = 0,
    val alarmLevel: Int = 0,
    val alarmState: Boolean = false,
    val deletedFlag: Boolean = false,
    val description: String = "",
    val deviceTypeId: Int = 0,
    val faultCode: String = "",
    val faultCodeLevel: Int = 0,
    val faultInterpretation: String = "",
    val faultStatus: Boolean = false,
    val handleSuggestions: String = "",
    val id: Int = 0,
    val paramType: Int = 0,
    val paramTypeLabel: String = "",
    val ruleBusinessCodeValue: Int = 0,
    val ruleName: String = "",
    val systemStatus: Boolean = false,
    val triggerRules: List<TriggerRule>? = null
)
