/*
 * Models one page of the reader list: a nullable hasNextPage flag says whether more pages follow,
 * and the reader entries are typed through BaseApiResponse with Item as the element type.
 */
package com.torritro.f.ch.network.newModel

import java.io.Serializable

import androidx.annotation.Keep

/**
 * 读写器列表
 *
 */
@Keep
class ReaderDataListResponse(
    val hasNextPage: Boolean? = null,
) : BaseApiResponse<ReaderDataListResponse.Item>() {
    /**
     * Each reader entry; only id is non-null, and devicePower, onLineOffLine and batches are typed
     * Any? so they hold any value.
     */
    @Keep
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
