/*
 * Describes a reader-device detail response as a three-level tree: the response wraps one
 * DataBean, a DataBean lists its batches, and each batch lists its records. Every level implements
 * Serializable, so the whole tree can be written with Java serialization as long as each nested
 * value is serializable too.
 */
package com.torritro.f.ch.bean

import com.torritro.f.ch.network.newModel.BaseApiResponse
import java.io.Serializable

class EliwatchReaderDetailBean : BaseApiResponse<EliwatchReaderDetailBean.DataBean>() {

    /**
     * deviceName, lon, lat and address are var. As data class properties they count in equals and
     * hashCode, so changing one after construction changes both.
     */
    data class DataBean(
        val id: Int,
        val deviceGuid: String?,
        val deviceId: Int,
        var deviceName: String,
        val deviceTypeName: String?,
        val lastScanningTime: String?,
        var lon: Double?,
        var lat: Double?,
        var address: String?,
        val deleteFlag: Int,
        val creatorId: Int,
        val gmtCreate: String?,
        val gmtUpdate: Any?,
        val timeZone: Any?,
        val devicePower: Int?,
        val onLineOffLine: Int,
        val labelCount: Int,
        val batches: List<BatchesBean>?,
    ) : Serializable {

        /**
         * records may be null as well as empty, so code reading a batch has to handle both cases.
         */
        data class BatchesBean(
            val order: String?,
            val batchNo: String?,
            val totalScanCount: Int?,
            val overLimitCount: Int?,
            val scanningStartTime: String?,
            val scanningEndTime: String?,
            val records: List<RecordsBean>?,
        ) : Serializable {

            /**
             * gmtUpdate is typed Any?, so serializing a record succeeds only if the object it
             * holds is itself serializable.
             */
            data class RecordsBean(
                val id: Int,
                val labelId: Int,
                val labelDeviceId: Int,
                val readerId: Int,
                val readerDeviceId: Int,
                val scanningStartTime: String?,
                val scanningEndTime: String?,
                val firstRecordTime: String?,
                val lastRecordTime: String?,
                val dataCount: Int,
                val batchNo: String?,
                val minTemp: Double,
                val maxTemp: Double,
                val state: Int,
                val creatorId: Int,
                val gmtCreate: String?,
                val gmtUpdate: Any?,
                val deleteFlag: Int,
                val overLimitCount: Int,
                val timeZone: String?,
                val tempUnit: Int,
                val labelDeviceGuid: String?,
                val labelDeviceName: String?,
                val labelDeviceTypeName: String?,
            ) : Serializable
        }
    }
}
