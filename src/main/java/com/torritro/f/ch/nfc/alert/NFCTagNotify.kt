/*
 * Keeps the configuration, statistics and records of the last tag read in process-wide fields that
 * every detail page reads. The values live as long as the process and survive between pages until
 * reset() or a setter replaces them. The explicit get and set functions and the renamed property
 * accessors reach the same backing fields.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean

/**
 * 最近一次读取的 NFC 标签数据：配置、统计和记录，供详情页各页面共用
 */
object NFCTagNotify {

    /**
     * Without these JvmName renames, the property accessors would have the same JVM signatures as
     * getConfigBean and setConfigBean below and fail to compile. Java callers see both
     * configBeanValue() and getConfigBean().
     */
    @get:JvmName("configBeanValue")
    @set:JvmName("configBeanValue")
    var configBean: NFCAlertConfigBean? = null

    @get:JvmName("statisticsBeanValue")
    @set:JvmName("statisticsBeanValue")
    var statisticsBean: NFCAlertStatisticsBean? = null

    @get:JvmName("recordDataListValue")
    @set:JvmName("recordDataListValue")
    var recordDataList: List<NFCAlertDataBean>? = null

    /**
     * 是否为 WHO 型号的标签
     */
    var isWho: Boolean? = null

    fun getConfigBean(): NFCAlertConfigBean? = configBean

    fun setConfigBean(bean: NFCAlertConfigBean?) {
        configBean = bean
    }

    fun getStatisticsBean(): NFCAlertStatisticsBean? = statisticsBean

    fun setStatisticsBean(bean: NFCAlertStatisticsBean?) {
        statisticsBean = bean
    }

    fun getRecordDataList(): List<NFCAlertDataBean>? = recordDataList

    fun setRecordDataList(list: List<NFCAlertDataBean>?) {
        recordDataList = list
    }

    /**
     * 清空已读取的数据
     */
    fun reset() {
        // Clears the three data fields so that pages do not show the previous tag's data. isWho is
        // not touched here and keeps its last value.
        configBean = null
        statisticsBean = null
        recordDataList = null
    }
}
