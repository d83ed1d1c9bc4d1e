package com.torritro.f.ch.app;

// Endpoint paths used by the app's network requests.
public class APIAction {
	// region 常量
	private static final String TAG = "APIAction";

	/**
	 * Every path here starts with "/", and its first segment names the service group (base,
	 * device, data, payment, video, message and so on). The trailing "?" opens the URL query part,
	 * so any parameters added later go straight after it with no extra separator. These are
	 * compile-time constants, so Java copies their values into every class that reads them. After
	 * editing one, rebuild those classes as well.
	 */
	public static final String LOGIN_URL = "/base/BaseAccount/login?";// 登录

	public static final String QUERY_COUNTRY_URL = "/base/BaseCountry/selectAllCountry?";// 获取全部国家信息

	public static final String REGISTER_URL = "/base/BaseAccount/register?";// 注册

	/**
	 * WeChat and QQ logins differ only in the segment before /app.
	 */
	public static final String LOGIN_BY_WECHAT_APP_URL ="/base/BaseAccount/login/wechat/app?";//微信登录

	public static final String LOGIN_BY_QQ_APP_URL="/base/BaseAccount/login/qq/app?";//qq登录

	public static final String GET_EMAIL_CODE_URL = "/base/BaseAccount/code/email?";// 邮箱注册获取验证码

	public static final String GET_PHONE_CODE_URL = "/base/BaseAccount/code/phone?";// 获取手机注册短信验证码

	public static final String GET_PHONE_CHECK_CODE_URL = "/base/BaseAccount/code/phoneCheck?";// 获取手机校验短信验证码

	public static final String MODIFY_USER_PROFILE_URL = "/base/BaseUserProfile/update?";// 修改用户信息

	public static final String MODIFY_PHONE_AND_PASSWORD_URL = "/base/BaseAccount/modifyPhoneAndPassword?";// 通过手机号修改密码

	public static final String MODIFY_EMAIL_AND_PASSWORD_URL = "/base/BaseAccount/modifyEmailAndPassword?";// 通过邮箱修改密码

	public static final String MY_ORDER_LIST_URL = "/payment/app/PayService/selectMyOrderList?";// 我的订单列表（我的服务）

	public static final String QUICK_DEVICE_ALARM_URL = "/device/DeviceAlarmRecord/alarm/page?";// 查看设备发生的所有告警

	public static final String WAY_BILL_ALARM_URL = "/device/DeviceAlarmRecord/waybillAlarm/page?";// 查看运单发生的所有告警

	/**
	 * This has the same path as QUICK_WAY_BILL_URL, but the two are separate constants. Changing
	 * this one leaves the other on the old path.
	 */
	public static final String WAY_BILL_LIST_URL = "/device/DeviceWaybillInfo/getPageInfoByCondition?";// 获取运单列表

	/**
	 * This shares its path with WAY_BILL_LIST_URL. If the list endpoint moves, update both
	 * constants.
	 */
	public static final String QUICK_WAY_BILL_URL = "/device/DeviceWaybillInfo/getPageInfoByCondition?";// 获取运单列表

	public static final String WAY_BILL_DETAIL_URL = "/device/DeviceWaybillInfo/getWaybillextInfoByPkForWeb?";// 运单查看详情

	public static final String GET_WAY_NUM_URL = "/device/app/DeviceWaybillInfo/getWayNum?";// 根据运单id获取运单编号

	public static final String GET_WAY_BILL_DEVICE_LIST_URL = "/device/Device/get/waybill/deviceListNew?";// 获取运单设备列表

	public static final String WAY_BILL_TEMPLATE_DELETE_URL = "/device/app/DeviceCompanyInfo/deleteLogicByPk?";// 删除运单模板

	public static final String GET_TEMPLATE_LIST_URL = "/device/app/DeviceCompanyInfo/getPageInfoByCondition?";// 运单模板列表

	/**
	 * The segment updateWithNotEmptyFiled must stay spelled as it is, or the request will not
	 * reach the same endpoint.
	 */
	public static final String MODIFY_TEMPLATE_URL = "/device/app/DeviceCompanyInfo/updateWithNotEmptyFiled?";// 更改运单模板

