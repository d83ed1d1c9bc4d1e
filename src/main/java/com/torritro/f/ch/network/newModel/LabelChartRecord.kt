/*
 * Holds one chart record as an immutable value; every field is nullable, so any value absent from
 * the source stays null.
 */
package com.torritro.f.ch.network.newModel

import java.io.Serializable

/**
 * Java serialization of a record succeeds only if the elements of paramDataModelList are
 * serializable too.
 */
data class LabelChartRecord(
    val deviceId: Int?,
    val deviceTypeId: Int?,
    val remark: String?,
    val monitorTime: String?,
    val uploadTime: String?,
    val rowKey: String?,
    val addressStatus: Boolean?,
    val longitude: String?,
    val latitude: String?,
    val address: String?,
    val readerGuid: String?,
    val readerName: String?,
    val uploadTimestamp: Long?,
    val alarm: Boolean?,
    val paramDataModelList: List<LabelParamDataModel>?
) : Serializable
