package com.torritro.f.ch.app;

/**
 * Holds the relative request paths used by the app, grouped by the first path segment (/base,
 * /device, /data, /payment, /prediction). No host is included. Every value is a compile-time
 * constant, so Java copies it into each calling class when that class is compiled. After changing
 * a value, every class that reads it has to be recompiled, or it keeps the old path.
 */
public class APIAction {

    /**
     * Most paths end in "?", so query parameters can be joined straight onto them. Every path
     * starts with "/". If a prefix is joined by plain concatenation, that prefix must not end in
     * "/", or the result would contain "//".
     */
    public static final String DICT_LIST_URL = "/base/BaseDict/queryDictByType?";//字典数据
    public static final String DICT_UNIT_LIST_URL = "/base/BaseUnit/queryUnitByDataCode?";//单位字典数据
    public static final String GET_AREA_URL = "/base/BaseArea/selectAreaProvince?";//省市区

	public static final String DEVICE_LIST_URL = "/device/DeviceApp/app/deviceList?";//设备列表
	/**
	 * This path ends in "/" rather than "?", so the next value joined to it becomes a path
	 * segment, not a query string. A caller that adds "?" here would send a different request.
	 */
	public static final String DEVICE_DETAIL_URL = "/device/DeviceApp/app/queryDeviceDetailInfo/";//设备详情
	public static final String DEVICE_ADD_URL = "/device/DeviceApp/app/addDevice?";//添加设备
	public static final String DEVICE_MODIFY_URL = "/device/DeviceApp/app/modifyDevice?";//修改设备
	public static final String DEVICE_TRANSFER_MEMBER_LIST_URL = "/device/DeviceApp/app/queryTransferMember?";//转让成员列表
	public static final String DEVICE_TRANSFER_URL = "/device/DeviceApp/app/transferDevice?";//设备转让
	public static final String DEVICE_SHARE_MEMBER_LIST_URL = "/device/DeviceApp/app/queryShareMember?";//共享成员列表
	public static final String DEVICE_SHARE_URL = "/device/DeviceApp/app/shareDevice?";//设备共享
    /**
     * This is a separate route under DeviceShare, not DEVICE_SHARE_URL with a version parameter.
     * The two paths share no common part, so changing one does not affect the other.
     */
    public static final String DEVICE_SHARE_URL_V2 = "/device/DeviceShare/share/batch/v2?";//设备共享
	/**
	 * The path uses /device/Device/app/, not /device/DeviceApp/app/ like the entries around it.
	 * These are two distinct routes, so the prefix cannot be unified with its neighbours.
	 */
	public static final String DEVICE_DELETE_URL = "/device/Device/app/deleteDevice?";//删除设备
	public static final String DEVICE_SUBSCRIBE_URL = "/device/DeviceApp/app/subscribeDevice?";//设备订阅
	public static final String GET_DEVICE_NET_BY_TYPE_CODE_URL = "/device/DeviceApp/app/getDeviceNetInfo?";
	public static final String CHANGE_DEVICE_SCENES_URL = "/device/Device/changeDeviceScenes?";//切换设备场景
	public static final String DEVICE_LOCK_URL = "/device/Device/setNetLock?";//设置网络锁
	public static final String DEVICE_START_STOP_USE_URL = "/device/Device/manageDevice?";//设备启用/停用
	public static final String GET_DEVICE_COLLECT_URL = "/device/Device/collect?";//设备采集
	public static final String DEVICE_OPERATOR_LOG_URL = "/data/operatorLog/page?";//设备操作日志
	public static final String DELETE_NFC_DEVICE_PARAM_TEMPLATE_URL = "/device/DeviceParamNfcTemplateUser/deleteNfCTemplateById?";//删除NFC参数模板
	public static final String ADD_TEMPLATE_URL = "/device/app/DeviceCompanyInfo/insert?";//添加模板
    public static final String CANCEL_PACK_INFO_URL = "/device/DeviceEnergyBaseInfo/cancelPackInfo?";//套餐注销
	public static final String ASSETS_OPERATOR_LOG_URL = "/data/assetOperatorLog/page?";
	
	
	public static final String ACCOUNT_INFO_URL = "/base/BaseAccount/accountInfo?";//获取用户信息
	public static final String FORGOT_PASSWORD_URL = "/base/BaseAccount/forgot?";//忘记密码
	public static final String AGREEMENT_URL = "/payment/payment/sign/agreement?";//免密支付
	/**
	 * The path text is sent exactly as written. Its spelling has to match the server route
	 * character for character, even where it differs from the constant name.
	 */
	public static final String ACCOUNT_BY_EMAIL_URL = "/base/BaseAccount/getAccountInfoByEamil?";//根据邮箱获取账号信息
	public static final String ACCOUNT_BY_PHONE_URL = "/base/BaseAccount/getAccountInfoByPhone?";//根据手机号获取账号信息
	public static final String BINDING_PHONE_URL = "/base/BaseAccount/binding?";//绑定手机号（初次更换手机号）
	public static final String ACCOUNT_DELETE_URL = "/base/BaseAccount/cancelWithNoParam?";//账号注销
	public static final String BASE_PREMIUM_MEMBERSHIP_URL = "/base/BasePremiumMembership/list?";//个人福利商城-获取会员价格列表
	public static final String CREATE_PREMIUM_MEMBER_ORDER_URL = "/payment/PayOrder/createPremiumMemberOrder?";//创建个人福利商城订单
	public static final String CONFIRM_INTERNATIONAL_PAY_URL = "/payment/app/PayService/internationalPay?";//确认国际订单已支付成功
    public static final String BIND_OPENID_URL = "/payment/payment/bindOpenId?";//绑定openId、jsCode等信息
	
	
	public static final String DEVICE_DATA_URL = "/data/app/device/chartData?";//图表数据
	public static final String EXPORT_EXCEL_URL = "/data/app/device/data/export/excel?";//导出execel
	public static final String EXPORT_PDF_URL = "/data/app/device/report/export/pdf?";//导出pdf
	public static final String DEVICE_ALARM_HANDLE_URL = "/device/app/alarm/handle?";//报警处理
	public static final String DEVICE_ALARM_URL = "/device/app/alarm/page?";//报警列表
	public static final String EXPORT_ALARM_EXCEL_URL = "/device/app/export/excel?";//导出报警excel
	public static final String DEVICE_ALARM_HANDLE_BATCH_URL = "/device/DeviceAlarmRecord/alarm/batchHandle?";//批量报警处理
	public static final String DEVICE_OTHER_PARAM_URL = "/device/app/DeviceParam/selectDeviceParamByClassify?";//应用模块-设备参数获取
	public static final String DEVICE_PROBE_PARAM_URL = "/device/app/DeviceParam/selectDeviceProbeParam?";//应用模块-探针参数获取
	public static final String DEVICE_PROBE_PARAM_SAVE_URL = "/device/app/DeviceParam/saveProbeParam?";//应用模块-探针参数保存
	public static final String DEVICE_OTHER_PARAM_SAVE_URL = "/device/app/DeviceParam/saveParam?";//应用模块-设备参数保存
	public static final String DEVICE_PERMISSION_URL = "/device/app/DevicePermission/selectDevicePermission?";//权限获取
	public static final String DEVICE_PERMISSION_SAVE_URL = "/device/app/DevicePermission/savePermission?";//设置权限
	public static final String DEVICE_PERMISSION_MODEL_URL = "/device/app/DevicePermission/selectModelList?";//角色获取
	public static final String DEVICE_PUSH_SETTING_URL = "/device/app/DevicePush/selectDeviceSetting?";//获取信息接收配置
	public static final String DEVICE_PUSH_SETTING_UPDATE_URL = "/device/app/DevicePush/update?";//规则设置
	public static final String DEVICE_PUSH_SETTING_INSERT_USER_URL = "/device/app/DevicePush/insertMessageList?";//邮箱设置
	public static final String DEVICE_PUSH_SETTING_INSERT_RULER_URL = "/device/app/DevicePush/insertRuleList?";//插入规则
	public static final String DEVICE_PUSH_SETTING_UPDATE_RULER_URL = "/device/app/DevicePush/updateRule?";//更新规则
	public static final String DEVICE_PUSH_SETTING_APPLY_ALL_URL = "/device/app/DevicePush/applyAllDevice?";//查看是否可应用到所有
	public static final String DEVICE_PUSH_SETTING_UPDATE_WARN_URL = "/device/app/DevicePush/updateWarn?";//规则设置
	public static final String ALARM_ALL_URL = "/device/app/alarm/pageByUser?";//用户所有报警
	public static final String DEVICE_TRACK_URL = "/data/app/position/list?";//设备轨迹
	public static final String DEVICE_PERMISSION_LIST_BY_SCENE_URL = "/device/DevicePermissionModel/selectModelList?";//根据设备类型获取权限code
	public static final String DEVICE_PERMISSION_BY_MODEL_URL = "/device/DevicePermissionModel/selectByModel?";//根据权限code获取所有子集
	public static final String DEVICE_ADDRESS_DATA_URL = "/data/position/list/describe?";//探针地址
	public static final String EXPORT_ENERGY_DATA_URL = "/device/DeviceEcoStatistics/exportEnergy?";//导出能耗
	public static final String DEVICE_PARAM_TO_BE_ISSUED_URL = "/device/DeviceParam/queryTempParam?";//获取参数待下发数据