	/**
	 * Both delete and finish use this one path. The path does not say which action to take, so the
	 * request itself must carry it.
	 */
	public static final String OPERATE_WAY_BILL_URL = "/device/app/DeviceWaybillInfo/operateWaybill?";// 删除/完成运单

	public static final String WAY_BILL_DEVICE_TRACK_URL = "/data/position/waybillList?";// 获取单个运单轨迹(按运单)

	public static final String WAY_BILL_ALARM_COUNT_URL = "/device/DeviceWaybillInfo/getAlarmCount?";// 根据当前用户获取运单告警总数量

	public static final String NOTICE_BILL_AND_WASTE_URL = "/device/eco/noticeBillAndWaste?";// eco账单与浪费通知

	public static final String UPDATE_WAY_BILL_URL = "/device/DeviceWaybillInfo/updateWaybill?";// 修改运单信息

	public static final String GET_DEVICE_TYPE_BY_GUID_URL = "/device/DeviceType/selectByGuid?";// 根据设备类型id获得设备类型

	/**
	 * The segment is spelled toOldPaltform. A path only matches when it is spelled exactly, so
	 * keep it as written.
	 */
	public static final String LOGIN_TO_OLD_PLATFORM_URL = "/base/BaseAccount/login/toOldPaltform?";// 跳转老平台

	public static final String REPORT_MESSAGE_CHANNEL_URL = "/message/MessageAppChannel/reportAppChannel?";// 上传appkey和channel

	public static final String GET_DEVICE_STATUS_CHANGE_URL = "/device/DeviceStatusChangeRecord/pageList?";// 获取设备开关机状态变化情况

	public static final String GET_DEVICE_ON_OFF_PARAM_URL = "/device/DeviceParam/queryOnOffParam?";// 查询设备开关机参数

	/**
	 * This is the waybill form of the probe realtimeData path. The waybill segment is the only
	 * difference from QUICK_DEVICE_CHART_DATA_URL.
	 */
	public static final String QUICK_MAX_MIN_DATA_LIST_URL = "/data/attribute/waybill/probe/realtimeData?";// 获取max，min数据列表

	public static final String REPORT_WAY_BILL_URL = "/data/attribute/export/waybillReport?";// 导出运单报告

	public static final String SYSTEM_MESSAGE_URL = "/data/sysMsg/page/record?";// 系统消息列表

	/**
	 * The Excel and PDF exports share the /data/attribute/export/ stem. Only the last segment
	 * (excel or report) differs.
	 */
	public static final String QUICK_EXPORT_EXCEL_URL = "/data/attribute/export/excel?";// 导出excel

	/**
	 * The PDF export path ends in report, not pdf. REPORT_WAY_BILL_URL uses the same stem with
	 * waybillReport.
	 */
	public static final String QUICK_EXPORT_PDF_URL = "/data/attribute/export/report?";// 导出pdf

	public static final String SYSTEM_MESSAGE_HANDLE_URL = "/data/sysMsg/updateDeviceTransferState?";// 系统消息处理接口

	public static final String QUERY_NOTICE_URL = "/base/BaseNotice/queryAppNotice?";// 查询应用公告

	public static final String QUERY_ORGANIZATION_TREE_URL = "/base/BaseOrganization/queryOrganizationTree?";// 查询组织树

	public static final String QUICK_DEVICE_PERMISSION_URL ="/device/QuickSearch/selectQuickSearchPermission?";//查询快捷查询权限

	public static final String QUICK_DEVICE_DATA_URL="/data/attribute/device/chartData?";//获取设备数据

	public static final String QUICK_WAY_BILL_OR_DEVICE_URL="/device/QuickSearch/deviceList?";//获取运单或设备列表

	public static final String QUICK_FILE_DOWNLOAD_LIST_URL="/device/FileDownload/selectList?";//可下载的文件列表

	public static final String REPORT_FILE_DELETE_URL="/device/FileDownload/delete?";//删除下载的文件

	public static final String UPLOAD_FILE_URL="/device/FileDownload/uploadFile?";//上传文件

