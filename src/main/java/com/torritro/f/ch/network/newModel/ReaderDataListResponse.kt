package com.torritro.f.ch.network.newModel

import java.io.Serializable

import unnamed.KeepAll

/**
 * 读写器列表
 *
 */
@KeepAll
class ReaderDataListResponse(
    val hasNextPage: Boolean? = null,
) : BaseApiResponse<ReaderDataListResponse.Item>() {
    /**
     * Only id is non-null. Serializable holds only while the Any? fields hold serializable values;
     * any other value makes writing an Item throw NotSerializableException.
     */
    @KeepAll
    data class Item(
        val id: Int,
        val deviceGuid: String?,
        val deviceId: Int?,
        val deviceName: String?,
        val deviceTypeName: String?,
        val lastScanningTime: String?,
        val lon: Double?,
        val lat: Double?,
        val address: String?,
        val deleteFlag: Int?,
        val creatorId: Int?,
        val gmtCreate: String?,
        val gmtUpdate: String?,
        val timeZone: String?,
        val devicePower: Any?,
        val onLineOffLine: Any?,
        val labelCount: Int?,
        val overLimitState: Int?,
        val batches: Any?,
    ):Serializable
}