	public static final String DEVICE_DEPRECATE_URL = "/device/Device/app/deprecateDevice?";//作废/启用
	public static final String DEVICE_MAINTAIN_URL = "/device/DeviceMaintainRecord/selectMaintainRecord?";//维保记录
	public static final String DEVICE_MAINTAIN_INSERT_URL = "/device/DeviceMaintainRecord/insert?";//新增维保记录
	public static final String DEVICE_MAINTAIN_DELETE_URL = "/device/DeviceMaintainRecord/delete?";//删除维保记录
	public static final String DEVICE_MAINTAIN_UPDATE_URL = "/device/DeviceMaintainRecord/updateMaintainRecord?";//修改维保记录
	public static final String DEVICE_MAINTAIN_INSERT_BY_SCAN_URL = "/device/DeviceMaintainRecord/insert/inspection?";//新增维保记录--扫一扫



	public static final String DEVICE_TEMP_HUM_DATA_URL = "/data/attribute/getTmpAndHumByDeviceId?";//获取温湿度


	public static final String ENERGY_ENABLE_URL = "/device/DeviceEnergyBaseInfo/enableEnergy?";//启用能耗
	public static final String ENERGY_DISABLE_URL = "/device/DeviceEnergyBaseInfo/disableEnergy?";//暂停能耗
	public static final String COULD_SWITCH_ECO_PAY_TYPE_URL = "/device/DeviceEnergyBaseInfo/couldSwitchEcoPayType?";//获取是否可包季包年状态
	public static final String ECO_CREATE_DEPOSIT_URL = "/payment/PayEcoBill/createEcoDeposit?";//休眠状态重新启用能效计算（补缴）-获取补缴金额
	public static final String ECO_CREATE_DEPOSIT_AND_SIGN_URL = "/payment/payment/createEcoOrderAndSign?";//包季包年切换-创建订单并且获取签名(或者跳转支付)
	public static final String APPLY_ENERGY_PRICE_URL = "/device/DeviceEnergyExamine/applyEnergyPrice?";//调整合同价格申请
	public static final String CANCEL_ENERGY_PRICE_URL = "/device/DeviceEnergyExamine/cancelEnergyPrice?"; //调整合同价格审核记录的撤回
	