	public static final String SHARE_WAY_BILL_URL="/device/DeviceWaybillShare/shareWaybill?";//分享运单

	public static final String GET_ELECTRICITY_URL="/base/BaseAreaElectricityPrice/selectElectricityByCity?";//获取全国城市的电价

	public static final String GET_ELECTRICITY_BY_DEVICE_URL="/device/DeviceAreaElectricityPrice/selectDevicePrice?";//根据device获取电力类型和电价

	public static final String UPDATE_DEVICE_ELECTRICITY_PRICE_URL="/device/DeviceAreaElectricityPrice/updateDeviceElectricityPrice?";//更新device电力类型和电价

	/**
	 * The path /data/attribute/probe/realtimeData has the same stem as
	 * GET_LOGGER_TRIP_CHART_DATA_URL, which adds "New" at the end. These are two distinct paths.
	 */
	public static final String QUICK_DEVICE_CHART_DATA_URL="/data/attribute/probe/realtimeData?";//获取图表数据

	public static final String GET_ENERGY_INFO_URL="/device/DeviceEnergyBaseInfo/selectDeviceEnergyInfo?";//查看设备能效信息

	public static final String UPDATE_DEVICE_ENERGY_URL="/device/DeviceEnergyBaseInfo/updateEnergy?";//修改设备能效信息

	public static final String QUERY_BILL_ECO_INFO_URL="/device/DeviceEnergyBaseInfo/queryBillEcoInfo?";//查询账单eco信息

	public static final String QUERY_WASTE_URL="/device/DeviceEnergyBaseInfo/queryWaste?";//查询浪费信息

	public static final String RECEIVE_EXPERIENCE_URL="/device/DeviceEnergyBaseInfo/receiveExperience?";//领取体验

	public static final String REFUSE_EXPERIENCE_URL="/device/DeviceEnergyBaseInfo/refuseExperience?";//拒绝体验

	public static final String GET_FENCE_URL="/device/app/DeviceFenceModel/get?";//获取电子围栏

	public static final String GET_DEVICE_TYPE_INFO_URL="/device/DeviceApp/app/getDeviceTypeInfo?";//获取设备类型信息

	public static final String HARDID_DEVICE_TYPE_LIST_URL="/device/DeviceApp/app/getHardIdDeviceType?";//获取硬件id设备类型列表

	public static final String GET_FREEZER_BUSINESS_MODEL_URL="/device/DeviceFreezerBusinessModel/selectOneByDeviceId?";//获取冷柜经营模式

	public static final String UPDATE_FREEZER_BUSINESS_MODEL_URL="/device/DeviceFreezerBusinessModel/updateOrInsertBusinessModel?";//更新或新增冷柜经营模式

	public static final String SELECT_COUNTRY_ELECTRICITY_PRICE_URL="/base/BaseCountryElectricityPrice/selectListByCountry?";//查询国家对应的电费以及单位

	public static final String PAY_BILL_SELECT_LIST_URL="/payment/app/PayBillService/selectBillList?";//查询支付账单列表

	public static final String PAY_BILL_SELECT_DEFAULT_URL="/payment/app/PayBillService/selectDefaultBill?";//查询默认的付款账单

	public static final String PAY_BILL_DELETE_URL="/payment/app/PayBillService/delete?";//删除支付账单

	public static final String PAY_BILL_UPDATE_URL="/payment/app/PayBillService/update?";//更新支付账单

	public static final String PAY_BILL_INSERT_URL="/payment/app/PayBillService/insert?";//插入支付账单

	public static final String PAY_BILL_APPLY_INVOICE_URL="/payment/app/PayService/applyBatchInvoice?";//申请发票

	public static final String SAVE_DEVICE_ECO_PACKAGE_URL="/device/DeviceEnergyBaseInfo/saveDeviceEcoPackage?";//保存Eco服务信息

	public static final String QUERY_AGREEMENT_STATE_URL="/payment/payment/sign/agreement?";//查询免密支付协议签署状态

	public static final String SET_REMARK_URL="/data/attribute/remark?";//设置备注

