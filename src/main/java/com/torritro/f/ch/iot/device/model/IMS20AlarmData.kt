/*
 * Groups handle records with alarm rules; either list is null when not supplied.
 */
package com.torritro.f.ch.iot.device.model

data class IMS20AlarmData(
    val alarmHandleRecordList: List<AlarmHandleRecord>? = null,
    val alarmRuleList: List<AlarmRule>? = null
)