	/**
	 * Uses the same DeviceDailyStatistics controller as COLD_STORAGE_ENERGY_URL, but a different
	 * action.
	 */
	public static final String FREEZER_ECO_STATICS_URL = "/device/DeviceDailyStatistics/getFreezerStatics?";//报表统计


	public static final String DEVICE_CHART_DATA_URL = "/data/app/probe/realtimeData?";//表格数据
	public static final String GET_DEVICE_ALARM_RULE_URL = "/device/DeviceAlarmRule/getAlarmFault?";
	public static final String GET_BLUETOOTH_DEVICE_TYPE_LIST_URL = "/device/DeviceType/selectBlueToothType?";
	public static final String ADD_BLE_DEVICE_URL = "/device/bluetooth/add?";
	public static final String GET_BLE_DEVICE_URL = "/device/bluetooth/getList?";
	public static final String BLE_UPLOAD_FILE_URL = "/device/bluetooth/uploadFile?";
//	冷链环控
	public static final String COLD_CHAIN_CONTROL_PAGE_URL = "/device/DeviceWaybillInfo/getColdChainControlPageInfoByCondition?";
	public static final String COLD_CHAIN_CONTROL_DETAILS_URL = "/device/DeviceWaybillInfo/getColdChainControlDetailsInfo?";
	public static final String ADD_WAY_BILL_URL = "/device/DeviceWaybillInfo/insertWaybill?";
	public static final String CHECK_PRODUCT_USER_URL = "/device/DeviceGuid/checkProductUser?";
	public static final String BIND_EXPRESS_NUMBER_URL = "/device/DeviceWaybillInfo/bindExpressNumber?";
	public static final String EXPORT_EXCEL_LOGGER_URL = "/data/attribute/export/bluetoothRecord/excel?";
	public static final String EXPORT_PDF_LOGGER_URL = "/data/attribute/export/bluetoothRecord/report?";
    /**
     * "final static" means the same as "static final". The different modifier order in this block
     * has no effect.
     */
    public final static String DELETE_WAY_BILL_URL = "/device/app/DeviceWaybillInfo/deleteCheckAccountId?";//删除运单
    public final static String BATCH_EDIT_WAY_BILL_URL = "/device/DeviceWaybillInfo/batchUpdateParam?";//批量编辑运单
    public final static String BATCH_EXPORT_WAY_BILL_URL = "/data/attribute/batch/export/waybillReport?";//导出运单
    public final static String BATCH_OPERATE_WAY_BILL_URL = "/device/DeviceWaybillInfo/batchOperateWaybill?";//批量操作运单
//    冷库设备
public static final String ASSETS_LIST_URL = "/device/DeviceAssets/pageSelectDeviceAssets?";
	public static final String ASSETS_SELECT_SIGNAL_URL = "/device/DeviceAssets/selectSignalDeviceAssets?";
	public static final String ASSETS_ADD_URL = "/device/DeviceAssets/insert?";
	public static final String ASSETS_UPDATE_URL = "/device/DeviceAssets/update?";
	public static final String ASSETS_DELETE_URL = "/device/DeviceAssets/delete?";
	public static final String ASSETS_BIND_DEVICE_URL = "/device/DeviceAssets/deviceAssetsBindDevice?";
	public static final String ASSETS_UNBIND_DEVICE_URL = "/device/DeviceAssets/deviceAssetsUnBindDevice?";
	public static final String ASSETS_REPLACE_DEVICE_URL = "/device/DeviceAssets/deviceAssetsReplaceDevice?";
	public static final String ASSETS_SELECT_DEVICE_BIND_URL = "/device/DeviceAssets/selectDeviceBindingInfo?";
	public static final String ASSETS_SELECT_DEVICE_REPLACE_URL = "/device/DeviceAssets/selectReplaceDeviceBindingInfo?";
	public static final String ASSETS_MANAGE_URL = "/device/DeviceAssets/manage?";
	public static final String ASSETS_PUSH_SETTING_URL = "/device/DeviceCombPushSetting/selectCombSetting?";
	public static final String ASSETS_PUSH_SETTING_UPDATE_URL = "/device/DeviceCombPushSetting/saveCombPushSetting?";
	public static final String ASSETS_PUSH_SETTING_INSERT_USER_URL = "/device/DeviceCombPushSetting/applyAllDevice?";
	/**
	 * Ends in "/" with no "?". A value appended here becomes part of the path.
	 */
	public static final String ASSETS_REALTIME_DATA_URL = "/data/asset/realTimeData/";
	/**
	 * The "/" before "?" is part of the path the server receives. Removing it changes the route,
	 * not just the formatting. The same applies to ASSETS_EXPORT_EXCEL_URL below.
	 */
	public static final String ASSETS_EXPORT_PDF_URL = "/data/asset/export/report/?";
	public static final String ASSETS_EXPORT_EXCEL_URL = "/data/asset/export/excel/?";





