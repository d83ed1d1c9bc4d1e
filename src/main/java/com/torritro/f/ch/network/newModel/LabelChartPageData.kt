package com.torritro.f.ch.network.newModel

import java.io.Serializable

/**
 * 标签统计分页数据
 */
data class LabelChartPageData(
    val pageMode: Int?,
    val pageIndex: Int?,
    val pageSize: Int?,
    val hasNext: Boolean?,
    val reserved: Boolean?,
    val startRowKey: String?,
    val endRowKey: String?,
    val showAllProbe: Int?,
    val data: MutableList<LabelChartRecord>?
) : Serializable