	/**
	 * Quick phone login is one more sibling under /base/BaseAccount/login/, next to the wechat and
	 * qq app logins.
	 */
	public static final String LOGIN_QUICK_BY_PHONE_URL="/base/BaseAccount/login/jiguang/app?";//手机快捷登录

	public static final String TIMEZONE_LIST_URL="/base/BaseDict/queryTimeZoneByType?";//获取时区信息

	public static final String GET_EXPIRE_DEVICE_LIST_URL="/device/Device/getExpiredServiceDevice?";//获取过期设备列表

	public static final String GET_EXPIRE_INFO_URL="/device/DeviceExpireInfo/getExpiredInfoByType?";

	/**
	 * The path ends at the controller name DeviceSetUpLog with no method segment, unlike the other
	 * entries.
	 */
	public static final String UPLOAD_DTU_LOG_URL="/data/DeviceSetUpLog?";

	public static final String PRESENTATION_SERVICE_URL="/base/BasePremiumMembership/presentationService?";

	public static final String SELECT_LAST_MONTHLY_URL="/device/DeviceUserSafeMonthly/selectLastMonthly?";

	public static final String SELECT_PRESENTATION_URL="/base/BasePremiumMembership/selectPresentation?";

	public static final String VIDEO_PLATFORM_LIST_BY_TYPE_URL="/video/VideoPlatformAccount/selectByType?";//查询视频平台列表

	public static final String VIDEO_PLATFORM_ADD_URL ="/video/VideoPlatformAccount/insert?";//添加视频平台账号

	public static final String VIDEO_PLATFORM_UPDATE_URL="/video/VideoPlatformAccount/update?";//修改视频平台账号

	public static final String VIDEO_GROUP_LIST_URL="/video/VideoDeviceGroup/pageList?";//视频分组列表

	public static final String VIDEO_GROUP_ADD_URL ="/video/VideoDeviceGroup/insert?";//添加视频分组

	public static final String VIDEO_GROUP_UPDATE_URL="/video/VideoDeviceGroup/update?";//修改视频分组

	public static final String VIDEO_GROUP_DELETE_URL="/video/VideoDeviceGroup/delete?";//删除视频分组

	public static final String VIDEO_DEVICE_LIST_URL="/video/VideoDevice/pageList?";//视频设备列表

	public static final String VIDEO_DEVICE_ADD_URL ="/video/VideoDevice/insert?";//添加视频设备

	public static final String VIDEO_DEVICE_UPDATE_URL="/video/VideoDevice/update?";//修改视频设备

	public static final String VIDEO_DEVICE_DELETE_URL="/video/VideoDevice/delete?";//删除视频设备

	/**
	 * The constant name mentions a token, but the path is selectVideoChannelUrl. Per the existing
	 * note, it fetches the video channel address.
	 */
	public static final String VIDEO_OAUTH_TOKEN_GET_URL="/video/VideoDevice/selectVideoChannelUrl?";//获取视频通道地址

	/**
	 * This sits under /payment/ with the video deposit info, not under /video/. Together with the
	 * two constants below, it covers opening and ending the password-free video payment.
	 */
	public static final String VIDEO_SERVICE_DEPOSIT_INFO_URL="/payment/PayServicePackages/selectVideoDepositInfo?";//获取视频免密支付保证金

	public static final String VIDEO_SERVICE_CREATE_DEPOSIT_URL="/payment/PayDeviceDepositRecord/createVideoDeposit?";// 开通免密支付

	public static final String UNAGREEMENT_SERVICE_URL="/payment/PayDeviceDepositRecord/unAgreement?";//解除视频免密支付服务

	public static final String SELECT_INCOME_LIST_URL="/base/BaseContractorIncome/selectIncomeList?";//查询收益列表

	public static final String SELECT_INCOME_TOP_SHARE_URL="/base/BaseContractorIncome/selectIncomeShare?";//查询收益占比统计

	public static final String SELECT_INCOME_TOP_URL="/base/BaseContractorIncome/selectIncomeTop?";//查询收入统计

	public static final String SELECT_ACCOUNT_WITHDRAW_LIST_URL="/base/BaseContractorWithdraw/selectAccountWithdraw?";//查询提现账户列表