	public static final String COLD_STORAGE_LIST_URL = "/device/DeviceColdStorage/coldStorageList?";//冷库列表
    public static final String COLD_STORAGE_DELETE_URL = "/device/DeviceColdStorage/deleteColdStorage?";//删除冷库
    public static final String GET_COLD_STORAGE_OVER_VIEW_URL = "/device/DeviceColdStorage/coldStorageOverview?"; // 实时概览
    public static final String GET_COLD_STORAGE_INFO_URL = "/device/DeviceColdStorage/coldStorageBaseInfo?";//冷库基本信息
    public static final String COLD_STORAGE_MODIFY_URL = "/device/DeviceColdStorage/updateColdStorageInfo?";//修改冷库
    public static final String COLD_STORAGE_TRANSFER_URL = "/device/DeviceColdStorage/transferColdStorage?";//数据转移
    public static final String COLD_STORAGE_ADD_URL = "/device/DeviceColdStorage/app/addColdStorage?";//添加冷库
    public static final String COLD_STORAGE_SUBSCRIBE_URL = "/device/DeviceColdStorage/subscribe?";//订阅冷库
    public final static String COLD_STORAGE_ENERGY_URL = "/device/DeviceDailyStatistics/selectDeviceEnergy?";//冷库设备能耗
    public final static String COLD_STORAGE_ALARM_URL = "/device/DeviceAlarmRecord/alarm/cold?";//冷库设备报警
    public final static String COLD_STORAGE_SAVE_IMAGE_URL = "/device/DeviceColdStorage/saveStorageImg?";//更改封面
    public final static String COLD_STORAGE_ENERGY_REPORT_URL = "/device/DeviceEcoReport/queryEcoWeekReport?";//能效周报
    /**
     * Same route as FREEZER_STATISTICS_V2_URL but without the "/v2" segment. The two are separate
     * endpoints.
     */
    public final static String COLD_STORAGE_STATISTICS_URL = "/data/attribute/cold/selectStatisticsByDevice?";//冷库统计
    public final static String COLD_STORAGE_SELECT_STATISTIC_BY_DEVICE_ALARM = "/data/app/cold/selectStatisticsByDeviceForAlarm?";
    /**
     * Unlike most entries, this path has no trailing "?". A caller that adds query parameters has
     * to insert the "?" itself, or the parameters will be read as part of the last path segment.
     */
    public final static String COLD_STORAGE_MAINTENANCE_NOTIFY = "/device/MaintenanceNotification/get/page";//冷库-进项维护提醒
    /**
     * Ends in "?" while the neighbouring ColdStorageScene entry below does not. Each value carries
     * its own suffix, so the two cannot be built the same way.
     */
    public final static String COLD_STORAGE_getByDeviceId = "/device/ColdStorageScene/getByDeviceId?";
    /**
     * No trailing "?". This path is meant to be used as it stands, or with a separator added by
     * the caller.
     */
    public final static String COLD_STORAGE_nonECOSceneSet = "/device/ColdStorageScene/nonECOSceneSet";
    /**
     * Same path as GET_ALL_GOODS_TYPE_URL, except that one ends in "?". Appending parameters to
     * this one without adding "?" produces a different path.
     */
    public final static String COLD_STORAGE_selectAllGoodsType = "/device/DeviceColdGoodsType/selectAllGoodsType";
    public final static String COLD_STORAGE_MAINTENANCE_handlerNotication = "/device/MaintenanceNotification/handlerNotication?";
    /**
     * No trailing "?". This is the read side of the maintenance configuration, and
     * COLD_STORAGE_MAINTENANCE_CONFIG_INSERT is the write side. They differ only in the last
     * segment.
     */
    public final static String COLD_STORAGE_MAINTENANCE_CONFIG_GET = "/device/MaintenanceConfig/get/model";//冷库-计划维保配置更新(get)
    public final static String COLD_STORAGE_MAINTENANCE_CONFIG_INSERT = "/device/MaintenanceConfig/insertOrUpdate";//冷库-计划维保配置更新(insert)
    /**
     * Ends in "/", so the value joined to it becomes a path segment. The same holds for
     * COLD_STORAGE_SET_UPGRADE_NOTICE below. The two paths share the DeviceUpgradeRecord prefix
     * and differ from the "/get/" segment onward.
     */
    public final static String COLD_STORAGE_GET_LATESTVERSION = "/device/DeviceUpgradeRecord/get/latestVersion/";//获取设备最新版本
    public final static String COLD_STORAGE_SET_UPGRADE_NOTICE = "/device/DeviceUpgradeRecord/set/latestVersionAndNotice/";//设置设备最新版本并通知
    //冰箱探针脱钩
    public final static String FREEZER_UPDATE_ASSOCIATEBARCODE_URL = "/device/DeviceFridge/updateAssociateBarcode?";
    public final static String FREEZER_FENCE_POINT_ADD_URL = "/device/DeviceFreezerFencePoint/insert?";
    public final static String FREEZER_FENCE_POINT_UPDATE_URL = "/device/DeviceFreezerFencePoint/updateWithNotEmptyFiled?";
    public final static String FREEZER_FENCE_POINT_GET_URL = "/device/DeviceFreezerFencePoint/getByDeviceId?";
    /**
     * The "/v2" segment comes before "?". Appending the version after the query would produce a
     * different request.
     */
    public final static String FREEZER_STATISTICS_V2_URL = "/data/attribute/cold/selectStatisticsByDevice/v2?";

//    预测性故障
public static final String GET_COLD_STORAGE_CURRENT_FAULT_URL = "/prediction/DeviceColdStoragePrediction/getCurrentFaultPredictionResult?";//获取当前周期预警信息
	public static final String GET_COLD_STORAGE_FAULT_LIST_URL = "/prediction/DeviceColdStoragePrediction/get/predictionHistory?";//获取历史预警信息
	public static final String GET_COLD_STORAGE_FAULT_TYPE_URL = "/prediction/DeviceColdStoragePrediction/queryDictByTypeFaultPrediction?";//预测性故障类型枚举
	public static final String DOWNLOAD_FILE_URL = "/device/app/FileDownload/downLoadSysFile?";//下载文件
	public static final String FILE_DOWNLOAD_LIST_URL = "/device/app/FileDownload/getPageInfoByCondition?";//下载文件列表
    public final static String ALL_DEVICE_MAP_URL = "/device/Device/queryDeviceMapInfo?";//获取地图上显示的全部设备

