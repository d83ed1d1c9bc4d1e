/*
 * Describes a label list response. It passes its nested Item as the type argument of
 * BaseApiResponse and adds only a nullable next-page flag.
 */
package com.torritro.f.ch.network.newModel

import java.io.Serializable

/**
 * hasNextPage defaults to null, which differs from false; a check such as hasNextPage == true
 * treats a missing flag as no further page.
 */
class LabelListResponse(
        val hasNextPage: Boolean? = null,
        ) : BaseApiResponse<LabelListResponse.Item>() {

    /**
     * Only id is non-nullable, so every other field must be null-checked. labelIds and
     * readerRecords are typed Any?, so their shape is not fixed by the type.
     */
    data class Item(
            val id: Int,
            val deviceGuid: String?,
            val deviceTypeName: String?,
            val deviceName: String?,
            val deviceId: Int?,
            val tempUnit: Int?,
            val currentTemp: Double?,
            val firstRecordTime: String?,
            val lastRecordTime: String?,
            val maxTemp: Double?,
            val minTemp: Double?,
            val dataPoint: Int?,
            val recordInterval: Int?,
            val tempUpperLimit: Double?,
            val tempLowerLimit: Double?,
            val lon: Double?,
            val lat: Double?,
            val address: String?,
            val timeZone: String?,
            val gmtCreate: String?,
            val gmtUpdate: String?,
            val creatorId: Int?,
            val lastUploadTime: String?,
            val state: Int?,
            val deleteFlag: Int?,
            val lastReaderId: Int?,
            val lastReaderDeviceName: String?,
            val lastReaderDeviceGuid: String?,
            val firstRecordTimestamp: Long?,
            val lastRecordTimestamp: Long?,
            val firstRecordDate: String?,
            val lastRecordDate: String?,
            val labelIds: Any?,
            val readerRecords: Any?,
    ) : Serializable
}