	public static final String SELECT_UNPAID_BILL_URL="/payment/PayEcoBill/selectUnPaidBill?";//查询未支付的订单

	public static final String PROJECT_LIST_ALL_URL="/base/BaseProject/get/project?";//查询所有项目列表，用于下拉列表

	public static final String PROJECT_LIST_URL="/base/BaseProject/get/page?";//查询项目列表

	public static final String PROJECT_UPDATE_URL="/base/BaseProject/update?";//更新项目

	public static final String PROJECT_INSERT_URL="/base/BaseProject/insert?";//插入项目

	public static final String PROJECT_DELETE_URL="/base/BaseProject/delete?";//删除项目

	/**
	 * The project list, insert and delete live under /base/BaseProject/. Adding or removing a
	 * device from a project goes through /device/ instead.
	 */
	public static final String PROJECT_INSERT_DEVICE_URL="/device/DeviceProjectDeviceRef/insert?";//项目添加设备

	public static final String PROJECT_DELETE_DEVICE_URL="/device/DeviceProjectDeviceRef/deleteProjectDevice?";//项目移除设备

	public static final String PROJECT_ASSIGN_DEVICE_URL="/device/Device/queryCouldAssignDeviceOfProject?";//查询设备列表，用于项目分配

	public static final String SELECT_ECO_CONFIG_BY_POWER_URL="/payment/PayEcoConfig/selectEcoConfigByPower?";//根据设备功率查询对应ECO信息

	public static final String MANAGE_DEVICE_URL="/device/Device/manageDevice?";//查询设备管理列表

	/**
	 * The path segment is spelled getDeviceSenneByUser. It has to be kept exactly as written.
	 */
	public static final String GET_SCENES_LIST_URL="/device/Device/getDeviceSenneByUser?";//获取用户场景列表数据

	public static final String UPDATE_BANK_INFO_URL="/base/BaseContractorInfo/updateBankInfo?";//更新银行信息

	/**
	 * This and GET_UPDATE_PACKAGE_INFO_URL share the DeviceSoftwareVersion controller. One fetches
	 * the firmware file by type code, the other queries by device type.
	 */
	public static final String GET_UPDATE_PACKAGE_URL="/device/DeviceSoftwareVersion/getSoftwareFileByTypeCode?";//获取固件包

	public static final String GET_DEVICE_SCENES_URL="/device/Device/queryDeviceScenes?";//获取所有设备场景列表

	public static final String GET_UPDATE_PACKAGE_INFO_URL="/device/DeviceSoftwareVersion/deviceType?";

	/**
	 * Unlike the next constant, this path is under DigitalTempReader. That is the controller the
	 * reader page and detail paths below also use.
	 */
	public static final String POST_DIGITAL_TEMP_READER_UPDATE="/device/DigitalTempReader/update?";

	public static final String GET_DIGITAL_LABEL_CHART_LIST_URL="/data/digitalTempLabel/realtimeData?";

	/**
	 * This is the digital temperature label version of the excel export, under
	 * /data/digitalTempLabel/ instead of /data/attribute/.
	 */
	public static final String POST_DIGITAL_LABEL_EXPORT_EXCEL="/data/digitalTempLabel/export/excel?";

	/**
	 * As with QUICK_EXPORT_PDF_URL, the PDF export for labels ends in report.
	 */
	public static final String POST_DIGITAL_LABEL_EXPORT_PDF="/data/digitalTempLabel/export/report?";

	public static final String GET_DIGITAL_LABEL_DATA_LIST_URL="/data/digitalTempLabel/getChartData?";

	/**
	 * The name says reader, but the path is DigitalTempLabel/deleteRecord. It acts on label
	 * records, not on the DigitalTempReader controller.
	 */
	public static final String POST_DIGITAL_TEMP_READER_DELETE="/device/DigitalTempLabel/deleteRecord?";

	/**
	 * The name says reader, but the path is DigitalTempLabel/merge.
	 */
	public static final String POST_DIGITAL_TEMP_READER_MERGE="/device/DigitalTempLabel/merge?";