    //----- 冰箱 -----
    public final static String FRIDGE_ADD_URL = "/device/DeviceFridge/app/addFridge?";//添加冰箱
    public final static String FRIDGE_DELETE_URL = "/device/DeviceFridge/deleteFridge?";//删除冰箱
    public final static String FRIDGE_MODIFY_URL = "/device/DeviceFridge/updateFridgeInfo?";//修改冰箱
    public final static String FRIDGE_TRANSFER_URL = "/device/DeviceFridge/transferFridge?";//数据转移
    public final static String FRIDGE_SUBSCRIBE_URL = "/device/DeviceFridge/subscribe?";//订阅冰箱
    public final static String FRIDGE_LIST_URL = "/device/DeviceFridge/fridgeList?";//冰箱列表
    public final static String FREEZER_ENERGY_REPORT_URL = "/device/DeviceEcoReport/queryFridgeReport?";//能效冰箱周报

    public final static String DEVICE_TRACK_PROBE_DATA_URL = "/data/attribute/getDeviceDataByRowKey?";
    public final static String BACKUP_LIST_URL = "/device/DeviceBackupInfo/getPageInfoByCondition?";//备份列表
	public final static String BACKUP_DELETE_JOB_URL = "/device/DeviceBackupInfo/deleteJob?";//删除备份
	public final static String BACKUP_START_OR_PAUSE_URL = "/device/DeviceBackupInfo/startOrPauseJob?";//开始/暂停
	public final static String BACKUP_ADD_URL = "/device/DeviceBackupInfo/insertBackupInfo?";//添加备份
	public final static String BACKUP_UPDATE_URL = "/device/DeviceBackupInfo/updateBackupInfo?";//修改备份
	public final static String BACKUP_REPORT_LIST_URL = "/device/DeviceBackupReport/getPageInfoByCondition?";//备份报告
	public final static String BACKUP_DEVICE_LIST_URL = "/device/Device/get/deviceList?";//支持备份的设备列表
	public final static String BACKUP_REPORT_DOWNLOAD_URL = "/device/DeviceBackupReport/downLoadBackupFile?";//下载备份文件
//	拼团相关
	public final static String GET_CONTRACTOR_INFO_URL = "/base/BaseContractorInfo/getContractorInfo?";//获取团长信息
	public final static String APPLY_CONTRACTOR_URL = "/base/BaseContractorInfo/applyContractor?";//申请成为团长
	public final static String GET_CONTRACTOR_WALLET_URL = "/base/BaseContractorIncome/getContractorWallet?";//获取团长钱包信息
	public final static String APPLY_WITHDRAW_URL = "/base/BaseContractorWithdraw/applyWithdraw?";//申请提现
	public final static String GET_DEALER_BY_AREA_URL = "/base/BaseDealerInfo/selectDealerByArea?";//根据区域获取经销商
	public final static String GET_DEALER_INFO_URL = "/base/BaseDealerInfo/getDealerInfo?";//获取经销商信息
	public final static String GET_DEALER_STATISTICS_URL = "/base/BaseDealerInfo/selectDealerStatistics?";//获取经销商统计
	/**
	 * Same route as COLD_STORAGE_selectAllGoodsType, but this one ends in "?" so parameters can be
	 * joined directly.
	 */
	public final static String GET_ALL_GOODS_TYPE_URL = "/device/DeviceColdGoodsType/selectAllGoodsType?";//获取冷库货物类型
	public final static String DEVICE_SERVICE_INFO_URL = "/device/app/DeviceService/selectDeviceServiceInfo?";

