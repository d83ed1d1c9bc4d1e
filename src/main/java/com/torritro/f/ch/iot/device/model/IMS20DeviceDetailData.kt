/*
 * Holds one device's detail record as an immutable data class with no methods of its own. Every
 * property is a val with a default, so an instance can be built with no arguments and any subset
 * can be set by name. Non-null strings default to empty, numbers to zero and flags to false, while
 * most other fields default to null, so readers must null-check those before use. Nested data sits
 * in customSensorList, vipInfo, workStateList and loadSwitchList, while fields such as tracks,
 * probeList and alarmRecordList are held as plain strings.
 */
package com.torritro.f.ch.iot.device.model

/**
 * As a data class, it gets equals, hashCode, toString, copy and componentN functions generated
 * from all constructor properties in declaration order. Adding, removing or reordering a property
 * therefore shifts positional destructuring and positional constructor calls, so named arguments
 * are the safer way to build it. Because every property is val, a change means copy(onlineFlag =
 * true), which leaves the original untouched. startCountDown and stopCountDown are the only
 * nullable Int fields, so for them null can mean absent, apart from zero. The other Int fields
 * cannot make that distinction, because they fall back to 0.
 */
data class IMS20DeviceDetailData(
    val id: Int = 0,
    val deviceName: String = "",
    val typeId: Int = 0,
    val deviceTypeName: String = "",
    val deviceTypeCode: Int = 0,
    val deviceImg: String? = null,
    val goodsUrl: String? = null,
    val netType: Int = 0,
    val isJcCard: String? = null,
    val monthFlow: String? = null,
    val wifiType: Int = 0,
    val deviceGuid: String = "",
    val subUid: Int = 0,
    val simIccid: String? = null,
    val hardId: String? = null,
    val useFlag: Boolean = false,
    val onlineFlag: Boolean = false,
    val gmtCreate: String? = null,
    val gmtRealTimeData: String? = null,
    val manage: String? = null,
    val shared: String? = null,
    val focus: String? = null,
    val focusFlag: Boolean = false,
    val data: String? = null,
    val customSensorList: List<IMS20CustomSensor>? = null,
    val vipInfo: IMS20VipInfo? = null,
    val attachOrganizationId: String? = null,
    val organizationName: String? = null,
    val creatorId: Int = 0,
    val creatorName: String? = null,
    val projectId: String? = null,
    val projectName: String? = null,
    val signalStrength: Int = 0,
    val timeZone: String? = null,
    val devicePower: String? = null,
    val parameterChanged: String? = null,
    val quickSearch: Boolean = false,
    val packageId: String? = null,
    val levelId: Int = 0,
    val levelName: String? = null,
    val serviceExpiredDate: String? = null,
    val baseServiceExpiredDate: String? = null,
    val dataExpiredDate: String? = null,
    val deprecated: Boolean = false,
    val stopUse: Boolean = false,
    val alarmFlag: Boolean = false,
    val alarm: String? = null,
    val alarmName: String? = null,
    val warn: String? = null,
    val warnParamId: String? = null,
    val offlineInterval: Int = 0,
    val lastSessionTime: String? = null,
    val deviceDesc: String? = null,
    val smsCount: Int = 0,
    val voiceCount: Int = 0,
    val googleLongitude: String? = null,
    val googleLatitude: String? = null,
    val gaodeLongitude: String? = null,
    val gaodeLatitude: String? = null,
    val probeList: String? = null,
    val wayBillInfo: String? = null,
    val quickSearchWaybillNum: String? = null,
    val waybillNum: String? = null,
    val waybillState: String? = null,
    val createWaybillFlag: Boolean = false,
    val modelCode: String? = null,
    val mainSensorParamKey: String? = null,
    val bitStateModelList: String? = null,
    val remoteList: String? = null,
    val alarmRecordList: String? = null,
    val deviceAddress: String? = null,
    val onlineUpgradeStatus: String? = null,
    val tradeId: Int = 0,
    val typeScenes: Int = 0,
    val monitorState: String? = null,          // 监控状态
    val version: String = "",
    val iccid: String? = null,                 // SIM卡ID
    val nodeType: Int = 0,
    val overLimitStatus: Boolean = false,
    val classificationCode: String? = null,
    val isSupportWarn: Boolean = false,         // 是否具有超限能力(true:是，false:否)
    val warnUpperLimit: String? = null,
    val warnLowerLimit: String? = null,
    val humWarnUpper: String? = null,           // 湿度上限
    val humWarnLower: String? = null,           // 湿度下限
    val isSupportHumWarn: Boolean = false,      // 是否具有湿度超限能力(true:是，false:否)
    val valueAddedService: String? = null,
    val runState: Int = 0,
    val tracks: String? = null,                 // 设备轨迹
    val manualUrl: String? = null,              // 使用说明书
    val isSensorValue: Boolean = false,
    val netActiveState: String? = null,
    val plcManufacture: Int = 0,
    val mac: String = "",
    val externalSensorTemperature: String? = null, // 外置传感器温度数值
    val weatherTemperature: String? = null,     // 天气温度
    val weatherHumidity: String? = null,        // 天气湿度
    val netSetState: Int = 0,
    val platformKeyEnable: String? = null,
    val platformModel: String? = null,
    val runStateName: String = "",
    val state: Int = 0,
    val startCountDown: Int? = null,            // 启动倒计时
    val stopCountDown: Int? = null,             // 停止倒计时
    val workStateList: List<IMS20WorkState>? = null,
    val loadSwitchList: List<IMS20LoadSwitch>? = null
)