	public static final String GET_DIGITAL_TEMP_LAST_DATA_URL="/device/DigitalTempLabel/getByGuid?";

	public static final String GET_LOGGER_DIGITAL_TEMP_LABEL_LIST_URL="/device/DigitalTempLabel/page?";

	public static final String GET_LOGGER_DIGITAL_TEMP_READER_PAGE_URL="/device/DigitalTempReader/reader/page?";

	public static final String GET_LOGGER_DIGITAL_TEMP_READER_DETAIL_URL="/device/DigitalTempReader/reader/detail?";

	public static final String GET_DIGITAL_TEMP_USER_READER_LIST_URL="/device/DigitalTempReader/getUserReaderList?";

	public static final String UPLOAD_LOGGER_DIGITAL_TEMP_DATA_URL="/device/DigitalTempLabel/saveRecord?";

	public static final String UPLOAD_LOGGER_TRIP_INFO_URL="/device/DeviceCloudRecord/addRecorderToCloudFromBluetooth?";

	public static final String GET_LOGGER_TRIP_LIST_URL="/device/DeviceCloudRecord/queryRecordsFromDevice?";

	/**
	 * The trip data path carries an app segment under /data/. This differs from
	 * QUICK_DEVICE_DATA_URL, which reads /data/attribute/device/chartData.
	 */
	public static final String GET_LOGGER_TRIP_DATA_URL="/data/app/device/chartDataNew?";

	public static final String GET_LOGGER_TRIP_CHART_DATA_URL="/data/attribute/probe/realtimeDataNew?";

	public static final String PLC_PARAM_LIST_URL="/device/DeviceParamPlc/selectDeviceParam?";

	public static final String PLC_PARAM_GROUP_LIST_URL="/device/DeviceParamGroup/get/model?";

	/**
	 * The paged realtime list is this path plus /page. PLC_GROUP_DATA_CHART_LIST_URL is the same
	 * path without /page.
	 */
	public static final String PLC_DATA_LIST_URL="/data/attribute/plc/param/realtimeData/page?";

	public static final String PLC_DATA_GROUP_LIST_URL="/device/DeviceParamPlc/selectPlcGroupParam?";

	public static final String PLC_GROUP_DATA_LIST_URL="/data/attribute/plc/param/chartData?";

	public static final String PLC_GROUP_DATA_CHART_LIST_URL="/data/attribute/plc/param/realtimeData?";

	/**
	 * This name matches the PLC realtime data paths, but it lives under /device/DeviceParamPlc/,
	 * not /data/attribute/plc/.
	 */
	public static final String PLC_REAL_DATA_LIST_URL="/device/DeviceParamPlc/realtimeData/page?";

	public static final String PLC_PARAM_SAVE_URL="/device/DeviceParamPlc/saveSingleParam?";

	public static final String PLC_PUSH_ALARM_LIST_URL="/device/DeviceCustomAlarmTriggerRule/selectByDeviceId?";

	public static final String PLC_PUSH_ALARM_PARAM_LIST_URL="/device/DeviceParamPlc/selectPlcParamList?";

	public static final String PLC_PUSH_ALARM_WRITE_PARAM_LIST_URL="/device/DeviceParam/getPlcWriteDeviceParamList?";