    //----- 服务 -----
    public final static String DEVICE_SERVICE_DEPOSIT_VIEW_URL = "/payment/app/PayService/selectDepositView?";
    public final static String DEVICE_SERVICE_ALL_LEVEL_URL = "/payment/app/PayService/selectDeviceDepositInfo?";//查询设备所有保证金等级信息
    public final static String DEVICE_SERVICE_ALL_ITEM_URL = "/payment/app/PayService/selectAllServiceItemByDevice?";//查询所有服务项信息
    public final static String DEVICE_SERVICE_CREATE_DEPOSIT_URL = "/payment/app/PayService/createDeviceDeposit?";//创建支付保证金订单
    /**
     * The batch order goes to the PayDeviceDepositRecord controller, not PayService like the
     * single-device DEVICE_SERVICE_CREATE_DEPOSIT_URL. The two calls therefore reach different
     * routes.
     */
    public final static String DEVICE_SERVICE_CREATE_DEPOSIT_BATCH_URL = "/payment/PayDeviceDepositRecord/createDeviceListDeposit?";//创建支付保证金订单(批量)

    //----- app版本 -----
    public final static String CHECK_UPDATE_APP_URL = "/device/app/version/check?";//检测更新

    //短信业务
    public final static String DEVICE_SERVICE_SMS_DEPOSIT_VIEW_URL = "/payment/app/PayService/selectSmsDepositView?";
    /**
     * This constant carries the same inline comment as DEVICE_SERVICE_CREATE_DEPOSIT_URL, but the
     * two paths differ.
     */
    public final static String DEVICE_SERVICE_CREATE_SMS_DEPOSIT_URL = "/payment/app/PayService/createSmsDeposit?";//创建支付保证金订单
    public final static String DEVICE_SERVICE_CHECK_FLASH_SMS_SUPPORT = "/payment/app/PayService/validateFlashSmsSupport?";
}
