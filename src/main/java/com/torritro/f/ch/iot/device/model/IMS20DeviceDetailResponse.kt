package com.torritro.f.ch.iot.device.model

/**
 * IMS2.0 设备详情 API 响应
 */
data class IMS20DeviceDetailResponse(
    val code: Int = 0,
    val message: String = "",
    val error: String? = null,
    val time: String? = null,
    val data: IMS20DeviceDetailData? = null
)