	/**
	 * Adding a single rule uses addPlcAlarmRule. Saving a list goes through batchInsertOrUpdate on
	 * the same controller.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_SAVE_URL="/device/DeviceCustomAlarmTriggerRule/addPlcAlarmRule?";

	/**
	 * This uses the same updateWithNotEmptyFiled segment as MODIFY_TEMPLATE_URL, but under
	 * DeviceCustomAlarmTriggerRule. Only the controller segment tells the two apart.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_UPDATE_URL="/device/DeviceCustomAlarmTriggerRule/updateWithNotEmptyFiled?";

	public static final String PLC_PUSH_ALARM_PARAM_DELETE_URL="/device/DeviceCustomAlarmTriggerRule/delete?";

	public static final String PLC_PUSH_ALARM_PARAM_LIST_SAVE_URL="/device/DeviceCustomAlarmTriggerRule/batchInsertOrUpdate?";

    public static final String PLC_PUSH_SETTING_LIST_URL="/device/DevicePlcRuleGroup/selectPlcRuleGroup?";

	public static final String PLC_PUSH_SETTING_ADD_URL="/device/DevicePlcRuleGroup/insert?";

	public static final String PLC_PUSH_SETTING_UPDATE_URL="/device/DevicePlcRuleGroup/updateGroup?";

	public static final String PLC_PUSH_SETTING_DELETE_URL="/device/DevicePlcRuleGroup/deleteGroup?";

	public static final String PARAM_CLASSIFY_BY_TYPE_URL="/device/DeviceParam/selectListByDevice?";

	public static final String REMOTE_PARAM_SET_URL="/device/DeviceParam/remoteParamSet?";

	public static final String GET_PARAM_BY_DEVICE_TYPE_NAME_AND_FUNCTION_URL="/device/DeviceParam/selectParamListByFun?";

	/**
	 * Three lookups return parameters. Two take a device type name (selectListByTypeName here,
	 * selectParamListByFun with a function filter). The one below takes a type code.
	 */
	public static final String GET_PARAM_BY_DEVICE_TYPE_NAME_URL="/device/DeviceTypeParam/selectListByTypeName?";

	public static final String GET_PARAM_BY_DEVICE_TYPE_CODE_URL="/device/DeviceTypeParam/selectListByTypeCode?";

	public static final String PAY_ORDER_GET_URL ="/payment/PayOrder/get?";

	public static final String GET_NFC_DEVICE_PARAM_TEMPLATE_URL="/device/DeviceParamNfcTemplateUser/getTemplate?";

	public static final String SAVE_NFC_DEVICE_PARAM_TEMPLATE_URL="/device/DeviceParamNfcTemplateUser/insert?";

	public static final String GET_REMOTE_CONTROL_PARAM_URL="/device/DeviceTypeParam/queryRemoteControlParamByDeviceType?";
    // endregion

	// region URL
    public static final String GET_FRIDGE_INFO_URL="/device/DeviceFridge/fridgeBaseInfo?";//冰箱信息

    public static final String GET_FRIDGE_OVER_VIEW_URL="/device/DeviceFridge/fridgeOverview?";//冰箱概览

    public static final String IMS_20_DEVICE_DETAIL="/device/iceMaker/get/deviceDetailInfo?";

    public static final String IMS_20_REMOTE_PARAMS="/device/iceMaker/remoteParams?";

    public static final String IMS_20_REMOTE_PARAMS_SET="/device/iceMaker/remoteParamsSet?";

    /**
     * The constant name uses NDG, but the last path segment is ngd. The path string is what gets
     * requested.
     */
    public static final String NDG_20_ATTRIBUTE_COLD_SELECT_STATISTICS_BY_DEVICE="/data/attribute/cold/selectStatisticsByDevice/ngd?";

    /**
     * Despite the NDG_20 prefix, this path is the shared DeviceAlarmRecord controller, the same
     * one QUICK_DEVICE_ALARM_URL and WAY_BILL_ALARM_URL use.
     */
    public static final String NDG_20_DEVICE_ALARM_SELECT_ACTIVE="/device/DeviceAlarmRecord/selectActiveAlarm?";

    public static final String NDG_20_DEVICE_ALARM_HANDLE="/device/DeviceAlarmRecord/handleAlarm?";

    public static final String NDG_20_DEVICE_ALARM_GET_FAULT_CODE="/device/DeviceAlarmRule/getFaultCode?";

    public static final String GET_FENCE_LIST_URL="/device/app/DeviceFenceModel/getPageInfoByCondition?";//获取电子围栏列表

    public static final String UPDATE_COLD_STORAGE_FAULT_RESULT_URL="/prediction/DeviceColdStoragePrediction/update";// 更新故障预测结果

	public static final String INDUSTRIAL_GET_DAILY_DATA_URL="/data/attribute/industrial/queryDailyData?";

	public static final String INDUSTRIAL_STATISTICS_URL="/data/attribute/industrial/selectStatisticsByDevice?";

	// endregion
}
