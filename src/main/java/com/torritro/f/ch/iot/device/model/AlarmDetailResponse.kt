package com.torritro.f.ch.iot.device.model

/**
 * 告警详情响应
 */
data class AlarmDetailResponse(
    val code: Int = 0,
    val message: String = "",
    val error: String? = null,
    val time: String? = null,
    val data: List<AlarmDetailData>? = null
)
